/*
 * Loads single ads into one container directory through AdManager and reports each outcome to
 * callbacks. It registers itself as a persistent AdManager listener in the constructor, and
 * dispose must be called to unregister it. Ads already loaded complete at once with true.
 * Otherwise each callback is queued in mCompletions under the ad identifier, and all of them are
 * called when AdManager reports that ad loaded or failed for this container.
 */
package fi.selbenix.booklibraryui.books;

import androidx.annotation.NonNull;

import fi.selbenix.ads.AdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AdManagerAdLoader extends AdManager.PersistentListener {

  /**
   * Pending callbacks for each ad identifier; an entry is removed as soon as its first result
   * arrives.
   */
  private final Map<String, List<Completion>> mCompletions = new HashMap<>();
  private final File mContainerDir;
  private final AdManager mAdManager;

  public AdManagerAdLoader(
      @NonNull File containerDir,
      @NonNull AdManager adManager
  ) {
    mContainerDir = containerDir;
    mAdManager = adManager;
    mAdManager.addPersistentListener(this);
  }

  public void dispose() {
    mAdManager.removePersistentListener(this);
  }

  public boolean isAdLoaded(RichieAd ad) {
    return mAdManager.hasLoadedAd(ad.identifier, mContainerDir);
  }

  public void loadAd(RichieAd ad, Completion completion) {
    if (isAdLoaded(ad)) {
      completion.onCompletion(true);
      return;
    }

    // A second request for an ad that is still loading calls loadAd again and adds another
    // callback; every callback queued by then is called by the first result.
    mAdManager.loadAd(ad.identifier, ad.url, 0L, mContainerDir);

    List<Completion> completions = mCompletions.get(ad.identifier);
    if (completions == null) {
      completions = new ArrayList<>();
      mCompletions.put(ad.identifier, completions);
    }

    completions.add(completion);
  }

  @Override
  public void onLoaded(String adContentIdentifier, File containerDir) {
    // Events for other container directories are ignored, so several instances can share one
    // AdManager.
    if (!mContainerDir.equals(containerDir)) {
      return;
    }
    List<Completion> completions = mCompletions.get(adContentIdentifier);
    if (completions != null && completions.size() > 0) {
      mCompletions.remove(adContentIdentifier);
      for (Completion completion : completions) {
        completion.onCompletion(true);
      }
    }
  }

  @Override
  public void onLoadFailed(String adContentIdentifier, File containerDir) {
    if (!mContainerDir.equals(containerDir)) {
      return;
    }
    List<Completion> completions = mCompletions.get(adContentIdentifier);
    if (completions != null && completions.size() > 0) {
      mCompletions.remove(adContentIdentifier);
      for (Completion completion : completions) {
        completion.onCompletion(false);
      }
    }
  }

  public interface Completion {
    void onCompletion(boolean success);
  }

}
