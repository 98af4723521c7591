/*
 * Reads one page orientation's source image and writes each of its thumbnails as a JPEG under the
 * issue base path. An ad page uses the ad's placeholder, and a non-MDF page decodes its page
 * image. After a full run, both processed flags are set and the page orientation becomes the
 * result. A missing source, an IOException or a RuntimeException returns an error result instead
 * and leaves both flags unset. Issue, page and orientation are all read through the wrapped
 * PageOrientation.
 */
package fi.selbenix.maggio.reader.rendering;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fi.selbenix.ads.AdManager;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.cache.BitmapUtils;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.Page;
import fi.selbenix.maggio.reader.model.PageFileReference;
import fi.selbenix.maggio.reader.model.PageOrientation;
import fi.selbenix.maggio.reader.model.Thumbnail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Processes one page orientation of a downloaded issue: writes its thumbnail images next to the
 * page image, from the page image or, for an ad page, from the ad's placeholder image. Then the
 * orientation is marked processed.
 */
public class PageOrientationProcessOperation extends Operation {
    private final PageOrientation mPageOrientation;

    public PageOrientationProcessOperation(PageOrientation pageOrientation) {
        // Required, so a failed page fails the work it belongs to.
        super(true);
        mPageOrientation = pageOrientation;
    }

    @Override
    public OperationResults doOperation() {
        Page page = getPage();
        File basePath = getIssue().getIssueBasePath();
        Bitmap source = null;
        try {
            // The ad check comes first, so an ad page never reads its page file.
            if (page.getAdID() != null) {
                source = AdManager.getPlaceholderImage(page.getAdID(), getIssue().getAdsContainerPath(), true);
            } else if (mPageOrientation.getPageFileReference().getType() != PageFileReference.PageFileReferenceType.MDF) {
                source = decodeForThumbnails(new File(basePath, mPageOrientation.getPageFileReference().getFilePath()).getAbsolutePath());
            }
            // A source is also null when the file can't be decoded.
            if (source == null) {
                return new OperationResults(new Exception("No image for " + mPageOrientation));
            }

            // With no thumbnails, nothing is written, yet the orientation is still marked
            // processed.
            if (mPageOrientation.getThumbnails() != null) {
                for (Thumbnail thumbnail : mPageOrientation.getThumbnails()) {
                    File file = new File(basePath, thumbnail.getFileReference().getFilePath());
                    // Sizes are truncated to int, so a width of 120.7 becomes 120.
                    writeJPEG(Bitmap.createScaledBitmap(source, (int) thumbnail.getSize().width, (int) thumbnail.getSize().height, true), file);
                }
            }
        } catch (IOException | RuntimeException e) {
            return new OperationResults(new Exception("Processing " + mPageOrientation + " failed", e));
        }

        // Only reached when every thumbnail was written.
        mPageOrientation.setLargeImageProcessed(true);
        mPageOrientation.setThumbnailsProcessed(true);
        return new OperationResults(mPageOrientation);
    }

    /**
     * Decodes the page image no larger than needed for its biggest thumbnail.
     */
    private Bitmap decodeForThumbnails(String path) {
        // Starting at 1 keeps the target from being zero. Thumbnails of 200x300 and 100x150 give a
        // target of 200x300.
        int width = 1;
        int height = 1;
        if (mPageOrientation.getThumbnails() != null) {
            for (Thumbnail thumbnail : mPageOrientation.getThumbnails()) {
                width = Math.max(width, (int) thumbnail.getSize().width);
                height = Math.max(height, (int) thumbnail.getSize().height);
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills in the image's width and height without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        // The sample size comes from the full size just read and the largest thumbnail size.
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // The real decode uses that sample size, so the bitmap can be smaller than the file.
        return BitmapFactory.decodeFile(path, options);
    }

    private static void writeJPEG(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        // Missing directories are created first; a failed mkdirs turns into an IOException.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create directory " + parent);
        }
        // try-with-resources closes the stream even when compression fails.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // Quality 85; a false return from compress becomes an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)) {
                throw new IOException("Cannot write " + file);
            }
        }
    }

    @Override
    public String getIssueID() {
        return getIssue().getID();
    }

    @Override
    public Issue getIssue() {
        return getPage().getIssue();
    }

    @Override
    public Page getPage() {
        return mPageOrientation.getPage();
    }

    @Override
    public int getPageIndex() {
        return getPage().getIndexInIssue();
    }

    @Override
    public Orientation getOrientation() {
        return mPageOrientation.getOrientation();
    }

    @Override
    public int getIntraPagePriority() {
        // Its only operation per page, so the priority never orders it against others.
        return 0;
    }
}
