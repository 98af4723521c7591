/*
 * Fixed integer ids for the bindable variables used in this module's layouts; _all is 0, meaning
 * any property.
 */
package com.fenravo.snap.checkedimageview;

public class BR {
  public static final int _all = 0;

  public static final int checkSize = 10;

  public static final int data = 17;

  public static final int imageSize = 36;

  public static final int size = 68;
}
