/*
 * Holds the int key of one plurals resource; it cannot be instantiated.
 */
package fi.hs.android.widget;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131820569;

  private R$plurals() {}
}
