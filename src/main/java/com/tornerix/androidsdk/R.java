package com.tornerix.androidsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int adSize = 2130968616;
        public static final int adSizes = 2130968617;
        public static final int adUnitId = 2130968618;
        public static final int buttonSize = 2130968713;
        public static final int circleCrop = 2130968821;
        public static final int colorScheme = 2130968872;
        public static final int imageAspectRatio = 2130969132;
        public static final int imageAspectRatioAdjust = 2130969133;
        public static final int scopeUris = 2130969483;
    }

    public static final class color {
        private color() {}

        public static final int common_google_signin_btn_text_dark = 2131099934;
        public static final int common_google_signin_btn_text_dark_default = 2131099935;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099936;
        public static final int common_google_signin_btn_text_dark_focused = 2131099937;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099938;
        public static final int common_google_signin_btn_text_light = 2131099939;
        public static final int common_google_signin_btn_text_light_default = 2131099940;
        public static final int common_google_signin_btn_text_light_disabled = 2131099941;
        public static final int common_google_signin_btn_text_light_focused = 2131099942;
        public static final int common_google_signin_btn_text_light_pressed = 2131099943;
        public static final int common_google_signin_btn_tint = 2131099944;
    }

    public static final class drawable {
        private drawable() {}

        public static final int common_full_open_on_phone = 2131231061;
        public static final int common_google_signin_btn_icon_dark = 2131231062;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231063;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231064;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131231065;
        public static final int common_google_signin_btn_icon_disabled = 2131231066;
        public static final int common_google_signin_btn_icon_light = 2131231067;
        public static final int common_google_signin_btn_icon_light_focused = 2131231068;
        public static final int common_google_signin_btn_icon_light_normal = 2131231069;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131231070;
        public static final int common_google_signin_btn_text_dark = 2131231071;
        public static final int common_google_signin_btn_text_dark_focused = 2131231072;
        public static final int common_google_signin_btn_text_dark_normal = 2131231073;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231074;
        public static final int common_google_signin_btn_text_disabled = 2131231075;
        public static final int common_google_signin_btn_text_light = 2131231076;
        public static final int common_google_signin_btn_text_light_focused = 2131231077;
        public static final int common_google_signin_btn_text_light_normal = 2131231078;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231079;
        public static final int googleg_disabled_color_18 = 2131231174;
        public static final int googleg_standard_color_18 = 2131231175;
    }

    public static final class id {
        private id() {}

        public static final int adjust_height = 2131427426;
        public static final int adjust_width = 2131427427;
        public static final int auto = 2131427494;
        public static final int dark = 2131427860;
        public static final int icon_only = 2131428051;
        public static final int light = 2131428096;
        public static final int none = 2131428272;
        public static final int standard = 2131428479;
        public static final int wide = 2131428651;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 2131492886;
    }

    public static final class raw {
        private raw() {}

        public static final int config = 2131886087;
        public static final int consent = 2131886088;
        public static final int segment = 2131886579;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951676;
        public static final int common_google_play_services_enable_button = 2131952020;
        public static final int common_google_play_services_enable_text = 2131952021;
        public static final int common_google_play_services_enable_title = 2131952022;
        public static final int common_google_play_services_install_button = 2131952023;
        public static final int common_google_play_services_install_text = 2131952024;
        public static final int common_google_play_services_install_title = 2131952025;
        public static final int common_google_play_services_notification_ticker = 2131952027;
        public static final int common_google_play_services_unknown_issue = 2131952028;
        public static final int common_google_play_services_unsupported_text = 2131952029;
        public static final int common_google_play_services_update_button = 2131952030;
        public static final int common_google_play_services_update_text = 2131952031;
        public static final int common_google_play_services_update_title = 2131952032;
        public static final int common_google_play_services_updating_text = 2131952033;
        public static final int common_google_play_services_wear_update_text = 2131952034;
        public static final int common_open_on_phone = 2131952035;
        public static final int common_signin_button_text = 2131952036;
        public static final int common_signin_button_text_long = 2131952037;
        public static final int store_picture_message = 2131952922;
        public static final int store_picture_title = 2131952923;
    }

    public static final class style {
        private style() {}

        public static final int Theme_IAPTheme = 2132019156;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AdsAttrs = { 2130968616, 2130968617, 2130968618 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 2130968821, 2130969132, 2130969133 };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = { 2130968713, 2130968872, 2130969483 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
