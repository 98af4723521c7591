/*
 * Checks that the Chartbeat backend turns an article appear and a matching disappear into a fixed,
 * ordered series of tracker calls, which it logs under the "Chartbeat" tag. Events are sent
 * straight to the backend, without the Engine, so the log holds only the tracker setup and these
 * two events.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat;

import static org.junit.Assert.assertEquals;

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.UserInfoParameter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartbeatTest {

    @Test
    public void articleViewIsTrackedAndLeft() throws Exception {
        // The tracker is set up here, which is why the setup line comes first in the log, before
        // any event.
        Chartbeat chartbeat = (Chartbeat) new Chartbeat().initializeFromConfigFile(RuntimeEnvironment.getApplication());

        ArticleView appear = new ArticleView("Otsikko", "/uutiset/a-1.html", null, null, 0,
                ContentView.ViewEventType.Appear, "Uutiset", "Kotimaa");
        // A logged-in, subscribed user is reported as "user: paid".
        appear.setInfo(UserInfoParameter.LOGGED_IN_AND_SUBSCRIBED);
        // Chartbeat custom parameters: "referrer" is set before trackView as the app referrer, and
        // "authors" follows it as setAuthors.
        appear.addCustomParameter(BackendType.CHARTBEAT, "authors", "Toimittaja");
        appear.addCustomParameter(BackendType.CHARTBEAT, "referrer", "etusivu");
        chartbeat.sendData(appear);
        // The disappear event for the same path produces userLeftView, and it is logged last.
        chartbeat.sendData(new ArticleView("Otsikko", "/uutiset/a-1.html", null, null, 12,
                ContentView.ViewEventType.Disappear, "Uutiset", "Kotimaa"));

        List<String> reported = ShadowLog.getLogsForTag("Chartbeat").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        // Sections are joined with commas in the order given, and they are set after trackView.
        assertEquals(Arrays.asList(
                "setupTracker: 10001 app.local",
                "user: paid",
                "setAppReferrer: etusivu",
                "trackView: app.local /uutiset/a-1.html Otsikko",
                "setSections: Uutiset,Kotimaa",
                "setAuthors: Toimittaja",
                "userLeftView: /uutiset/a-1.html"), reported);
    }
}
