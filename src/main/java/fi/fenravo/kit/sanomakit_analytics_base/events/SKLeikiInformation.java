/*
 * Holds six lists of topic labels (location, company, industry, content, IAB and smart segments)
 * that an Event carries through setLeikiInformation for backends to read.
 */
package fi.fenravo.kit.sanomakit_analytics_base.events;

import java.util.List;

public class SKLeikiInformation {
    /**
     * Fields are public and start null, so they can be written directly as well as through the
     * setters; a getter returns the very list that was set, without copying it, so later changes
     * by the caller show through.
     */
    public List<String> leikiLocation;
    public List<String> leikiCompany;
    public List<String> leikiIndustry;
    public List<String> leikiContent;
    public List<String> leikiIAB;
    public List<String> leikiSmartSegments;

    public List<String> getLeikiLocation() {
        return leikiLocation;
    }

    /**
     * Stores the reference as passed; null is accepted and clears the value.
     */
    public void setLeikiLocation(List<String> leikiLocation) {
        this.leikiLocation = leikiLocation;
    }

    public List<String> getLeikiCompany() {
        return leikiCompany;
    }

    public void setLeikiCompany(List<String> leikiCompany) {
        this.leikiCompany = leikiCompany;
    }

    public List<String> getLeikiIndustry() {
        return leikiIndustry;
    }

    public void setLeikiIndustry(List<String> leikiIndustry) {
        this.leikiIndustry = leikiIndustry;
    }

    public List<String> getLeikiContent() {
        return leikiContent;
    }

    public void setLeikiContent(List<String> leikiContent) {
        this.leikiContent = leikiContent;
    }

    public List<String> getLeikiIAB() {
        return leikiIAB;
    }

    public void setLeikiIAB(List<String> leikiIAB) {
        this.leikiIAB = leikiIAB;
    }

    public List<String> getLeikiSmartSegments() {
        return leikiSmartSegments;
    }

    public void setLeikiSmartSegments(List<String> leikiSmartSegments) {
        this.leikiSmartSegments = leikiSmartSegments;
    }
}
