package fi.selbenix.maggio.reader.util;

/**
 * What a rendered page image is for.
 */
public final class ImagePurpose {
    public static final int THUMBNAIL = 1;
    public static final int PAGE = 2;
    public static final int ZOOMED_PAGE = 3;

    private ImagePurpose() {
    }

    public static boolean isSizeThumbnail(int purpose) {
        return purpose == THUMBNAIL;
    }
}
