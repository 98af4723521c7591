/*
 * Wraps another AppNexus AdListener and forwards every callback to it. When adListener is null,
 * callbacks are dropped without error. For interstitial ads it also shows the loaded ad at once,
 * with the configured auto-dismiss delay, before forwarding.
 */
package fi.fenravo.kit.sanomakit_advertisement;

import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.InterstitialAdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;

public class SKAppNexusAdListener implements AdListener {

    public AdListener adListener;
    public AdvertisementType advertisementType;
    /**
     * Passed unchanged to showWithAutoDismissDelay, in whatever unit that SDK call uses; it is
     * read only for INTERSTITIAL.
     */
    public int interstitialAutoCloseDelay;

    public SKAppNexusAdListener(AdvertisementType type, AdListener adListener, int interstitialAutoCloseDelay) {
        this.advertisementType = type;
        this.adListener = adListener;
        this.interstitialAutoCloseDelay = interstitialAutoCloseDelay;
    }

    @Override
    public void onAdLoaded(AdView adView) {
        // The cast depends on INTERSTITIAL always coming with an InterstitialAdView, and it fails
        // otherwise. The ad is shown even when no listener is set.
        if (advertisementType == AdvertisementType.INTERSTITIAL) {
            ((InterstitialAdView) adView).showWithAutoDismissDelay(interstitialAutoCloseDelay);
        }
        if (adListener == null) return;
        adListener.onAdLoaded(adView);
    }

    @Override
    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
        if (adListener == null) return;
        adListener.onAdLoaded(nativeAdResponse);
    }

    @Override
    public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
        if (adListener == null) return;
        adListener.onAdRequestFailed(adView, resultCode);
    }

    @Override
    public void onAdExpanded(AdView adView) {
        if (adListener == null) return;
        adListener.onAdExpanded(adView);
    }

    @Override
    public void onAdCollapsed(AdView adView) {
        if (adListener == null) return;
        adListener.onAdCollapsed(adView);
    }

    @Override
    public void onAdClicked(AdView adView) {
        if (adListener == null) return;
        adListener.onAdClicked(adView);
    }

    @Override
    public void onAdClicked(AdView adView, String s) {
        if (adListener == null) return;
        adListener.onAdClicked(adView, s);
    }

    @Override
    public void onLazyAdLoaded(AdView adView) {
        if (adListener == null) return;
        adListener.onLazyAdLoaded(adView);
    }
}
