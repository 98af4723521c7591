/*
 * Batches analytics events from a local store and posts them to a proxy URL on a timer. start
 * builds the store on the background executor and then, on the main executor, replays events and
 * token requests that arrived earlier, starts the timer and tells each plugin the store is ready.
 * Every minute, and on pause, the oldest stored events are read, gzipped and posted; the response
 * status decides whether the batch is deleted, the store is reset with a new token, or the events
 * are kept for the next try. The store methods called here assert the main thread, so calls other
 * than construction belong on the main thread.
 */
package fi.selbenix.ads;

import android.content.Context;
import android.os.Handler;

import fi.selbenix.ads.interfaces.EventStorePlugin;
import fi.selbenix.ads.interfaces.IAnalyticsUserTokenDownloader;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.common.utils.RichieErrorReporting;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

class AnalyticsUploader implements IAnalyticsLogger {
    /**
     * Delay between timed uploads in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private static final long UPLOAD_TIMER_INTERVAL = 60 * 1000;
    private final String mAnalyticsProxyURL;
    private final String mApplicationIdentifier;
    private final IAnalyticsUserTokenDownloader mUserTokenDownloader;
    private final EventStorePlugin[] mEventStorePlugins;
    private final IUrlDownloadQueue mUrlDownloadQueue;
    private final Executor mMainExecutor;
    private final Executor mBackgroundExecutor;
    /**
     * Null until start has built the store; while null, events and token requests are buffered in
     * the two pending lists.
     */
    private AnalyticsEventStore mEventStore;
    /**
     * Non-null only while the upload timer is scheduled; pause clears it so startHandler can
     * schedule again.
     */
    private Handler mUploadHandler;
    private List<Event> mPendingEvents;
    private List<IAnalyticsUserTokenDownloader.TokenListener> mPendingTokenListeners;

    public AnalyticsUploader(String applicationIdentifier,
                             IAnalyticsUserTokenDownloader userTokenDownloader,
                             Executor mainExecutor, Executor backgroundExecutor,
                             String analyticsProxyUrl, IUrlDownloadQueue urlDownloadQueue,
                             EventStorePlugin[] eventStorePlugins) {
        mApplicationIdentifier = applicationIdentifier;
        mUserTokenDownloader = userTokenDownloader;
        mBackgroundExecutor = backgroundExecutor;
        mMainExecutor = mainExecutor;
        mAnalyticsProxyURL = analyticsProxyUrl;
        mUrlDownloadQueue = urlDownloadQueue;
        mEventStorePlugins = eventStorePlugins;
    }

    public AnalyticsEventStore getEventStore() {
        return mEventStore;
    }

    /**
     * The store constructor must not run on the main thread, so it is built on the background
     * executor and the rest happens on the main executor. The store is assigned before the replay
     * so that replayed calls go to the store and are not buffered again.
     */
    public void start(final Context context) {
        mBackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final AnalyticsEventStore eventStore = new AnalyticsEventStore(context,
                        mMainExecutor, mBackgroundExecutor, mApplicationIdentifier, mUserTokenDownloader);
                mMainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mEventStore = eventStore;
                        updatePendingTokenListeners();
                        addPendingEvents();
                        startHandler();
                        for (EventStorePlugin plugin : mEventStorePlugins) {
                            plugin.onAnalyticsLoggerInitCompleted(mEventStore);
                        }
                    }
                });
            }
        });
    }

    /**
     * Throws if the store has not been built yet.
     */
    public void invalidate() {
        if (mEventStore == null) {
            throw new IllegalStateException("Event store does not exist");
        }
        pause();
    }

    public void resume() {
        startHandler();
        //Restart upload timer.
    }

    /**
     * Stops the timer, lets each plugin consolidate into the store, then starts one upload of the
     * oldest batch; plugins and flush are skipped while the store does not exist yet.
     */
    public void pause() {
        if (mUploadHandler != null) {
            mUploadHandler.removeCallbacksAndMessages(null);
            mUploadHandler = null;
        }
        if (mEventStore != null) {
            for (EventStorePlugin plugin : mEventStorePlugins) {
                plugin.onConsolidateEvents(mEventStore);
            }
            flushEventQueue();
        }
    }

    /**
     * Before the store exists the listener is queued and answered once start finishes; afterwards
     * the store answers it, downloading a token if none is known.
     */
    public void getUserToken(final IAnalyticsUserTokenDownloader.TokenListener listener) {
        if (mEventStore != null) {
            mEventStore.getUserToken(listener);
        } else {
            if (mPendingTokenListeners == null) {
                mPendingTokenListeners = new ArrayList<>();
            }
            mPendingTokenListeners.add(listener);
        }
    }

    @Override
    public void addAnalyticsEvent(Event event) {
        // Events logged before start completes are kept in memory in arrival order and handed to
        // the store once it exists.
        if (mEventStore == null) {
            if (mPendingEvents == null) {
                mPendingEvents = new ArrayList<>();
            }
            mPendingEvents.add(event);
            return;
        }
        mEventStore.addEventInBackground(event);
    }

    private void updatePendingTokenListeners() {
        if (mPendingTokenListeners != null && mPendingTokenListeners.size() > 0) {
            for (IAnalyticsUserTokenDownloader.TokenListener listener : mPendingTokenListeners) {
                getUserToken(listener);
            }
        }
        // Cleared afterwards so the list is not replayed twice; the store is set by then, so the
        // loop does not add to it.
        mPendingTokenListeners = null;
    }

    private void addPendingEvents() {
        if (mPendingEvents != null && mPendingEvents.size() > 0) {
            for (Event event : mPendingEvents) {
                addAnalyticsEvent(event);
            }
        }
        mPendingEvents = null;
    }

    /**
     * Does nothing if a timer is already scheduled, so resume after start does not double the
     * uploads. The runnable flushes and reposts itself, so the first upload comes one interval
     * after scheduling and the rest follow every interval.
     */
    private void startHandler() {
        if (mUploadHandler != null) {
            return;
        }
        mUploadHandler = AndroidVersionUtils.currentLooperHandler();
        mUploadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flushEventQueue();
                mUploadHandler.postDelayed(this, UPLOAD_TIMER_INTERVAL);
            }
        }, UPLOAD_TIMER_INTERVAL);
    }

    private void flushEventQueue() {
        if (mEventStore == null) {
            throw new IllegalStateException("Event store does not exist");
        }
        // The store answers on the main executor; a result with NO_EVENTS or without events means
        // nothing is sent.
        mEventStore.getEvents(new AnalyticsEventStore.EventsResultListener() {
            @Override
            public void onResult(AnalyticsEventStore.EventsResult eventsResult) {
                if (eventsResult.highestEventNumber == AnalyticsEventStore.NO_EVENTS ||
                        eventsResult.events == null) {
                    Log.verbose("No events to send.");
                    return;
                }
                sendEvents(eventsResult.events, eventsResult.highestEventNumber);
            }
        });
    }

    /**
     * Serializes the batch as UTF-8 JSON, gzips it and queues a POST with Content-Encoding gzip
     * and a 30-second read timeout. An unparsable proxy URL or a gzip failure is reported, and the
     * batch stays stored for the next flush.
     */
    private void sendEvents(final JSONObject events, final long highestEventNumber) {
        URL url = URLDownload.getUrlFromString(mAnalyticsProxyURL);
        if (url == null) {
            Log.error("Invalid URL.");
            RichieErrorReporting.INSTANCE.sendErrorReport("No analytics proxy URL");
            return;
        }
        URLDownload download = mUrlDownloadQueue.getUrlDownloadFactory().downloadToMemory(url);

        download.setRequestMethod(URLDownload.RequestMethod.POST);
        download.setContentType("application/json");
        final String jsonString = events.toString();
        final byte[] eventsDataBytes = jsonString.getBytes(Charset.forName("UTF-8"));
        final byte[] gzippedData = Helpers.getGzippedBytes(eventsDataBytes);
        if (gzippedData == null) {
            Log.error("Error gzipping events.");
            RichieErrorReporting.INSTANCE.sendErrorReport("Could not gzip events");
            return;
        }
        download.setBytesToUpload(gzippedData);
        download.setRequestHeader("Content-Encoding", "gzip");
        download.setReadTimeout(30000);
        download.setListener(new URLDownload.Listener() {
            @Override
            public void onCompletion(URLDownload download, boolean status, Exception exception) {
                int statusCode = download.getHttpStatusCode();
                onEventsSent(statusCode, highestEventNumber, exception);
            }
        });

        mUrlDownloadQueue.queueDownload(download);
    }

    private void onEventsSent(int statusCode, final long highestEventNumber, Exception e) {
        if (mEventStore == null) {
            throw new IllegalStateException("Event store does not exist.");
        }
        // Responses are sorted by status class, status / 100: e.g. 204 / 100 = 2, so the batch is
        // deleted up to highestEventNumber.
        int statusClass = statusCode / 100;
        if (statusClass == 2) {
            Log.debug("Events sent successfully.");
            mEventStore.deleteEvents(highestEventNumber);
        } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Log.warn("Unauthorized. Deleting all events and token.");
            if (e != null) {
                RichieErrorReporting.INSTANCE.sendErrorReport(e);
            } else {
                RichieErrorReporting.INSTANCE.sendErrorReport("Unauthorized token, status " + statusCode);
            }
            mEventStore.clearEventStore(new AnalyticsEventStore.CompletionListener() {
                @Override
                public void onComplete() {
                    mUserTokenDownloader.fetchUserToken();
                }
            });
        } else if (statusClass == 4) {
            Log.warn("Error sending data, status code: " + statusCode);
            if (e != null) {
                RichieErrorReporting.INSTANCE.sendErrorReport(e);
            } else {
                RichieErrorReporting.INSTANCE.sendErrorReport("Error sending events, status " + statusCode);
            }
            mEventStore.deleteEvents(highestEventNumber);
        } else {
            // Only errors that came with an HTTP status are reported; events are kept for a retry.
            Log.warn("Server error sending data, status code: " + statusCode);
            if (e != null && statusCode > 0) {
                RichieErrorReporting.INSTANCE.sendErrorReport(e);
            }
        }
    }
}
