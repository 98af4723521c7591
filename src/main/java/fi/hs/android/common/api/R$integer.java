/*
 * Holds Android resource identifiers of the integer type, each 0x7f0cXXXX. A field is only the ID,
 * so the configured number comes from Resources.getInteger, not from reading the field.
 */
package fi.hs.android.common.api;

public final class R$integer {
        public static final int abc_config_activityDefaultDur = 0x7f0c0000;
        public static final int abc_config_activityShortDur = 0x7f0c0001;
        public static final int cancel_button_image_alpha = 0x7f0c0009;
        public static final int config_tooltipAnimTime = 0x7f0c000b;
        public static final int consent_property_id = 0x7f0c000e;
        public static final int default_circle_indicator_orientation = 0x7f0c000f;
        public static final int google_play_services_version = 0x7f0c0016;
        public static final int status_bar_notification_info_maxnum = 0x7f0c0039;

        private R$integer() {}
}
