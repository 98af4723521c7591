package fi.fenravo.kit.sanomakit_base;

/**
 * Told by the ConsentManager when use of the IAB consent is switched or its consent string
 * changes.
 */
public interface OnConsentChangedListener {
    void onConsentUseChanged(boolean hasConsentToUseData);

    void onConsentStringChanged(String newIabConsentString);
}
