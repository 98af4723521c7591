/*
 * Single shared store that persists the access JSON in SharedPreferences and keeps a parsed copy
 * in memory. configure must run before any getter or setter, since they dereference mPreferences.
 * Reads parse lazily and cache under the instance lock; each write stores to preferences, clears
 * or replaces the cache, then posts a callback to the registered listener on the main thread.
 */
package fi.selbenix.editions.internal.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import fi.selbenix.common.utils.AndroidVersionUtils;

/**
 * Reads/writes product access information to/from permanent storage.
 * Interfacing with storage occurs on the thread that calls the methods of this class.
 */
public enum ProductAccessInformationProvider {

    INSTANCE;

    public interface UpdateListener {
        void onProductAccessUpdated();
    }

    /**
     * The fully qualified prefix keeps this key apart from other entries in the same preferences
     * file.
     */
    private static final String KEY_PREFIX = "fi.selbenix.editions.internal.model.ProductAccessInformationProvider.";
    private static final String KEY_PRODUCT_ACCESS = KEY_PREFIX + "PRODUCT_ACCESS";

    private SharedPreferences mPreferences;

    private UpdateListener mUpdateListener;

    private ProductAccessInformation mProductAccessInformation;

    public void configure(Context context) {
        // Only the first call takes effect; contexts passed later are ignored.
        if (mPreferences == null) {
            mPreferences = AndroidVersionUtils.legacyPreferences(context);
        }
    }

    public void setUpdateListener(final UpdateListener listener) {
        mUpdateListener = listener;
    }

    /**
     * Returns null when nothing is stored; otherwise parses once and reuses the result until a
     * setter clears or replaces it. Parsing can throw IllegalStateException from validation.
     */
    public ProductAccessInformation getProductAccessInformation() {
        synchronized (this) {
            if (mProductAccessInformation != null) {
                return mProductAccessInformation;
            }

            String productAccessJson = mPreferences.getString(KEY_PRODUCT_ACCESS, null);
            if (productAccessJson == null) {
                return null;
            }

            mProductAccessInformation = new ProductAccessInformation(productAccessJson);
            return mProductAccessInformation;
        }
    }

    public void setProductAccessInformation(final String jsonRepresentation) {
        if (jsonRepresentation != null) {
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so the next read sees the new string.
            mPreferences.edit().putString(KEY_PRODUCT_ACCESS, jsonRepresentation).apply();
        } else {
            mPreferences.edit().remove(KEY_PRODUCT_ACCESS).apply();
        }

        synchronized (this) {
            // Clearing the cache makes the next read reparse the string just written; an invalid
            // string only surfaces as an exception there.
            mProductAccessInformation = null;
        }

        postUpdate();
    }

    public void setProductAccessInformation(final ProductAccessInformation productAccessInformation) {
        String jsonRepresentation = productAccessInformation.getJsonRepresentation();

        // The same object is cached below, so the next read skips parsing.
        mPreferences.edit().putString(KEY_PRODUCT_ACCESS, jsonRepresentation).apply();

        synchronized (this) {
            mProductAccessInformation = productAccessInformation;
        }

        postUpdate();
    }

    private void postUpdate() {
        // Posting to the main looper runs the listener on the main thread after the current
        // main-thread work, even when the setter is called from that thread. The listener field is
        // read when the runnable runs, not when it is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mUpdateListener != null) {
                    mUpdateListener.onProductAccessUpdated();
                }
            }
        });
    }

}
