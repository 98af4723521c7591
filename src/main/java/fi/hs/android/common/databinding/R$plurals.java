/*
 * Holds a single int identifier constant for a plurals entry; the class cannot be instantiated.
 */
package fi.hs.android.common.databinding;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131820569;

  private R$plurals() {
  }
}
