package fi.fenravo.kit.sanomakit_advertisement.model;

import android.util.Pair;

import com.appnexus.opensdk.AdView;

import fi.fenravo.kit.sanomakit_advertisement.providers.SKAdProviderAppNexus.TargetingMode;
import fi.fenravo.kit.sanomakit_analytics_base.events.SKLeikiInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The global config file for AppNexus.
 * Per-instance config is under {@link SKAppNexusConfiguration}.
 */
public class SKAppNexusGlobalConfiguration
{
    // this is how often the ad will be refreshed
    public int autoRefreshInterval = (int)TimeUnit.SECONDS.toMillis(30);
    // disable obtaining device specific data
    public boolean deviceDataCollectionDisabled = false;
    // whether the ad reloads on resume
    public boolean shouldReloadOnResume = false;
    // set the targeting mode for the ad.
    public TargetingMode targetingMode = TargetingMode.SEGMENT_TARGETING;
    // set the GARLEREN tags for a user.
    public HashMap<String, ArrayList<String>> garlerenTags;
    // set the Krux segments for a user.
    // Note: segments are string values
    public List<String> kruxSegments;
    // set the custom key values.
    public List<Pair<String, String>> customKeyValues = new ArrayList<>();
    // the age of the user visiting
    public String age;
    // the user id
    public String externalUid;
    // the gender of the user visiting
    public AdView.GENDER gender = AdView.GENDER.UNKNOWN;
    // the allowed values for decimal digit numbers
    public List<Integer> allowedDecimalDigitNumbers = Arrays.asList(new Integer[]{-1, 2, 3, 4});
    // this is the number of decimal digits to round lat & long to.
    public int locationDecimalDigitsNumber = 3;
    // this disables collecting of location data
    public boolean locationCollectionDisabled = false;
    // Leiki targeting
    public Map<String, List<String>> leiki;

    /**
     * @param autoRefreshInterval the time between request intervals (must be in milliseconds).
     */
    public void setAutoRefreshInterval(int autoRefreshInterval) {
        // Stored without a range check. The default is TimeUnit.SECONDS.toMillis(30), i.e. 30000
        // ms, so passing 30 would mean 30 ms.
        this.autoRefreshInterval = autoRefreshInterval;
    }
    public void setDeviceDataCollectionDisabled(boolean deviceDataCollectionDisabled) {
        this.deviceDataCollectionDisabled = deviceDataCollectionDisabled;
    }
    public void setShouldReloadOnResume(boolean shouldReloadOnResume) {
        this.shouldReloadOnResume = shouldReloadOnResume;
    }
    public void setTargetingMode(TargetingMode targetingMode) {
        this.targetingMode = targetingMode;
    }
    public void setGarlerenTags(HashMap<String, ArrayList<String>> garlerenTags) {
        this.garlerenTags = garlerenTags;
    }
    public void setKruxSegments(List<String> kruxSegments) {
        this.kruxSegments = kruxSegments;
    }
    /**
     * Replaces the default empty list, so passing null makes getCustomKeyValues return null. The
     * list is held by reference, not copied.
     */
    public void setCustomKeyValues(List<Pair<String, String>> customKeyValues) {
        this.customKeyValues = customKeyValues;
    }
    public void setLocationCollectionDisabled(boolean locationCollectionDisabled) {
        this.locationCollectionDisabled = locationCollectionDisabled;
    }
    public List<Pair<String, String>> getCustomKeyValues() {
        return customKeyValues;
    }
    /**
     * Sets the number of decimal digits; values outside the allowed list are rejected.
     */
    public void setLocationDecimalDigitsNumber(int locationDecimalDigitsNumber) {
        if (!allowedDecimalDigitNumbers.contains(locationDecimalDigitsNumber)){
            throw new IllegalArgumentException(new StringBuilder().append("The given location decimal digits number is not allowed. Possible options: ")
                    .append(allowedDecimalDigitNumbers.toString()).toString());
        }
        // The default of 3 is one of the allowed values -1, 2, 3 and 4.
        this.locationDecimalDigitsNumber = locationDecimalDigitsNumber;
    }

    /**
     * Builds a fresh map on every call, so earlier Leiki entries are dropped rather than merged.
     * leikiInformation must be non-null, or the first getter call throws NullPointerException.
     */
    public void setLeikiInformation(SKLeikiInformation leikiInformation) {
        leiki = new HashMap<>();
        // Each getter result is stored as is; a null list becomes a null value under its key,
        // which HashMap allows.
        leiki.put("kwLoc", leikiInformation.getLeikiLocation());
        leiki.put("kwComp", leikiInformation.getLeikiCompany());
        leiki.put("kwInd", leikiInformation.getLeikiIndustry());
        leiki.put("kwCont", leikiInformation.getLeikiContent());
        leiki.put("kwIab2", leikiInformation.getLeikiIAB());
        leiki.put("brandsf", leikiInformation.getLeikiSmartSegments());
    }

    /**
     * @return the autoRefreshInterval of this ad provider.
     */
    public int getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    /**
     * @return whether the device data collection disabled of this ad provider.
     */
    public boolean isDeviceDataCollectionDisabled() {
        return deviceDataCollectionDisabled;
    }

    /**
     * @return whether the ad reloads on resume.
     */
    public boolean isShouldReloadOnResume() {
        return shouldReloadOnResume;
    }

    /**
     * @return the targetingMode of this ad provider.
     */
    public TargetingMode getTargetingMode() {
        return targetingMode;
    }

    /**
     * @return the garleren tags of this ad provider.
     */
    public HashMap<String, ArrayList<String>> getGarlerenTags() {
        // Null until setGarlerenTags is called; returns the stored map itself.
        return garlerenTags;
    }

    /**
     * @return the krux segments of this ad provider.
     */
    public List<String> getKruxSegments() {
        // Null until setKruxSegments is called.
        return kruxSegments;
    }

    /**
     * @return the age of the user visiting the app.
     */
    public String getAge() {
        // age and externalUid have no setters, so both stay null unless the public fields are
        // assigned.
        return age;
    }

    /**
     * @return the user id.
     */
    public String getExternalUid() {
        return externalUid;
    }

    /**
     * @return the gender of the user visiting the app.
     */
    public AdView.GENDER getGender() {
        return gender;
    }

    /**
     * @return the location decimal digit number of this ad provider.
     */
    public int getLocationDecimalDigitsNumber() {
        return locationDecimalDigitsNumber;
    }

    /**
     * @return whether the location collection is disabled.
     */
    public boolean isLocationCollectionDisabled() {
        return locationCollectionDisabled;
    }

    /**
     * Null until setLeikiInformation runs; returns the live map, so edits by the caller change
     * this configuration.
     */
    public Map<String, List<String>> getLeiki() {
        return leiki;
    }
}
