/*
 * Fetches the ad list for a book from an AdProvider, drops entries with duplicate identifiers, and
 * downloads the rest into one container directory. The download goes through a reader-side loader
 * built on AdManager. At most one loader is held at a time: starting a new batch cancels and
 * invalidates the previous one, and onFinished ignores callbacks from any loader other than the
 * current one. cancelAllLoadingAndDeleteContainer stops the current loader and asks AdManager to
 * delete the container.
 */
package fi.selbenix.booklibraryui.books;

import androidx.annotation.NonNull;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class AdLoader implements fi.selbenix.maggio.reader.loading.AdLoader.Listener {

  @NonNull
  private final AdProvider mAdProvider;

  @NonNull
  private final AdManager mAdManager;

  @NonNull
  private final File mAdContainerDirectory;

  /**
   * The current loader, or null when none is running. It is replaced in startLoadingAds(List) and
   * cleared when it finishes or is cancelled.
   */
  private fi.selbenix.maggio.reader.loading.AdLoader mAdLoader;

  public AdLoader(
      @NonNull AdProvider adProvider,
      @NonNull AdManager adManager,
      @NonNull File adContainerDirectory
  ) {
    mAdProvider = adProvider;
    mAdManager = adManager;
    mAdContainerDirectory = adContainerDirectory;
  }

  public void startLoadingAds() {
    mAdProvider.adsForBook(
        (richieAds, err) -> {
          // A null list counts as failure and is only logged; a non-null empty list is ignored by
          // onDidReceiveAds.
          if (richieAds != null) {
            onDidReceiveAds(richieAds);
          } else {
            onFailure(err);
          }
        }
    );
  }

  /**
   * Cancels and invalidates any running loader, then deletes the container even when no loader exists.
   */
  public void cancelAllLoadingAndDeleteContainer() {
    if (mAdLoader != null) {
      mAdLoader.cancel();
      mAdLoader.invalidate();
      mAdLoader = null;
    }
    mAdManager.deleteContainer(mAdContainerDirectory);
  }

  private void onDidReceiveAds(List<RichieAd> richieAds) {
    if (richieAds.size() > 0) {
      startLoadingAds(
        filterToUniqueAds(richieAds)
      );
    }
  }

  /**
   * Keeps the first ad for each identifier, in input order; for example, ids [a, b, a] give [a,
   * b].
   */
  private static List<RichieAd> filterToUniqueAds(List<RichieAd> richieAds) {
    List<RichieAd> uniqueRichieAd = new ArrayList<>();
    for (RichieAd richieAd : richieAds) {
      boolean foundAlready = false;
      for (RichieAd uniqueRichieAds : uniqueRichieAd) {
        if (uniqueRichieAds.identifier.equals(richieAd.identifier)) {
          foundAlready = true;
        }
      }
      if (!foundAlready) {
        uniqueRichieAd.add(richieAd);
      }
    }
    return uniqueRichieAd;
  }

  private static void onFailure(Exception err) {
    Log.warn("Fetching ad placements failed with exception: " + err);
  }

  private void startLoadingAds(List<RichieAd> ads) {
    if (mAdLoader != null) {
      mAdLoader.cancel();
      mAdLoader.invalidate();
      mAdLoader = null;
    }

    // If the directory cannot be created, the method returns with mAdLoader still null, so nothing
    // is downloaded.
    if (!mAdContainerDirectory.exists()) {
      if (!mAdContainerDirectory.mkdirs()) {
        Log.error("Could not create directory for ads: " + mAdContainerDirectory);
        return;
      }
    }

    mAdLoader = new fi.selbenix.maggio.reader.loading.AdLoader(mAdManager);
    mAdLoader.prepareForLoadingAds(mAdContainerDirectory);
    mAdLoader.setListener(this);

    for (RichieAd ad : ads) {
      // Every unique ad is queued, with 0L as the third argument, before loading starts.
      mAdLoader.queueAd(ad.identifier, ad.url, 0L);
    }

    mAdLoader.startLoading();
  }

  @Override
  public void onFinished(fi.selbenix.maggio.reader.loading.AdLoader loader, boolean allSuccessfullyLoaded) {
    // A late callback from a loader that was already replaced is dropped, so it cannot clear the
    // newer loader.
    if (loader != mAdLoader) {
      return;
    }
    if (mAdLoader != null) {
      mAdLoader.invalidate();
      mAdLoader = null;
    }
  }

  @Override
  public void onAdLoaded(fi.selbenix.maggio.reader.loading.AdLoader loader, String identifier) {
  }

  @Override
  public void onAdLoadFailed(fi.selbenix.maggio.reader.loading.AdLoader loader, String identifier) {
  }

  @Override
  public void onDownloadProgress(fi.selbenix.maggio.reader.loading.AdLoader loader, long downloadedBytesInAd, long totalBytesInAd) {
  }

}
