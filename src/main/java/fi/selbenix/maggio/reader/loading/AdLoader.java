/*
 * Loads a batch of ads into one container directory through an AdManager and reports each ad's
 * result, combined download progress and final completion to one listener. The container directory
 * must be set with prepareForLoadingAds and a listener set before startLoading runs on the main
 * thread; ads are queued with queueAd before loading starts. startLoading registers a persistent
 * listener with the manager, marks ads already present as loaded and asks the manager to load the
 * rest. Manager events for this directory update the per-ad states in the shared map, and once
 * every ad is LOADED or FAILED a last progress report and onFinished are sent.
 */
package fi.selbenix.maggio.reader.loading;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

public class AdLoader {
    /**
     * Callbacks are called directly, not posted, so they run on whichever thread delivers the
     * manager event or calls startLoading.
     */
    public interface Listener {
        void onDownloadProgress(AdLoader loader, long downloadedBytes, long expectedBytes);
        void onFinished(AdLoader loader, boolean hasAdLoadingFailed);
        void onAdLoaded(AdLoader loader, String identifier);
        void onAdLoadFailed(AdLoader loader, String identifier);
    }

    private boolean mCancelled;
    /**
     * Set by startLoading and cleared only by cancel, so a finished loader still refuses to be
     * prepared, queued or started again.
     */
    private boolean mIsLoading;
    private final AdManager mAdManager;
    private Listener mListener;
    /**
     * Only manager events whose directory equals this one are applied; every other event is
     * ignored.
     */
    private File mContainerDir;
    /**
     * Kept so cancel and invalidate can remove the same instance from the manager.
     */
    private AdManager.PersistentListener mPersistentListener;

    public AdLoader(final AdManager adManager) {
        mAdManager = adManager;
    }

    public void setListener(final Listener listener) {
        mListener = listener;
    }

    /**
     * Refuses to change the directory once any ad is queued, so queued states always belong to the
     * directory they will be loaded into.
     */
    public void prepareForLoadingAds(final File containerDir) {
        if (containerDir == null) {
            throw new IllegalArgumentException("containerDir must not be null");
        }
        if (containerDir.exists() == false) {
            throw new IllegalArgumentException("containerDir must exist");
        }
        if (mIsLoading) {
            throw new IllegalStateException("Is already loading");
        }
        if (mAdStates.size() > 0) {
            throw new IllegalStateException("Loading already prepared");
        }
        mContainerDir = containerDir;
    }

    /**
     * Each ad starts UNKNOWN with 0 bytes downloaded; an expected size of 0 or less means unknown
     * and can later be filled in from progress events.
     */
    public void queueAd(String identifier, URL url, long expectedSize) {
        if (mIsLoading) {
            throw new IllegalStateException("Is already loading, can't add ads");
        }
        AdState state = mAdStates.get(identifier);
        if (state != null) {
            throw new IllegalStateException("Already queued ad with identifier");
        }

        state = new AdState();
        state.setIdentifier(identifier);
        state.setPackageURL(url);
        state.setDownloadedBytes(0);
        state.setExpectedSize(expectedSize);
        state.setState(AdState.State.UNKNOWN);

        mAdStates.put(identifier, state);
    }

    public void startLoading() {
        Assertions.assertMainThread();

        if (mIsLoading == true) {
            throw new IllegalStateException("Is already loading");
        }
        if (mListener == null) {
            throw new IllegalStateException("Listener must not be null");
        }

        mIsLoading = true;

        // Every callback checks both the directory and that the identifier was queued here before
        // touching state.
        mPersistentListener = new AdManager.PersistentListener() {
            @Override
            public void onLoaded(final String identifier, final File dir) {
                if (mContainerDir.equals(dir)) {
                    if (mAdStates.get(identifier) != null) {
                        Log.info("onLoaded " + identifier);
                        AdState state = mAdStates.get(identifier);
                        state.setState(AdState.State.LOADED);
                        // An unknown size stays unknown, so a loaded ad without a positive
                        // expected size adds nothing to progress totals.
                        if (state.getExpectedSize() > 0) {
                            state.setDownloadedBytes(state.getExpectedSize());
                        }
                        postOnAdLoaded(identifier);
                        // Each terminal event re-checks all ads; only the event that makes the
                        // last ad LOADED or FAILED triggers onFinished.
                        checkForCompletion();
                    }
                }
            }

            @Override
            public void onLoadFailed(final String identifier, final File dir) {
                if (mContainerDir.equals(dir)) {
                    if (mAdStates.get(identifier) != null) {
                        Log.warn("onLoadFailed " + identifier);
                        AdState state = mAdStates.get(identifier);
                        state.setState(AdState.State.FAILED);
                        postOnAdLoadFailed(identifier);
                        checkForCompletion();
                    }
                }
            }

            @Override
            public void onLoadStarted(final String identifier, final File dir) {
                if (mContainerDir.equals(dir)) {
                    if (mAdStates.get(identifier) != null) {
                        AdState state = mAdStates.get(identifier);
                        Log.info("onLoadStarted " + identifier + ", expected size " + (state.getExpectedSize() / 1024) + " kB");
                        // WAITING_DOWNLOAD_START already counts towards the progress totals in
                        // postOnDownloadProgress.
                        state.setState(AdState.State.WAITING_DOWNLOAD_START);
                    }
                }
            }

            @Override
            public void onLocalCopyStarted(final String identifier, final File dir) {
                if (mContainerDir.equals(dir)) {
                    if (mAdStates.get(identifier) != null) {
                        Log.debug("onLocalCopyStarted " + identifier);
                        AdState state = mAdStates.get(identifier);
                        // LOCAL_COPYING ads are left out of the progress totals, but since they
                        // are no longer UNKNOWN they don't hold back progress reports.
                        state.setState(AdState.State.LOCAL_COPYING);
                    }
                }
            }

            @Override
            public void onDownloadStarted(final String identifier, final File dir) {
                if (mContainerDir.equals(dir)) {
                    if (mAdStates.get(identifier) != null) {
                        Log.debug("onDownloadStarted " + identifier);
                        AdState state = mAdStates.get(identifier);
                        state.setState(AdState.State.DOWNLOADING);
                    }
                }
            }

            @Override
            public void onDownloadProgress(final String identifier, final File dir, final long downloadedBytes, final long expectedBytes) {
                if (mContainerDir.equals(dir)) {
                    if (mAdStates.get(identifier) != null) {
                        Log.debug("onDownloadProgress " + identifier + ": " + downloadedBytes + "/" + expectedBytes);

                        AdState state = mAdStates.get(identifier);
                        state.setDownloadedBytes(downloadedBytes);
                        // A queued positive size is never overwritten; only an unknown one is
                        // taken from the event. Example: queued with 0, first event reports 5000
                        // expected bytes, so the size becomes 5000 and later values are ignored.
                        if (expectedBytes > 0 && state.getExpectedSize() <= 0) {
                            state.setExpectedSize(expectedBytes);
                        }

                        // Nothing is reported until every queued ad has left UNKNOWN, so the total
                        // doesn't jump as new ads add their sizes.
                        postOnDownloadProgressIfAllAdStatesAreKnown();
                    }
                }
            }
        };
        // Registered before any loadAd call so events raised while loading starts are not missed.
        mAdManager.addPersistentListener(mPersistentListener);

        for (AdState state : mAdStates.values()) {
            // loadAd takes the size as an int, so sizes past Integer.MAX_VALUE are logged here.
            if (state.getExpectedSize() > Integer.MAX_VALUE) {
                Log.error("Ad size is larger than Integer.MAX_VALUE, ad '" + state + "'.");
            }

            // An ad already in the directory is reported loaded at once without asking the manager
            // to load it.
            if (mAdManager.hasLoadedAd(state.getIdentifier(), mContainerDir) == true) {
                state.setState(AdState.State.LOADED);
                if (state.getExpectedSize() > 0) {
                    state.setDownloadedBytes(state.getExpectedSize());
                }
                postOnAdLoaded(state.getIdentifier());
            } else {
                mAdManager.loadAd(
                        state.getIdentifier(),
                        state.getPackageURL(),
                        (int) state.getExpectedSize(),
                        mContainerDir
                );
            }
        }

        // Covers a batch where every ad was already loaded; with no ads queued isAllDone is true,
        // so onFinished(false) follows a 0/0 progress report.
        checkForCompletion();
    }

    /**
     * Detaches first, so later manager events neither change states nor reach the listener, then
     * deletes only ads the manager is still loading; finished ads stay on disk.
     */
    public void cancel() {
        Assertions.assertMainThread();

        mIsLoading = false;
        mCancelled = true;
        mListener = null;

        mAdManager.removePersistentListener(mPersistentListener);
        mPersistentListener = null;

        for (AdState state : mAdStates.values()) {
            if (mAdManager.isLoadingAd(state.getIdentifier(), mContainerDir) == true) {
                mAdManager.deleteAd(state.getIdentifier(), mContainerDir);
            }
        }
    }

    /**
     * Detaches like cancel but leaves loads running, leaves mIsLoading as it is and has no
     * main-thread check.
     */
    public void invalidate() {
        mCancelled = true;
        mListener = null;

        mAdManager.removePersistentListener(mPersistentListener);
        mPersistentListener = null;
    }

    /**
     * True when each ad is LOADED or FAILED, and also for an empty map.
     */
    private boolean isAllDone() {
        for (AdState state : mAdStates.values()) {
            final AdState.State curState = state.getState();
            if (curState == AdState.State.LOADED ||
                    curState == AdState.State.FAILED) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    private void checkForCompletion() {
        if (isAllDone() == true) {
            postOnDownloadProgress();
            postOnFinished();
        }
    }

    /**
     * Reports failure if at least one ad FAILED; the null check covers a listener cleared by
     * cancel or invalidate.
     */
    private void postOnFinished() {
        boolean failed = false;
        for (AdState state : mAdStates.values()) {
            if (state.getState() == AdState.State.FAILED) {
                failed = true;
                break;
            }
        }
        if (mListener != null) {
            mListener.onFinished(this, failed);
        }
    }

    private void postOnAdLoaded(final String identifier) {
        if (mListener != null) {
            mListener.onAdLoaded(this, identifier);
        }
    }

    private void postOnAdLoadFailed(final String identifier) {
        if (mListener != null) {
            mListener.onAdLoadFailed(this, identifier);
        }
    }

    /*
    We only send download progress when ALL ad states are known.
    */
    private void postOnDownloadProgressIfAllAdStatesAreKnown() {
        for (final AdState state : mAdStates.values()) {
            if (state.getState() == AdState.State.UNKNOWN) {
                return;
            }
        }

        postOnDownloadProgress();
    }

    /**
     * Failed ads count as fully downloaded so the total can still reach its end; UNKNOWN and
     * LOCAL_COPYING ads and ads without a positive size are skipped. Example: A loaded 100/100, B
     * downloading 30/200, C failed with size 50 gives downloaded 180 and expected 350.
     */
    private void postOnDownloadProgress() {
        long expected = 0;
        long downloaded = 0;

        for (AdState state : mAdStates.values()) {
            final AdState.State curState = state.getState();
            if (curState == AdState.State.LOADED ||
                    curState == AdState.State.DOWNLOADING ||
                    curState == AdState.State.WAITING_DOWNLOAD_START) {
                if (state.getExpectedSize() > 0) {
                    downloaded += state.getDownloadedBytes();
                    expected += state.getExpectedSize();
                }
            }
            else if (curState == AdState.State.FAILED) {
                if (state.getExpectedSize() > 0) {
                    downloaded += state.getExpectedSize();
                    expected += state.getExpectedSize();
                }
            }
        }

        if (mListener != null) {
            mListener.onDownloadProgress(this, downloaded, expected);
        }
    }

    /**
     * Keyed by identifier and shared by every method and manager callback; filled only by queueAd
     * before loading starts.
     */
    private final HashMap<String, AdState> mAdStates = new HashMap<String, AdState>();

    /**
     * Mutable per-ad record of source, sizes and current state.
     */
    public static class AdState {
        private String mIdentifier;
        private URL mPackageURL;
        private long mExpectedSize;
        private State mState;
        private long mDownloadedBytes;

        /**
         * UNKNOWN holds until the ad is found loaded or a manager event arrives; LOADED and FAILED
         * are the only states isAllDone treats as done.
         */
        public enum State {
            UNKNOWN,
            LOCAL_COPYING,
            WAITING_DOWNLOAD_START,
            DOWNLOADING,
            LOADED,
            FAILED
        }

        @Override
        public String toString() {
            // Includes the identity hash so log lines can tell two states with equal fields apart.
            return "AdInfo@" + Integer.toHexString(super.hashCode()) + "{ "
                    + "identifier='" + mIdentifier + "'"
                    + ", url='" + mPackageURL + "'"
                    + ", size=" + mExpectedSize
                    + ", state=" + mState
                    + " }";
        }

        public String getIdentifier() {
            return mIdentifier;
        }

        public void setIdentifier(String identifier) {
            mIdentifier = identifier;
        }

        public URL getPackageURL() {
            return mPackageURL;
        }

        public void setPackageURL(URL packageURL) {
            mPackageURL = packageURL;
        }

        public long getExpectedSize() {
            return mExpectedSize;
        }

        public void setExpectedSize(long expectedSize) {
            mExpectedSize = expectedSize;
        }

        public long getDownloadedBytes() {
            return mDownloadedBytes;
        }

        public void setDownloadedBytes(long downloadedBytes) {
            mDownloadedBytes = downloadedBytes;
        }

        public State getState() {
            return mState;
        }

        public void setState(State state) {
            mState = state;
        }
    }
}
