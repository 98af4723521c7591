/*
 * Declares an asynchronous source of ads whose callback receives the ads or an error.
 */
package fi.selbenix.booklibraryui.books;

import java.util.List;

interface AdProvider {
	interface Completion {
		void onReceivedAds(List<RichieAd> ads, Exception error);
	}

	void adsForBook(Completion completion);
}
