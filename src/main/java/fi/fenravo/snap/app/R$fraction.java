/*
 * Holds the ID of the single fraction resource, type byte 0x0a, entry 0.
 */
package fi.fenravo.snap.app;

public final class R$fraction {
  public static final int personal_interests_card_text_width_fraction = 0x7f0a0000;

  private R$fraction() {}
}
