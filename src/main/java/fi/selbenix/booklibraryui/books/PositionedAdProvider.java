/*
 * Turns ad placements, fetched asynchronously from the injected provider, into ads anchored to
 * markers in the table of contents and sorted by position. Until a first fetch succeeds,
 * positionedAds() starts a fetch and returns an empty list. When a fetch delivers a list that
 * differs from the cached one, it is stored and every listener still alive receives a newly
 * computed list.
 */
package fi.selbenix.booklibraryui.books;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class PositionedAdProvider {

    public interface Listener {
        void onDidChangePositionedAds(List<PositionedAd> positionedAds);
    }

    public interface AdPlacementsProvider {
        void adPlacements(AdPlacementProvider.Completion completion);
    }

    /**
     * Guards against overlapping requests; it is cleared in the completion even on error, so a
     * later call can retry.
     */
    private boolean mIsFetchingAdPlacements;
    /**
     * Null until the first successful fetch, which is what makes positionedAds() start fetching.
     */
    private List<AdPlacement> mAdPlacements;
    private final Toc mToc;
    private final AdPlacementsProvider mAdPlacementsProvider;
    /**
     * Listeners are held weakly and must be kept alive by their owner; collected entries stay in
     * the list and are skipped.
     */
    private final List<WeakReference<Listener>> mListeners = new ArrayList<>();

    public PositionedAdProvider(AdPlacementsProvider adPlacementsProvider, Toc toc) {
        mAdPlacementsProvider = adPlacementsProvider;
        mToc = toc;
    }

    public void addListener(Listener listener) {
        // always addition if listener is not already listening
        boolean isListening = false;
        for (WeakReference<Listener> listenerRef : mListeners) {
            Listener ref = listenerRef.get();
            // Compares by identity, so two equal but distinct listeners are both registered.
            if (ref != null && ref == listener) {
                isListening = true;
                break;
            }
        }
        if (!isListening) {
            mListeners.add(new WeakReference<Listener>(listener));
        }
    }

    public void startUpdating() {
        // just flag all calls as fetching in progress, so no need to call twice
        if (mIsFetchingAdPlacements) {
            return;
        }

        mIsFetchingAdPlacements = true;
        mAdPlacementsProvider.adPlacements(new AdPlacementProvider.Completion() {
            @Override
            public void onCompletion(List<AdPlacement> adPlacements, Exception error) {
                mIsFetchingAdPlacements = false;
                // A null list, as on error, leaves the cached placements and listeners untouched.
                if (adPlacements != null) {
                    onDidReceiveAdPlacements(adPlacements);
                }
            }
        });
    }

    public List<PositionedAd> positionedAds() {
        if (mAdPlacements == null) {
            startUpdating();
            return new ArrayList<PositionedAd>();
        }
        return createPositionedAds(mToc, mAdPlacements);
    }

    private void onDidReceiveAdPlacements(List<AdPlacement> adPlacements) {
        // nothing to do if list is equal
        boolean equalsList = mAdPlacements != null && mAdPlacements.equals(adPlacements);
        if (equalsList) {
            return;
        }
        mAdPlacements = adPlacements;
        notifyListenersReceivedAdPlacements();
    }

    private static List<PositionedAd> createPositionedAds(Toc toc,
                                                          List<AdPlacement> adPlacements)
    {
        // convert AdPlacements to PositionedAds
        List<PositionedAd> positionedAds = new ArrayList<>();
        for (AdPlacement adPlacement : adPlacements) {
            PositionMarker positionMarker =
                AdPositionConverter.positionMarker(adPlacement.position, toc);

            // couldn't place ad in a marker position
            if (positionMarker == null) {
                // The result can therefore hold fewer ads than there are placements.
                continue;
            }
            positionedAds.add(new PositionedAd(adPlacement.ad, positionMarker));
        }

        // sort ads by position
        Collections.sort(positionedAds, new Comparator<PositionedAd>() {
            @Override
            public int compare(PositionedAd positionedAd, PositionedAd other) {
                return positionedAd.positionMarker.compareTo(other.positionMarker);
            }
        });
        return positionedAds;
    }

    private void notifyListenersReceivedAdPlacements() {
        for (WeakReference<Listener> listenerRef : mListeners) {
            Listener listener = listenerRef.get();
            if (listener == null) {
                continue;
            }
            // The cache is non-null here, so this recomputes rather than fetching, giving each
            // listener its own list.
            listener.onDidChangePositionedAds(positionedAds());
        }
    }
}
