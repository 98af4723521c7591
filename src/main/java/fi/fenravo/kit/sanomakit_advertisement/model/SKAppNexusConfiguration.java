package fi.fenravo.kit.sanomakit_advertisement.model;

import android.util.Pair;

import com.appnexus.opensdk.AdSize;
import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.transitionanimation.TransitionDirection;
import com.appnexus.opensdk.transitionanimation.TransitionType;

import fi.fenravo.kit.sanomakit_advertisement.AdvertisementType;
import fi.fenravo.kit.sanomakit_advertisement.SKAdViewAlignment;

import java.util.List;

/**
 * This contains the configuration for an AppNexus ad instance.
 */
public class SKAppNexusConfiguration
{
    // the placement ID of this ad instance
    public String placementID = null;
    // the inventory code of this ad instance
    public String inventoryCode = null;
    // view size params
    public int adWidth = 320;
    /**
     * Neither max size has an initializer or a setter, so both stay 0 unless the public field is
     * assigned directly.
     */
    public int maxBannerWidth;
    public int adHeight = 50;
    public int maxBannerHeight;
    // this allows the ad to be resized by the SDK
    public boolean resizeToFitContainer = false;
    // just like resizeToFitContainer, except that expansions will fit to the screen width.
    public boolean expandToFitScreenWidth= false;
    // this bool determines whether the landing page is loaded in the background
    public boolean landingPageLoadsInBackground = true;
    // set the gravity with this param
    public SKAdViewAlignment alignment = SKAdViewAlignment.CENTER;
    // set the size of one or more acceptable sizes
    public List<AdSize> adSizes;
    // the transition animation type. No anim by default.
    public TransitionType transitionType = TransitionType.NONE;
    // set the direction for the transition.
    public TransitionDirection transitionDirection = TransitionDirection.UP;
    // set the duration of the transition
    public long transitionDuration = 1000;
    // whether the ad server may serve PSA (house) ads
    public boolean shouldServePSAs = false;
    // whether custom macros are enabled
    public boolean enableCustomMacro = false;
    // this sets the time until the close button appears
    public int interstitialCloseButtonDelay = 10000;
    // this property sets the time until interstitial closes after no user interaction happens
    public int interstitialAutoCloseDelay = -1;
    // set to true if you want to dismiss the interstitial when the ad is clicked.
    public boolean interstitialDismissOnClick;
    // this sets the background color of the interstitial
    public int interstitialBackgroundColor;
    // this bool determines whether the ad can receive a native ad
    public boolean allowNativeDemand;
    // this bool determines whether the ad can receive a video ad
    public boolean allowVideoDemand;
    // the ID of the renderer to use for native ads
    public int nativeDemandRendererId;
    // this bool determines if native ads are to be rendered by AppNexus or handled by you.
    public boolean enableNativeRendering;
    // whether the native ad's image should be loaded
    public boolean shouldLoadImage = false;
    // whether the native ad's icon should be loaded
    public boolean shouldLoadIcon = false;
    // whether a loading indicator is shown while the creative's content is fetched
    public boolean showLoadingIndicator = true;
    // custom key/value pairs of this ad instance
    public List<Pair<String, String>> customKeyValues;
    /**
     * These two codes start null and have no setter; only direct field assignment changes them.
     */
    public String externalInventoryCode;
    public String trafficSourceCode;
    public AdvertisementType advertisementType = AdvertisementType.BANNER;
    public boolean enableLazyLoadForBanner = false;

    /**
     * @param type the type of the ad.
     */
    public void setAdvertisementType(AdvertisementType type){
        // Like the other setters here, stores the value without validation, and null is accepted.
        advertisementType = type;
    }
    /**
     * @param inventoryCode the inventory code of this instance
     */
    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }
    /**
     * Allows the creative to adjust its size depending on its content if possible.
     */
    public void setResizeToFitContainer(boolean resizeToFitContainer) {
        this.resizeToFitContainer = resizeToFitContainer;
    }
    public void setExpandToFitScreenWidth(boolean expandToFitScreenWidth) {
        this.expandToFitScreenWidth = expandToFitScreenWidth;
    }
    public void setLandingPageLoadsInBackground(boolean landingPageLoadsInBackground) {
        this.landingPageLoadsInBackground = landingPageLoadsInBackground;
    }
    public void setShouldServePSAs(boolean shouldServePSAs) {
        this.shouldServePSAs = shouldServePSAs;
    }
    public void setEnableCustomMacro(boolean enableCustomMacro) {
        this.enableCustomMacro = enableCustomMacro;
    }
    /**
     * Accepts null, which would make getAlignment throw, so keep a non-null value here.
     */
    public void setAlignment(SKAdViewAlignment alignment) {
        this.alignment = alignment;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setAdSizes(List<AdSize> adSizes) {
        this.adSizes = adSizes;
    }
    public void setAllowNativeDemand(boolean allowNativeDemand) {
        this.allowNativeDemand = allowNativeDemand;
    }
    public void setEnableNativeRendering(boolean enableNativeRendering) {
        this.enableNativeRendering = enableNativeRendering;
    }
    /**
     * Neither this nor the auto-close setter checks the range, so any int, including a negative
     * one, is stored as given.
     */
    public void setInterstitialCloseButtonDelay(int interstitialCloseButtonDelay) {
       this.interstitialCloseButtonDelay = interstitialCloseButtonDelay;
    }
    public void setInterstitialAutoCloseDelay(int interstitialAutoCloseDelay) {
        this.interstitialAutoCloseDelay = interstitialAutoCloseDelay;
    }

    /**
     * Maps the kit's alignment onto the AppNexus banner alignment. CENTER and any constant without
     * its own case fall to the default, so a new SKAdViewAlignment value silently becomes CENTER.
     * Switching on a null alignment throws NullPointerException, so alignment must stay non-null.
     */
    public BannerAdView.AdAlignment getAlignment(){
        BannerAdView.AdAlignment gravity;
        switch (alignment){
            case TOP_LEFT:      gravity = BannerAdView.AdAlignment.TOP_LEFT;     break;
            case TOP_CENTER:    gravity = BannerAdView.AdAlignment.TOP_CENTER;   break;
            case TOP_RIGHT:     gravity = BannerAdView.AdAlignment.TOP_RIGHT;    break;
            case CENTER_LEFT:   gravity = BannerAdView.AdAlignment.CENTER_LEFT;  break;
            case CENTER_RIGHT:  gravity = BannerAdView.AdAlignment.CENTER_RIGHT; break;
            case BOTTOM_LEFT:   gravity = BannerAdView.AdAlignment.BOTTOM_LEFT;  break;
            case BOTTOM_CENTER: gravity = BannerAdView.AdAlignment.BOTTOM_CENTER;break;
            case BOTTOM_RIGHT:  gravity = BannerAdView.AdAlignment.BOTTOM_RIGHT; break;
            default:            gravity = BannerAdView.AdAlignment.CENTER;       break;
        }
        return gravity;
    }

    /**
     * @return the adWidth of this ad.
     */
    public int getAdWidth() {
        // Returns the stored width, 320 unless changed; nothing here bounds it by maxBannerWidth.
        return adWidth;
    }
    /**
     * @return the adHeight of this ad.
     */
    public int getAdHeight() {
        return adHeight;
    }

    /**
     * @return the sizes of this ad.
     */
    public List<AdSize> getAdSizes() {
        return adSizes;
    }

    /**
     * @return the transitionType of this ad.
     */
    public TransitionType getTransitionType() {
        return transitionType;
    }

    /**
     * @return the transitionDirection of this ad.
     */
    public TransitionDirection getTransitionDirection() {
        return transitionDirection;
    }

    /**
     * @return the placementID of this ad.
     */
    public String getPlacementID() {
        return placementID;
    }

    /**
     * @return the inventoryCode.
     */
    public String getInventoryCode() {
        return inventoryCode;
    }

    public AdvertisementType getAdvertisementType() {return advertisementType;}

    public boolean isResizeToFitContainer() {
        return resizeToFitContainer;
    }

    public boolean isExpandToFitScreenWidth() {
        return expandToFitScreenWidth;
    }

    public boolean isLandingPageLoadsInBackground() {
        return landingPageLoadsInBackground;
    }

    public boolean isShouldServePSAs() {
        return shouldServePSAs;
    }

    /**
     * Starts null, unlike the global configuration's list which starts empty, so callers must
     * handle null here.
     */
    public List<Pair<String, String>> getCustomKeyValues() {
        return customKeyValues;
    }

    public boolean isShowLoadingIndicator() {
        return showLoadingIndicator;
    }

    public long getTransitionDuration() {
        return transitionDuration;
    }

    public boolean isAllowNativeDemand() {
        return allowNativeDemand;
    }

    public int getNativeDemandRendererId() {
        return nativeDemandRendererId;
    }

    /**
     * No setter exists, so this is false unless the public field is set.
     */
    public boolean isAllowVideoDemand() {
        return allowVideoDemand;
    }

    public boolean isEnableNativeRendering() {
        return enableNativeRendering;
    }

    public int getMaxBannerWidth() {
        return maxBannerWidth;
    }

    public int getMaxBannerHeight() {
        return maxBannerHeight;
    }

    public int getInterstitialCloseButtonDelay() {
        return interstitialCloseButtonDelay;
    }

    public int getInterstitialAutoCloseDelay() {
        return interstitialAutoCloseDelay;
    }

    /**
     * Neither interstitial field read below has an initializer or a setter, so they read false and
     * 0 unless assigned directly.
     */
    public boolean isInterstitialDismissOnClick() {
        return interstitialDismissOnClick;
    }

    public int getInterstitialBackgroundColor() {
        return interstitialBackgroundColor;
    }

    public void setEnableLazyLoadForBanner(boolean lazyLoadForBanner){
        enableLazyLoadForBanner = lazyLoadForBanner;
    }

    public boolean isEnableLazyLoadForBanner(){
        return enableLazyLoadForBanner;
    }

    public String getExternalInventoryCode(){
        return externalInventoryCode;
    }

    public String getTrafficSourceCode() {
        return trafficSourceCode;
    }

    /**
     * Starts at -1; the field is public, so it can be changed without going through the setter.
     */
    public int forceCreativeId = -1;
    public int getForceCreativeId() {
        return forceCreativeId;
    }

    public void setForceCreativeId(int forceCreativeId) {
        this.forceCreativeId = forceCreativeId;
    }

    /**
     * Starts at -1f and has no setter, so only direct assignment to the public field changes it.
     */
    public float reserve = -1f;
    public float getReserve(){
        return reserve;
    }
}
