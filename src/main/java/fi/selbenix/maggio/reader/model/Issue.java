/*
 * Holds one issue's model: its metadata, spreads, pages, articles and ad info, read from JSON and
 * written back to it, plus the geometry of the table-of-contents thumbnail grid. An issue is built
 * in one of two ways. It can come from a JSON object, where spreads are stored and pages are
 * gathered from them. Or it starts empty and is filled through setArticles, which derives the
 * pages and, for such issues, lays them out into spreads. Spreads, pages and articles loaded or
 * built here get a back reference to the issue. Screen sizes come from one display environment
 * held in a static field, so configure must run before any size or grid method; the grid methods
 * chain from bounding width to cell aspect ratio to tallest spread frame.
 */
package fi.selbenix.maggio.reader.model;

import android.graphics.Rect;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.model.view.DisplayEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static fi.selbenix.common.Orientation.LANDSCAPE;
import static fi.selbenix.common.Orientation.PORTRAIT;

/**
 * Fills the base model's JSON hooks: the JSON constructor reads fields, requiredJSONKeys lists
 * keys that must exist, jsonRepresentationInternal writes fields back, and
 * awakeFromJSONRepresentation passes the awake step down to spreads and articles.
 */
public class Issue extends BaseModel {
    public static int ARCHIVE_VERSION_MINIMUM = 1;

    public static int METADATA_VERSION_MINIMUM = 1;

    public static int CURRENT_FILE_FORMAT_VERSION = 20;
    /**
     * Column count of the TOC grid; with the row count picked in
     * getVisibleSpreadsForTocGridWithCurrentPage it sets how many spreads one grid shows, and it
     * splits the screen width when thumbnail widths are computed.
     */
    public static int GRID_PORTRAIT_COLUMNS = 2;
    /**
     * Same units as the screen width; the thumbnail width calculation subtracts it twice for the
     * outer margins and once for each gap between columns.
     */
    public static int GRID_CELL_SPACING = 10;

    /**
     * Shared by every issue and set only by configure; each screen-size getter dereferences it, so
     * calling one before configure throws NullPointerException.
     */
    private static DisplayEnvironment DISPLAY_ENVIRONMENT;

    // persistent
    private int mFileFormatVersionNumber;
    private String mID;
    private String mGUID;
    private int mMetadataVersion;
    private int mPackageVersion;
    private String mTitle;
    private String mLongDescription;
    private String mVariantName;
    private String mProductName;
    private String mProductTag;
    private String mProduct;
    /**
     * Null when the JSON has no publishDate key or when the issue was made with the no-argument
     * constructor.
     */
    @Nullable
    private Date mPublishDate;
    private boolean mSupportsPortrait;
    private boolean mSupportsLandscape;
    private boolean mSupportsZooming;
    private float mMaximumZoomFactor;
    /**
     * Starts at -1 and is reset to -1 by the JSON constructor; jsonRepresentationInternal does not
     * write it, so a value set at runtime is gone after a save and reload.
     */
    private float mCustomMaximumZoomFactor = -1.0f;
    private boolean mUsesSpreadLayout;
    private boolean mMandatoryPagesProcessed;
    private String mPortraitThumbnailPath;
    private String mLandscapeThumbnailPath;

    @Nullable
    private ArrayList<Spread> mSpreads;
    private ArrayList<Article> mArticles;
    private HashMap<String, AdInfo> mAdInfos;
    private String mAdSlotName;
    private String mCommonBitmapStorePath;
    /**
     * The JSON constructor sets this to true so a later setArticles call keeps the stored spreads;
     * it stays false for issues from the no-argument constructor, and setArticles then rebuilds
     * spreads from the pages.
     */
    private boolean mNoSpreadsFromArticles = false;

    // loaded
    private ArrayList<Page> mAllPages;
    /**
     * Articles whose isShownInToc is true, kept in article order.
     */
    private ArrayList<Article> mArticlesForToc;
    private File mIssueBasePath;
    private File mAdsContainerPath;

    /**
     * Replaces the environment for every issue at once, including issues that already exist, since
     * all of them read the same static field.
     */
    public static void configure(DisplayEnvironment displayEnvironment) {
        Log.info("Issue configure: Screen portrait size  " + displayEnvironment.getScreenPortraitSize());
        Log.info("Issue configure: Screen landscape size " + displayEnvironment.getScreenLandscapeSize());
        DISPLAY_ENVIRONMENT = displayEnvironment;
    }

    /**
     * Reads the whole file into a string, parses it as a JSON object, builds the issue from it,
     * then runs the awake step inherited from the base model on the finished object before
     * returning it.
     */
    public static Issue loadIssue(@NonNull File file) throws IOException, JSONException, JSONParsingException {
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        fis.close();
        String json = new String(buffer);
        JSONObject jsonObject = new JSONObject(json);
        Issue issue = new Issue(jsonObject);
        issue.awakeFromJSONRepresentation();
        return issue;
    }

    public Issue() {
    }

    /**
     * Required keys are read with getInt, getString, getBoolean and getDouble, which throw
     * JSONException when a key is missing or has the wrong type; optional keys are guarded by has
     * checks and leave their fields null when absent.
     */
    public Issue(@NonNull JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);
        mNoSpreadsFromArticles = true;

        mFileFormatVersionNumber = jsonObject.getInt("fileFormatVersionNumber");
        mID = jsonObject.getString("ID");
        mGUID = jsonObject.getString("guid");
        mMetadataVersion = jsonObject.getInt("metadataVersion");
        mPackageVersion = jsonObject.getInt("packageVersion");
        mTitle = jsonObject.getString("title");
        if (jsonObject.has("longDescription")) {
            mLongDescription = jsonObject.getString("longDescription");
        }
        mVariantName = jsonObject.getString("variantName");
        mProductName = jsonObject.getString("productName");
        if (jsonObject.has("productTag")) {
            mProductTag = jsonObject.getString("productTag");
        }
        if (jsonObject.has("product")) {
            mProduct = jsonObject.getString("product");
        }
        // The date is stored as a decimal string of epoch milliseconds, the form
        // jsonRepresentationInternal writes; a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        if (jsonObject.has("publishDate")) {
            String date = jsonObject.getString("publishDate");
            if (date != null) {
                mPublishDate = new Date(Long.parseLong(date));
            }
        }
        mSupportsPortrait = jsonObject.getBoolean("supportsPortrait");
        mSupportsLandscape = jsonObject.getBoolean("supportsLandscape");
        mSupportsZooming = jsonObject.getBoolean("supportsZooming");
        // Read as a double and narrowed to float.
        mMaximumZoomFactor = (float) jsonObject.getDouble("maximumZoomFactor");
        mCustomMaximumZoomFactor = -1;
        mUsesSpreadLayout = jsonObject.getBoolean("usesSpreadLayout");
        mMandatoryPagesProcessed = jsonObject.getBoolean("mandatoryPagesProcessed");
        if (jsonObject.has("portraitThumbnailPath")) {
            mPortraitThumbnailPath = jsonObject.getString("portraitThumbnailPath");
        }
        if (jsonObject.has("landscapeThumbnailPath")) {
            mLandscapeThumbnailPath = jsonObject.getString("landscapeThumbnailPath");
        }

        // Spreads
        ArrayList<Spread> spreads = new ArrayList<Spread>();
        JSONArray jsonSpreads = jsonObject.getJSONArray("spreads");
        for (JSONObject o : jsonObjectArray(jsonSpreads)) {
            Spread s = new Spread(o);
            s.setIssue(this);
            spreads.add(s);
        }
        mSpreads = spreads;
        // Pages are collected spread by spread, left before right. Spreads [L1,R1] and [empty,R2]
        // give L1, R1, R2. A missing side is skipped, and each page found is linked to its spread
        // and to the issue.
        ArrayList<Page> allPages = new ArrayList<Page>();

        for (Spread spread : mSpreads) {
            if (spread.getLeftPage() != null) {
                spread.getLeftPage().setSpread(spread);
                spread.getLeftPage().setIssue(this);
                allPages.add(spread.getLeftPage());
            }
            if (spread.getRightPage() != null) {
                spread.getRightPage().setSpread(spread);
                spread.getRightPage().setIssue(this);
                allPages.add(spread.getRightPage());
            }
        }
        mAllPages = allPages;

        // Articles
        ArrayList<Article> articles = new ArrayList<Article>();
        ArrayList<Article> tocArticles = new ArrayList<Article>();
        JSONArray jsonArticles = jsonObject.getJSONArray("articles");
        for (JSONObject o : jsonObjectArray(jsonArticles)) {
            Article article = new Article(o);
            article.setIssue(this);
            articles.add(article);
            if (article.isShownInToc()) {
                tocArticles.add(article);
            }
        }
        mArticles = articles;
        mArticlesForToc = tocArticles;

        // AdInfos
        if (jsonObject.has("adInfos")) {
            HashMap<String, AdInfo> adInfos = new HashMap<String, AdInfo>();
            JSONArray jsonAdInfos = jsonObject.getJSONArray("adInfos");
            for (JSONObject o : jsonObjectArray(jsonAdInfos)) {
                AdInfo adInfo = new AdInfo(o);
                adInfos.put(adInfo.getIdentifier(), adInfo);
            }
            mAdInfos = adInfos;
        }
        if (jsonObject.has("adSlotName")) {
            mAdSlotName = jsonObject.getString("adSlotName");
        }

        if (jsonObject.has("commonBitmapStorePath")) {
            mCommonBitmapStorePath = jsonObject.getString("commonBitmapStorePath");
        }
    }

    //region - Static and runtime

    @NonNull
    public Size getScreenSizeForOrientation(@NonNull Orientation orientation) {
        // Throws for an invalid orientation; any valid orientation other than PORTRAIT gets the
        // landscape size.
        if (!orientation.isValid()) {
            throw new IllegalArgumentException("Invalid orientation");
        }
        if (orientation == PORTRAIT) {
            return getScreenPortraitSize();
        } else {
            return getScreenLandscapeSize();
        }
    }

    /**
     * Both size getters read the static environment, so they depend on configure having run.
     */
    @NonNull
    public Size getScreenPortraitSize() {
        return DISPLAY_ENVIRONMENT.getScreenPortraitSize();
    }

    @NonNull
    public Size getScreenLandscapeSize() {
        return DISPLAY_ENVIRONMENT.getScreenLandscapeSize();
    }

    @NonNull
    public DisplayEnvironment getDisplayEnvironment() {
        return DISPLAY_ENVIRONMENT;
    }

    //endregion

    //region - Persistent properties

    @Nullable
    public ArrayList<Spread> getSpreads() {
        // Null for an issue from the no-argument constructor until setSpreads or setArticles
        // supplies a list.
        return mSpreads;
    }

    @Keep
    public void setSpreads(@Nullable ArrayList<Spread> spreads) {
        mSpreads = spreads;
    }

    @NonNull
    public String getID() {
        return mID;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setID(String id) {
        mID = id;
    }

    public String getGUID() {
        return mGUID;
    }

    public void setGUID(String guid) {
        mGUID = guid;
    }

    public int getMetadataVersion() {
        return mMetadataVersion;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setMetadataVersion(int metadataVersion) {
        mMetadataVersion = metadataVersion;
    }

    public int getPackageVersion() {
        return mPackageVersion;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setPackageVersion(int packageVersion) {
        mPackageVersion = packageVersion;
    }

    @NonNull
    public String getTitle() {
        return mTitle;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setTitle(String title) {
        mTitle = title;
    }

    @Nullable
    @SuppressWarnings("unused")
    public String getLongDescription() {
        return mLongDescription;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setLongDescription(@Nullable String longDescription) {
        mLongDescription = longDescription;
    }

    @NonNull
    public String getVariantName() {
        return mVariantName;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setVariantName(String variantName) {
        mVariantName = variantName;
    }

    @NonNull
    public String getProductName() {
        return mProductName;
    }

    @Nullable
    public String getProductTag() {
        return mProductTag;
    }

    @Nullable
    public String getProduct() {
        return mProduct;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setProductName(String productName) {
        mProductName = productName;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setProductTag(String productTag) {
        mProductTag = productTag;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setProduct(String product) {
        mProduct = product;
    }

    @Nullable
    public Date getPublishDate() {
        return mPublishDate;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setPublishDate(@Nullable Date publishDate) {
        mPublishDate = publishDate;
    }

    public boolean supportsPortrait() {
        return mSupportsPortrait;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setSupportsPortrait(boolean supportsPortrait) {
        mSupportsPortrait = supportsPortrait;
    }

    public boolean supportsLandscape() {
        return mSupportsLandscape;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setSupportsLandscape(boolean supportsLandscape) {
        mSupportsLandscape = supportsLandscape;
    }

    public boolean supportsOrientation(Orientation orientation) {
        // After the validity check, a value that is neither PORTRAIT nor LANDSCAPE logs an error
        // and reports no support.
        Assertions.assertTrue(orientation.isValid());
        if (orientation == PORTRAIT) {
            return supportsPortrait();
        } else if (orientation == LANDSCAPE) {
            return supportsLandscape();
        } else {
            Log.error("Invalid orientation");
            return false;
        }
    }

    public boolean isSupportsZooming() {
        return mSupportsZooming;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setSupportsZooming(boolean supportsZooming) {
        mSupportsZooming = supportsZooming;
    }

    @SuppressWarnings("unused")
    public float getMaximumZoomFactor() {
        return mMaximumZoomFactor;
    }

    @Keep
    @SuppressWarnings("unused")
    public void setMaximumZoomFactor(float maximumZoomFactor) {
        mMaximumZoomFactor = maximumZoomFactor;
    }

    public float getCustomMaximumZoomFactor() {
        return mCustomMaximumZoomFactor;
    }

    public void setCustomMaximumZoomFactor(float customMaximumZoomFactor) {
        mCustomMaximumZoomFactor = customMaximumZoomFactor;
    }

    public boolean usesSpreadLayout() {
        return mUsesSpreadLayout;
    }

    @SuppressWarnings("unused")
    public void setUsesSpreadLayout(boolean usesSpreadLayout) {
        mUsesSpreadLayout = usesSpreadLayout;
    }

    public boolean areMandatoryPagesProcessed() {
        return mMandatoryPagesProcessed;
    }

    public void setMandatoryPagesProcessed(boolean mandatoryPagesProcessed) {
        mMandatoryPagesProcessed = mandatoryPagesProcessed;
    }

    public int getFileFormatVersionNumber() {
        return mFileFormatVersionNumber;
    }

    @Keep
    public void setFileFormatVersionNumber(int fileFormatVersionNumber) {
        mFileFormatVersionNumber = fileFormatVersionNumber;
    }

    public String getPortraitThumbnailPath() {
        return mPortraitThumbnailPath;
    }

    @Keep
    public void setPortraitThumbnailPath(String portraitThumbnailPath) {
        mPortraitThumbnailPath = portraitThumbnailPath;
    }

    public String getLandscapeThumbnailPath() {
        return mLandscapeThumbnailPath;
    }

    @Keep
    public void setLandscapeThumbnailPath(String landscapeThumbnailPath) {
        mLandscapeThumbnailPath = landscapeThumbnailPath;
    }

    // endregion

    //region - Loaded properties

    @NonNull
    public File getIssueBasePath() {
        return mIssueBasePath;
    }

    public void setIssueBasePath(@NonNull File issueBasePath) {
        mIssueBasePath = issueBasePath;
    }

    @NonNull
    public File getAdsContainerPath() {
        return mAdsContainerPath;
    }

    public void setAdsContainerPath(@NonNull File adsContainerPath) {
        mAdsContainerPath = adsContainerPath;
    }

    @NonNull
    public ArrayList<Article> getArticles() {
        return mArticles;
    }

    /**
     * Replaces the article list and rebuilds everything derived from it: the flat page list with
     * fresh indexes, the TOC list and, for issues not built from JSON, the spreads. The articles'
     * pages must already be set, since the page list is gathered from them here.
     */
    public void setArticles(@NonNull ArrayList<Article> articles) {
        mArticles = articles;

        for (Article article : getArticles()) {
            article.setIssue(this);
        }

        // Building Page array and companion properties
        ArrayList<Page> pages = new ArrayList<Page>();
        // Pages follow article order, then each article's own page order. The index set below is
        // the position in this combined list: after a three-page article, the next article's
        // second page gets index 4.
        for (Article article : getArticles()) {
            pages.addAll(article.getPages());
        }
        for (int i = 0; i < pages.size(); i++) {
            Page page = pages.get(i);
            page.setIndexInIssue(i);
            page.setIssue(this);
        }
        mAllPages = pages;

        // Unlike the JSON constructor, this leaves the TOC list null when no article is shown in
        // the TOC, so readers of getArticlesForToc must handle null.
        mArticlesForToc = null;
        ArrayList<Article> tocArticles = new ArrayList<Article>();
        for (Article article : getArticles()) {
            if (article.isShownInToc()) {
                tocArticles.add(article);
            }
        }
        if (tocArticles.size() > 0) {
            mArticlesForToc = tocArticles;
        }

        // Only issues from the no-argument constructor get here, because the JSON constructor sets
        // the flag to true.
        if (!mNoSpreadsFromArticles) {
            mNoSpreadsFromArticles = false;
            // Take the pages cover, A1, A2, ad, B1, B2, where article B starts with
            // FIRST_PAGE_ON_RIGHT. The loop builds [empty,cover], [A1,A2], [ad,empty], [empty,B1],
            // [B2,empty]. The cover and the first page of a right-starting article sit alone on
            // the right, and ads sit alone on the left. Any other page pairs with the next page
            // unless that page is an ad.
            if (this.usesSpreadLayout()) {
                ArrayList<Spread> spreads = new ArrayList<Spread>();
                for (int i = 0; i < getPages().size(); i++) {
                    Page page = getPages().get(i);
                    Spread spread = new Spread();
                    if (page.getAdID() != null) {
                        // Page is an ad, always set to left page no matter what
                        spread.setLeftPage(page);
                    } else if (i == 0) {
                        // Cover page, always set to right page
                        spread.setRightPage(page);
                    } else if (page.getArticle().getPages().get(0) == page
                            && page.getArticle().getSpreadLayoutMode() == Article.SpreadLayoutMode.FIRST_PAGE_ON_RIGHT) {
                        // Article start and the FIRST_PAGE_ON_RIGHT flag is set
                        spread.setRightPage(page);
                    } else if (i + 1 < getPages().size()) {
                        spread.setLeftPage(page);
                        Page nextPage = getPages().get(i + 1);
                        if (nextPage.getAdID() == null) {
                            spread.setRightPage(nextPage);
                            // Consumes the paired page so that the loop's own increment moves past
                            // both pages of this spread.
                            i++;
                        }
                    } else {
                        spread.setLeftPage(page);
                    }

                    // Links every placed page to its spread; the spread's index is its position in
                    // the new list, taken before it is added.
                    for (Page spreadPage : spread.getPages()) {
                        spreadPage.setSpread(spread);
                    }
                    spread.setIssue(this);
                    spread.setIndexInIssue(spreads.size());
                    spreads.add(spread);
                }
                mSpreads = spreads;
            } else {
                // Single-page layout: one spread per page with the page on the left, so each
                // spread index equals its page's index.
                ArrayList<Spread> spreads = new ArrayList<Spread>();
                for (Page page : getPages()) {
                    Spread spread = new Spread();
                    spread.setLeftPage(page);
                    spread.setIssue(this);
                    spread.setIndexInIssue(spreads.size());
                    page.setSpread(spread);
                    spreads.add(spread);
                }
                mSpreads = spreads;
            }
        }
    }

    @Nullable
    public ArrayList<Article> getArticlesForToc() {
        return mArticlesForToc;
    }

    public void setArticlesForToc(@Nullable ArrayList<Article> articlesForToc) {
        mArticlesForToc = articlesForToc;
    }

    /**
     * @return List of all Pages in the issue, in the right order.
     */
    @NonNull
    public ArrayList<Page> getPages() {
        return mAllPages;
    }

    /**
     * Replaces the page list as given, without setting page indexes, spreads or back references as
     * setArticles does.
     */
    public void setPages(ArrayList<Page> pages) {
        mAllPages = pages;
    }

    @Nullable
    public AdInfo getAdInfo(@NonNull String identifier) {
        return mAdInfos.get(identifier);
    }

    /**
     * Accepts null, and jsonRepresentationInternal then leaves adInfos out.
     */
    public void setAdInfos(@Nullable HashMap<String, AdInfo> adInfos) {
        mAdInfos = adInfos;
    }

    public void setCommonBitmapStorePath(@Nullable String commonBitmapStorePath) {
        mCommonBitmapStorePath = commonBitmapStorePath;
    }

    public @Nullable String getCommonBitmapStorePath() {
        return mCommonBitmapStorePath;
    }

    @NonNull
    public ArrayList<String> getAdIdentifiers() {
        // Collects each distinct ad identifier in order of first appearance, so pages with ads x,
        // y, x give [x, y]. The contains check scans the list, so the cost grows with the page
        // count times the number of distinct ads.
        ArrayList<String> identifiers = new ArrayList<String>();
        for (Page page : getPages()) {
            String adID = page.getAdID();
            if (adID != null && !identifiers.contains(adID)) {
                identifiers.add(adID);
            }
        }
        return identifiers;
    }

    // endregion

    // region - TOC functionality

    /**
     * Get a grid of Spreads centered around the given current page index:
     * <ul>
     *     <li>The returned grid may be smaller when the current page index is close to the start or end of the issue.</li>
     *     <li>The returned grid size may be smaller than the currently visible grid because pages have since disappeared.</li>
     * </ul>
     * Imperfect result is therefore only guaranteed to contain current page if current page index
     * is valid and pages have not changed since. Otherwise, current page may not be in the returned grid.
     * @param currentPageIndex Current page index.
     * @return Instantly visible grid of Spreads, centered around currently visible Spread containing current page.
     */
    public ArrayList<Spread> getVisibleSpreadsForTocGridWithCurrentPage(int currentPageIndex) {
        // Two columns of 4 rows in spread layout or 3 rows otherwise, that is 8 or 6 spreads,
        // capped at the number of spreads.
        int rows = usesSpreadLayout() ? 4 : 3;
        int gridSpreadCount = GRID_PORTRAIT_COLUMNS * rows;
        if (gridSpreadCount > getSpreads().size()) {
            gridSpreadCount = getSpreads().size();
        }

        // A page index out of range is clamped to the first or last page before its spread is
        // looked up.
        if (currentPageIndex < 0) {
            currentPageIndex = 0;
        }

        // Ensure we always get max the requested gridSpreadCount even though pages may have disappeared.
        if (currentPageIndex >= getPages().size()) {
            currentPageIndex = getPages().size() - 1;
        }

        // From here on the work is in spread indexes, so each spread's stored index must match its
        // position in getSpreads.
        int currentSpreadIndex = getPages().get(currentPageIndex).getSpread().getIndexInIssue();
        // Starts with the current spread in the middle, then shifts the window to stay inside the
        // list. Take 20 spreads and 8 cells. Spread 10 gives offset -4 and start 6. Spread 2 would
        // start at -2, so the offset becomes -2 and the start 0. Spread 18 would end at 22, so the
        // offset drops by 2 to -6 and the start is 12, covering spreads 12 to 19.
        int offset = -(gridSpreadCount / 2);

        if (currentSpreadIndex + offset < 0) {
            offset += -(currentSpreadIndex + offset);
        }

        if (currentSpreadIndex + offset + gridSpreadCount >= getSpreads().size()) {
            offset -= (currentSpreadIndex + offset + gridSpreadCount - getSpreads().size());
        }

        int start = currentSpreadIndex + offset;
        // Copies the subList view into a new list, so the result no longer depends on the backing
        // list.
        return new ArrayList<Spread>(getSpreads().subList(start, start + gridSpreadCount));
    }

    /**
     * @param orientation Orientation to calculate.
     * @return The page aspect ratio height which is divided to form a bitmap of a grid cell.
     */
    public float gridThumbnailAspectRatioForOrientation(Orientation orientation) {
        // Height over width of one grid cell. Portrait spread layout divides by twice the screen
        // width, as if two screens sat side by side. A 1080 by 1920 portrait screen gives 1920 /
        // 2160 ≈ 0.889 with spreads and ≈ 1.778 without. Landscape uses the plain screen ratio
        // either way.
        Assertions.assertTrue(orientation.isValid());
        Assertions.assertTrue(getScreenPortraitSize().width > 0 && getScreenPortraitSize().height > 0);
        Assertions.assertTrue(getScreenLandscapeSize().width > 0 && getScreenLandscapeSize().height > 0);
        Size screenSize = getScreenSizeForOrientation(orientation);
        float aspectRatio;
        if (orientation == PORTRAIT) {
            if (usesSpreadLayout()) {
                aspectRatio = screenSize.height / (2 * screenSize.width);
            } else {
                aspectRatio = screenSize.height / screenSize.width;
            }
        } else {
            aspectRatio = screenSize.height / screenSize.width;
        }
        return aspectRatio;
    }

    /**
     * @param orientation Orientation to calculate.
     * @return The Size used as input for sizeOfSpreadThumbnailInOrientation to render a spread thumbnail bitmap of the TOC grid.
     */
    public Size boundingSizeForSpreadGridThumbnailsInOrientation(Orientation orientation) {
        Assertions.assertTrue(orientation.isValid());
        Size screenSize = getScreenSizeForOrientation(orientation);
        Assertions.assertTrue(screenSize.width > 0 && screenSize.height > 0);
        // Screen width minus two outer margins and one gap between the columns, shared by the
        // columns with integer division: 1080 wide gives (1080 - 20 - 10) / 2 = 525.
        int calculatedThumbnailWidth = ((int) screenSize.width - (2 * GRID_CELL_SPACING) - (GRID_PORTRAIT_COLUMNS - 1) * GRID_CELL_SPACING) / GRID_PORTRAIT_COLUMNS;

        // Round an odd width down to even so that the thumbnail can be divided into half sized thumbnails
        if (usesSpreadLayout()) {
            calculatedThumbnailWidth = (int) (2 * Math.floor(calculatedThumbnailWidth / 2.0));
        }

        // The height follows the cell aspect ratio and is truncated: a width of 525 rounded down
        // to 524 in portrait spread layout, times about 0.889, gives 465.
        float aspectRatio = gridThumbnailAspectRatioForOrientation(orientation);
        Assertions.assertTrue(aspectRatio > 0);
        return new Size(calculatedThumbnailWidth, (int) (aspectRatio * calculatedThumbnailWidth));
    }

    /**
     * @param orientation Orientation to calculate.
     * @param boundingSize Bounding size where the content will be placed.
     * @return The actual size of the spread thumbnail bitmap, using the tallest spread height.
     */
    public Size sizeOfSpreadThumbnailInOrientation(Orientation orientation, Size boundingSize) {
        Assertions.assertTrue(orientation.isValid());
        // The orientation must be supported by the issue unless it uses spread layout.
        Assertions.assertTrue(usesSpreadLayout() || (orientation == PORTRAIT && supportsPortrait()) || (orientation == LANDSCAPE && supportsLandscape()));
        // Keeps the bounding width and replaces only the height with the tallest frame any spread
        // gets inside the bounding size, so the result fits the tallest spread; with no spreads
        // the height stays -1.
        Size calculatedSize = new Size(boundingSize);

        float maxHeight = -1;
        for (Spread spread : getSpreads()) {
            Rect frameInBoundsRect = spread.frameForBoundingSize(boundingSize, orientation);
            if (frameInBoundsRect.height() > maxHeight) {
                maxHeight = frameInBoundsRect.height();
            }
        }
        calculatedSize.height = maxHeight;
        return calculatedSize;
    }

    /**
     * @param orientation Orientation to calculate.
     * @return The size of grid thumbnail bitmap, same as using sizeOfSpreadThumbnailInOrientation using boundingSizeForSpreadGridThumbnailsInOrientation as input.
     */
    public Size sizeOfGridThumbnailInOrientation(Orientation orientation) {
        // Chains the two steps for the grid: a bounding size from the screen, then the height of
        // the tallest spread inside it.
        return sizeOfSpreadThumbnailInOrientation(orientation, boundingSizeForSpreadGridThumbnailsInOrientation(orientation));
    }

    //endregion

    //region - Ads

    public void setAdSlotName(String adSlotName) {
        mAdSlotName = adSlotName;
    }

    public boolean isNativeRenderVariant() {
        // Compares against two fixed variant names; calling equals on the literals makes a null
        // variant name give false instead of throwing.
        return "m2021".equals(mVariantName) || "m2017".equals(mVariantName);
    }

    @Nullable
    public String getAdSlotName() {
        return mAdSlotName;
    }

    //endregion

    @Override
    public String toString() {
        // Lists report only their sizes, or <null> when unset.
        return super.toString() + '{' +
                " ID='" + mID + '\'' +
                ", GUID='" + mGUID + '\'' +
                ", MetadataVersion=" + mMetadataVersion +
                ", PackageVersion=" + mPackageVersion +
                ", Title='" + mTitle + '\'' +
                ", LongDescription='" + mLongDescription + '\'' +
                ", VariantName='" + mVariantName + '\'' +
                ", ProductName='" + mProductName + '\'' +
                ", ProductTag='" + mProductTag + '\'' +
                ", PublishDate=" + mPublishDate +
                ", SupportsPortrait=" + mSupportsPortrait +
                ", SupportsLandscape=" + mSupportsLandscape +
                ", SupportsZooming=" + mSupportsZooming +
                ", MaximumZoomFactor=" + mMaximumZoomFactor +
                ", UsesSpreadLayout=" + mUsesSpreadLayout +
                ", FileFormatVersionNumber=" + mFileFormatVersionNumber +
                ", Articles=" + (mArticles != null ? mArticles.size() : "<null>") +
                ", AllPages=" + (mAllPages != null ? mAllPages.size() : "<null>") +
                ", Spreads=" + (mSpreads != null ? mSpreads.size() : "<null>") +
                '}';
    }

    @Override
    @CallSuper
    public void awakeFromJSONRepresentation(@NonNull JSONObject jsonObject) {
        // The base step runs first, then each spread and each article gets its own no-argument
        // awake call; both lists must be non-null by then.
        super.awakeFromJSONRepresentation(jsonObject);
        for (Spread spread : mSpreads) {
            spread.awakeFromJSONRepresentation();
        }
        for (Article article : mArticles) {
            article.awakeFromJSONRepresentation();
        }
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        // Extends the base list. Keys the constructor reads behind has checks, such as
        // longDescription, productTag, publishDate and adInfos, are not in it.
        ArrayList<String> requiredJSONKeys = super.requiredJSONKeys();
        requiredJSONKeys.add("fileFormatVersionNumber");
        requiredJSONKeys.add("ID");
        requiredJSONKeys.add("guid");
        requiredJSONKeys.add("metadataVersion");
        requiredJSONKeys.add("packageVersion");
        requiredJSONKeys.add("title");
        requiredJSONKeys.add("supportsPortrait");
        requiredJSONKeys.add("supportsLandscape");
        requiredJSONKeys.add("supportsZooming");
        requiredJSONKeys.add("usesSpreadLayout");
        requiredJSONKeys.add("maximumZoomFactor");
        requiredJSONKeys.add("mandatoryPagesProcessed");
        requiredJSONKeys.add("spreads");
        requiredJSONKeys.add("articles");
        return requiredJSONKeys;
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        // Starts from the base object and adds each persistent field. org.json's put with a null
        // value removes the key, so null strings such as longDescription or productTag are left
        // out rather than written.
        JSONObject jsonObject = super.jsonRepresentationInternal();

        // Persistent
        jsonObject.put("fileFormatVersionNumber", mFileFormatVersionNumber);
        jsonObject.put("ID", mID);
        jsonObject.put("guid", mGUID);
        jsonObject.put("metadataVersion", mMetadataVersion);
        jsonObject.put("packageVersion", mPackageVersion);
        jsonObject.put("title", mTitle);
        jsonObject.put("longDescription", mLongDescription);
        jsonObject.put("variantName", mVariantName);
        jsonObject.put("productName", mProductName);
        jsonObject.put("productTag", mProductTag);
        jsonObject.put("product", mProduct);
        if (mPublishDate != null) {
            // Written as a string of epoch milliseconds so the constructor can read it back with
            // Long.parseLong.
            jsonObject.put("publishDate", "" + mPublishDate.getTime());
        }
        jsonObject.put("supportsPortrait", mSupportsPortrait);
        jsonObject.put("supportsLandscape", mSupportsLandscape);
        jsonObject.put("supportsZooming", mSupportsZooming);
        jsonObject.put("usesSpreadLayout", mUsesSpreadLayout);
        jsonObject.put("maximumZoomFactor", mMaximumZoomFactor);
        jsonObject.put("mandatoryPagesProcessed", mMandatoryPagesProcessed);
        jsonObject.put("portraitThumbnailPath", mPortraitThumbnailPath);
        jsonObject.put("landscapeThumbnailPath", mLandscapeThumbnailPath);
        if (mCommonBitmapStorePath != null) {
            jsonObject.put("commonBitmapStorePath", mCommonBitmapStorePath);
        }
        jsonObject.put("adSlotName", mAdSlotName);
        // Null spread and article lists, and empty or null ad info lists, are left out of the output.
        if (mSpreads != null) {
            JSONArray jsonArray = new JSONArray();
            for (Spread spread : mSpreads) {
                jsonArray.put(spread.jsonRepresentation());
            }
            jsonObject.put("spreads", jsonArray);
        }
        if (mArticles != null) {
            JSONArray jsonArray = new JSONArray();
            for (Article article : mArticles) {
                jsonArray.put(article.jsonRepresentation());
            }
            jsonObject.put("articles", jsonArray);
        }
        if (mAdInfos != null && mAdInfos.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            // Values are written in the HashMap's iteration order, so the order of ad infos in the
            // output may differ from the order they were read in.
            for (AdInfo adInfo : mAdInfos.values()) {
                jsonArray.put(adInfo.jsonRepresentation());
            }
            jsonObject.put("adInfos", jsonArray);
        }

        return jsonObject;
    }
}
