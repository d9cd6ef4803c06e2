/*
 * Maps each name to a fixed int through public static fields on a class that is never
 * instantiated, so callers read values such as DrawableIds.mtrl_switch_track directly. The fields
 * are not final, so they are not compile-time constants. Each read happens at runtime, and any
 * code with access may assign a new value that every later reader then sees.
 */
package app.resources3;

/**
 * Drawable resource ids.
 */

public final class DrawableIds {

    /**
     * The private constructor stops other classes from creating an instance. All data lives in
     * static fields, so no instance is needed to read it.
     */
    private DrawableIds() { }

    /**
     * From here through abc_vector_test, 79 fields hold the 79 consecutive values 2131230884 to
     * 2131230962, and each one is exactly one more than the field above it.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230884;

    public static int abc_action_bar_item_background_material = 2131230885;

    /**
     * Names run in alphabetical order from top to bottom of the class, and the values rise
     * strictly with them. No two fields in this class therefore share a value.
     */
    public static int abc_btn_borderless_material = 2131230886;

    public static int abc_btn_check_material = 2131230887;

    public static int abc_btn_check_material_anim = 2131230888;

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

    /**
     * The dark and light variants here differ only in their last word and sit one value apart, at
     * 2131230918 and 2131230919.
     */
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

    public static int abc_vector_test = 2131230962;

    /**
     * The first run ends at 2131230962, and avd_hide_password jumps to 2131230970, a gap of eight
     * values that no field in this class holds.
     */
    public static int avd_hide_password = 2131230970;

    public static int avd_show_password = 2131230971;

    /**
     * The eight btn_ fields take 2131231053 through 2131231060 without a gap.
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
     * The five design_ fields take the consecutive values 2131231082 to 2131231086.
     */
    public static int design_fab_background = 2131231082;

    public static int design_ic_visibility = 2131231083;

    public static int design_ic_visibility_off = 2131231084;

    public static int design_password_eye = 2131231085;

    public static int design_snackbar_background = 2131231086;

    /**
     * The values become sparse here: 2131231226, then 2131231234 and 2131231235, then 2131231341.
     * Neighbouring fields can therefore differ by far more than one.
     */
    public static int ic_arrow_back_black_24 = 2131231226;

    public static int ic_clear_black_24 = 2131231234;

    public static int ic_clock_black_24dp = 2131231235;

    public static int ic_keyboard_black_24dp = 2131231341;

    /**
     * The seven fields from ic_m3_chip_check to ic_mtrl_chip_close_circle are consecutive again,
     * 2131231344 through 2131231350.
     */
    public static int ic_m3_chip_check = 2131231344;

    public static int ic_m3_chip_checked_circle = 2131231345;

    public static int ic_m3_chip_close = 2131231346;

    public static int ic_mtrl_checked_circle = 2131231347;

    public static int ic_mtrl_chip_checked_black = 2131231348;

    public static int ic_mtrl_chip_checked_circle = 2131231349;

    public static int ic_mtrl_chip_close_circle = 2131231350;

    /**
     * This field sits alone at 2131231361, eleven above the field before it.
     */
    public static int ic_search_black_24 = 2131231361;

    /**
     * From m3_appbar_background down to navigation_empty_icon, 59 fields hold the 59 consecutive
     * values 2131231410 to 2131231468. It is the longest run after the first.
     */
    public static int m3_appbar_background = 2131231410;

    public static int m3_avd_hide_password = 2131231411;

    public static int m3_avd_show_password = 2131231412;

    public static int m3_password_eye = 2131231413;

    public static int m3_popupmenu_background_overlay = 2131231414;

    public static int m3_radiobutton_ripple = 2131231415;

    public static int m3_selection_control_ripple = 2131231416;

    public static int m3_tabs_background = 2131231417;

    public static int m3_tabs_line_indicator = 2131231418;

    public static int m3_tabs_rounded_line_indicator = 2131231419;

    public static int m3_tabs_transparent_background = 2131231420;

    /**
     * These are plain static ints. A value that a caller copied earlier into a local variable or
     * another field does not follow a later assignment to the field here, so code that needs the
     * current value must read it again.
     */
    public static int material_cursor_drawable = 2131231421;

    public static int material_ic_calendar_black_24dp = 2131231422;

    public static int material_ic_clear_black_24dp = 2131231423;

    public static int material_ic_edit_black_24dp = 2131231424;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231425;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231426;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231427;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231428;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231429;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231430;

    /**
     * The mtrl_ fields continue the same run, so mtrl_bottomsheet_drag_handle at 2131231431 is
     * exactly one above material_ic_menu_arrow_up_black_24dp at 2131231430.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231431;

    public static int mtrl_checkbox_button = 2131231432;

    public static int mtrl_checkbox_button_checked_unchecked = 2131231433;

    public static int mtrl_checkbox_button_icon = 2131231434;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231435;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231436;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231437;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231438;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231439;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231440;

    public static int mtrl_checkbox_button_unchecked_checked = 2131231441;

    /**
     * mtrl_dialog_background at 2131231442 follows the ten mtrl_checkbox_button fields, which take
     * 2131231432 to 2131231441 in the same run.
     */
    public static int mtrl_dialog_background = 2131231442;

    public static int mtrl_dropdown_arrow = 2131231443;

    public static int mtrl_ic_arrow_drop_down = 2131231444;

    public static int mtrl_ic_arrow_drop_up = 2131231445;

    public static int mtrl_ic_cancel = 2131231446;

    public static int mtrl_ic_check_mark = 2131231447;

    public static int mtrl_ic_checkbox_checked = 2131231448;

    public static int mtrl_ic_checkbox_unchecked = 2131231449;

    public static int mtrl_ic_error = 2131231450;

    public static int mtrl_ic_indeterminate = 2131231451;

    public static int mtrl_navigation_bar_item_background = 2131231452;

    public static int mtrl_popupmenu_background = 2131231453;

    public static int mtrl_popupmenu_background_overlay = 2131231454;

    /**
     * The ten mtrl_switch_thumb fields share a prefix, but each holds its own value, 2131231455
     * through 2131231464.
     */
    public static int mtrl_switch_thumb = 2131231455;

    public static int mtrl_switch_thumb_checked = 2131231456;

    public static int mtrl_switch_thumb_checked_pressed = 2131231457;

    public static int mtrl_switch_thumb_checked_unchecked = 2131231458;

    public static int mtrl_switch_thumb_pressed = 2131231459;

    public static int mtrl_switch_thumb_pressed_checked = 2131231460;

    public static int mtrl_switch_thumb_pressed_unchecked = 2131231461;

    public static int mtrl_switch_thumb_unchecked = 2131231462;

    public static int mtrl_switch_thumb_unchecked_checked = 2131231463;

    public static int mtrl_switch_thumb_unchecked_pressed = 2131231464;

    public static int mtrl_switch_track = 2131231465;

    public static int mtrl_switch_track_decoration = 2131231466;

    public static int mtrl_tabs_default_indicator = 2131231467;

    public static int navigation_empty_icon = 2131231468;

    /**
     * notification_action_background opens a run of eight values, 2131231471 through 2131231478,
     * three above navigation_empty_icon.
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
     * No field in this class holds 2131231479. The next four fields take 2131231480 through
     * 2131231483.
     */
    public static int notification_template_icon_bg = 2131231480;

    public static int notification_template_icon_low_bg = 2131231481;

    public static int notification_tile_bg = 2131231482;

    public static int notify_panel_notification_icon_bg = 2131231483;

    /**
     * test_level_drawable at 2131231539 is 56 above notify_panel_notification_icon_bg.
     */
    public static int test_level_drawable = 2131231539;

    /**
     * The two tooltip fields take 2131231541 and 2131231542, and no field in this class uses
     * 2131231540.
     */
    public static int tooltip_frame_dark = 2131231541;

    public static int tooltip_frame_light = 2131231542;

    /**
     * The final run of 26 wrv_ fields holds the consecutive values 2131231655 through 2131231680.
     */
    public static int wrv_drawable_widget_5x2_colorful_calendar_1 = 2131231655;

    public static int wrv_drawable_widget_5x2_illustration_1 = 2131231656;

    public static int wrv_func_location = 2131231657;

    public static int wrv_func_refresh = 2131231658;

    public static int wrv_func_theme = 2131231659;

    public static int wrv_func_theme_new_red_dot = 2131231660;

    public static int wrv_settings_ac_background = 2131231661;

    public static int wrv_settings_item_check_mark = 2131231662;

    public static int wrv_settings_item_progressbar = 2131231663;

    public static int wrv_settings_item_progressbar_bg = 2131231664;

    public static int wrv_settings_item_progressbar_fg = 2131231665;

    public static int wrv_settings_item_vip_mark = 2131231666;

    public static int wrv_settings_tutorial_bg = 2131231667;

    public static int wrv_settings_tutorial_btn_next = 2131231668;

    public static int wrv_settings_tutorial_btn_previous = 2131231669;

    /**
     * The four tutorial step fields are consecutive, 2131231670 to 2131231673. Within this class,
     * each step number plus 2131231669 gives its value, for example step 03 gives 2131231672.
     */
    public static int wrv_settings_tutorial_step01 = 2131231670;

    public static int wrv_settings_tutorial_step02 = 2131231671;

    public static int wrv_settings_tutorial_step03 = 2131231672;

    public static int wrv_settings_tutorial_step04 = 2131231673;

    /**
     * The 2x2 fields alternate background and transparent variants, a before b, at 2131231674
     * through 2131231677.
     */
    public static int wrv_widget_icon_2x2_a_background = 2131231674;

    public static int wrv_widget_icon_2x2_a_transparent = 2131231675;

    public static int wrv_widget_icon_2x2_b_background = 2131231676;

    public static int wrv_widget_icon_2x2_b_transparent = 2131231677;

    public static int wrv_widget_icon_5x2_style = 2131231678;

    public static int wrv_widget_icon_auto = 2131231679;

    /**
     * The last field holds 2131231680, the largest value in the class.
     */
    public static int wrv_widget_message_bg = 2131231680;
}
