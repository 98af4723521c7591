/*
 * Holds consent data that Gson fills from a JSON object whose keys match the SerializedName
 * annotations; getters are given only for the GDPR flag, the consent string and the CMP-present
 * flag.
 */
package fi.fenravo.kit.sanomakit_base.consent;

import com.google.gson.annotations.SerializedName;

public class ConsentInfo {

    @SerializedName("SubjectToGDPR")
    private String subjectToGDPR;

    @SerializedName("ConsentString")
    private String consentString;

    @SerializedName("ParsedPurposeConsents")
    private String parsedPurposeConsents;

    @SerializedName("ParsedVendorConsents")
    private String parsedVendorConsents;

    /**
     * A JSON object without a CMPPresent key leaves this false, the boolean default.
     */
    @SerializedName("CMPPresent")
    private boolean cmpPresent;

    public boolean isCmpPresent() {
        return cmpPresent;
    }

    public String getSubjectToGDPR() {
        return subjectToGDPR;
    }

    public String getConsentString() {
        return consentString;
    }
}
