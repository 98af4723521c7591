/*
 * Holds the variable id, 17, that the bindings match to set data.
 */
package fi.hs.android.inapppurchase.ui;

public class BR {
  public static final int data = 17;
}
