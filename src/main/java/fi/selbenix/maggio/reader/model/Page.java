/*
 * Models one page of an issue that is parsed from a JSON object and written back to one, holding
 * at most one portrait and one landscape PageOrientation, some ad flags, and links to its issue,
 * article and spread. The JSON constructor reads the index and guid, then the optional ids and
 * orientations, links each orientation back to this page, and finally rebuilds the cached
 * orientation list. The orientation setters repeat that same detach, attach and rebuild order. The
 * size methods start from the chosen orientation's page size and combine it with settings from the
 * owning Issue, so setIssue must be called before they are used.
 */
package fi.selbenix.maggio.reader.model;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.IntSize;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.MaggioGlobals;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Page extends BaseModel {

    private int mIndexInIssue;
    /**
     * Derived from the two orientation fields by updatePageOrientations and replaced rather than
     * edited; it stays null on a Page built with the no-argument constructor until an orientation
     * setter runs.
     */
    private ArrayList<PageOrientation> mPageOrientations;
    /**
     * Either orientation may be null, but isValidJSON rejects input in which both keys are absent
     * or null.
     */
    private PageOrientation mPortraitPageOrientation;
    private PageOrientation mLandscapePageOrientation;
    private String mGuid;
    private String mAnalyticsID;
    /**
     * A non-null ad id on its own is enough to make isAdPage true.
     */
    private String mAdID;
    private Issue mIssue;
    private Article mArticle;
    private Spread mSpread;
    /**
     * Runtime-only state that is neither read from nor written to JSON.
     */
    private boolean mAdLoaded;
    /**
     * Defaults to false when the key is missing from the input, and is written on every
     * serialization.
     */
    private boolean mNoAdsAfter;
    /**
     * Runtime-only and never serialized; setting it also makes isAdPage and wantsFullscreenLayout
     * true.
     */
    private boolean mIsSlotAdPage;

    public Page() {
    }

    /**
     * getInt and getString throw JSONException when the index or guid is missing, while every
     * other key is optional and stays at its default. Each parsed orientation gets setPage(this)
     * so that it can reach back to its page.
     */
    public Page(final JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);

        mIndexInIssue = jsonObject.getInt(JSONKeys.INDEX_IN_SOURCE);
        mGuid = jsonObject.getString(JSONKeys.GUID);

        if (jsonObject.has(JSONKeys.ANALYTICS_ID)) {
            mAnalyticsID = jsonObject.getString(JSONKeys.ANALYTICS_ID);
        }
        if (jsonObject.has(JSONKeys.AD_ID)) {
            mAdID = jsonObject.getString(JSONKeys.AD_ID);
        }
        if (jsonObject.has(JSONKeys.PAGE_ORIENTATION_PORTRAIT)) {
            mPortraitPageOrientation = new PageOrientation(jsonObject.getJSONObject(JSONKeys.PAGE_ORIENTATION_PORTRAIT));
            mPortraitPageOrientation.setPage(this);
        }
        if (jsonObject.has(JSONKeys.PAGE_ORIENTATION_LANDSCAPE)) {
            mLandscapePageOrientation = new PageOrientation(jsonObject.getJSONObject(JSONKeys.PAGE_ORIENTATION_LANDSCAPE));
            mLandscapePageOrientation.setPage(this);
        }

        if (jsonObject.has(JSONKeys.NO_ADS_AFTER)) {
            mNoAdsAfter = jsonObject.getBoolean(JSONKeys.NO_ADS_AFTER);
        }

        // Must run after both orientation fields are assigned, because the list is built from
        // their current values.
        updatePageOrientations();
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject jsonObject = super.jsonRepresentationInternal();

        jsonObject.put(JSONKeys.INDEX_IN_SOURCE, mIndexInIssue);

        if (mGuid != null) {
            jsonObject.put(JSONKeys.GUID, mGuid);
        }

        if (mAnalyticsID != null) {
            jsonObject.put(JSONKeys.ANALYTICS_ID, mAnalyticsID);
        }

        if (mAdID != null) {
            jsonObject.put(JSONKeys.AD_ID, mAdID);
        }

        if (mPortraitPageOrientation != null) {
            jsonObject.put(JSONKeys.PAGE_ORIENTATION_PORTRAIT, mPortraitPageOrientation.jsonRepresentation());
        }
        if (mLandscapePageOrientation != null) {
            jsonObject.put(JSONKeys.PAGE_ORIENTATION_LANDSCAPE, mLandscapePageOrientation.jsonRepresentation());
        }

        jsonObject.put(JSONKeys.NO_ADS_AFTER, mNoAdsAfter);

        return jsonObject;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> requiredKeys = super.requiredJSONKeys();

        requiredKeys.add(JSONKeys.INDEX_IN_SOURCE);
        requiredKeys.add(JSONKeys.GUID);

        return requiredKeys;
    }

    @Override
    public boolean isValidJSON(final JSONObject jsonObject) throws JSONParsingException {
        if (!super.isValidJSON(jsonObject)) {
            return false;
        }

        if (jsonObject.isNull(JSONKeys.PAGE_ORIENTATION_PORTRAIT) && jsonObject.isNull(JSONKeys.PAGE_ORIENTATION_LANDSCAPE)) {
            Log.error("Dictionary is missing keys '" + JSONKeys.PAGE_ORIENTATION_PORTRAIT + "' and/or '"
                    + JSONKeys.PAGE_ORIENTATION_LANDSCAPE + "', json: '" + jsonObject + "'.");
            return false;
        }

        return true;
    }

    @Override
    public void awakeFromJSONRepresentation(final JSONObject jsonObject) {
        super.awakeFromJSONRepresentation(jsonObject);

        if (mPortraitPageOrientation != null) {
            mPortraitPageOrientation.awakeFromJSONRepresentation();
        }
        if (mLandscapePageOrientation != null) {
            mLandscapePageOrientation.awakeFromJSONRepresentation();
        }
    }

    @Override
    public String toString() {
        // The ad id is included only when it is set.
        return "Page@" + Integer.toHexString(super.hashCode()) + "{"
                + " indexInIssue=" + mIndexInIssue
                + (mAdID != null ? ", adID=" + mAdID : "")
                + ", noAdsAfter=" + mNoAdsAfter
                + " }";
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(final String pGuid) {
        mGuid = pGuid;
    }

    public String getAnalyticsID() {
        return mAnalyticsID;
    }

    public void setAnalyticsID(final String analyticsID) {
        mAnalyticsID = analyticsID;
    }

    public int getIndexInIssue() {
        return mIndexInIssue;
    }

    public void setIndexInIssue(final int pIndexInIssue) {
        mIndexInIssue = pIndexInIssue;
    }

    public String getAdID() {
        return mAdID;
    }

    public void setAdID(final String pAdID) {
        mAdID = pAdID;
    }

    public boolean isAdLoaded() {
        return mAdLoaded;
    }

    public void setAdLoaded(final boolean pAdLoaded) {
        mAdLoaded = pAdLoaded;
    }

    public boolean isAdPage() {
        return mAdID != null || isSlotAdPage();
    }

    public PageOrientation getPortraitPageOrientation() {
        return mPortraitPageOrientation;
    }

    /**
     * Clears the old orientation's back-link before replacing it, then links the new one and
     * rebuilds the list; the argument must not be null, because setPage is called on it.
     */
    public void setPortraitPageOrientation(final PageOrientation sourcePageOrientation) {
        if (mPortraitPageOrientation != null) {
            mPortraitPageOrientation.setPage(null);
        }

        mPortraitPageOrientation = sourcePageOrientation;
        sourcePageOrientation.setPage(this);

        updatePageOrientations();
    }

    public PageOrientation getLandscapePageOrientation() {
        return mLandscapePageOrientation;
    }

    /**
     * Same detach, attach and rebuild sequence as the portrait setter, and it equally requires a
     * non-null argument.
     */
    public void setLandscapePageOrientation(final PageOrientation sourcePageOrientation) {
        if (mLandscapePageOrientation != null) {
            mLandscapePageOrientation.setPage(null);
        }

        mLandscapePageOrientation = sourcePageOrientation;
        sourcePageOrientation.setPage(this);

        updatePageOrientations();
    }

    /**
     * Returns the live list; because the setters swap in a new list, a reference obtained earlier
     * does not see later orientation changes.
     */
    public ArrayList<PageOrientation> getPageOrientations() {
        return mPageOrientations;
    }

    public Article getArticle() {
        return mArticle;
    }

    public void setArticle(final Article pArticle) {
        mArticle = pArticle;
    }

    public Spread getSpread() {
        return mSpread;
    }

    public void setSpread(final Spread pSpread) {
        mSpread = pSpread;
    }

    public Issue getIssue() {
        return mIssue;
    }

    public void setIssue(final Issue issue) {
        mIssue = issue;
    }

    public boolean isNoAdsAfter() {
        return mNoAdsAfter;
    }

    public void setNoAdsAfter(final boolean pNoAdsAfter) {
        mNoAdsAfter = pNoAdsAfter;
    }

    public boolean isSlotAdPage() {
        return mIsSlotAdPage;
    }

    public void setSlotAdPage(final boolean pIsSlotAdPage) {
        mIsSlotAdPage = pIsSlotAdPage;
    }

    /**
     * Whether the page wants a fullscreen layout. Ad pages do, and they are not zoomed beyond their page size.
     */
    public boolean wantsFullscreenLayout() {
        return isAdPage();
    }

    /**
     * Any orientation other than PORTRAIT or LANDSCAPE yields false.
     */
    public boolean hasPageOrientationForOrientation(final Orientation orientation) {
        if (orientation == Orientation.PORTRAIT) {
            return (mPortraitPageOrientation != null);
        }
        if (orientation == Orientation.LANDSCAPE) {
            return (mLandscapePageOrientation != null);
        }

        return false;
    }

    public PageOrientation getPageOrientation(final Orientation orientation) {
        // Every value that is not PORTRAIT falls through to the landscape orientation below, so
        // the assertion is the only guard against other values.
        Assertions.assertTrue(hasPageOrientationForOrientation(orientation));

        if (orientation == Orientation.PORTRAIT) {
            return mPortraitPageOrientation;
        }

        return mLandscapePageOrientation;
    }

    /**
     * Get a size that's scaled to fit inside the specified bounds.
     * @param screenSize Bounds to fit the page in
     * @param orientation Orientation of the page
     * @param forceSpreadScaling Set to {@code true} to always scale the page to fit the bounds, or to {@code false}
     *                           to return the page size unscaled when it already fits.
     * @return Scaled page size. The returned value will be pixel-integral.
     *
     * @see #scaledImageSize(int, int, Orientation, boolean)
     */
    public Size scaledImageSize(final Size screenSize, final Orientation orientation, final boolean forceSpreadScaling) {
        return scaledImageSize((int) screenSize.width,
                (int) screenSize.height,
                orientation,
                forceSpreadScaling);
    }

    /**
     * The page size is returned unchanged when it already fits and scaling is not forced; for
     * example, a 500x700 page in 600x900 bounds comes back as is. If it exceeds either bound, or
     * forceSpreadScaling is true, it is fitted into the bounds.
     */
    public Size scaledImageSize(final int maximumWidth,
                                 final int maximumHeight,
                                 final Orientation orientation,
                                 final boolean forceSpreadScaling) {
        Size pageSize = getPageOrientation(orientation).getPageSize();

        Assertions.assertTrue(pageSize.width > 0.0f && pageSize.height > 0.0f);

        if (forceSpreadScaling || pageSize.width > maximumWidth || pageSize.height > maximumHeight) {
            Size scaledSize = pageSize.scaleToFitInSize(maximumWidth, maximumHeight);

            // When the bounds are narrower than half the issue's screen width for this
            // orientation, a second pass fits the page size into the first result; for example,
            // with a screen width of 1200, a maximum width of 500 triggers it and 700 does not.
            if (maximumWidth < getIssue().getScreenSizeForOrientation(orientation).width / 2.0f) {
                scaledSize = pageSize.scaleToFitInSize(scaledSize);
            }

            // The pixel-integral promise in the javadoc rests on scaleToFitInSize returning whole
            // numbers, and only this assertion checks it.
            Assertions.assertTrue((int) scaledSize.width == scaledSize.width &&
                    (int) scaledSize.height == scaledSize.height);

            return scaledSize;
        }

        return pageSize;
    }

    /**
     * Ad pages get their raw page size with no zoom. Other pages are scaled by a factor from the
     * issue's display environment, computed from the custom maximum zoom, the original and core
     * page sizes, and the issue's maximum zoom factor.
     */
    public Size maximumZoomedViewSizeForOrientation(final Orientation orientation) {
        Assertions.assertTrue(orientation.isValid());
        Assertions.assertTrue(getIssue() != null);
        Assertions.assertTrue(hasPageOrientationForOrientation(orientation));

        final PageOrientation pageOrientation = getPageOrientation(orientation);
        final Size corePageSize = pageOrientation.getPageSize();
        if (wantsFullscreenLayout()) {
            return corePageSize;
        }

        final float maxZoomedViewScaleFactor = getIssue().getDisplayEnvironment().getMaxZoomedViewScaleFactor(
                getIssue().getCustomMaximumZoomFactor(),
                pageOrientation.getOriginalPageSize(),
                corePageSize,
                getIssue().getMaximumZoomFactor());

        return corePageSize.scale(maxZoomedViewScaleFactor);
    }

    /**
     * For the native render variant, the zoom-scaled size is clamped twice while keeping the
     * page's shape: first to the canvas's maximum bitmap size, then to a fixed 4096 cap. Unlike
     * the view-size method, this branch does not special-case ad pages.
     */
    public IntSize maximumZoomedRenderSizeForOrientation(final Orientation orientation) {
        Assertions.assertTrue(orientation.isValid());
        Assertions.assertTrue(getIssue() != null);
        Assertions.assertTrue(hasPageOrientationForOrientation(orientation));

        final PageOrientation pageOrientation = getPageOrientation(orientation);
        final Size corePageSize = pageOrientation.getPageSize();

        if (getIssue().isNativeRenderVariant()) {
            final float maxZoomedViewScaleFactor = getIssue().getDisplayEnvironment().getMaxZoomedRenderScaleFactor(
                    getIssue().getCustomMaximumZoomFactor(),
                    pageOrientation.getOriginalPageSize(),
                    corePageSize,
                    getIssue().getMaximumZoomFactor());

            Size scaledPageSize = corePageSize.scale(maxZoomedViewScaleFactor);

            int maxBitmapSize = MaggioGlobals.CANVAS.getMaxBitmapSize();
            if (maxBitmapSize < scaledPageSize.width || maxBitmapSize < scaledPageSize.height) {
                double maxBitmapDimension = maxBitmapSize;
                scaledPageSize = scaledPageSize.scaleToFitInSize(maxBitmapDimension, maxBitmapDimension);
            }

            final double MAX_BITMAP_SIZE_KITKAT = 4096.0d;
            // This cap applies even when the canvas limit is larger; for example, a scaled size of
            // 5000x3000 with a canvas limit of 8192 skips the first clamp but is fitted into
            // 4096x4096 here.
            if (MAX_BITMAP_SIZE_KITKAT < scaledPageSize.width || MAX_BITMAP_SIZE_KITKAT < scaledPageSize.height) {
                scaledPageSize = scaledPageSize.scaleToFitInSize(MAX_BITMAP_SIZE_KITKAT, MAX_BITMAP_SIZE_KITKAT);
            }

            return scaledPageSize.getIntSize();
        }

        // Non-native variants take the legacy path, which applies no bitmap limit.
        return maximumZoomedRenderSizeForOrientationLegacy(orientation, corePageSize);
    }

    /**
     * Ad pages keep their core size, and other pages multiply it by the issue's maximum zoom
     * factor; for example, 768x1024 at a factor of 2 gives 1536x2048 before conversion to IntSize.
     */
    private IntSize maximumZoomedRenderSizeForOrientationLegacy(final Orientation orientation, final Size corePageSize) {
        Assertions.assertTrue(orientation.isValid());
        Assertions.assertTrue(getIssue() != null);
        Assertions.assertTrue(hasPageOrientationForOrientation(orientation));

        if (wantsFullscreenLayout()) {
            return corePageSize.getIntSize();
        }

        return corePageSize.scale(getIssue().getMaximumZoomFactor()).getIntSize();
    }

    /**
     * A forced page orientation on the spread overrides the spread's own orientation. A null
     * orientation object is logged and returns null, so callers must handle a null size.
     */
    public Size thumbnailSizeForSpreadOrientation(final Orientation spreadOrientation) {
        Assertions.assertTrue(spreadOrientation.isValid());
        Assertions.assertTrue(getIssue() != null);
        Assertions.assertTrue(getSpread() != null);

        Orientation pageOrientation;
        if (getSpread().hasForcedPageOrientation()) {
            pageOrientation = getSpread().getForcedPageOrientation();
        } else {
            pageOrientation = spreadOrientation;
        }

        PageOrientation pageOrientationObject = getPageOrientation(pageOrientation);
        if (pageOrientationObject == null) {
            Log.warn("Page orientation is null.");
            return null;
        }

        ArrayList<Thumbnail> thumbnails = pageOrientationObject.getThumbnails();
        Assertions.assertTrue(thumbnails.size() > 0);

        Thumbnail thumbnail;
        boolean hasPagePortrait = hasPageOrientationForOrientation(Orientation.PORTRAIT);
        boolean hasPageLandscape = hasPageOrientationForOrientation(Orientation.LANDSCAPE);
        // A portrait-only page in a spread-layout issue takes the last thumbnail for a portrait
        // spread and the first for a landscape spread; for example, with thumbnails [t0, t1, t2],
        // a portrait spread uses t2. Every other case uses the first thumbnail.
        if (hasPagePortrait && !hasPageLandscape && getIssue().usesSpreadLayout()) {
            thumbnail = spreadOrientation == Orientation.PORTRAIT ?
                    thumbnails.get(thumbnails.size() - 1) :
                    thumbnails.get(0);
        } else {
            thumbnail = thumbnails.get(0);
        }

        return thumbnail.getSize();
    }

    /**
     * Rebuilds the list of page orientations, with the portrait entry (if any) first.
     */
    private void updatePageOrientations() {
        mPageOrientations = new ArrayList<>();
        if (mPortraitPageOrientation != null) {
            mPageOrientations.add(mPortraitPageOrientation);
        }

        if (mLandscapePageOrientation != null) {
            mPageOrientations.add(mLandscapePageOrientation);
        }
    }

    /**
     * These key names are shared by parsing, serialization and the required-key list, and they
     * must match JSON that has already been stored.
     */
    private static class JSONKeys {
        public static final String GUID = "guid";
        public static final String AD_ID = "adID";
        public static final String ANALYTICS_ID = "analyticsID";
        public static final String INDEX_IN_SOURCE = "indexInIssue";
        public static final String PAGE_ORIENTATION_PORTRAIT = "portraitPageOrientation";
        public static final String PAGE_ORIENTATION_LANDSCAPE = "landscapePageOrientation";
        public static final String NO_ADS_AFTER = "noAdsAfter";

        public JSONKeys() {
        }
    }
}
