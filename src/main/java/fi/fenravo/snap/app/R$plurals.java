/*
 * Assigns IDs under type byte 0x11 to plural resources, where each ID names a set of strings
 * rather than a single string. The resource system picks one of those strings from a quantity
 * passed with the lookup, following the plural rules of the current locale. The constants
 * themselves never change with the quantity; only the chosen text does.
 */
package fi.fenravo.snap.app;

public final class R$plurals {
  public static final int booklibraryui_delete_books = 0x7f110000;
  public static final int booklibraryui_delete_books_alert_message = 0x7f110001;
  public static final int booklibraryui_detail_review_count = 0x7f110002;
  public static final int booklibraryui_podcast_episode_count = 0x7f110003;
  public static final int exo_controls_fastforward_by_amount_description = 0x7f110004;
  public static final int exo_controls_rewind_by_amount_description = 0x7f110005;
  /**
   * The joda_time_android_ entries occupy indices 0x06 to 0x18 in one ascending run. Each wording
   * of relative time, abbreviated or full, past or future, has its own ID.
   */
  public static final int joda_time_android_abbrev_in_num_days = 0x7f110006;
  public static final int joda_time_android_abbrev_in_num_hours = 0x7f110007;
  public static final int joda_time_android_abbrev_in_num_minutes = 0x7f110008;
  public static final int joda_time_android_abbrev_in_num_seconds = 0x7f110009;
  public static final int joda_time_android_abbrev_num_days_ago = 0x7f11000a;
  public static final int joda_time_android_abbrev_num_hours_ago = 0x7f11000b;
  public static final int joda_time_android_abbrev_num_minutes_ago = 0x7f11000c;
  public static final int joda_time_android_abbrev_num_seconds_ago = 0x7f11000d;
  public static final int joda_time_android_duration_hours = 0x7f11000e;
  public static final int joda_time_android_duration_minutes = 0x7f11000f;
  public static final int joda_time_android_duration_seconds = 0x7f110010;
  public static final int joda_time_android_in_num_days = 0x7f110011;
  public static final int joda_time_android_in_num_hours = 0x7f110012;
  public static final int joda_time_android_in_num_minutes = 0x7f110013;
  public static final int joda_time_android_in_num_seconds = 0x7f110014;
  public static final int joda_time_android_num_days_ago = 0x7f110015;
  public static final int joda_time_android_num_hours_ago = 0x7f110016;
  public static final int joda_time_android_num_minutes_ago = 0x7f110017;
  public static final int joda_time_android_num_seconds_ago = 0x7f110018;
  public static final int mtrl_badge_content_description = 0x7f110019;

  /**
   * Private constructor: the fields are read statically and no instance is made.
   */
  private R$plurals() {}
}
