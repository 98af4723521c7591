/*
 * Describes one page file by its format type and by optional paths to the main file and to
 * auxiliary files, and converts to and from a JSON object in which only the type is required. The
 * nested enum maps each format to a fixed integer stored in JSON and to a file extension, while
 * typeFromFileExtension maps an extension back to a type. Unrecognized integers and extensions
 * both become UNKNOWN instead of failing.
 */
package fi.selbenix.maggio.reader.model;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PageFileReference extends BaseModel {

    /**
     * Set by both constructors: UNKNOWN by default, or decoded from the stored integer.
     */
    private PageFileReferenceType mType;
    private String mFilePath;
    private String mVideometaPath;
    private String mBitmapStorePath;
    private String mTextStorePath;
    private String mMdfPath;
    private String mContentDataPath;

    public PageFileReference() {
        mType = PageFileReferenceType.UNKNOWN;
    }

    /**
     * A missing type makes getInt throw JSONException; every path is optional and stays null when
     * its key is absent.
     */
    public PageFileReference(JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);

        mType = PageFileReferenceType.fromInt(jsonObject.getInt(JSONKeys.TYPE));
        if (jsonObject.has(JSONKeys.FILE_PATH)) {
            mFilePath = jsonObject.getString(JSONKeys.FILE_PATH);
        }

        if (jsonObject.has(JSONKeys.VIDEOMETA_PATH)) {
            mVideometaPath = jsonObject.getString(JSONKeys.VIDEOMETA_PATH);
        }

        if (jsonObject.has(JSONKeys.BITMAP_STORE_PATH)) {
            mBitmapStorePath = jsonObject.getString(JSONKeys.BITMAP_STORE_PATH);
        }

        if (jsonObject.has(JSONKeys.TEXT_STORE_PATH)) {
            mTextStorePath = jsonObject.getString(JSONKeys.TEXT_STORE_PATH);
        }

        if (jsonObject.has(JSONKeys.MDF_PATH)) {
            mMdfPath = jsonObject.getString(JSONKeys.MDF_PATH);
        }

        if (jsonObject.has(JSONKeys.CONTENT_DATA_PATH)) {
            mContentDataPath = jsonObject.getString(JSONKeys.CONTENT_DATA_PATH);
        }
    }

    public static PageFileReferenceType typeFromFileExtension(final String pFileExtension) {
        // Locale.US keeps the lowercasing independent of the device locale, because under Turkish
        // rules "AVIF" would become "avıf" and fail to match. Both "jpg" and "jpeg" map to JPEG,
        // "mp4" is not recognized, and a null argument throws NullPointerException.
        String lowerCaseFileExtension = pFileExtension.toLowerCase(Locale.US);
        if (lowerCaseFileExtension.equals("webp")) {
            return PageFileReferenceType.WEBP;
        } else if (lowerCaseFileExtension.equals("png")) {
            return PageFileReferenceType.PNG;
        } else if (lowerCaseFileExtension.equals("jpg") || lowerCaseFileExtension.equals("jpeg")) {
            return PageFileReferenceType.JPEG;
        } else if (lowerCaseFileExtension.equals("mdf")) {
            return PageFileReferenceType.MDF;
        } else if (lowerCaseFileExtension.equals("avif")) {
            return PageFileReferenceType.AVIF;
        } else {
            return PageFileReferenceType.UNKNOWN;
        }
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject jsonObject = super.jsonRepresentationInternal();

        jsonObject.put(JSONKeys.TYPE, mType.toInt());
        if (mFilePath != null) {
            jsonObject.put(JSONKeys.FILE_PATH, mFilePath);
        }

        if (mVideometaPath != null) {
            jsonObject.put(JSONKeys.VIDEOMETA_PATH, mVideometaPath);
        }

        if (mBitmapStorePath != null) {
            jsonObject.put(JSONKeys.BITMAP_STORE_PATH, mBitmapStorePath);
        }

        if (mTextStorePath != null) {
            jsonObject.put(JSONKeys.TEXT_STORE_PATH, mTextStorePath);
        }

        if (mMdfPath != null) {
            jsonObject.put(JSONKeys.MDF_PATH, mMdfPath);
        }

        if (mContentDataPath != null) {
            jsonObject.put(JSONKeys.CONTENT_DATA_PATH, mContentDataPath);
        }

        return jsonObject;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> requiredKeys = super.requiredJSONKeys();

        requiredKeys.add(JSONKeys.TYPE);

        return requiredKeys;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(final String pFilePath) {
        mFilePath = pFilePath;
    }

    public PageFileReferenceType getType() {
        return mType;
    }

    public void setType(final PageFileReferenceType pType) {
        mType = pType;
    }

    /**
     * Builds a new list on each call, in the order videometa, bitmap store, text store, mdf, and
     * skips nulls, so it is empty when none are set. The main file path and the content data path
     * are never included.
     */
    public ArrayList<String> getAuxiliaryFilePaths() {
        ArrayList<String> auxiliaryFilePaths = new ArrayList<>();

        if (mVideometaPath != null) {
            auxiliaryFilePaths.add(mVideometaPath);
        }

        if (mBitmapStorePath != null) {
            auxiliaryFilePaths.add(mBitmapStorePath);
        }

        if (mTextStorePath != null) {
            auxiliaryFilePaths.add(mTextStorePath);
        }

        if (mMdfPath != null) {
            auxiliaryFilePaths.add(mMdfPath);
        }

        return auxiliaryFilePaths;
    }

    public String getVideometaPath() {
        return mVideometaPath;
    }

    public void setVideometaPath(final String pVideometaPath) {
        mVideometaPath = pVideometaPath;
    }

    public String getBitmapStorePath() {
        return mBitmapStorePath;
    }

    public void setBitmapStorePath(final String pBitmapStorePath) {
        mBitmapStorePath = pBitmapStorePath;
    }

    public String getTextStorePath() {
        return mTextStorePath;
    }

    public void setTextStorePath(final String pTextStorePath) {
        mTextStorePath = pTextStorePath;
    }

    public String getMdfPath() {
        return mMdfPath;
    }

    public void setMdfPath(final String pMdfPath) {
        mMdfPath = pMdfPath;
    }

    public String getContentDataPath() {
        return mContentDataPath;
    }

    public void setContentDataPath(final String pContentDataPath) {
        mContentDataPath = pContentDataPath;
    }

    /**
     * Storage uses the explicit codes in fromInt and toInt, not the ordinals, so constants can be
     * reordered safely, but the two methods must stay mirror images.
     */
    public enum PageFileReferenceType {
        UNKNOWN,
        PNG,
        JPEG,
        MP4_TEXT,
        MP4_LORES,
        WEBP,
        MDF,
        AVIF;

        /**
         * For example, 5 decodes to WEBP, while 0, 8 or -1 all decode to UNKNOWN.
         */
        public static PageFileReferenceType fromInt(final int value) {
            if (value == 1) {
                return PNG;
            } else if (value == 2) {
                return JPEG;
            } else if (value == 3) {
                return MP4_TEXT;
            } else if (value == 4) {
                return MP4_LORES;
            } else if (value == 5) {
                return WEBP;
            } else if (value == 6) {
                return MDF;
            } else if (value == 7) {
                return AVIF;
            } else {
                return UNKNOWN;
            }
        }

        public int toInt() {
            if (this == PNG) {
                return 1;
            } else if (this == JPEG) {
                return 2;
            } else if (this == MP4_TEXT) {
                return 3;
            } else if (this == MP4_LORES) {
                return 4;
            } else if (this == WEBP) {
                return 5;
            } else if (this == MDF) {
                return 6;
            } else if (this == AVIF) {
                return 7;
            }

            // Reached only by UNKNOWN, which matches the 0 that fromInt treats as unknown.
            return 0;
        }

        /**
         * The mapping does not round-trip: both MP4 types share "mp4", which typeFromFileExtension
         * does not recognize, and JPEG gives "jpeg" even though "jpg" is also accepted on input.
         */
        public String getFileExtension() {
            if (this == PNG) {
                return "png";
            } else if (this == JPEG) {
                return "jpeg";
            } else if (this == MP4_TEXT) {
                return "mp4";
            } else if (this == MP4_LORES) {
                return "mp4";
            } else if (this == WEBP) {
                return "webp";
            } else if (this == MDF) {
                return "mdf";
            } else if (this == AVIF) {
                return "avif";
            } else {
                return "<unknown>";
            }
        }
    }

    /**
     * These key names must match JSON that has already been stored, because parsing and
     * serialization both read them from here.
     */
    private class JSONKeys {
        public static final String TYPE = "type";
        public static final String FILE_PATH = "filePath";
        public static final String VIDEOMETA_PATH = "videometaPath";
        public static final String BITMAP_STORE_PATH = "bitmapStorePath";
        public static final String TEXT_STORE_PATH = "textStorePath";
        public static final String MDF_PATH = "mdfPath";
        public static final String CONTENT_DATA_PATH = "contentDataPath";

        public JSONKeys() {
        }
    }
}
