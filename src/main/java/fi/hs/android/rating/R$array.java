/*
 * Holds the single ID for an array resource, in the 0x7f03 range.
 */
package fi.hs.android.rating;

public final class R$array {
  public static final int backend_flavors = 0x7f030000;

  private R$array() {}
}
