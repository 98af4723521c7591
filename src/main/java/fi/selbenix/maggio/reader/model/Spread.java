/*
 * Models one or two facing pages of an issue and works out where each page's image sits within a
 * bounding size. Pages, index and an optional forced orientation go to and from JSON through the
 * BaseModel hooks. The owning Issue is not serialized and must be set with setIssue before the
 * layout methods, which read screen sizes and the spread-layout flag from it. frameForBoundingSize
 * sizes the whole spread, frameForPage places one page, and gridThumbnailSizeForPage and
 * allImageSizes chain these to list the image sizes wanted for a page. combinedFrameOfPages does
 * the side-by-side layout shared by the two-page paths.
 */
package fi.selbenix.maggio.reader.model;

import android.graphics.Rect;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Spread extends BaseModel {

    private Page mLeftPage;
    private Page mRightPage;
    private int mIndexInIssue;
    /**
     * INVALID means no forced orientation; when set, it replaces the orientation passed to the
     * layout methods.
     */
    private Orientation mForcedPageOrientation = Orientation.INVALID;
    /**
     * Back-reference read by the layout methods; it is not written to JSON, so it has to be set
     * again after parsing.
     */
    private Issue mIssue;

    public Spread() {
    }

    /**
     * Each page is optional here, and isValidJSON rejects a spread with neither. The forced
     * orientation stays INVALID when absent. indexInIssue is required, so getInt throws
     * JSONException if it is missing. Pages go through the setters so each gets this spread as its
     * owner.
     */
    public Spread(JSONObject json) throws JSONParsingException, JSONException {
        super(json);

        if (json.has("leftPage")) {
            setLeftPage(new Page(json.getJSONObject("leftPage")));
        }
        if (json.has("rightPage")) {
            setRightPage(new Page(json.getJSONObject("rightPage")));
        }

        if (json.has("forcedPageOrientation")) {
            mForcedPageOrientation = Orientation.fromInt(json.getInt("forcedPageOrientation"));
        }

        mIndexInIssue = json.getInt("indexInIssue");
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject json = super.jsonRepresentationInternal();

        if (getLeftPage() != null) {
            json.put("leftPage", getLeftPage().jsonRepresentation());
        }
        if (getRightPage() != null) {
            json.put("rightPage", getRightPage().jsonRepresentation());
        }

        if (hasForcedPageOrientation()) {
            json.put("forcedPageOrientation", getForcedPageOrientation().toInt());
        }

        json.put("indexInIssue", mIndexInIssue);

        return json;
    }

    @Override
    public void awakeFromJSONRepresentation(JSONObject allRepresentations) {
        super.awakeFromJSONRepresentation(allRepresentations);
        if (getLeftPage() != null) {
            getLeftPage().awakeFromJSONRepresentation();
        }
        if (getRightPage() != null) {
            getRightPage().awakeFromJSONRepresentation();
        }
    }

    @Override
    public boolean isValidJSON(JSONObject json) throws JSONParsingException {
        if (!super.isValidJSON(json)) {
            return false;
        }
        // isNull is true both for a missing key and for an explicit null, so a spread passes only
        // if at least one of the two pages is present.
        if (json.isNull("leftPage") && json.isNull("rightPage")) {
            Log.error("Dictionary is missing keys 'leftPage' and/or 'rightPage', json: '"+json+"'.");
            return false;
        }
        return true;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        // Only indexInIssue is required; the pages are checked together in isValidJSON instead.
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("indexInIssue");
        return keys;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Spread@" + Integer.toHexString(super.hashCode()));
        str.append("{");
        str.append(" indexInIssue=" + mIndexInIssue);
        // Pages appear only by their index in the issue, or as 'none'.
        str.append(", leftPage="  + (mLeftPage  != null ? mLeftPage.getIndexInIssue()  : "none"));
        str.append(", rightPage=" + (mRightPage != null ? mRightPage.getIndexInIssue() : "none"));
        if (hasForcedPageOrientation()) {
            str.append(", forcedPageOrientation=" + mForcedPageOrientation);
        }
        str.append(" }");
        return str.toString();
    }

    public Page getLeftPage() {
        return mLeftPage;
    }

    /**
     * Also makes this spread the page's owner, so leftPage must be non-null or setSpread throws
     * NullPointerException.
     */
    public void setLeftPage(Page leftPage) {
        mLeftPage = leftPage;
        leftPage.setSpread(this);
    }

    public Page getRightPage() {
        return mRightPage;
    }

    /**
     * Same contract as setLeftPage: rightPage must be non-null.
     */
    public void setRightPage(Page rightPage) {
        mRightPage = rightPage;
        rightPage.setSpread(this);
    }

    public int getIndexInIssue() {
        return mIndexInIssue;
    }

    public void setIndexInIssue(int indexInIssue) {
        mIndexInIssue = indexInIssue;
    }

    public Orientation getForcedPageOrientation() {
        return mForcedPageOrientation;
    }

    public void setForcedPageOrientation(Orientation forcedPageOrientation) {
        mForcedPageOrientation = forcedPageOrientation;
    }

    public boolean hasForcedPageOrientation() {
        return mForcedPageOrientation != Orientation.INVALID;
    }

    public Issue getIssue() {
        return mIssue;
    }

    public void setIssue(Issue issue) {
        mIssue = issue;
    }

    /**
     * Throws when neither page is set, so the layout callers only ever see 1 or 2.
     */
    public int getPageCount() {
        if (mLeftPage != null && mRightPage != null) {
            return 2;
        } else if (mLeftPage != null || mRightPage != null) {
            return 1;
        } else {
            throw new IllegalStateException("Spread doesn't have pages '" + this + "'");
        }
    }

    /**
     * The left page wins when present; for a one-page spread, first and last page are the same
     * object.
     */
    public Page getFirstPage() {
        if (mLeftPage != null) {
            return mLeftPage;
        } else if (mRightPage != null) {
            return mRightPage;
        }
        return null;
    }

    public Page getLastPage() {
        if (mRightPage != null) {
            return mRightPage;
        } else if (mLeftPage != null) {
            return mLeftPage;
        }
        return null;
    }

    public ArrayList<Page> getPages() {
        ArrayList<Page> pages = new ArrayList<>();
        if (mLeftPage != null) {
            pages.add(mLeftPage);
        }
        if (mRightPage != null) {
            pages.add(mRightPage);
        }
        return pages;
    }

    /**
     * True only for a lone page in a spread-layout issue that wants fullscreen and has a landscape
     * page orientation. Without an issue it logs and answers false.
     */
    public boolean getShouldUseLandscapeLayoutForThumbnails() {
        if (mIssue == null) {
            Log.error("Issue is missing");
            return false;
        }
        return getPageCount() == 1 && getIssue().usesSpreadLayout() &&
                getFirstPage().wantsFullscreenLayout() &&
                getFirstPage().hasPageOrientationForOrientation(Orientation.LANDSCAPE);
    }

    /**
     * Returns one page's rect inside boundingSize, centered vertically. allowUsingFullSpread lets
     * a lone page use only its half of a spread, and forceSinglePageLayout centers one page even
     * in a two-page spread. prioritizeLandscapeImages is passed on to Page.scaledImageSize.
     * followNotionOfLandscape lets a lone wide page in a narrow box switch to landscape.
     */
    public Rect frameForPage(Page page, Size boundingSize, Orientation orientation, boolean allowUsingFullSpread, boolean forceSinglePageLayout, boolean prioritizeLandscapeImages, boolean followNotionOfLandscape) {
        Orientation usedOrientation = hasForcedPageOrientation() ? getForcedPageOrientation() : orientation;

        Rect frame;
        if (getPageCount() == 1 || forceSinglePageLayout) {
            // fullWidth uses the requested orientation's screen width, even when a forced
            // orientation applies.
            float fullWidth = getIssue().getScreenSizeForOrientation(orientation).getWidth();
            // True when the box is under half the screen width: with a 1200 px screen, a 500 px
            // box qualifies and a 700 px box does not.
            boolean willUseSpreadFrameForPage = (boundingSize.getWidth() < (fullWidth / 2));
            boolean singleWidePageInFullscreen = willUseSpreadFrameForPage && followNotionOfLandscape && getShouldUseLandscapeLayoutForThumbnails();
            if (singleWidePageInFullscreen) {
                usedOrientation = Orientation.LANDSCAPE;
            }

            Size portion = boundingSize.copy();
            // In a spread layout a normal page is fitted into half the width, e.g. a 1000x800 box
            // gives a 500x800 portion.
            if (allowUsingFullSpread && getIssue().usesSpreadLayout() && !singleWidePageInFullscreen && !getFirstPage().wantsFullscreenLayout()) {
                portion.setWidth((int) (portion.getWidth() / 2.0));
            }
            Size portionPageSize;
            // A fullscreen page takes the whole portion, one pixel shorter, instead of its
            // aspect-fitted image size.
            if (page.wantsFullscreenLayout()) {
                portionPageSize = new Size(portion.getWidth(), portion.getHeight() - 1);
            } else {
                portionPageSize = page.scaledImageSize(portion, usedOrientation, prioritizeLandscapeImages);
            }

            frame = new Rect();
            frame.left = 0;
            frame.top = 0;
            frame.right = (int) portionPageSize.getWidth();
            frame.bottom = (int) portionPageSize.getHeight();

            if (getIssue().usesSpreadLayout()) {
                if (!singleWidePageInFullscreen && !page.wantsFullscreenLayout()) {
                    if (forceSinglePageLayout) { // center the one single page
                        int newLeft = (int) ((boundingSize.getWidth() - portionPageSize.getWidth()) / 2);
                        frame.offsetTo(newLeft, 0);
                    } else {
                        // The left page is right-aligned in the left half and the right page
                        // starts at the half. With portion width 500 and page width 400, the left
                        // page spans 100..500 and the right one spans 500..900.
                        if (page == getLeftPage()) {
                            int newLeft = (int) (portion.getWidth() - portionPageSize.getWidth());
                            frame.offsetTo(newLeft, 0);
                        } else {
                            int newLeft = (int) portion.getWidth();
                            frame.offsetTo(newLeft, 0);
                        }
                    }
                } else { // single page in fullscreen mode: center the page
                    int newLeft = (int) ((boundingSize.getWidth() - portionPageSize.getWidth()) / 2);
                    frame.offsetTo(newLeft, 0);
                }
            } else {
                int newLeft = (int) ((boundingSize.getWidth() - portionPageSize.getWidth()) / 2);
                frame.offsetTo(newLeft, 0);
            }
        } else {
            // Two-page spread: take the requested page's frame from the combined layout
            Assertions.assertTrue(allowUsingFullSpread);
            Rect leftFrame = new Rect();
            Rect rightFrame = new Rect();
            // Both out-rects are filled; comparing against getLeftPage picks the one returned, so
            // any other page gets the right frame.
            combinedFrameOfPages(boundingSize, usedOrientation, prioritizeLandscapeImages, getLeftPage(), getRightPage(), leftFrame, rightFrame);
            frame = (page == getLeftPage()) ? leftFrame : rightFrame;
        }

        // Vertical centering applies to every branch and keeps the left edge: with box height 800
        // and frame height 600, the top becomes 100.
        frame.offsetTo(frame.left, (int) ((boundingSize.getHeight() - frame.height()) / 2));

        return frame;
    }

    // Returns a Rect with a width and height that depict the image size that should be downloaded
    // for the spread; for two-page spreads the width is the width of the whole spread
    public Rect frameForBoundingSize(Size boundingSize, Orientation orientation) {
        Assertions.assertTrue(boundingSize.width > 0 && boundingSize.height > 0);
        Assertions.assertTrue(orientation.isValid());
        Assertions.assertTrue(getIssue() != null);

        Rect frame;
        if (getPageCount() == 1) {
            Page page = getFirstPage();

            Orientation usedOrientation = hasForcedPageOrientation() ? getForcedPageOrientation() : orientation;
            // A lone page with a forced orientation in a spread-layout issue is laid out as the
            // same page on both sides, giving a frame two pages wide. Otherwise the page is fitted
            // on its own, without halving.
            if (hasForcedPageOrientation() && getIssue().usesSpreadLayout()) {
                frame = combinedFrameOfPages(boundingSize, usedOrientation, true, page, page, null, null);
            } else {
                // frameForPage applies the forced orientation again; with both layout flags false,
                // the page is not halved.
                frame = frameForPage(page, boundingSize, usedOrientation, false, false, true, true);
            }
        } else {
            Assertions.assertTrue(getIssue().usesSpreadLayout());
            Assertions.assertTrue(getLeftPage() != null);
            Assertions.assertTrue(getRightPage() != null);
            Orientation usedOrientation = orientation;
            if (hasForcedPageOrientation()) {
                usedOrientation = getForcedPageOrientation();
            }
            frame = combinedFrameOfPages(boundingSize, usedOrientation, true, getLeftPage(), getRightPage(), null, null);
        }

        // The frame must be non-empty and fit in the box before the even-width adjustment.
        Assertions.assertTrue(frame.width() > 0 && frame.width() <= boundingSize.width);
        Assertions.assertTrue(frame.height() > 0 && frame.height() <= boundingSize.height);

        if (getPageCount() == 2) {
            // Keep the spread width an even number of pixels

            double width = Math.ceil((double) frame.width() / 2) * 2;
            // Example: width 901 rounds up to 902 and is kept if the box is at least 902 wide.
            // Otherwise the right edge is set to 900, the width rounded down to even.
            if (boundingSize.width >= width) {
                frame.right = (int) (frame.left + width);
            } else {
                frame.right = (int) (Math.floor((double) frame.width() / 2) * 2);
            }
        }
        return frame;
    }

    /**
     * First fits the whole spread into the issue's thumbnail box to fix the height. Then it places
     * the page in a box of full thumbnail width and that height, with the half-spread slot allowed
     * and landscape switching off.
     */
    public Size gridThumbnailSizeForPage(Page page, Orientation orientation) {
        Assertions.assertTrue(getIssue() != null);
        Assertions.assertTrue(getIssue().supportsPortrait() || getIssue().supportsLandscape());

        Size thumbnailBoundingSize = getIssue().boundingSizeForSpreadGridThumbnailsInOrientation(orientation);
        Size frameSize             = Size.sizeFromRect(frameForBoundingSize(thumbnailBoundingSize, orientation));
        Assertions.assertTrue(frameSize.getWidth()  <= thumbnailBoundingSize.getWidth());
        Assertions.assertTrue(frameSize.getHeight() <= thumbnailBoundingSize.getHeight());

        // Ask for a portion of the bounds with the height of the spread's thumbnail frame
        Size boundingSizeForThumbnail = new Size(thumbnailBoundingSize.width, frameSize.height);
        return Size.sizeFromRect(frameForPage(page, boundingSizeForThumbnail, orientation, true, false, true, false));
    }

    /**
     * Lists the image sizes wanted for one page: the main render size first, then grid thumbnails.
     * When the spread has no issue it warns and returns null, though the assertions run before
     * that check.
     */
    public ArrayList<Size> allImageSizes(Page page, Orientation orientation) {
        Issue issue = getIssue();

        Assertions.assertTrue(orientation.isValid());
        Assertions.assertTrue(getPages().contains(page));

        if (issue == null) {
            Log.warn("Issue is null.");
            return null;
        }

        Assertions.assertTrue(issue.supportsPortrait() || issue.supportsLandscape());
        Size screenBoundingSize = issue.getScreenSizeForOrientation(orientation);
        float imageWidth = screenBoundingSize.getWidth();
        // A spread-layout issue in a supported orientation renders at twice the screen width, e.g.
        // 800 becomes 1600, so each page gets its half of the spread.
        if (issue.usesSpreadLayout() && issue.supportsOrientation(orientation)) {
            imageWidth = imageWidth * 2;
        }

        // The spread frame only fixes the height; the main size is the page's frame in a box of
        // full width and that height.
        Rect frame = frameForBoundingSize(new Size(imageWidth, screenBoundingSize.height), orientation);
        Size mainSize = Size.sizeFromRect(frameForPage(page, new Size(imageWidth, frame.height()), orientation, true, false, true, false));
        Size thumbnailSize = gridThumbnailSizeForPage(page, orientation);

        ArrayList<Size> sizes = new ArrayList<>();
        sizes.add(mainSize);    // 0 - main one that should be matching current render target
        sizes.add(thumbnailSize); // 1 - the spread grid view thumbnail dimensions

        if (issue.usesSpreadLayout()) {
            if (issue.supportsOrientation(orientation)) {
                // the page thumbnails for the paged page view controller
                Orientation otherOrientation = orientation.getOtherOrientation();
                // Inserting at 1 moves the current orientation's thumbnail to index 2, so the list
                // reads main, other-orientation thumbnail, current-orientation thumbnail.
                if (!page.hasPageOrientationForOrientation(otherOrientation)) {
                    Size size = gridThumbnailSizeForPage(page, otherOrientation);
                    sizes.add(1, size);
                }
            } else {
                // also make a grid thumbnail image for the single page grid in a rotated portrait layout on an otherwise landscape issue
                if (getShouldUseLandscapeLayoutForThumbnails()) {
                    Orientation otherOrientation = orientation.getOtherOrientation();
                    Assertions.assertTrue(otherOrientation == Orientation.PORTRAIT);
                    Assertions.assertTrue(orientation == Orientation.LANDSCAPE);

                    // The box comes from portrait, but the frames are computed in landscape with
                    // landscape priority off, and the result is appended last.
                    Size thumbnailBoundingSize = issue.boundingSizeForSpreadGridThumbnailsInOrientation(otherOrientation);
                    Size frameSize = Size.sizeFromRect(frameForBoundingSize(thumbnailBoundingSize, orientation));

                    Size thumbnailSizeForLandscapeGridRendering =
                            Size.sizeFromRect(frameForPage(page, new Size(thumbnailBoundingSize.width, frameSize.height), orientation, true, false, false, false));

                    sizes.add(thumbnailSizeForLandscapeGridRendering);
                }
            }
        }

        return sizes;
    }

    // Private

    private Rect combinedFrameOfPages(Size boundingSize, Orientation orientation, boolean preferLandscape, Page leftPage, Page rightPage, Rect pageFrameOut, Rect rightPageFrameOut) {
        // Fits each page into half the box and right-aligns leftPage in the left half. rightPage
        // starts at the left page's right edge, each page is centered vertically, and the union is
        // returned. Non-null out-rects get copies of the two frames. E.g. a 1000x800 box with
        // pages fitted to 400x600 and 450x700 gives left 100..500 at top 100, right 500..950 at
        // top 50, and union 100..950 by 50..750.
        Size halfImageSize = boundingSize.copy();
        halfImageSize.width = (int) (halfImageSize.width / 2.0);

        Rect leftFrame = new Rect();
        Rect rightFrame = new Rect();

        Size leftPageSize = leftPage.scaledImageSize(halfImageSize, orientation, preferLandscape);
        leftFrame.right  = (int) leftPageSize.getWidth();
        leftFrame.bottom = (int) leftPageSize.getHeight();
        leftFrame.offsetTo((int) (halfImageSize.getWidth() - leftFrame.width()),  (int) ((boundingSize.getHeight() - leftFrame.height()) / 2)  );

        Size rightPageSize = rightPage.scaledImageSize(halfImageSize, orientation, preferLandscape);
        rightFrame.right  = (int) rightPageSize.getWidth();
        rightFrame.bottom = (int) rightPageSize.getHeight();
        rightFrame.offsetTo(leftFrame.right, (int) ((boundingSize.getHeight() - rightFrame.height()) / 2));

        Rect result = new Rect(leftFrame);
        result.union(rightFrame);

        if (pageFrameOut != null) {
            pageFrameOut.set(leftFrame);
        }
        if (rightPageFrameOut != null) {
            rightPageFrameOut.set(rightFrame);
        }

        return result;
    }
}
