/*
 * Integer ids of bindable properties, compared against by the mapper's name lookup and change
 * handlers.
 */
package fi.hs.android.edition;

public class BR {
  public static final int _all = 0;

  public static final int editorialBoardInfo = 22;

  public static final int section = 62;

  public static final int state = 70;
}
