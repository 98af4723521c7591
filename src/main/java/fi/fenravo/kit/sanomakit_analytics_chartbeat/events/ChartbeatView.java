/*
 * An ArticleView that also carries a referrer, sections, authors, zones and a view load time,
 * which Chartbeat.handleChartBeatView prefers over custom parameters. A load time of 0 is not
 * sent, and getPosition returns null instead of the position field.
 */
package fi.fenravo.kit.sanomakit_analytics_chartbeat.events;

import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;

import java.util.List;

/**
 * ArticleView with Chartbeat-specific data
 */

public class ChartbeatView extends ArticleView {

    public class Position {

    }

    public String getReferrer() {
        return referrer;
    }

    public List<String> getSections() {
        return sections;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public float getViewLoadTime() {
        return viewLoadTime;
    }

    public List<String> getZones() {
        return zones;
    }

    public Position getPosition() {
        return null;
    }

    /**
     * Hands ArticleView nulls and 0 for all of its constructor values.
     */
    protected ChartbeatView() {
        super(null,null, null, null, 0, null, null);
    }

    private String referrer;
    private List<String> sections;
    private List<String> authors;
    private Position position;
    private float viewLoadTime;
    private List<String> zones;

}
