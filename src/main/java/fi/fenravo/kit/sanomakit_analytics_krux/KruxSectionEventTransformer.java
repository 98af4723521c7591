/*
 * Adds a page type to the attributes its parent builds for a section view: "frontpage" for a front
 * page, otherwise "category".
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.os.Bundle;

import fi.fenravo.kit.sanomakit_analytics_base.events.SectionView;

public class KruxSectionEventTransformer extends KruxBaseContentEventTransformer<SectionView> {

    public KruxSectionEventTransformer(final boolean isStrictMode) {
        super(isStrictMode);
    }

    @Override
    public Bundle getPageAttributesFromEvent(final SectionView sectionView) {
        final Bundle baseBundle = super.getPageAttributesFromEvent(sectionView);
        // Because this is written after the parent's attributes, it replaces any earlier type
        // value.
        baseBundle.putString("type",
            sectionView.isFrontPage() ? "frontpage" : "category");
        return baseBundle;
    }
}
