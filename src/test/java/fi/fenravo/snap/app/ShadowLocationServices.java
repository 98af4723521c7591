package fi.fenravo.snap.app;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A phone's fused location client (Play services) tells where the device is; this device (Robolectric) has no Play
 * services, so no fix ever comes. Here the device is at the system property start.location ("lat,lon", e.g.
 * 61.50,23.76): once the app holds a location permission, the client reports it (the last and current location, and
 * once to each update request); without the property or the permission, no fix (every test, robolectric.properties).
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                        Location location = location(context);
                        for (Object arg : args == null ? new Object[0] : args) {
                            if (location != null && arg instanceof LocationCallback) {
                                new Handler(Looper.getMainLooper()).post(() ->
                                        ((LocationCallback) arg).onLocationResult(LocationResult.create(Collections.singletonList(location))));
                            }
                        }
                        return Tasks.forResult(method.getName().matches("get(Last|Current)Location") ? location : null);
                    }
                });
    }

    private static Location location(Context context) {
        String position = System.getProperty("start.location");
        if (position == null || position.isBlank()
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(position.split(",")[0].trim()));
        location.setLongitude(Double.parseDouble(position.split(",")[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
