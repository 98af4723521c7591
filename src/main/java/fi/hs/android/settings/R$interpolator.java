/*
 * Lists int handles for interpolator resources, meant for lookups such as
 * AnimationUtils.loadInterpolator; every value shares the upper half 0x7f0d and they rise in name
 * order, but not in steps of one, since 0x7f0d0006 is followed by 0x7f0d0009.
 */
package fi.hs.android.settings;

public final class R$interpolator {
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0d0000;
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0d0001;
  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0d0002;
  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0d0003;
  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0d0004;
  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0d0005;
  public static final int fast_out_slow_in = 0x7f0d0006;
  public static final int mtrl_fast_out_linear_in = 0x7f0d0009;
  public static final int mtrl_fast_out_slow_in = 0x7f0d000a;
  public static final int mtrl_linear = 0x7f0d000b;
  public static final int mtrl_linear_out_slow_in = 0x7f0d000c;

  /**
   * The private constructor blocks instantiation, so the class only groups static handles.
   */
  private R$interpolator() {}
}
