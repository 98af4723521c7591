package fi.selbenix.booklibraryui.books;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import fi.selbenix.ads.Ad;
import fi.selbenix.ads.AdView;
import fi.selbenix.common.Log;

/**
 * View that contains a loading state and a {@link fi.selbenix.ads.AdView} containing an ad.
 *
 * <p><em>Warning:</em> The lifetime of an instance of this class must be as long as the lifetime
 * that the shown ad is intended to last. Ads are loaded asynchronously and it's very likely that a
 * contract like "on first {@link #didAppear()}, create an instance of this view" will not work as
 * you may be destroyed before you get the chance to call {@link #didAppear()}.</p>
 */
@SuppressLint("ViewConstructor")
class AdViewContainerView extends LinearLayout {

    // View state
    private ProgressBar mProgressBar;
    private AdView mAdView;
    private boolean mIsDisposed;
    private boolean mIsVisible;
    private boolean mIsLoading;

    // Dependencies
    private final RichieAd mRichieAd;
    private final RichieAdsAdProvider mAdProvider;
    private final AdManagerAdLoader mAdManagerAdLoader;

    public AdViewContainerView(Context context, RichieAd richieAd, RichieAdsAdProvider adProvider,
                               AdManagerAdLoader adManagerAdLoader) {
        super(context);
        setGravity(Gravity.CENTER);

        mRichieAd = richieAd;
        mAdProvider = adProvider;
        mAdManagerAdLoader = adManagerAdLoader;

        // If the ad is already loaded, the AdView is built at once and no progress bar is ever
        // created, so the show, hide and remove calls for it do nothing.
        if (mAdManagerAdLoader.isAdLoaded(richieAd)) {
            createAdView(context, richieAd, adProvider);
        } else {
            createProgressBar();
            loadAd(richieAd);
        }
    }

    /**
     * Similar to {@link View#onAttachedToWindow()}, but does not imply {@link
     * View#onDetachedFromWindow()}. Unlike the lifetime of the stock hooks, these methods should
     * bracket the time that the ad should be visible for, and it's OK to re-use this view for
     * multiple didAppear/didDisappear pairs.
     */
    public void didAppear() {
        // Recorded even while no AdView exists, so a load that finishes later can pass didAppear
        // on to the AdView it creates.
        mIsVisible = true;
        if (mAdView != null) {
            mAdView.didAppear();
        } else {
            // With no AdView yet, appearing starts another load, for example after an earlier one
            // failed. loadAd ignores this while a load is already running.
            if (!mAdManagerAdLoader.isAdLoaded(mRichieAd)) {
                loadAd(mRichieAd);
            }
        }
    }

    /**
     * @see #didAppear()
     */
    public void didDisappear() {
        mIsVisible = false;
        if (mAdView != null) {
            mAdView.didDisappear();
        }
    }

    /**
     * Will call {@link fi.selbenix.ads.AdView#dispose()} and remove the AdView from the containing
     * view hierarchy if applicable.
     *
     * <p><em>Warning:</em> Should always be called at the end of the lifetime of an instance of
     * this View. See caution at {@link fi.selbenix.booklibraryui.books.AdViewContainerView}</p>
     */
    public void dispose() {
        // Set first so that a load completing after disposal does not create an AdView.
        mIsDisposed = true;

        if (mAdView != null) {
            mAdView.dispose();
            removeView(mAdView);
            mAdView = null;
        } else {
            Log.warn("Ad view has not been created.");
        }

        // The loader is disposed even when no AdView was ever created.
        mAdManagerAdLoader.dispose();
    }

    private void createAdView(Context context, RichieAd richieAd, RichieAdsAdProvider adProvider) {
        Ad ad = adProvider.getAd(richieAd);
        // Returns with mAdView still null. Every caller checks mAdView before using it.
        if (ad == null) {
            Log.warn("Did not get ad despite claims of it being loaded.");
            return;
        }

        mAdView = new AdView(context);
        mAdView.configure(ad, null);
        mAdView.setLayoutParams(
            new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)
        );
        addView(mAdView);
    }

    private void loadAd(RichieAd richieAd) {
        // Only one load at a time. The completion clears mIsLoading whether the load succeeded or
        // not.
        if (mIsLoading) {
            return;
        }

        mIsLoading = true;
        showProgressBar();
        mAdManagerAdLoader.loadAd(richieAd, new AdManagerAdLoader.Completion() {
            @Override
            public void onCompletion(boolean success) {
                mIsLoading = false;
                hideProgressBar();
                if (success) {
                    onAdLoadingDidSucceed();
                } else {
                    Log.warn("Could not load ad.");
                }
            }
        });
    }

    private void onAdLoadingDidSucceed() {
        if (mIsDisposed) {
            return;
        }

        if (!mAdManagerAdLoader.isAdLoaded(mRichieAd)) {
            // If we are here, then something went terribly wrong with state after
            // getting the callback for loadAd, so return to be safe.
            //
            // Should not happen in practice.
            Log.warn("Ad is still not loaded.");
            return;
        }

        if (mAdView != null) {
            return; // already loaded
        }
        
        // The AdView replaces the progress bar. After this the progress bar calls do nothing.
        removeProgressBar();
        createAdView(getContext(), mRichieAd, mAdProvider);

        // If didAppear came while the ad was loading, the new AdView receives it now. Otherwise it
        // waits for the next didAppear.
        if (mIsVisible && mAdView != null) {
            mAdView.didAppear();
        }
    }

    private void createProgressBar() {
        mProgressBar = new ProgressBar(getContext());
        mProgressBar.setIndeterminate(true);
        // Created hidden. loadAd makes it visible.
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar);
    }

    private void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void removeProgressBar() {
        if (mProgressBar != null) {
            removeView(mProgressBar);
            mProgressBar = null;
        }
    }
}
