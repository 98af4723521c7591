/*
 * Maps two raw resource names to int identifiers; no instances exist.
 */
package fi.hs.android.library;

public final class R$raw {
  public static final int keep_cronet_api = 2131886576;

  public static final int usertrust = 2131886580;

  private R$raw() {}
}
