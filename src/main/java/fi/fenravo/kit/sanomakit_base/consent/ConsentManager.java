package fi.fenravo.kit.sanomakit_base.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import fi.fenravo.kit.sanomakit_base.OnConsentChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the IAB consent that a consent tool stores in the default shared preferences under
 * "IABConsent_" keys, and tells listeners when its use is switched or its consent string changes.
 */
public class ConsentManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String IAB_PREFIX = "IABConsent_";

    private static ConsentManager instance;

    private SharedPreferences preferences;
    private boolean useIABConsent = false;
    private final List<OnConsentChangedListener> listeners = new ArrayList<>();

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void setUseIABConsent(boolean useIABConsent) {
        if (this.useIABConsent == useIABConsent) {
            return;
        }
        this.useIABConsent = useIABConsent;
        for (OnConsentChangedListener listener : new ArrayList<>(listeners)) {
            listener.onConsentUseChanged(useIABConsent);
        }
    }

    /**
     * The stored consent string, or "" when the IAB consent is not in use or no consent tool has
     * stored one.
     */
    public String getLatestIABConsentString() {
        ConsentInfo info = getConsentInfo();
        if (!useIABConsent || info == null || !info.isCmpPresent() || info.getConsentString() == null) {
            return "";
        }
        return info.getConsentString();
    }

    /**
     * A listener is added once; adding it again returns false.
     */
    public boolean registerConsentChangedListener(OnConsentChangedListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    /**
     * The "IABConsent_" entries with the prefix cut off, read into a ConsentInfo.
     */
    public ConsentInfo getConsentInfo() {
        if (preferences == null) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(IAB_PREFIX)) {
                values.put(entry.getKey().substring(IAB_PREFIX.length()), entry.getValue());
            }
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(values), ConsentInfo.class);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!(IAB_PREFIX + "ConsentString").equals(key) || !useIABConsent) {
            return;
        }
        String consentString = getLatestIABConsentString();
        for (OnConsentChangedListener listener : new ArrayList<>(listeners)) {
            listener.onConsentStringChanged(consentString);
        }
    }
}
