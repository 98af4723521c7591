/*
 * Gives integer resources compile-time int ids, all starting with 0x7f0c, in a final class that
 * cannot be instantiated, so other classes get these values copied in when they compile.
 */
package fi.pridarel.player;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0c0000;

  public static final int abc_config_activityShortDur = 0x7f0c0001;

  public static final int cancel_button_image_alpha = 0x7f0c0009;

  public static final int config_tooltipAnimTime = 0x7f0c000b;

  public static final int exo_media_button_opacity_percentage_disabled = 0x7f0c0014;

  public static final int exo_media_button_opacity_percentage_enabled = 0x7f0c0015;

  public static final int google_play_services_version = 0x7f0c0016;

  public static final int status_bar_notification_info_maxnum = 0x7f0c0039;

  private R$integer() {
  }
}
