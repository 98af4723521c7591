/*
 * Holds the integer IDs of plurals resources, read with Resources.getQuantityString(id, quantity,
 * formatArgs). That call picks the form matching the quantity under the current locale's plural
 * rules and then formats it with the arguments.
 */
package fi.hs.android.video;

public final class R$plurals {
    /**
     * The quantity argument only selects the form and is not substituted into the text by itself.
     * In an English locale, getQuantityString(id, 1, 1) uses the one form while
     * getQuantityString(id, 5, 5) uses the other form, and each formats its own trailing argument.
     */
    public static final int exo_controls_fastforward_by_amount_description = 2131820548;
    public static final int exo_controls_rewind_by_amount_description = 2131820549;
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
    public static final int mtrl_badge_content_description = 2131820569;

    /**
     * The private constructor prevents creating instances of this constants holder.
     */
    private R$plurals() {
    }
}
