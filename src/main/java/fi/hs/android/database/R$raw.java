package fi.hs.android.database;

/**
 * <p>Contains the constant definitions for all raw files defined in your
 * application.
 */
public final class R$raw {
  private R$raw() {
  }

  public static final int keep_cronet_api = 0x7f1201f0;
  /**
   * Entry 0x01f4 is 500; raw IDs are opened as streams with openRawResource.
   */
  public static final int usertrust = 0x7f1201f4;
}
