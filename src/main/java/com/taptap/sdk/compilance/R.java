package com.taptap.sdk.compilance;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int compliance_anim_loading = 2130771993;

        private anim() {
        }
    }

    public static final class color {
        public static final int compliance_color_15c5ce = 2131034187;
        public static final int compliance_color_222222 = 2131034188;
        public static final int compliance_color_888888 = 2131034189;
        public static final int compliance_color_bfbfbf = 2131034190;
        public static final int compliance_color_black_a30 = 2131034191;

        private color() {
        }
    }

    public static final class drawable {
        public static final int compliance_alert_negative_gray_bg = 2131165516;
        public static final int compliance_alert_positive_bg = 2131165517;
        public static final int compliance_bg_white_radius_8dp = 2131165518;
        public static final int compliance_common_bg_toast = 2131165519;
        public static final int compliance_edit_cursor = 2131165520;
        public static final int compliance_loading = 2131165521;
        public static final int compliance_loading_bg = 2131165522;
        public static final int compliance_shape_bg_edit_text_18dp = 2131165523;
        public static final int compliance_shape_bg_switch_account = 2131165524;
        public static final int compliance_shape_solid_black_bg_12dp = 2131165525;
        public static final int icon_back = 2131165541;
        public static final int icon_close = 2131165542;
        public static final int icon_triangle = 2131165543;
        public static final int logo_tap_certification_service = 2131165791;

        private drawable() {
        }
    }

    public static final class id {
        public static final int alert_root = 2131230782;
        public static final int et_user_identification = 2131231110;
        public static final int et_user_real_name = 2131231111;
        public static final int fl_toast_loading = 2131231121;
        public static final int include_title_bar = 2131231137;
        public static final int iv_back = 2131231142;
        public static final int iv_close = 2131231143;
        public static final int iv_toast_loading = 2131231151;
        public static final int ll_detail_tips = 2131231824;
        public static final int ll_use_tap_real_name_tips = 2131231832;
        public static final int tv_agree_use_button = 2131231970;
        public static final int tv_alert_button_container = 2131231971;
        public static final int tv_alert_negative = 2131231972;
        public static final int tv_alert_positive = 2131231973;
        public static final int tv_detail_information_tips = 2131231979;
        public static final int tv_disagree_use_button = 2131231981;
        public static final int tv_function_button = 2131231990;
        public static final int tv_limit_tips = 2131231992;
        public static final int tv_real_name_tips = 2131231997;
        public static final int tv_switch_account_button = 2131231998;
        public static final int tv_title = 2131232000;
        public static final int tv_toast_message = 2131232001;
        public static final int tv_user_authorization_verifying_tips = 2131232003;
        public static final int web_content = 2131232020;

        private id() {
        }
    }

    public static final class layout {
        public static final int compliance_dialog_common_title_bar = 2131427476;
        public static final int compliance_dialog_compliance_alert = 2131427477;
        public static final int compliance_dialog_health_reminder = 2131427478;
        public static final int compliance_dialog_real_name = 2131427479;
        public static final int compliance_dialog_tap_authorization = 2131427480;
        public static final int compliance_loading_dialog = 2131427481;
        public static final int compliance_view_toast_message = 2131427482;

        private layout() {
        }
    }

    public static final class string {
        public static final int compliance_dialog_tap_authorization_title = 2131624155;
        public static final int compliance_fetch_realname_fail = 2131624156;
        public static final int compliance_network_error = 2131624157;
        public static final int compliance_realname_success = 2131624158;
        public static final int compliance_retry = 2131624159;
        public static final int compliance_return_game = 2131624160;

        private string() {
        }
    }

    public static final class style {
        public static final int compliance_common_text_style = 2131690013;

        private style() {
        }
    }
}
