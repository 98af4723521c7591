/*
 * Data binding property ids for this module's layouts; 0 stands for every property.
 */
package fi.hs.android.saved;

public class BR {
  public static final int _all = 0;

  public static final int showIcon = 1;

  public static final int text = 2;

  public static final int noSavedArticles = 55;

  public static final int showLogin = 70;

}
