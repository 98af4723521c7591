package fi.fenravo.kit.sanomakit_base.service;

import java.net.CookieManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

/**
 * Builds the kit's HTTP client, keeping its cookies in the given cookie manager.
 */
public class HttpClient {
    public static OkHttpClient getHttpClient(CookieManager cookieManager) {
        return new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .build();
    }
}
