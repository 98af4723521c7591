// Stand-in for PersistentCookieJar's persistor: cookies kept in a SharedPreferences file, one entry per cookie.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The key starts with the cookie's scheme, domain and path, which Cookie.parse needs as its URL.
            HttpUrl url = HttpUrl.parse(entry.getKey().substring(0, entry.getKey().indexOf('|')));
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        // Each cookie is stored as its Set-Cookie text and parsed back with Cookie.parse in
        // loadAll, where the library stores an encoded serialized cookie object.
        for (Cookie cookie : cookies) editor.putString(SetCookieCache.key(cookie), cookie.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) editor.remove(SetCookieCache.key(cookie));
        editor.apply();
    }
}
