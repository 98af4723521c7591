/*
 * Maps layout names to int ids with the upper half 0x7f0e, in a final class that cannot be
 * instantiated. Most fields take a hex literal, so they are compile-time constants that other
 * classes copy in when they compile. The three blank finals get their values in the static block
 * instead, so reading one goes through the field and initializes the class on first use.
 */
package fi.pridarel.player;

public final class R$layout {
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  public static final int abc_tooltip = 0x7f0e001b;

  /**
   * Assigned 0x7f0e00bf in the static block, one below custom_dialog's 0x7f0e00c0, which keeps it
   * in name order after abc_tooltip at 0x7f0e001b.
   */
  public static final int controls_overlay;

  public static final int custom_dialog = 0x7f0e00c0;

  public static final int exo_list_divider = 0x7f0e00df;

  /**
   * exo_player gets 0x7f0e00e0, between exo_list_divider (0x7f0e00df) and exo_player_control_view
   * (0x7f0e00e1). Because it is a blank final, it cannot be a switch case label, unlike its
   * constant neighbors.
   */
  public static final int exo_player;

  public static final int exo_player_control_view = 0x7f0e00e1;

  public static final int exo_player_view = 0x7f0e00e2;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0e00e3;

  public static final int exo_styled_player_control_rewind_button = 0x7f0e00e4;

  public static final int exo_styled_player_control_view = 0x7f0e00e5;

  public static final int exo_styled_player_view = 0x7f0e00e6;

  public static final int exo_styled_settings_list = 0x7f0e00e7;

  public static final int exo_styled_settings_list_item = 0x7f0e00e8;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e00e9;

  public static final int exo_track_selection_dialog = 0x7f0e00ea;

  /**
   * main is a compile-time constant, 0x7f0e0108, so callers copy this value in when they compile.
   */
  public static final int main = 0x7f0e0108;

  public static final int notification_action = 0x7f0e0170;

  public static final int notification_action_tombstone = 0x7f0e0171;

  public static final int notification_media_action = 0x7f0e0173;

  public static final int notification_media_cancel_action = 0x7f0e0174;

  public static final int notification_template_big_media = 0x7f0e0177;

  public static final int notification_template_big_media_custom = 0x7f0e0178;

  public static final int notification_template_big_media_narrow = 0x7f0e0179;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e017a;

  public static final int notification_template_custom_big = 0x7f0e017b;

  public static final int notification_template_icon_group = 0x7f0e017c;

  public static final int notification_template_lines_media = 0x7f0e017d;

  public static final int notification_template_media = 0x7f0e017e;

  public static final int notification_template_media_custom = 0x7f0e017f;

  public static final int notification_template_part_chronometer = 0x7f0e0180;

  public static final int notification_template_part_time = 0x7f0e0181;

  /**
   * player_view gets 0x7f0e019f, after the last notification template (0x7f0e0181) and before
   * select_dialog_item_material (0x7f0e01b3), matching where its name sorts.
   */
  public static final int player_view;

  public static final int select_dialog_item_material = 0x7f0e01b3;

  public static final int select_dialog_multichoice_material = 0x7f0e01b4;

  public static final int select_dialog_singlechoice_material = 0x7f0e01b5;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e01cb;

  // Assigned here so these ids are not inlined as compile-time constants.
  static {
    // Each of the three blank finals gets exactly one assignment here. A field declared without an
    // initializer must be set in this block, or the class will not compile.
    controls_overlay = 0x7f0e00bf;
    exo_player = 0x7f0e00e0;
    player_view = 0x7f0e019f;
  }

  /**
   * Private and not called inside the class, so the type only ever holds static ids.
   */
  private R$layout() {
  }
}
