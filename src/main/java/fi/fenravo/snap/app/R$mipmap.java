/*
 * Holds the launcher icon IDs under type byte 0x10, square at 0x0000 and round at 0x0001.
 */
package fi.fenravo.snap.app;

public final class R$mipmap {
  public static final int app_launcher = 0x7f100000;
  public static final int app_launcher_round = 0x7f100001;

  private R$mipmap() {}
}
