/*
 * Integer ids for bindable variables, with zero as the catch-all id that setVariable and change
 * callbacks compare against.
 */
package fi.hs.android.front;

public class BR {
  public static final int _all = 0;

  public static final int email = 23;

  public static final int loggedIn = 44;

  public static final int name = 47;

  public static final int onClick = 53;

  public static final int page = 55;

  public static final int subscribeButtonData = 72;

  public static final int text = 75;
}
