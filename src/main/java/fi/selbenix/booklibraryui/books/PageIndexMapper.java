/*
 * Finds the page index of an ad inside a paged view where every ad ahead of it in the list takes
 * up one extra page.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Assertions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PageIndexMapper {
    private final PagedViewLayout mLayout;
    /**
     * Caches page lookups by marker for the life of this mapper; nothing clears it, so the cache
     * is only valid for the one layout it was built with.
     */
    private final Map<PositionMarker, Integer> mCachedFoundIndices = new HashMap<>();

    public PageIndexMapper(PagedViewLayout layout) {
        mLayout = layout;
    }

    /**
     * The ad is found by identity (==), not equals, and offset counts the ads ahead of it. For
     * example, if the ad is third in the list and its marker falls on content page 5, the result
     * is 5 + 2 = 7. It returns -1 if the ad isn't in the list.
     */
    public int pageIndexForPositionedAd(PositionedAd ad, List<PositionedAd> positionedAds) {
        int offset = 0;
        for (PositionedAd candidatePositionedAd : positionedAds) {
            if (candidatePositionedAd == ad) {
                final PositionMarker adPositionMarker = ad.positionMarker;
                Integer index = mCachedFoundIndices.get(adPositionMarker);
                if (index == null) {
                    index = mLayout.getPageIndexForPositionMarker(adPositionMarker);
                    Assertions.assertTrue(index >= 0);
                    mCachedFoundIndices.put(adPositionMarker, index);
                }
                return index + offset;
            }
            offset += 1;
        }
        return -1;
    }
}
