/*
 * Holds the only array resource handle in this package, backend_flavors.
 */
package fi.hs.android.consent;

public final class R$array {
  private R$array() {}

  public static final int backend_flavors = 2130903040;
}
