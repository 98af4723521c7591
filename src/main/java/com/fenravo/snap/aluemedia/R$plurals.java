/*
 * Lists the plural-string identifiers, which code reads with Resources.getQuantityString(id,
 * quantity, formatArgs). The quantity picks the grammatical form by the rules of the current
 * locale, and the format arguments fill the placeholders. The blank lines group the fields
 * visually, but the numbering continues across them: 26 values from 0x7F110000 (2131820544) to
 * 2131820569.
 */
package com.fenravo.snap.aluemedia;

public final class R$plurals {
    /**
     * For English, quantity 1 selects the one form and 0 or 5 select the other form; a string
     * containing %d also needs the count as a format argument, as in getQuantityString(id, 5, 5).
     */
    public static final int booklibraryui_delete_books = 2131820544;
    public static final int booklibraryui_delete_books_alert_message = 2131820545;
    public static final int booklibraryui_detail_review_count = 2131820546;
    public static final int booklibraryui_podcast_episode_count = 2131820547;

    /**
     * Numbering runs straight on after the group above, so this is entry 4, 2131820548.
     */
    public static final int exo_controls_fastforward_by_amount_description = 2131820548;
    public static final int exo_controls_rewind_by_amount_description = 2131820549;

    /**
     * The joda_time_android_ names hold entries 6 to 24, from 2131820550 to 2131820568, in
     * alphabetical order.
     */
    public static final int joda_time_android_abbrev_in_num_days = 2131820550;
    public static final int joda_time_android_abbrev_in_num_hours = 2131820551;
    public static final int joda_time_android_abbrev_in_num_minutes = 2131820552;
    public static final int joda_time_android_abbrev_in_num_seconds = 2131820553;
    public static final int joda_time_android_abbrev_num_days_ago = 2131820554;
    public static final int joda_time_android_abbrev_num_hours_ago = 2131820555;
    public static final int joda_time_android_abbrev_num_minutes_ago = 2131820556;
    public static final int joda_time_android_abbrev_num_seconds_ago = 2131820557;
    public static final int joda_time_android_duration_hours = 2131820558;
    public static final int joda_time_android_duration_minutes = 2131820559;
    public static final int joda_time_android_duration_seconds = 2131820560;
    public static final int joda_time_android_in_num_days = 2131820561;
    public static final int joda_time_android_in_num_hours = 2131820562;
    public static final int joda_time_android_in_num_minutes = 2131820563;
    public static final int joda_time_android_in_num_seconds = 2131820564;
    public static final int joda_time_android_num_days_ago = 2131820565;
    public static final int joda_time_android_num_hours_ago = 2131820566;
    public static final int joda_time_android_num_minutes_ago = 2131820567;
    public static final int joda_time_android_num_seconds_ago = 2131820568;

    /**
     * The final entry, index 25.
     */
    public static final int mtrl_badge_content_description = 2131820569;

    /**
     * Private so the holder cannot be instantiated.
     */
    private R$plurals() {
    }
}
