/*
 * Names the two places where app files can be stored and finds whether a removable card is
 * present. integerValue and enumValue map through fixed constants rather than ordinals, so
 * reordering the constants keeps the integers. enumValue rejects any other int with
 * IllegalArgumentException. availableStorageOptions always offers INTERNAL and adds EXTERNAL only
 * when sdCardFilesDir finds a card directory.
 */
package fi.selbenix.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public enum StorageOption {

    INTERNAL,
    EXTERNAL;

    private static final int INT_INTERNAL = 0;
    private static final int INT_EXTERNAL = 1;

    public int integerValue() {
        switch (this) {
            case INTERNAL: return INT_INTERNAL;
            case EXTERNAL: return INT_EXTERNAL;
            default:
                throw new IllegalStateException("Unknown value");
        }
    }

    public static StorageOption enumValue(int integerValue) {
        switch (integerValue) {
            case INT_INTERNAL: return INTERNAL;
            case INT_EXTERNAL: return EXTERNAL;
            default:
                throw new IllegalArgumentException("Unknown value");
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static StorageOption[] availableStorageOptions(Context context) {
        final boolean externalCardIsMissing = (sdCardFilesDir(context) == null);
        if (externalCardIsMissing) {
            return new StorageOption[] {INTERNAL};
        } else {
            return new StorageOption[] {INTERNAL, EXTERNAL};
        }
    }

    // returns the first external files dir that is removable and not emulated, or null
    public static File sdCardFilesDir(Context context) {
        // Entries can be null for storage that is not currently available, which is why null
        // entries are skipped.
        File[] extFilesDirs = context.getExternalFilesDirs(null);
        for (File file : extFilesDirs) {
            if (file == null) {
                continue;
            }
            boolean extRemov;
            boolean extEmul;
            try {
                extRemov = Environment.isExternalStorageRemovable(file);
            } catch (Exception e) {
                Log.warn(e);
                // A failed removable check rejects this directory.
                extRemov = false;
            }
            try {
                extEmul = Environment.isExternalStorageEmulated(file);
            } catch (Exception e) {
                Log.warn(e);
                // A failed emulated check counts as not emulated, so the directory can still
                // qualify if it is removable.
                extEmul = false;
            }
            final boolean hopefullySdCard = extRemov && !extEmul;
            if (hopefullySdCard) {
                return file;
            }
        }
        return null;
    }

}
