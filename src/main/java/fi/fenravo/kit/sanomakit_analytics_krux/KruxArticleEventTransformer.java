/*
 * Builds Krux page data for article views. It adds the article id as "cid" and type "article" to
 * the content attributes; the page name comes from the main section of the hierarchy.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;

import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;

public class KruxArticleEventTransformer extends KruxBaseContentEventTransformer<ArticleView> {

    public KruxArticleEventTransformer(boolean isStrictModeEnabled) {
        super(isStrictModeEnabled);
    }

    @Override
    public Bundle getPageAttributesFromEvent(ArticleView event) {
        Bundle bundle = super.getPageAttributesFromEvent(event);
        // Set after the super call, so these values replace any same keys the base put.
        bundle.putString("cid", event.getId());
        bundle.putString("type", "article");
        return bundle;
    }
}
