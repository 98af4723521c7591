/*
 * Variable ids of the weather layouts; WeatherViewBindingImpl.setVariable dispatches on the five
 * besides _all.
 */
package fi.hs.android.weather;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 12;

  public static final int imageResId = 35;

  public static final int location = 43;

  public static final int temperature = 74;

  public static final int visible = 80;
}
