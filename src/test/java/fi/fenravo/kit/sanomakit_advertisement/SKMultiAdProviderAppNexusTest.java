/*
 * Tests the AppNexus multi-ad provider under Robolectric. The first test creates an ad view from a
 * slot configuration and loads it through a multi-ad request that gets no fill. A second test
 * checks that a configuration with neither a placement nor an inventory code is rejected, and a
 * third checks the keyword pairs added from the global garleren tags. The Listener takes both the
 * per-view callbacks and the whole-request callbacks and records which view failed or loaded and
 * whether the request completed.
 */
package fi.fenravo.kit.sanomakit_advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;
import com.appnexus.opensdk.mar.MultiAdRequestListener;

import fi.fenravo.kit.sanomakit_advertisement.model.SKAppNexusConfiguration;
import fi.fenravo.kit.sanomakit_advertisement.model.SKAppNexusGlobalConfiguration;
import fi.fenravo.kit.sanomakit_advertisement.providers.SKAdProviderAppNexus;
import fi.fenravo.kit.sanomakit_advertisement.providers.SKMultiAdProviderAppNexus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SKMultiAdProviderAppNexusTest {

    /**
     * Keeps the last loaded view, the last failed view, and a completion flag; the test then
     * asserts on these fields once the main looper has been idled.
     */
    static class Listener implements AdListener, MultiAdRequestListener {
        AdView loaded;
        AdView failed;
        boolean completed;

        @Override public void onAdLoaded(AdView adView) { loaded = adView; }
        @Override public void onAdLoaded(NativeAdResponse nativeAdResponse) { }
        @Override public void onAdRequestFailed(AdView adView, ResultCode resultCode) { failed = adView; }
        @Override public void onAdExpanded(AdView adView) { }
        @Override public void onAdCollapsed(AdView adView) { }
        @Override public void onAdClicked(AdView adView) { }
        @Override public void onAdClicked(AdView adView, String s) { }
        @Override public void onLazyAdLoaded(AdView adView) { }
        @Override public void onMultiAdRequestCompleted() { completed = true; }
        @Override public void onMultiAdRequestFailed(ResultCode resultCode) { }
    }

    private final SKAppNexusGlobalConfiguration global = new SKAppNexusGlobalConfiguration();
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own provider
     * and global configuration.
     */
    private final SKMultiAdProviderAppNexus provider =
            new SKMultiAdProviderAppNexus(RuntimeEnvironment.getApplication(), 1234, global);

    @Test
    public void adSlotWithoutAnAdReportsNoFill() throws Exception {
        Listener listener = new Listener();
        // The same listener is used for the multi-ad request and, passed to createAdView below,
        // for the view itself.
        provider.multiAdRequestListener = listener;
        SKAppNexusConfiguration configuration = new SKAppNexusConfiguration();
        // The slot has an inventory code and no placement, which satisfies the rule the next test
        // checks.
        configuration.setInventoryCode("app_uutiset_top");

        View view = provider.createAdView(configuration, listener, null, null);
        assertTrue(provider.loadAd());
        // Idling delivers the callbacks that the ad library posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // No fill is reported as a failed request on the very view that createAdView returned,
        // nothing is reported as loaded, and the multi-ad request still completes.
        assertSame(view, listener.failed);
        assertNull(listener.loaded);
        assertTrue(listener.completed);
    }

    @Test(expected = SKAdException.class)
    public void adSlotNeedsPlacementOrInventoryCode() throws Exception {
        // A configuration with neither a placement nor an inventory code makes createAdView throw
        // SKAdException.
        provider.createAdView(new SKAppNexusConfiguration(), new Listener(), null, null);
    }

    @Test
    public void garlerenTagsFollowTargetingModeAndConsent() {
        HashMap<String, ArrayList<String>> tags = new HashMap<>();
        tags.put("kvg103", new ArrayList<>(Collections.singletonList("091")));
        global.setGarlerenTags(tags);
        // BOTH is the targeting mode whose output the assertion below traces.
        global.setTargetingMode(SKAdProviderAppNexus.TargetingMode.BOTH);
        provider.useGarleren = true;

        List<Pair<String, String>> keywords = new ArrayList<>();
        provider.addGarlerenTagsIfRequired(keywords);
        // The global tag "kvg103" with value "091" yields two pairs: "g103" and "kw_g103", each
        // with "091".
        assertEquals(Arrays.asList(new Pair<>("g103", "091"), new Pair<>("kw_g103", "091")), keywords);

        // With device data collection disabled, no garleren pairs are added, even though
        // useGarleren and the tags are still set.
        global.setDeviceDataCollectionDisabled(true);
        keywords.clear();
        provider.addGarlerenTagsIfRequired(keywords);
        assertTrue(keywords.isEmpty());
    }
}
