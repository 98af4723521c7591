/*
 * Holds one orientation of a page: its image file reference, page sizes, thumbnails, HTML
 * overlays, links and optional crossword data, mapped to and from JSON through the BaseModel
 * constructor and jsonRepresentationInternal. Two processing flags, one for the large image and
 * one for the thumbnails, drive notifications. When either flag changes from false to true, a task
 * is posted on the main looper that calls every listener still referenced. Listeners are held
 * weakly, and addListener and removeListener check for the main thread, where the notification
 * tasks also run. Links and crosswords can be replaced from a ContentData after loading.
 */
package fi.selbenix.maggio.reader.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.crosswords.CrosswordsPageModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageOrientation extends BaseModel {

    /**
     * Weak references, so registering does not keep a listener alive; entries whose referent was
     * collected are pruned during add, remove and notification. Null until the first addListener,
     * and set back to null when removeListener empties it.
     */
    private ArrayList<WeakReference<Listener>> mListeners;
    /**
     * Owning page, set through setPage; toString dereferences it for the index and ad ID.
     */
    private Page mPage;
    /**
     * Null when the JSON lacks the key, when Gson parsing throws, or when setContentData supplies
     * null.
     */
    private CrosswordsPageModel mCrosswords;

    private Orientation mOrientation;
    private PageFileReference mPageFileReference;
    private ArrayList<HtmlOverlay> mHtmlOverlays;
    private ArrayList<Thumbnail> mThumbnails;
    private ArrayList<ContentDataLink> mLinks;
    private Size mPageSize;
    /**
     * Optional: written to JSON only when non-null and read back only if the key is present.
     */
    private Size mOriginalPageSize;
    private boolean mLargeImageProcessed;
    private boolean mThumbnailsProcessed;

    /**
     * Leaves every field null or false; orientation, file reference and page size must be set
     * before jsonRepresentationInternal, which dereferences them.
     */
    public PageOrientation() {}

    // JSON mapping

    public PageOrientation(JSONObject json)
        throws JSONException, JSONParsingException
    {
        super(json);

        // These five keys match requiredJSONKeys; a missing one makes the getter throw
        // JSONException.
        mOrientation = Orientation.fromInt(json.getInt("orientation"));
        mPageFileReference = new PageFileReference(json.getJSONObject("pageFileReference"));
        mPageSize = new Size(json.getJSONObject("pageSize"));
        mLargeImageProcessed = json.getBoolean("largeImageProcessed");
        mThumbnailsProcessed = json.getBoolean("thumbnailsProcessed");

        // Optional keys: when absent, the matching field stays null rather than becoming an empty
        // list.
        if (json.has("originalPageSize")) {
            mOriginalPageSize = new Size(json.getJSONObject("originalPageSize"));
        }

        if (json.has("thumbnails")) {
            ArrayList<Thumbnail> thumbnails = new ArrayList<>();
            for (JSONObject obj: jsonObjectArray(json.getJSONArray("thumbnails"))) {
                Thumbnail thumbnail = new Thumbnail(obj);
                thumbnails.add(thumbnail);
            }
            mThumbnails = thumbnails;
        }

        if (json.has("htmlOverlays")) {
            ArrayList<HtmlOverlay> htmlOverlays = new ArrayList<>();
            for (JSONObject obj : jsonObjectArray(json.getJSONArray("htmlOverlays"))) {
                HtmlOverlay htmlOverlay = new HtmlOverlay(obj);
                htmlOverlays.add(htmlOverlay);
            }
            mHtmlOverlays = htmlOverlays;
        }

        if (json.has("links")) {
            ArrayList<ContentDataLink> links = new ArrayList<>();
            for (JSONObject obj : jsonObjectArray(json.getJSONArray("links"))) {
                ContentDataLink link = new ContentDataLink(obj);
                links.add(link);
            }
            mLinks = links;
        }

        if (json.has("crosswords")) {
            // Crosswords are bound with Gson instead of org.json: the object is serialized to
            // text, parsed into a Gson tree and mapped onto CrosswordsPageModel.
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<CrosswordsPageModel>() {
                }.getType();
            JsonParser parser = new JsonParser();
            JsonObject o = (JsonObject) parser.parse(json.toString());
            // Any failure is logged and leaves crosswords null, so bad crossword data does not
            // fail the whole page.
            try {
                mCrosswords = gson.fromJson(o, type);
            } catch (Exception e) {
                Log.debug("Error parsing crosswords: "+e);
                mCrosswords = null;
            }
        }

    }

    @Override
    public String toString() {
        // Ad ID and file path are added only when non-null.
        return "PageOrientation@" + Integer.toHexString(super.hashCode()) + "{" +
                " page.indexInIssue=" + getPage().getIndexInIssue() +
                (getPage().getAdID() != null ? ", adID='" + getPage().getAdID() + "'" : "") +
                ", orientation=" + mOrientation +
                (getPageFileReference() != null ? ", filePath='" + getPageFileReference().getFilePath() + "'" : "") +
                " }";
    }

    // Listener

    public void addListener(Listener listener)
    {
        Assertions.assertMainThread();
        if (listener == null) {
            throw new IllegalArgumentException("Listener must be non-null");
        }
        // Created lazily on the first registration.
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }

        // Repeated registration of the same instance is ignored, so each event reaches a listener
        // once.
        if (!hasListener(listener)) {
            mListeners.add(new WeakReference<>(listener));
        }

        // Prunes collected entries; stepping i back after a removal keeps the next element from
        // being skipped, e.g. with [dead, dead, live] both dead entries are removed from index 0
        // in turn.
        for (int i = 0; i < mListeners.size(); ++i) {
            Reference<Listener> ref = mListeners.get(i);
            if (ref.get() == null) {
                mListeners.remove(i);
                --i;
            }
        }
    }

    public void removeListener(Listener listener)
    {
        Assertions.assertMainThread();
        if (listener == null) {
            throw new IllegalArgumentException("Listener must be non-null");
        }
        if (mListeners == null) {
            return;
        }

        // One pass drops collected references and the entry that points to the given listener.
        for (int i = 0; i < mListeners.size(); i++) {
            Reference<Listener> ref = mListeners.get(i);
            if (ref.get() == null) {
                mListeners.remove(i);
                --i;
            } else if (ref.get() == listener) {
                mListeners.remove(ref);
            }
        }

        // An empty list goes back to null, the same state as before any addListener; hasListener
        // and the notification tasks treat null as having no listeners.
        if (mListeners.size() == 0) {
            mListeners = null;
        }
    }

    /**
     * Compares by identity (==), not equals, so two equal but distinct listeners can both be
     * registered.
     */
    private boolean hasListener(Listener listener)
    {
        if (mListeners == null) {
            return false;
        }

        for (Reference<Listener> ref : mListeners) {
            if (ref.get() == listener) {
                return true;
            }
        }
        return false;
    }

    // BaseModel

    @Override
    public JSONObject jsonRepresentationInternal()
            throws JSONException
    {
        // Mirrors the constructor: required fields are written unconditionally, while optional
        // collections are written only when non-null and non-empty.
        JSONObject json = super.jsonRepresentationInternal();
        json.put("orientation", mOrientation.toInt());
        json.put("pageFileReference", mPageFileReference.jsonRepresentation());
        json.put("pageSize", mPageSize.jsonRepresentation());
        json.put("largeImageProcessed", mLargeImageProcessed);
        json.put("thumbnailsProcessed", mThumbnailsProcessed);

        if (mOriginalPageSize != null) {
            json.put("originalPageSize", mOriginalPageSize.jsonRepresentation());
        }

        // An empty list is omitted, so after a round trip it reads back as null.
        if (mThumbnails != null && mThumbnails.size() > 0) {
            JSONArray thumbnails = new JSONArray();
            for (Thumbnail thumbnail : mThumbnails) {
                thumbnails.put(thumbnail.jsonRepresentation());
            }

            json.put("thumbnails", thumbnails);
        }

        if (mHtmlOverlays != null && mHtmlOverlays.size() > 0) {
            JSONArray htmlOverlays = new JSONArray();
            for (HtmlOverlay htmlOverlay : mHtmlOverlays) {
                htmlOverlays.put(htmlOverlay.jsonRepresentation());
            }

            json.put("htmlOverlays", htmlOverlays);
        }

        if (mLinks != null && mLinks.size() > 0) {
            JSONArray links = new JSONArray();
            for (ContentDataLink link : mLinks) {
                links.put(link.jsonRepresentation());
            }

            json.put("links", links);
        }

        if(mCrosswords!=null) {
            // Written as the Gson serialization of getCrosswords(), converted into an org.json
            // JSONArray stored under "crosswords".
            Gson gson = new GsonBuilder().create();
            String s = gson.toJson(mCrosswords.getCrosswords());
            JSONArray puzzlejson = new JSONArray(s);

            json.put("crosswords", puzzlejson);
        }

        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        // Adds to the parent's keys the five that the constructor reads unconditionally.
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("orientation");
        keys.add("pageFileReference");
        keys.add("pageSize");
        keys.add("largeImageProcessed");
        keys.add("thumbnailsProcessed");
        return keys;
    }

    // Members

    public Orientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }

    public PageFileReference getPageFileReference() {
        return mPageFileReference;
    }

    public void setPageFileReference(PageFileReference pageFileReference) {
        mPageFileReference = pageFileReference;
    }

    public ArrayList<HtmlOverlay> getHtmlOverlays()
    {
        return mHtmlOverlays;
    }

    public void setHtmlOverlays(ArrayList<HtmlOverlay> htmlOverlays)
    {
        mHtmlOverlays = htmlOverlays;
    }

    public ArrayList<Thumbnail> getThumbnails()
    {
        return mThumbnails;
    }

    public void setThumbnails(ArrayList<Thumbnail> thumbnails)
    {
        mThumbnails = thumbnails;
    }

    public ArrayList<ContentDataLink> getLinks() { return mLinks; }

    public CrosswordsPageModel getCrosswords() { return mCrosswords; }

    // Merges the links and crosswords of the content data into this page orientation.
    public void setContentData(ContentData data){
        // Null data is ignored; otherwise both fields are overwritten, even with null values from
        // the data.
        if(data!=null) {
            mLinks = data.getLinks();
            mCrosswords = data.getCrosswords();
        }
    }

    public Size getPageSize() { return mPageSize; }

    public void setPageSize(Size pageSize) {
        mPageSize = pageSize;
    }

    public Size getOriginalPageSize() {
        return mOriginalPageSize;
    }

    public void setOriginalPageSize(Size originalPageSize) {
        mOriginalPageSize = originalPageSize;
    }

    public boolean isLargeImageProcessed() {
        return mLargeImageProcessed;
    }

    public void setLargeImageProcessed(boolean largeImageProcessed) {
        // An unchanged value returns early, so repeated calls with true post only one
        // notification; changing to false notifies nobody.
        if (mLargeImageProcessed == largeImageProcessed) {
            return;
        }

        mLargeImageProcessed = largeImageProcessed;

        // Notify listeners
        if (isLargeImageProcessed()) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                // Runs later on the main looper, so listeners are called asynchronously even when
                // the setter itself runs on the main thread.
                public void run() {
                    if (mListeners == null) {
                        return;
                    }
                    // Re-checks mListeners on each step because a callback may call
                    // removeListener, which can set the list to null; dead references are removed
                    // with the same index step-back as in addListener.
                    for (int i = 0; mListeners != null && i < mListeners.size(); i++) {
                        Reference<Listener> ref = mListeners.get(i);
                        if (ref.get() != null) {
                            ref.get().onPageOrientationLargeImageProcessed(PageOrientation.this);
                        } else {
                            mListeners.remove(i);
                            --i;
                        }
                    }
                }
            });
        }
    }

    public boolean areThumbnailsProcessed() {
        return mThumbnailsProcessed;
    }

    public void setThumbnailsProcessed(boolean thumbnailsProcessed) {
        // Same pattern as setLargeImageProcessed, but calls onPageOrientationThumbnailsProcessed.
        if (mThumbnailsProcessed == thumbnailsProcessed) {
            return;
        }

        mThumbnailsProcessed = thumbnailsProcessed;

        // Notify listeners
        if (areThumbnailsProcessed()) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    if (mListeners == null) {
                        return;
                    }
                    for (int i = 0; mListeners != null && i < mListeners.size(); i++) {
                        Reference<Listener> ref = mListeners.get(i);
                        if (ref.get() != null) {
                            ref.get().onPageOrientationThumbnailsProcessed(PageOrientation.this);
                        } else {
                            mListeners.remove(i);
                            --i;
                        }
                    }
                }
            });
        }
    }

    public Page getPage() { return mPage; }

    public void setPage(Page page) {
        mPage = page;
    }

    // Interfaces

    public interface Listener
    {
        /**
         * Both callbacks arrive on the main looper, and only after a false-to-true change of the
         * matching flag.
         */
        void onPageOrientationThumbnailsProcessed(PageOrientation pageOrientation);
        void onPageOrientationLargeImageProcessed(PageOrientation pageOrientation);
    }
}
