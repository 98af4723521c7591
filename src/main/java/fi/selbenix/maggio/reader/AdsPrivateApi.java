/*
 * Reaches two non-public AdManager methods by reflection and returns their results cast to the
 * expected interfaces. Any lookup, access, invocation or cast failure is rethrown as an
 * IllegalStateException wrapping the cause.
 */
package fi.selbenix.maggio.reader;

import fi.selbenix.ads.AdManager;
import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;

import java.lang.reflect.Method;

/**
 * Container for methods that call private APIs of the Ad SDK.
 */

public class AdsPrivateApi {

    public static IAppdataNetworking getAppdataNetworking(AdManager adManager) {
        Method method;
        try {
            method = getGetAppdataNetworkingMethod();
            // setAccessible lets invoke call a method that is not public.
            method.setAccessible(true);

            return (IAppdataNetworking)method.invoke(adManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static IUrlDownloadQueue getNativeRequestQueue(AdManager adManager) {
        Method method;
        try {
            method = getGetNativeRequestQueueMethod();
            method.setAccessible(true);
            return (IUrlDownloadQueue)method.invoke(adManager);

        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredMethod finds only methods declared on AdManager itself, not inherited ones, and
     * throws NoSuchMethodException when the name is absent.
     */
    public static Method getGetAppdataNetworkingMethod() throws Exception {
        return AdManager.class.getDeclaredMethod("getAppdataNetworking");
    }

    public static Method getGetNativeRequestQueueMethod() throws Exception {
        return AdManager.class.getDeclaredMethod("getNativeRequestQueue");
    }

}
