/*
 * Raw resource IDs, each opened as a byte stream with Resources.openRawResource, and the low half
 * jumps from 0x0008 to 0x01f0.
 */
package fi.hs.android.analytics;

public final class R$raw {
  public static final int config = 0x7f120007;

  public static final int consent = 0x7f120008;

  public static final int keep_cronet_api = 0x7f1201f0;

  public static final int segment = 0x7f1201f3;

  public static final int usertrust = 0x7f1201f4;

  private R$raw() {
  }
}
