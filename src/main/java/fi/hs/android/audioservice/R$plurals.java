/*
 * Holds int IDs of plurals resources. Resources.getQuantityString resolves each to the string form
 * chosen by the given quantity under the locale's plural rules.
 */
package fi.hs.android.audioservice;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 2131820548;
  
  public static final int exo_controls_rewind_by_amount_description = 2131820549;
  
  public static final int mtrl_badge_content_description = 2131820569;
  
  private R$plurals() {}
}
