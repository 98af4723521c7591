/*
 * Holds two raw resource handles, readable as streams through Resources.openRawResource.
 */
package fi.hs.android.settings;

public final class R$raw {
  public static final int keep_cronet_api = 0x7f1201f0;
  public static final int usertrust = 0x7f1201f4;

  private R$raw() {}
}
