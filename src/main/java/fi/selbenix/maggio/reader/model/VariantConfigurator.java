/*
 * Produces the names of image variants in the order they should be tried on this device, using the
 * portrait screen size and whether the two largest variants are allowed. The default configs run
 * from largest to smallest width. buildVariantList keeps m2021 and m2017 at the front and reorders
 * the rest around a primary variant chosen by getPrimaryVariantIndex. Only the names are returned.
 */
package fi.selbenix.maggio.reader.model;

import android.content.Context;

import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.maggio.reader.MaggioGlobals;
import fi.selbenix.maggio.reader.rendering.IssueRenderingLifecycle;
import fi.selbenix.maggio.reader.util.DisplayResolution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VariantConfigurator {

    private VariantConfigurator() {
        // Prevent instantiation.
    }

    public static String[] buildPrioritizedSupportedVariantsList(Context applicationContext) {
        // The portrait screen dimensions and the boolean from loading the native libraries feed
        // the overload below, which has no Android dependencies.
        DisplayResolution displayResolution = new DisplayResolution(AndroidVersionUtils.display(applicationContext), applicationContext);
        boolean isNdkAvailable = IssueRenderingLifecycle.loadNativeLibraries();
        return buildPrioritizedSupportedVariantsList(displayResolution.portraitScreenWidth, displayResolution.portraitScreenHeight, isNdkAvailable);
    }

    public static String[] buildPrioritizedSupportedVariantsList(int screenWidth, int screenHeight, boolean isNdkAvailable) {
        List<VariantConfig> variants = getDefaultVariantConfigs(isNdkAvailable);
        variants = buildVariantList(screenWidth, screenHeight, variants);
        return getVariantNamesFromConfigs(variants);
    }

    private static String[] getVariantNamesFromConfigs(List<VariantConfig> variants) {
        String[] result = new String[variants.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = variants.get(i).name;
        }
        return result;
    }

    /**
     * Resulting order: m2021 and m2017 as listed, then the primary variant and everything smaller,
     * then the larger ones from nearest to largest. Example for 720x1280: 1080, 800, 720, 600,
     * 540, 480, 1200, 1600.
     */
    private static List<VariantConfig> buildVariantList(int orientationWidth, int orientationHeight, List<VariantConfig> list) {
        List<VariantConfig> result = new ArrayList<>();
        List<VariantConfig> toSort = new ArrayList<>();

        for (VariantConfig v : list) {
            // The highest resolution variants are placed first in the list.
            if (v.name.equals("m2017") || v.name.equals("m2021")) {
                result.add(v);
            } else {
                toSort.add(v);
            }
        }
        int index = getPrimaryVariantIndex(orientationWidth, orientationHeight, toSort);

        if (index == -1) {
            // If appropriate primary variant is not found the items are simply listed from the lowest to the highest resolution
            Collections.reverse(toSort);
            result.addAll(toSort);
            return result;
        }

        // Append variants from the primary variant down to the lowest resolution
        result.addAll(toSort.subList(index, toSort.size()));

        if (index > 0) {
            // Finally append variants from the primary variant up to the highest resolution
            List<VariantConfig> subList = toSort.subList(0, index);
            Collections.reverse(subList);
            result.addAll(subList);
        }

        return result;
    }

    /**
     * Walks the list in order and skips variants with both sides at least the screen's (unless an
     * exact match). It stops at an exact match or a variant with exactly one side at least the
     * screen's, or at one with both sides smaller, taking the entry before it. For 1080x1920 the
     * walk stops at 1200x1654, index 1, and 0 (1600) is returned. -1 means the walk never stopped.
     */
    private static int getPrimaryVariantIndex(int orientationWidth, int orientationHeight, List<VariantConfig> list) {
        int index = -1;

        for (int i = 0; i < list.size(); i++) {
            VariantConfig v = list.get(i);
            boolean isExactMatch = (v.width == orientationWidth && v.height == orientationHeight);
            // XOR: true when exactly one side reaches the screen's, e.g. 800x1147 against
            // 720x1280.
            boolean areVariantsDimensionsEqualOrGreater = ((v.width >= orientationWidth) ^ (v.height >= orientationHeight));
            boolean areVariantsDimensionsSmaller = (v.width < orientationWidth && v.height < orientationHeight);

            if (isExactMatch || areVariantsDimensionsEqualOrGreater) {
                index = i;
                break;
            } else if (areVariantsDimensionsSmaller) {
                if (i > 0) {
                    index = i - 1;
                } else {
                    index = i;
                }
                break;
            }
        }
        // Steps one entry further toward the larger variants, unless already at the first entry.
        return index > 0 ? index-1 : index;
    }

    private static List<VariantConfig> getDefaultVariantConfigs(boolean isNdkAvailable) {
        List<VariantConfig> variants = new ArrayList<>();

        // Entries are listed in descending width, the order the primary-variant search and the
        // reordering walk through.
        if (isM2017Eligible(isNdkAvailable)) {
            variants.add(new VariantConfig(1620, 2092, "m2021"));
            variants.add(new VariantConfig(1536, 2048, "m2017"));
        }
        variants.add(new VariantConfig(1600, 2390, "android_webp_1600"));
        variants.add(new VariantConfig(1200, 1654, "android_webp_1200"));
        variants.add(new VariantConfig(1080, 1665, "android_webp_1080"));
        variants.add(new VariantConfig(800, 1147, "android_webp_800"));
        variants.add(new VariantConfig(720, 1110, "android_webp_720"));
        variants.add(new VariantConfig(600, 891, "android_webp_600"));
        variants.add(new VariantConfig(540, 832, "android_webp_540"));
        variants.add(new VariantConfig(480, 672, "android_webp_480"));

        return variants;
    }

    private static boolean isM2017Eligible(boolean isNdkAvailable) {
        // m2021 and m2017 are offered only when the canvas reports a max bitmap size of at least
        // 4096 and the native libraries are available.
        boolean isCapable = MaggioGlobals.CANVAS.getMaxBitmapSize() >= 4096;
        return isCapable && isNdkAvailable;
    }

    /**
     * Immutable width, height and name of one variant.
     */
    public static class VariantConfig {
        public final int width;
        public final int height;
        public final String name;

        public VariantConfig(int width, int height, String name) {
            this.width = width;
            this.height = height;
            this.name = name;
        }
    }
}
