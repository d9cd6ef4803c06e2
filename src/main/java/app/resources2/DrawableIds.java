/*
 * Holds a flat table of named int ids, one public static field per drawable name, so other code
 * can refer to each by a readable name instead of a raw number. Nothing is computed here; each
 * value is set by its field initializer when the class is first initialized. The names are sorted
 * alphabetically and the values rise strictly from the first field to the last, so every value is
 * distinct and a name's position shows where its number falls. The class cannot be instantiated or
 * extended, so it serves purely as a holder of static values.
 */
package app.resources2;

/**
 * Declared final and paired with a private constructor, so it serves only as a namespace for the
 * fields below. The fields are static but not final, so they are not compile-time constants: the
 * compiler does not copy their values into code that reads them, every read goes to the field at
 * run time, and none of them can be used as a case label in a switch statement.
 */
public final class DrawableIds {
    /**
     * This is the first and smallest value in the table, and each later field holds a larger one,
     * so no two names share an id. The largest value, 2131231646, is still below Integer.MAX_VALUE
     * (2147483647), so every value is positive.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230884;
    public static int abc_action_bar_item_background_material = 2131230885;
    public static int abc_btn_borderless_material = 2131230886;
    public static int abc_btn_check_material = 2131230887;
    public static int abc_btn_check_material_anim = 2131230888;
    /**
     * Numbered suffixes keep the same ordering rule: abc_btn_check_to_on_mtrl_000 holds 2131230889
     * and its _015 partner holds the next value, 2131230890.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230889;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230890;
    public static int abc_btn_colored_material = 2131230891;
    public static int abc_btn_default_mtrl_shape = 2131230892;
    public static int abc_btn_radio_material = 2131230893;
    public static int abc_btn_radio_material_anim = 2131230894;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230895;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230896;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230897;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230898;
    public static int abc_cab_background_internal_bg = 2131230899;
    public static int abc_cab_background_top_material = 2131230900;
    public static int abc_cab_background_top_mtrl_alpha = 2131230901;
    public static int abc_control_background_material = 2131230902;
    public static int abc_dialog_material_background = 2131230903;
    public static int abc_edit_text_material = 2131230904;
    public static int abc_ic_ab_back_material = 2131230905;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230906;
    public static int abc_ic_clear_material = 2131230907;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230908;
    public static int abc_ic_go_search_api_material = 2131230909;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230910;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230911;
    public static int abc_ic_menu_overflow_material = 2131230912;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230913;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230914;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230915;
    public static int abc_ic_search_api_material = 2131230916;
    public static int abc_ic_voice_search_api_material = 2131230917;
    public static int abc_item_background_holo_dark = 2131230918;
    public static int abc_item_background_holo_light = 2131230919;
    public static int abc_list_divider_material = 2131230920;
    public static int abc_list_divider_mtrl_alpha = 2131230921;
    public static int abc_list_focused_holo = 2131230922;
    public static int abc_list_longpressed_holo = 2131230923;
    public static int abc_list_pressed_holo_dark = 2131230924;
    public static int abc_list_pressed_holo_light = 2131230925;
    public static int abc_list_selector_background_transition_holo_dark = 2131230926;
    public static int abc_list_selector_background_transition_holo_light = 2131230927;
    public static int abc_list_selector_disabled_holo_dark = 2131230928;
    public static int abc_list_selector_disabled_holo_light = 2131230929;
    public static int abc_list_selector_holo_dark = 2131230930;
    public static int abc_list_selector_holo_light = 2131230931;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230932;
    public static int abc_popup_background_mtrl_mult = 2131230933;
    public static int abc_ratingbar_indicator_material = 2131230934;
    public static int abc_ratingbar_material = 2131230935;
    public static int abc_ratingbar_small_material = 2131230936;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230937;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230938;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230939;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230940;
    public static int abc_scrubber_track_mtrl_alpha = 2131230941;
    public static int abc_seekbar_thumb_material = 2131230942;
    public static int abc_seekbar_tick_mark_material = 2131230943;
    public static int abc_seekbar_track_material = 2131230944;
    public static int abc_spinner_mtrl_am_alpha = 2131230945;
    public static int abc_spinner_textfield_background_material = 2131230946;
    public static int abc_star_black_48dp = 2131230947;
    public static int abc_star_half_black_48dp = 2131230948;
    public static int abc_switch_thumb_material = 2131230949;
    public static int abc_switch_track_mtrl_alpha = 2131230950;
    public static int abc_tab_indicator_material = 2131230951;
    public static int abc_tab_indicator_mtrl_alpha = 2131230952;
    public static int abc_text_cursor_material = 2131230953;
    public static int abc_text_select_handle_left_mtrl = 2131230954;
    public static int abc_text_select_handle_middle_mtrl = 2131230955;
    public static int abc_text_select_handle_right_mtrl = 2131230956;
    public static int abc_textfield_activated_mtrl_alpha = 2131230957;
    public static int abc_textfield_default_mtrl_alpha = 2131230958;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230959;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230960;
    public static int abc_textfield_search_material = 2131230961;
    /**
     * This field ends an unbroken run. From abc_ab_share_pack_mtrl_alpha at 2131230884 to here at
     * 2131230962 there are 79 fields and 79 consecutive values (2131230962 − 2131230884 + 1 = 79),
     * one per field.
     */
    public static int abc_vector_test = 2131230962;

    /**
     * The sequence jumps here: abc_vector_test holds 2131230962 and this field holds 2131230967,
     * so no field in the class holds 2131230963 through 2131230966. When adding a name, do not
     * assume its id is a neighbour's value plus one. Blank lines often mark such jumps, but not
     * always, as tt_ad_threedots shows.
     */
    public static int admob_close_button_black_circle_white_cross = 2131230967;
    public static int admob_close_button_white_circle_black_cross = 2131230968;

    /**
     * There is another jump, from 2131230968 to 2131231053, a step of 85. The eight btn_ fields
     * then run without a break up to 2131231060.
     */
    public static int btn_checkbox_checked_mtrl = 2131231053;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231054;
    public static int btn_checkbox_unchecked_mtrl = 2131231055;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231056;
    public static int btn_radio_off_mtrl = 2131231057;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231058;
    public static int btn_radio_on_mtrl = 2131231059;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231060;

    /**
     * After a step of three from btn_radio_on_to_off_mtrl_animation, the nineteen fields from here
     * to common_google_signin_btn_text_light_normal_background run from 2131231063 to 2131231081
     * with no break.
     */
    public static int common_full_open_on_phone = 2131231063;
    public static int common_google_signin_btn_icon_dark = 2131231064;
    public static int common_google_signin_btn_icon_dark_focused = 2131231065;
    public static int common_google_signin_btn_icon_dark_normal = 2131231066;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131231067;
    public static int common_google_signin_btn_icon_disabled = 2131231068;
    public static int common_google_signin_btn_icon_light = 2131231069;
    public static int common_google_signin_btn_icon_light_focused = 2131231070;
    public static int common_google_signin_btn_icon_light_normal = 2131231071;
    public static int common_google_signin_btn_icon_light_normal_background = 2131231072;
    public static int common_google_signin_btn_text_dark = 2131231073;
    public static int common_google_signin_btn_text_dark_focused = 2131231074;
    public static int common_google_signin_btn_text_dark_normal = 2131231075;
    public static int common_google_signin_btn_text_dark_normal_background = 2131231076;
    public static int common_google_signin_btn_text_disabled = 2131231077;
    public static int common_google_signin_btn_text_light = 2131231078;
    public static int common_google_signin_btn_text_light_focused = 2131231079;
    public static int common_google_signin_btn_text_light_normal = 2131231080;
    public static int common_google_signin_btn_text_light_normal_background = 2131231081;
    /**
     * No blank line separates this field from the one above, yet the value jumps from 2131231081
     * to 2131231165. The layout is therefore no guide to where values are consecutive.
     */
    public static int googleg_disabled_color_18 = 2131231165;
    public static int googleg_standard_color_18 = 2131231166;
    /**
     * The ic_call_ ids run from 2131231228 to 2131231233, six fields in name order. The _low,
     * _video and _video_low variants of ic_call_answer sort after it and before ic_call_decline.
     */
    public static int ic_call_answer = 2131231228;
    public static int ic_call_answer_low = 2131231229;
    public static int ic_call_answer_video = 2131231230;
    public static int ic_call_answer_video_low = 2131231231;
    public static int ic_call_decline = 2131231232;
    public static int ic_call_decline_low = 2131231233;
    /**
     * The eight notification_ fields hold 2131231471 through 2131231478 in order.
     */
    public static int notification_action_background = 2131231471;
    public static int notification_bg = 2131231472;
    public static int notification_bg_low = 2131231473;
    public static int notification_bg_low_normal = 2131231474;
    public static int notification_bg_low_pressed = 2131231475;
    public static int notification_bg_normal = 2131231476;
    public static int notification_bg_normal_pressed = 2131231477;
    public static int notification_icon_background = 2131231478;

    /**
     * Here the step is two, from 2131231478 to 2131231480, so no field in the class holds
     * 2131231479.
     */
    public static int notification_template_icon_bg = 2131231480;
    public static int notification_template_icon_low_bg = 2131231481;
    public static int notification_tile_bg = 2131231482;
    public static int notify_panel_notification_icon_bg = 2131231483;
    /**
     * After a step of 58 from notify_panel_notification_icon_bg, the two tooltip_ fields lead
     * straight into the tt_ block: tooltip_frame_light is 2131231542 and tt_ad_arrow_backward is
     * 2131231543.
     */
    public static int tooltip_frame_dark = 2131231541;
    public static int tooltip_frame_light = 2131231542;
    /**
     * From here to the end, the tt_ fields form a single unbroken run of 104 values, 2131231543 to
     * 2131231646, one per field, in name order.
     */
    public static int tt_ad_arrow_backward = 2131231543;
    public static int tt_ad_arrow_forward = 2131231544;
    public static int tt_ad_arrow_right = 2131231545;
    public static int tt_ad_bg_header_gradient = 2131231546;
    /**
     * Sorting is by character code, and the underscore sorts before any lowercase letter. That is
     * why tt_ad_close_backup (2131231547) comes before tt_ad_closed_background_300_250
     * (2131231548): at the first difference, '_' is smaller than 'd'.
     */
    public static int tt_ad_close_backup = 2131231547;
    public static int tt_ad_closed_background_300_250 = 2131231548;
    public static int tt_ad_closed_background_320_50 = 2131231549;
    public static int tt_ad_feedback = 2131231550;
    public static int tt_ad_feedback_new = 2131231551;
    public static int tt_ad_link = 2131231552;
    public static int tt_ad_logo = 2131231553;
    public static int tt_ad_refresh = 2131231554;

    /**
     * The blank line above does not break the run: tt_ad_refresh is 2131231554 and this field is
     * 2131231555.
     */
    public static int tt_ad_threedots = 2131231555;
    public static int tt_ad_xmark = 2131231556;
    public static int tt_ad_zoom_down = 2131231557;
    public static int tt_ad_zoom_up = 2131231558;
    public static int tt_app_open_top_bg = 2131231559;
    public static int tt_back = 2131231560;
    public static int tt_blue_hand = 2131231561;
    public static int tt_button_back = 2131231562;
    public static int tt_button_blue_back = 2131231563;
    public static int tt_close_btn = 2131231564;
    public static int tt_close_move_details_normal = 2131231565;
    public static int tt_close_move_details_pressed = 2131231566;
    public static int tt_dislike_icon = 2131231567;
    /**
     * A name that extends another sorts right after it, so tt_dislike_icon2 follows
     * tt_dislike_icon and takes the next value, 2131231568.
     */
    public static int tt_dislike_icon2 = 2131231568;
    public static int tt_dislike_toast = 2131231569;
    public static int tt_enlarge_video = 2131231570;
    public static int tt_history_empty_icon = 2131231571;
    public static int tt_history_placeholder = 2131231572;
    public static int tt_history_titlebar_delete = 2131231573;
    public static int tt_item_background_material = 2131231574;
    public static int tt_lefterbackicon_titlebar = 2131231575;
    public static int tt_lefterbackicon_titlebar_for_dark = 2131231576;
    public static int tt_lefterbackicon_titlebar_press = 2131231577;
    public static int tt_lefterbackicon_titlebar_press_for_dark = 2131231578;
    public static int tt_loading = 2131231579;
    public static int tt_more_browser_icon = 2131231580;
    public static int tt_more_copy_icon = 2131231581;
    public static int tt_more_history_icon = 2131231582;
    public static int tt_more_privacy_icon = 2131231583;
    public static int tt_more_report_icon = 2131231584;
    public static int tt_more_retry_icon = 2131231585;
    public static int tt_mute = 2131231586;
    public static int tt_new_pause_video = 2131231587;
    public static int tt_new_pause_video_press = 2131231588;
    public static int tt_new_play_video = 2131231589;
    public static int tt_normalscreen_loading = 2131231590;
    public static int tt_pangle_ad_close_drawable = 2131231591;
    public static int tt_refreshing_video_textpage_normal = 2131231592;
    public static int tt_refreshing_video_textpage_pressed = 2131231593;
    public static int tt_report_ad_arrow = 2131231594;
    public static int tt_reward_full_feedback = 2131231595;
    public static int tt_reward_full_mute = 2131231596;
    public static int tt_reward_full_unmute = 2131231597;
    public static int tt_shadow_fullscreen_top = 2131231598;
    public static int tt_shadow_lefterback_titlebar = 2131231599;
    public static int tt_shadow_lefterback_titlebar_press = 2131231600;
    public static int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231601;
    public static int tt_shadow_lefterback_titlebar_withoutnight = 2131231602;
    public static int tt_shrink_fullscreen = 2131231603;
    public static int tt_shrink_video = 2131231604;
    public static int tt_skip_btn = 2131231605;
    public static int tt_splash_hand = 2131231606;
    public static int tt_splash_hand2 = 2131231607;
    public static int tt_splash_rock = 2131231608;
    public static int tt_splash_shake_hand = 2131231609;
    public static int tt_splash_slide_right_bg = 2131231610;
    public static int tt_splash_slide_right_circle = 2131231611;
    /**
     * Digits sort before letters, so tt_splash_slide_up_10 (2131231612) comes before
     * tt_splash_slide_up_arrow (2131231613) even though the names differ only after the last
     * underscore.
     */
    public static int tt_splash_slide_up_10 = 2131231612;
    public static int tt_splash_slide_up_arrow = 2131231613;
    public static int tt_splash_slide_up_bg = 2131231614;
    public static int tt_splash_slide_up_circle = 2131231615;
    public static int tt_splash_slide_up_finger = 2131231616;
    public static int tt_splash_twist = 2131231617;
    public static int tt_splash_unlock_btn_bg = 2131231618;
    public static int tt_splash_unlock_icon_empty = 2131231619;
    public static int tt_splash_unlock_image_arrow = 2131231620;
    public static int tt_splash_unlock_image_go = 2131231621;
    public static int tt_star = 2131231622;
    public static int tt_star_thick = 2131231623;
    public static int tt_star_thick_dark = 2131231624;
    public static int tt_suggestion_logo = 2131231625;
    public static int tt_titlebar_backward = 2131231626;
    public static int tt_titlebar_close_drawable = 2131231627;
    public static int tt_titlebar_close_for_dark = 2131231628;
    public static int tt_titlebar_close_new = 2131231629;
    public static int tt_titlebar_close_press = 2131231630;
    public static int tt_titlebar_close_press_for_dark = 2131231631;
    public static int tt_titlebar_forward = 2131231632;
    public static int tt_titlebar_lock = 2131231633;
    public static int tt_ugen_rating_star = 2131231634;
    public static int tt_unmute = 2131231635;
    public static int tt_up_slide = 2131231636;
    public static int tt_user = 2131231637;
    public static int tt_user_info = 2131231638;
    public static int tt_video_close_drawable = 2131231639;
    public static int tt_white_hand = 2131231640;
    public static int tt_white_lefterbackicon_titlebar = 2131231641;
    public static int tt_white_lefterbackicon_titlebar_press = 2131231642;
    public static int tt_white_righterbackicon_titlebar = 2131231643;
    public static int tt_white_slide_up = 2131231644;
    public static int tt_wriggle_union = 2131231645;
    /**
     * This is the last and largest value, 2131231646. A name that sorts after
     * tt_wriggle_union_white belongs below it, and the ascending order holds only if that name
     * gets a larger value.
     */
    public static int tt_wriggle_union_white = 2131231646;

    /**
     * This private, empty constructor is the only one, so the class cannot be instantiated from
     * outside. All access goes through the static fields.
     */
    private DrawableIds() {}
}
