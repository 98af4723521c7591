/*
 * Tests the analytics Engine's delivery of events to backends. RecordingBackend is put into the
 * engine's backend map under SAC, so it sees exactly what passes a SAC backend's filter. Before
 * each test, the static engine state and the event queue are cleared and Engine.init runs again
 * with Chartbeat and Google Analytics, and the recording backend is added afterwards. Delivery
 * happens off the test thread, so awaitEvents spins until the expected number of events has
 * arrived. Chartbeat's output is checked through its log lines.
 */
package fi.fenravo.kit.sanomakit_analytics_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import fi.fenravo.kit.sanomakit_advertisement.SKAdView;
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendBase;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.AdView;
import fi.fenravo.kit.sanomakit_analytics_base.events.AppEvent;
import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;
import fi.fenravo.kit.sanomakit_analytics_base.events.SettingChangedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /** Stands for a backend that remote settings switched on; keeps what it is sent. */
    static class RecordingBackend extends BackendBase {
        /**
         * Synchronized because the engine adds events from another thread while the test thread
         * reads the list.
         */
        final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

        RecordingBackend() {
            super(null);
        }

        @Override
        public BackendType getBackendType() {
            // Reporting SAC makes allowed-backend filters treat this backend as the SAC backend.
            return BackendType.SAC;
        }

        @Override
        public Backend initializeFromConfigFile(Context context) {
            // Returns itself without reading a configuration file.
            return this;
        }

        @Override
        public void sendData(Event event) {
            // The event's own backend filter decides, so an event restricted to other backends is
            // not recorded here.
            if (shouldSendEventToBackend(event)) {
                events.add(event);
            }
        }
    }

    private final RecordingBackend recording = new RecordingBackend();

    @Before
    public void startEngine() throws Exception {
        // Clearing the static engine and the queue makes init build a new engine and keeps events
        // left over from an earlier test from being delivered.
        Engine.coreEngine = null;
        Engine.eventQueue.clear();
        Engine.USE_RATAS = false;
        // Chartbeat is switched on, Krux off; Google Analytics is on but has no class.
        Engine.init(RuntimeEnvironment.getApplication(), BackendType.CHARTBEAT, BackendType.GOOGLE_ANALYTICS);
        // The backend is added by hand next to the ones init created from the given types.
        Engine.getInstance().backendMap.put(BackendType.SAC, recording);
    }

    @Test
    public void eventsReachTheBackendsThatAreOn() {
        // The map holds Chartbeat from init and SAC added in setup; Google Analytics is absent.
        assertEquals(new HashSet<>(Arrays.asList(BackendType.CHARTBEAT, BackendType.SAC)),
                Engine.getInstance().backendMap.keySet());

        Engine.send(new AppEvent(AppEvent.AppEventType.Activation));
        awaitEvents(1);
        assertTrue(recording.events.get(0) instanceof AppEvent);

        // An article view meant for Chartbeat only reaches Chartbeat.
        ArticleView view = new ArticleView("Otsikko", "/uutiset/a-1.html", null, null, 0,
                ContentView.ViewEventType.Appear, "Uutiset");
        // Restricted to Chartbeat, this view skips the recording backend, so the next recorded
        // event, at index 1, is the Deactivation.
        view.setAllowedBackendTypes(BackendType.CHARTBEAT);
        Engine.send(view);
        Engine.send(new AppEvent(AppEvent.AppEventType.Deactivation));
        awaitEvents(2);
        assertTrue(recording.events.get(1) instanceof AppEvent);
        // Chartbeat's handling of the view shows up as a log line under the "Chartbeat" tag.
        assertTrue(ShadowLog.getLogsForTag("Chartbeat").stream()
                .anyMatch(log -> log.msg.equals("trackView: app.local /uutiset/a-1.html Otsikko")));
    }

    @Test
    public void optedOutEventsAreDroppedAndOptingInIsReported() {
        // Opting out, sending Launch, then opting in records two setting-change events, "opt-out"
        // and "opt-in". The Launch sent while opted out is dropped.
        Engine.optInOrOut(Engine.OptOption.OPT_DATA, false);
        Engine.send(new AppEvent(AppEvent.AppEventType.Launch));
        Engine.optInOrOut(Engine.OptOption.OPT_DATA, true);

        awaitEvents(2);
        assertEquals(2, recording.events.size());
        assertEquals("opt-out", ((SettingChangedEvent) recording.events.get(0)).newValue);
        SettingChangedEvent event = (SettingChangedEvent) recording.events.get(1);
        assertEquals("all", event.name);
        assertEquals("opt-in", event.newValue);
    }

    @Test
    public void adViewOnScreenSendsAppear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad view carries the content id 123, and the appear event it sends must carry that
        // id.
        SKAdView adView = new SKAdView(activity, null);
        adView.setContentId("123");
        activity.setContentView(adView, new FrameLayout.LayoutParams(300, 100));
        // Idling runs the layout and attach work on the main thread, after which the view on
        // screen sends its Appear event.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        awaitEvents(1);
        AdView event = (AdView) recording.events.get(0);
        assertEquals(ContentView.ViewEventType.Appear, event.getEventType());
        assertEquals("123", event.getId());
    }

    private void awaitEvents(int count) {
        long end = System.currentTimeMillis() + 5000;
        // Busy-waits for up to five seconds, yielding between checks.
        while (recording.events.size() < count && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // The check uses at least rather than exactly, so extra events pass; the message reports
        // how many events arrived.
        assertTrue("backend got " + recording.events.size() + " events", recording.events.size() >= count);
    }
}
