/*
 * Looks up two declared no-argument methods of AdManager by name, forces them accessible and
 * invokes them on the given instance, casting the result. Any reflective failure is rethrown as an
 * unchecked IllegalStateException: a missing method, denied access, a wrong cast or an exception
 * raised inside the target.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.ads.AdManager;
import fi.selbenix.ads.interfaces.IAppdataNetworking;

import java.lang.reflect.Method;

/**
 * Accesses non-public functionality of {@link AdManager} through reflection.
 */
class AdsPrivateApi {
    public AdsPrivateApi() {
    }

    public static IAppdataNetworking getAppdataNetworking(AdManager adManager) {
        try {
            Method method = getGetAppdataNetworkingMethod();
            // getDeclaredMethod also returns non-public methods, and invoke would throw
            // IllegalAccessException on them without this call.
            method.setAccessible(true);
            return (IAppdataNetworking) method.invoke(adManager);
        } catch (Exception e) {
                throw new IllegalStateException(e);
        }
    }

    public static Method getGetAppdataNetworkingMethod() throws Exception {
        return AdManager.class.getDeclaredMethod("getAppdataNetworking");
    }

    public static String getApplicationIdentifier(AdManager adManager) {
        try {
            Method method = getGetApplicationIdentifierMethod();
            method.setAccessible(true);
            return (String) method.invoke(adManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Method getGetApplicationIdentifierMethod() throws Exception {
        return AdManager.class.getDeclaredMethod("getApplicationIdentifier");
    }
}
