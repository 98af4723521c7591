/*
 * Maps plural resource names to int identifiers. Two names reappear in R$font with other values,
 * so the class qualifier must match the lookup.
 */
package fi.hs.android.library;

public final class R$plurals {
  public static final int booklibraryui_delete_books = 2131820544;

  public static final int booklibraryui_delete_books_alert_message = 2131820545;

  public static final int booklibraryui_detail_review_count = 2131820546;

  public static final int booklibraryui_podcast_episode_count = 2131820547;

  public static final int mtrl_badge_content_description = 2131820569;

  private R$plurals() {}
}
