/*
 * Tests the Krux backend's event transformers. prepareEventTransformers fills a map from event
 * class to transformer, and transform looks a transformer up by the event's runtime class to build
 * a KruxAnalyticsEvent. The result has bundles of page attributes and user attributes. One test
 * traces an article view field by field and another shows how a section view becomes a front page
 * or a category.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_analytics_base.events.SKLeikiInformation;
import fi.fenravo.kit.sanomakit_analytics_base.events.SectionView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KruxTest {

    @SuppressWarnings({"rawtypes", "unchecked"})
    private KruxAnalyticsEvent transform(Krux krux, Object event) {
        // The lookup uses the exact runtime class, so an event type with no entry in the map gives
        // a null transformer.
        KruxEventTransformer transformer = krux.eventTransformers.get(event.getClass());
        return transformer.transform((fi.fenravo.kit.sanomakit_analytics_base.events.Event) event);
    }

    @Test
    public void articleViewMapsToAPageView() {
        Krux krux = new Krux();
        krux.prepareEventTransformers(false);
        // The user id is set on the article transformer and comes back as the "userID" user
        // attribute.
        krux.eventTransformers.get(ArticleView.class).setUserId("user-1");

        ArticleView view = new ArticleView("Otsikko", "123", null, null, 42,
                ContentView.ViewEventType.Appear, "Uutiset", "Kotimaa");
        // Only Krux custom parameters are kept, with a "cp_" prefix: "tag" becomes "cp_tag", while
        // the Spring parameter "other" is left out.
        view.addCustomParameter(BackendType.KRUX, "tag", "vaalit");
        view.addCustomParameter(BackendType.SPRING, "other", "x");
        SKLeikiInformation leiki = new SKLeikiInformation();
        // The Leiki location list becomes the "kwLoc" page attribute.
        leiki.setLeikiLocation(Collections.singletonList("Helsinki"));
        view.setLeikiInformation(leiki);

        KruxAnalyticsEvent event = transform(krux, view);
        Bundle page = event.getPageAttributes();
        // The page name is the first section in lowercase.
        assertEquals("uutiset", event.getPageName());
        assertEquals("123", page.getString("cid"));
        assertEquals("article", page.getString("type"));
        // The view time 42 is stored as a long under "time".
        assertEquals(42L, page.getLong("time"));
        // The sections are lowercased and joined with a comma for "cat" and with a slash for
        // "fullcat".
        assertEquals("uutiset,kotimaa", page.getString("cat"));
        assertEquals("uutiset/kotimaa", page.getString("fullcat"));
        assertEquals("Helsinki", page.getString("kwLoc"));
        assertEquals("vaalit", page.getString("cp_tag"));
        assertFalse(page.containsKey("cp_other"));
        assertEquals("user-1", event.getUserAttributes().getString("userID"));
        // With no such value set in this test, no "saID" user attribute is written.
        assertFalse(event.getUserAttributes().containsKey("saID"));
    }

    @Test
    public void sectionViewIsFrontPageOrCategory() {
        Krux krux = new Krux();
        krux.prepareEventTransformers(false);
        SectionView front = new SectionView(null, null, null, true, 0, ContentView.ViewEventType.Appear, "Etusivu");
        SectionView sports = new SectionView(null, null, null, false, 0, ContentView.ViewEventType.Appear, "Urheilu");
        // The boolean fourth constructor argument decides the page type: true gives "frontpage"
        // and false gives "category".
        assertEquals("frontpage", transform(krux, front).getPageAttributes().getString("type"));
        assertEquals("category", transform(krux, sports).getPageAttributes().getString("type"));
    }
}
