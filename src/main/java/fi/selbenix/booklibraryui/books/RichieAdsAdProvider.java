package fi.selbenix.booklibraryui.books;

import fi.selbenix.ads.Ad;

/** Provides Richie ads. */
interface RichieAdsAdProvider {
    /**
     * Returns the Ad used to show the given RichieAd.
     */
    Ad getAd(RichieAd richieAd);
}
