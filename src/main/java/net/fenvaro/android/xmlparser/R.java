package net.fenvaro.android.xmlparser;

/**
 * Resource ids of the in-house base library. Its resources are merged into the app's (one aapt run
 * writes res.R), so each id here is the app's id of the same name.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int container_layout = res.R.id.container_layout;
        public static final int term_of_service_scroll_view = res.R.id.term_of_service_scroll_view;
        public static final int term_of_service_content_text_view = res.R.id.term_of_service_content_text_view;
        public static final int start_button = res.R.id.start_button;
        public static final int exit_button = res.R.id.exit_button;
        public static final int feedback_btn_back = res.R.id.feedback_btn_back;
        public static final int feedback_et_content = res.R.id.feedback_et_content;
        public static final int feedback_tv_email = res.R.id.feedback_tv_email;
        public static final int feedback_btn_send = res.R.id.feedback_btn_send;
        public static final int privacy_btn_back = res.R.id.privacy_btn_back;
        public static final int privacy_tv_content = res.R.id.privacy_tv_content;
        public static final int privacy_WebView = res.R.id.privacy_WebView;
    }

    public static final class layout {
        public static final int activity_launcher = res.R.layout.activity_launcher;
        public static final int activity_privacy = res.R.layout.activity_privacy;
        public static final int promotion_activity_feedback = res.R.layout.promotion_activity_feedback;
    }

    public static final class string {
        public static final int fenvaro_setting_privacypolicy_title = res.R.string.fenvaro_setting_privacypolicy_title;
        public static final int promotion_term_of_service_privacy_policy = res.R.string.promotion_term_of_service_privacy_policy;
        public static final int promotion_term_of_service_permission = res.R.string.promotion_term_of_service_permission;
        public static final int fenvaro_feedback_subject = res.R.string.fenvaro_feedback_subject;
        public static final int fenvaro_email_address = res.R.string.fenvaro_email_address;
        public static final int fenvaro_sending = res.R.string.fenvaro_sending;
        public static final int app_name = res.R.string.app_name;
    }

    public static final class color {
        public static final int splashPrivacyTextColor = res.R.color.splashPrivacyTextColor;
        public static final int promotion_launch_loading_tint_color = res.R.color.promotion_launch_loading_tint_color;
    }

    public static final class array {
        public static final int promotion_terms_of_service_permissions = res.R.array.promotion_terms_of_service_permissions;
    }

    public static final class dimen {
        public static final int promotion_loading_progress_bar_height = res.R.dimen.promotion_loading_progress_bar_height;
        public static final int promotion_loading_view_margin_bottom = res.R.dimen.promotion_loading_view_margin_bottom;
        public static final int promotion_loading_view_margin_horizontal = res.R.dimen.promotion_loading_view_margin_horizontal;
    }

    public static final class anim {
        public static final int anim_translate = res.R.anim.anim_translate;
    }
}
