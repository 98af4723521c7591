/*
 * Holds one process-wide instance whose SharedPreferences is set by init. Each setter writes with
 * apply, and each getter reads the stored value or a default: an empty string for the ids,
 * LOGIN_TYPE_NONE for the login type.
 */
package fi.fenravo.kit.sanomakit_analytics_base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the engine's login id, login type and Fenravo ad id in private preferences, so that
 * Engine.init can restore them.
 */
public class SKEnginePreferenceManager {

    private static final String PREFERENCES_NAME = "SKit_Engine_Preferences";
    private static final String KEY_LOGIN_ID = "Engine_Key_LOGIN_ID";
    private static final String KEY_LOGIN_TYPE = "Engine_Key_LOGIN_TYPE";
    private static final String KEY_FENRAVO_AD_ID = "Engine_Key_FENRAVO_AD_ID";

    private static SKEnginePreferenceManager instance;

    private SharedPreferences sharedPreferences;

    public static SKEnginePreferenceManager getInstance() {
        if (instance == null) {
            instance = new SKEnginePreferenceManager();
        }
        return instance;
    }

    /**
     * Must run before any getter or setter; until then sharedPreferences is null and every access
     * throws.
     */
    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getLoginId() {
        return sharedPreferences.getString(KEY_LOGIN_ID, "");
    }

    public void setLoginId(String loginId) {
        sharedPreferences.edit().putString(KEY_LOGIN_ID, loginId).apply();
    }

    public Engine.LoginType getLoginType() {
        String name = sharedPreferences.getString(KEY_LOGIN_TYPE, null);
        // The stored value is an enum name. A name that matches no LoginType makes valueOf throw
        // IllegalArgumentException.
        return name == null ? Engine.LoginType.LOGIN_TYPE_NONE : Engine.LoginType.valueOf(name);
    }

    public void setLoginType(Engine.LoginType loginType) {
        // Writing null through putString removes the key, so a later getLoginType returns
        // LOGIN_TYPE_NONE.
        sharedPreferences.edit().putString(KEY_LOGIN_TYPE, loginType == null ? null : loginType.name()).apply();
    }

    public String getFenravoAdId() {
        return sharedPreferences.getString(KEY_FENRAVO_AD_ID, "");
    }

    public void setFenravoAdId(String fenravoAdId) {
        sharedPreferences.edit().putString(KEY_FENRAVO_AD_ID, fenravoAdId).apply();
    }
}
