/*
 * Creates an IAppdataNetworking by loading a class by name and calling its declared constructor
 * that takes a Context, all through reflection.
 */
package fi.selbenix.editions;

import android.content.Context;

import fi.selbenix.ads.interfaces.IAppdataNetworking;

import java.lang.reflect.Constructor;

/* package */ class AppdataNetworkingPrivateApi {

    public AppdataNetworkingPrivateApi() { }

    /**
     * @see IAppdataNetworking
     */
    public static IAppdataNetworking createAppdataNetworking(final Context context) {
        try {
            final Constructor<?> appdataNetworkingConstructor = getAppdataNetworkingConstructor();
            // Allows the constructor to be called even if it is not public.
            appdataNetworkingConstructor.setAccessible(true);
            return (IAppdataNetworking) appdataNetworkingConstructor.newInstance(context);
        } catch (final Exception e) {
            // Any failure, such as a missing class, a missing constructor or a failed cast, is
            // rethrown unchecked with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    public static Constructor<?> getAppdataNetworkingConstructor() throws Exception {
        return getAppdataNetworkingClass().getDeclaredConstructor(Context.class);
    }

    public static Class<?> getAppdataNetworkingClass() throws Exception {
        return Class.forName("fi.selbenix.ads.AppdataNetworking");
    }

}
