/*
 * Holds 861 public static int fields, one per name, each mapped to a distinct integer that other
 * code reads instead of writing the number inline. The class has no behaviour: nothing in it reads
 * or changes the fields after their initializers run, and its private constructor means no
 * instance exists to hold state. Fields are listed in string order of their names, with names
 * starting with an underscore first because that character sorts before any letter. Values rise by
 * exactly one from each field to the next, from 2131230820 on the first to 2131231680 on the last,
 * so related names that sort together form unbroken runs that simple arithmetic can step through.
 */
package app.res;

/**
 * Every member is static, so callers read values as DrawableIds.fieldName and never need an
 * instance. Because the fields are not declared final, none of them is a compile-time constant
 * expression. That means they cannot appear as case labels in a switch statement, and each use
 * reads the field when the code runs. Any reassignment made elsewhere is seen by every later
 * reader in the same class loader, since there is only one copy of each static field.
 */
public final class DrawableIds {
    /**
     * These four fields cover dark and plain variants, each in an off and an on state, and take
     * the values 2131230820 to 2131230823. String order puts both dark names first, because
     * "dark_" sorts before "off" and "on". It also puts each off before its on, because "f" sorts
     * before "n". So code that picks one by a dark flag and an on flag can add 2 for not dark and
     * 1 for on: plain on is 2131230820 + 2 + 1 = 2131230823.
     */
    public static int _base_air_quality_daily_btn_bg_dark_off = 2131230820;
    public static int _base_air_quality_daily_btn_bg_dark_on = 2131230821;
    public static int _base_air_quality_daily_btn_bg_off = 2131230822;
    public static int _base_air_quality_daily_btn_bg_on = 2131230823;
    public static int _base_air_quality_value_bg = 2131230824;
    public static int _base_earthquake_ic_depth = 2131230825;
    public static int _base_earthquake_ic_location = 2131230826;
    public static int _base_earthquake_value_bg = 2131230827;
    public static int _base_google_map_btn = 2131230828;
    public static int _base_google_map_ic_location = 2131230829;
    public static int _base_google_map_location = 2131230830;
    public static int _base_google_map_pin_mark = 2131230831;
    public static int _base_google_map_screen_max = 2131230832;
    public static int _base_google_map_screen_min = 2131230833;
    /**
     * This field is distinct from base_ic_alert_orange further down. The two names differ only in
     * the leading underscore, and the values differ, 2131230834 here against 2131230974. Code that
     * builds or compares these names as strings must keep that underscore, or it will land on the
     * other field's value.
     */
    public static int _base_ic_alert_orange = 2131230834;
    public static int _base_ic_premium = 2131230835;
    public static int _base_ic_radio_button_tick = 2131230836;
    public static int _base_ic_title_navigator_view_location = 2131230837;
    public static int _base_jma_map_earthquake = 2131230838;
    public static int _base_jma_map_himawari = 2131230839;
    public static int _base_jma_map_tide_height = 2131230840;
    public static int _base_jma_map_typhoon = 2131230841;
    public static int _base_jma_map_volcano = 2131230842;
    public static int _base_jma_map_warning = 2131230843;
    public static int _base_logo_go_weather_radar = 2131230844;
    public static int _base_logo_msn = 2131230845;
    public static int _base_logo_windy = 2131230846;
    /**
     * The fourteen entries from 01_sunny_day to 14_windy run unbroken from 2131230847 to
     * 2131230860, so entry k holds 2131230846 + k. For example, k = 6 gives 2131230852, the value
     * of the 06_rainy field. The two-digit zero-padded numbers keep string order the same as
     * numeric order, which is what makes this arithmetic hold. The same fourteen suffixes recur in
     * three more runs further down, each shifted by a fixed amount from this one.
     */
    public static int _base_pic_bg_pure_01_sunny_day = 2131230847;
    public static int _base_pic_bg_pure_02_sunny_night = 2131230848;
    public static int _base_pic_bg_pure_03_partly_cloudy_day = 2131230849;
    public static int _base_pic_bg_pure_04_partly_cloudy_night = 2131230850;
    public static int _base_pic_bg_pure_05_overcast = 2131230851;
    public static int _base_pic_bg_pure_06_rainy = 2131230852;
    public static int _base_pic_bg_pure_07_thundery_rainy = 2131230853;
    public static int _base_pic_bg_pure_08_snowy = 2131230854;
    public static int _base_pic_bg_pure_09_thundery_snowy = 2131230855;
    public static int _base_pic_bg_pure_10_haily = 2131230856;
    public static int _base_pic_bg_pure_11_foggy = 2131230857;
    public static int _base_pic_bg_pure_12_hot = 2131230858;
    public static int _base_pic_bg_pure_13_cold = 2131230859;
    public static int _base_pic_bg_pure_14_windy = 2131230860;
    /**
     * The eight _base_radar_function_ entries run from 2131230861 to 2131230868 in string order:
     * bg, fullscreen, fullscreen_exit, layers, locate, web, zoom_in, zoom_out. fullscreen_exit
     * comes directly after fullscreen because a name that is a prefix of another sorts first. The
     * zoom pair differ by one, with in at 2131230867 and out at 2131230868.
     */
    public static int _base_radar_function_bg = 2131230861;
    public static int _base_radar_function_fullscreen = 2131230862;
    public static int _base_radar_function_fullscreen_exit = 2131230863;
    public static int _base_radar_function_layers = 2131230864;
    public static int _base_radar_function_locate = 2131230865;
    public static int _base_radar_function_web = 2131230866;
    public static int _base_radar_function_zoom_in = 2131230867;
    public static int _base_radar_function_zoom_out = 2131230868;
    /**
     * The two loading entries and the four settings entries follow the function run without a gap,
     * from 2131230869 to 2131230874. Within settings, item_bg at 2131230873 sits just before
     * item_bg_dark at 2131230874 because the shorter name is a prefix of the longer one. So in
     * this file the dark value equals the plain value plus one.
     */
    public static int _base_radar_loading_loading = 2131230869;
    public static int _base_radar_loading_refresh = 2131230870;
    public static int _base_radar_settings_check = 2131230871;
    public static int _base_radar_settings_close = 2131230872;
    public static int _base_radar_settings_item_bg = 2131230873;
    public static int _base_radar_settings_item_bg_dark = 2131230874;
    public static int _base_radar_thumb = 2131230875;
    /**
     * The seven radar type entries hold 2131230876 to 2131230882 in the order clouds, hum,
     * pressure, rain, snow, temp, wind. That is alphabetical order, not any ordering a caller
     * might use. Code that indexes into them from a type number therefore needs its own mapping,
     * unless its numbering happens to follow this same alphabetical order.
     */
    public static int _base_radar_type_clouds = 2131230876;
    public static int _base_radar_type_hum = 2131230877;
    public static int _base_radar_type_pressure = 2131230878;
    public static int _base_radar_type_rain = 2131230879;
    public static int _base_radar_type_snow = 2131230880;
    public static int _base_radar_type_temp = 2131230881;
    public static int _base_radar_type_wind = 2131230882;
    /**
     * _bg_ripple_square_white, here at 2131230883, and bg_ripple_square_white, at 2131231039, are
     * separate fields whose names differ only by the leading underscore. The underscore form sorts
     * among the _base_ names at the top, while the plain form sorts among the bg_ names. The gap
     * between the two values is 156.
     */
    public static int _bg_ripple_square_white = 2131230883;
    /**
     * The abc_ prefix opens a block of 79 fields, from 2131230884 here to abc_vector_test at
     * 2131230962. Inside it, names with zero-padded numeric suffixes such as _000 and _015, or
     * _00001 and _00012, keep their numeric order, because every suffix in each group has the same
     * width. This contrasts with the icon_gift run further down, where the suffixes are not
     * padded.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230884;
    public static int abc_action_bar_item_background_material = 2131230885;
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
     * The ad_ names sort here, after abc_vector_test, because "d" follows "b". ad_icon02 at
     * 2131230964 and ad_icon_ad_black at 2131230965 are ordered by comparing "0" with "_". The
     * digit has the lower character code, so the numbered name comes first.
     */
    public static int ad_black = 2131230963;
    public static int ad_icon02 = 2131230964;
    public static int ad_icon_ad_black = 2131230965;
    public static int ad_white = 2131230966;
    public static int admob_close_button_black_circle_white_cross = 2131230967;
    public static int admob_close_button_white_circle_black_cross = 2131230968;
    public static int admob_close_button_white_cross = 2131230969;
    public static int avd_hide_password = 2131230970;
    public static int avd_show_password = 2131230971;
    /**
     * The unprefixed base_ block spans 41 fields, from 2131230972 to 2131231012, and sits well
     * apart from the underscore-prefixed _base_ fields at the top. A lookup that strips or adds
     * the leading underscore therefore moves between two distant ranges of values rather than to a
     * neighbouring field.
     */
    public static int base_bg_cloud_map_seekbar = 2131230972;
    public static int base_drawable_cloud_map_seekbar_progress = 2131230973;
    public static int base_ic_alert_orange = 2131230974;
    public static int base_ic_aqi = 2131230975;
    public static int base_ic_cloud_map_load = 2131230976;
    public static int base_ic_cloud_map_pause = 2131230977;
    public static int base_ic_cloud_map_play = 2131230978;
    public static int base_ic_google_play = 2131230979;
    public static int base_ic_notification = 2131230980;
    public static int base_ic_request_location_permissions = 2131230981;
    public static int base_ic_settings_recommend_datasource = 2131230982;
    public static int base_ic_splash_privacy_bg = 2131230983;
    /**
     * These four fields come as two pairs, cold and hot, each with a plain name and a _large name.
     * The pairs hold 2131230984 and 2131230985 for cold, and 2131230986 and 2131230987 for hot.
     * Because each plain name is a prefix of its _large form, the large value is always the plain
     * value plus one within each pair here.
     */
    public static int base_ic_temp_remind_cold = 2131230984;
    public static int base_ic_temp_remind_cold_large = 2131230985;
    public static int base_ic_temp_remind_hot = 2131230986;
    public static int base_ic_temp_remind_hot_large = 2131230987;
    public static int base_ic_uv_index_bar = 2131230988;
    public static int base_ic_uv_index_cursor = 2131230989;
    public static int base_ic_uv_index_info = 2131230990;
    public static int base_ic_wind_direction = 2131230991;
    public static int base_ic_windy_map_refresh = 2131230992;
    public static int base_pic_cloud_map_mask = 2131230993;
    public static int base_pic_settings_check_mark = 2131230994;
    /**
     * The ten theme picture entries run from animals at 2131230995 to vehicles at 2131231004, in
     * the order animals, color, featured, flowers, food, ocean, random, rural, universe, vehicles.
     * Position in a settings list that uses the same alphabetical order maps to 2131230995 +
     * index. For example, index 5, ocean, gives 2131231000.
     */
    public static int base_pic_settings_theme_animals = 2131230995;
    public static int base_pic_settings_theme_color = 2131230996;
    public static int base_pic_settings_theme_featured = 2131230997;
    public static int base_pic_settings_theme_flowers = 2131230998;
    public static int base_pic_settings_theme_food = 2131230999;
    public static int base_pic_settings_theme_ocean = 2131231000;
    public static int base_pic_settings_theme_random = 2131231001;
    public static int base_pic_settings_theme_rural = 2131231002;
    public static int base_pic_settings_theme_universe = 2131231003;
    public static int base_pic_settings_theme_vehicles = 2131231004;
    public static int base_pic_settings_vip_mark = 2131231005;
    public static int base_settings_btn_bg = 2131231006;
    /**
     * String order puts disable (2131231007) before enable (2131231008), and enable before
     * enable_1 and enable_2 (2131231009 and 2131231010). The bare name is a prefix of the suffixed
     * ones, so it sorts first. So enable_n equals enable plus n for n of 1 or 2.
     */
    public static int base_splash_btn_bg_disable = 2131231007;
    public static int base_splash_btn_bg_enable = 2131231008;
    public static int base_splash_btn_bg_enable_1 = 2131231009;
    public static int base_splash_btn_bg_enable_2 = 2131231010;
    public static int base_splash_progress_bar_drawable_bg = 2131231011;
    public static int base_splash_progress_bar_drawable_fg = 2131231012;
    /**
     * The day form precedes the night form in each pair, because "day" sorts before "night". That
     * holds here for bg_dialog and for every bg_main and bg_net pair below. In each pair the night
     * value is the day value plus one, for example 2131231013 and 2131231014 for the dialog pair.
     */
    public static int bg_dialog_day = 2131231013;
    public static int bg_dialog_night = 2131231014;
    /**
     * bg_main_ has five day/night pairs, cloudy, fog, rainy, snowy and sunny, in ten consecutive
     * values from 2131231015 to 2131231024. Pair number p, counted from 0 in that order, has its
     * day value at 2131231015 + 2p and its night value one higher. For example, p = 3 (snowy)
     * gives 2131231021 and 2131231022.
     */
    public static int bg_main_cloudy_day = 2131231015;
    public static int bg_main_cloudy_night = 2131231016;
    public static int bg_main_fog_day = 2131231017;
    public static int bg_main_fog_night = 2131231018;
    public static int bg_main_rainy_day = 2131231019;
    public static int bg_main_rainy_night = 2131231020;
    public static int bg_main_snowy_day = 2131231021;
    public static int bg_main_snowy_night = 2131231022;
    public static int bg_main_sunny_day = 2131231023;
    public static int bg_main_sunny_night = 2131231024;
    /**
     * bg_net_ has six day/night pairs, cloudy, foggy, rainy, snowy, sunny and windy, from
     * 2131231025 to 2131231036, with day at 2131231025 + 2p. The word for the second pair is foggy
     * here but fog in the bg_main_ run above. Code that builds field names for both families from
     * one shared word therefore finds only one of the two.
     */
    public static int bg_net_cloudy_day = 2131231025;
    public static int bg_net_cloudy_night = 2131231026;
    public static int bg_net_foggy_day = 2131231027;
    public static int bg_net_foggy_night = 2131231028;
    public static int bg_net_rainy_day = 2131231029;
    public static int bg_net_rainy_night = 2131231030;
    public static int bg_net_snowy_day = 2131231031;
    public static int bg_net_snowy_night = 2131231032;
    public static int bg_net_sunny_day = 2131231033;
    public static int bg_net_sunny_night = 2131231034;
    public static int bg_net_windy_day = 2131231035;
    public static int bg_net_windy_night = 2131231036;
    public static int bg_ripple_round_white = 2131231037;
    public static int bg_ripple_round_white_mask = 2131231038;
    public static int bg_ripple_square_white = 2131231039;
    /**
     * The thirteen wind force entries, numbered 00 to 12, run from 2131231040 to 2131231052, so
     * force n holds 2131231040 + n. For example, force 7 gives 2131231047. A force number outside
     * 0 to 12 has no field here, and adding it to the base would land on an unrelated name, such
     * as 2131231053 for btn_checkbox_checked_mtrl.
     */
    public static int bg_wind_force_00 = 2131231040;
    public static int bg_wind_force_01 = 2131231041;
    public static int bg_wind_force_02 = 2131231042;
    public static int bg_wind_force_03 = 2131231043;
    public static int bg_wind_force_04 = 2131231044;
    public static int bg_wind_force_05 = 2131231045;
    public static int bg_wind_force_06 = 2131231046;
    public static int bg_wind_force_07 = 2131231047;
    public static int bg_wind_force_08 = 2131231048;
    public static int bg_wind_force_09 = 2131231049;
    public static int bg_wind_force_10 = 2131231050;
    public static int bg_wind_force_11 = 2131231051;
    public static int bg_wind_force_12 = 2131231052;
    /**
     * String order interleaves the static states with the animated transitions: checked
     * (2131231053), checked_to_unchecked (2131231054), unchecked (2131231055), then
     * unchecked_to_checked (2131231056). The btn_radio_ group that follows has the same layout
     * with off and on in place of unchecked and checked. In both groups, a state's value plus one
     * is the transition that leaves that state.
     */
    public static int btn_checkbox_checked_mtrl = 2131231053;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231054;
    public static int btn_checkbox_unchecked_mtrl = 2131231055;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231056;
    public static int btn_radio_off_mtrl = 2131231057;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231058;
    public static int btn_radio_on_mtrl = 2131231059;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231060;
    public static int button_return = 2131231061;
    public static int button_return_on = 2131231062;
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
    public static int design_fab_background = 2131231082;
    public static int design_ic_visibility = 2131231083;
    public static int design_ic_visibility_off = 2131231084;
    public static int design_password_eye = 2131231085;
    public static int design_snackbar_background = 2131231086;
    public static int dialog_background = 2131231087;
    public static int drawable_ad_prefecher = 2131231088;
    public static int drawable_badge = 2131231089;
    public static int drawable_bg_bottom_exit_dialog = 2131231090;
    public static int drawable_bg_bottom_exit_dialog_ads = 2131231091;
    public static int drawable_bg_bottom_exit_dialog_button = 2131231092;
    public static int drawable_bg_bottom_exit_dialog_content = 2131231093;
    public static int drawable_bg_bottom_rate_dialog_ads = 2131231094;
    public static int drawable_bg_bottom_rate_dialog_install_button = 2131231095;
    public static int drawable_bg_bottom_rate_dialog_rate_button = 2131231096;
    /**
     * The drawable_bg_default_ run repeats the 01 to 14 suffixes from 2131231097 to 2131231110.
     * Entry k here equals the matching _base_pic_bg_pure_ entry plus 250. For example, 06_rainy is
     * 2131230852 + 250 = 2131231102. The offset holds for every k from 1 to 14, because both runs
     * are unbroken.
     */
    public static int drawable_bg_default_01_sunny_day = 2131231097;
    public static int drawable_bg_default_02_sunny_night = 2131231098;
    public static int drawable_bg_default_03_partly_cloudy_day = 2131231099;
    public static int drawable_bg_default_04_partly_cloudy_night = 2131231100;
    public static int drawable_bg_default_05_overcast = 2131231101;
    public static int drawable_bg_default_06_rainy = 2131231102;
    public static int drawable_bg_default_07_thundery_rainy = 2131231103;
    public static int drawable_bg_default_08_snowy = 2131231104;
    public static int drawable_bg_default_09_thundery_snowy = 2131231105;
    public static int drawable_bg_default_10_haily = 2131231106;
    public static int drawable_bg_default_11_foggy = 2131231107;
    public static int drawable_bg_default_12_hot = 2131231108;
    public static int drawable_bg_default_13_cold = 2131231109;
    public static int drawable_bg_default_14_windy = 2131231110;
    public static int drawable_bg_exit_activity = 2131231111;
    public static int drawable_bg_exit_activity_exit_btn = 2131231112;
    public static int drawable_bg_exit_activity_rate_btn = 2131231113;
    public static int drawable_bg_exit_ads_dialog = 2131231114;
    public static int drawable_bg_exit_dialog = 2131231115;
    public static int drawable_bg_exit_dialog_ads = 2131231116;
    public static int drawable_bg_exit_dialog_install_button = 2131231117;
    public static int drawable_bg_exit_dialog_top_ads = 2131231118;
    public static int drawable_bg_exit_gift_download_btn = 2131231119;
    public static int drawable_bg_exit_popular_ads = 2131231120;
    public static int drawable_bg_feedback_submit_btn = 2131231121;
    public static int drawable_bg_feedback_submit_btn_night = 2131231122;
    public static int drawable_bg_game_layout = 2131231123;
    /**
     * The management item run uses the same 01 to 14 suffixes, from 2131231124 to 2131231137. Each
     * entry is the drawable_bg_default_ entry with the same suffix plus 27. For example, 11_foggy
     * is 2131231107 + 27 = 2131231134. It is also the _base_pic_bg_pure_ entry plus 277.
     */
    public static int drawable_bg_management_item_01_sunny_day = 2131231124;
    public static int drawable_bg_management_item_02_sunny_night = 2131231125;
    public static int drawable_bg_management_item_03_partly_cloudy_day = 2131231126;
    public static int drawable_bg_management_item_04_partly_cloudy_night = 2131231127;
    public static int drawable_bg_management_item_05_overcast = 2131231128;
    public static int drawable_bg_management_item_06_rainy = 2131231129;
    public static int drawable_bg_management_item_07_thundery_rainy = 2131231130;
    public static int drawable_bg_management_item_08_snowy = 2131231131;
    public static int drawable_bg_management_item_09_thundery_snowy = 2131231132;
    public static int drawable_bg_management_item_10_haily = 2131231133;
    public static int drawable_bg_management_item_11_foggy = 2131231134;
    public static int drawable_bg_management_item_12_hot = 2131231135;
    public static int drawable_bg_management_item_13_cold = 2131231136;
    public static int drawable_bg_management_item_14_windy = 2131231137;
    public static int drawable_bg_native_ads_ad = 2131231138;
    public static int drawable_bg_native_ads_button = 2131231139;
    public static int drawable_bg_native_ads_fullscreen_landscape_cover = 2131231140;
    public static int drawable_bg_native_ads_guiding_button_black = 2131231141;
    public static int drawable_bg_native_ads_guiding_button_white = 2131231142;
    public static int drawable_bg_native_ads_item_ad = 2131231143;
    public static int drawable_bg_native_ads_item_open = 2131231144;
    public static int drawable_bg_rate_dialog = 2131231145;
    public static int drawable_bg_rate_dialog_ads = 2131231146;
    public static int drawable_bg_rate_dialog_gift_layout = 2131231147;
    public static int drawable_bg_rate_dialog_rate_button = 2131231148;
    public static int drawable_bg_rewarded_enough_coin = 2131231149;
    public static int drawable_bg_rewarded_get_coins = 2131231150;
    public static int drawable_bg_splash_exit_button = 2131231151;
    public static int drawable_exit_dialog_gift = 2131231152;
    public static int drawable_exit_dialog_star = 2131231153;
    public static int drawable_gift_install = 2131231154;
    public static int drawable_launcher = 2131231155;
    public static int drawable_rate_install_button = 2131231156;
    public static int drawable_splash_background = 2131231157;
    public static int drawable_splash_background_bg = 2131231158;
    public static int drawable_splash_dialog_start_button = 2131231159;
    public static int drawable_splash_icon = 2131231160;
    public static int drawable_splash_privacy_icon = 2131231161;
    public static int drawable_start_ad_close = 2131231162;
    public static int drawable_uv_index_thumb = 2131231163;
    public static int gift_default_icon = 2131231164;
    public static int googleg_disabled_color_18 = 2131231165;
    public static int googleg_standard_color_18 = 2131231166;
    /**
     * The curve title entries ending in _c and _f form a pair at 2131231172 and 2131231173. The
     * menu unit pair further down sits at 2131231189 and 2131231190. In both pairs the _c form is
     * the lower value by one, because "c" sorts before "f". So code that switches units by flag
     * can add 0 or 1 to the _c value.
     */
    public static int ic_ac_curve_cursor_wind = 2131231167;
    public static int ic_ac_curve_switch_prec_mm = 2131231168;
    public static int ic_ac_curve_switch_prec_prob = 2131231169;
    public static int ic_ac_curve_switch_uv_index_d = 2131231170;
    public static int ic_ac_curve_switch_uv_index_h = 2131231171;
    public static int ic_ac_curve_title_feels_like_c = 2131231172;
    public static int ic_ac_curve_title_feels_like_f = 2131231173;
    public static int ic_ac_curve_title_rainfall = 2131231174;
    public static int ic_ac_curve_title_uv_index = 2131231175;
    public static int ic_ac_curve_title_visibility = 2131231176;
    public static int ic_ac_curve_title_wind_direction = 2131231177;
    public static int ic_ac_main_aqi = 2131231178;
    public static int ic_ac_main_card_wind_dashboard = 2131231179;
    public static int ic_ac_main_card_wind_pointer = 2131231180;
    public static int ic_ac_main_daily_max_temp = 2131231181;
    public static int ic_ac_main_daily_min_temp = 2131231182;
    public static int ic_ac_main_drag_up = 2131231183;
    public static int ic_ac_main_loading = 2131231184;
    public static int ic_ac_main_menu_ads = 2131231185;
    public static int ic_ac_main_menu_rate_us = 2131231186;
    public static int ic_ac_main_menu_settings = 2131231187;
    public static int ic_ac_main_menu_share = 2131231188;
    public static int ic_ac_main_menu_unit_c = 2131231189;
    public static int ic_ac_main_menu_unit_f = 2131231190;
    public static int ic_ac_main_menu_widget = 2131231191;
    public static int ic_ac_main_sunrise = 2131231192;
    public static int ic_ac_main_sunrise_moon = 2131231193;
    public static int ic_ac_main_sunrise_sun = 2131231194;
    public static int ic_ac_main_sunset = 2131231195;
    public static int ic_ac_main_toolbar_alerts = 2131231196;
    public static int ic_ac_main_toolbar_management = 2131231197;
    public static int ic_ac_main_toolbar_menu = 2131231198;
    public static int ic_ac_main_toolbar_settings = 2131231199;
    public static int ic_ac_main_toolbar_widgets = 2131231200;
    public static int ic_ac_main_toolbar_widgets_new = 2131231201;
    public static int ic_ac_management_clear_input = 2131231202;
    public static int ic_ac_management_delete = 2131231203;
    /**
     * The four locate entries hold failed 2131231204, idle 2131231205, succeed 2131231206 and
     * updating 2131231207. They follow alphabetical order, not the order in which a locate attempt
     * moves through these states. Mapping a status to its image by offset therefore needs to
     * follow this exact order.
     */
    public static int ic_ac_management_locate_failed = 2131231204;
    public static int ic_ac_management_locate_idle = 2131231205;
    public static int ic_ac_management_locate_succeed = 2131231206;
    public static int ic_ac_management_locate_updating = 2131231207;
    public static int ic_ac_management_map = 2131231208;
    public static int ic_ac_management_notice_city = 2131231209;
    public static int ic_ac_management_notice_city_disabled = 2131231210;
    public static int ic_ac_management_search = 2131231211;
    public static int ic_ac_preview_list = 2131231212;
    public static int ic_ac_wizard_setting_dialog_notification = 2131231213;
    public static int ic_ac_wizard_setting_dialog_precipitation = 2131231214;
    public static int ic_ac_wizard_setting_dialog_temperature = 2131231215;
    public static int ic_ac_wizard_setting_dialog_time = 2131231216;
    public static int ic_ac_wizard_setting_dialog_wind = 2131231217;
    public static int ic_ad = 2131231218;
    public static int ic_add_pic = 2131231219;
    public static int ic_ads = 2131231220;
    public static int ic_app = 2131231221;
    public static int ic_app_ad = 2131231222;
    public static int ic_app_name = 2131231223;
    public static int ic_app_name_horizontal = 2131231224;
    public static int ic_app_on = 2131231225;
    public static int ic_arrow_back_black_24 = 2131231226;
    public static int ic_arrow_back_white_24dp = 2131231227;
    public static int ic_call_answer = 2131231228;
    public static int ic_call_answer_low = 2131231229;
    public static int ic_call_answer_video = 2131231230;
    public static int ic_call_answer_video_low = 2131231231;
    public static int ic_call_decline = 2131231232;
    public static int ic_call_decline_low = 2131231233;
    public static int ic_clear_black_24 = 2131231234;
    public static int ic_clock_black_24dp = 2131231235;
    public static int ic_common_back = 2131231236;
    public static int ic_common_dev = 2131231237;
    public static int ic_common_expand = 2131231238;
    public static int ic_common_info = 2131231239;
    public static int ic_common_location = 2131231240;
    public static int ic_common_more = 2131231241;
    public static int ic_common_platinum = 2131231242;
    public static int ic_common_umbrella = 2131231243;
    /**
     * The forty ic_data_ entries carry three-digit numbers from 010 to 073 with gaps, so a name's
     * number is not an offset into the run. For example, 010 is 2131231244 but 017 is 2131231250,
     * only six higher, because no 016 entry exists. Likewise 051 sits at 2131231273, directly
     * after 040 at 2131231272.
     */
    public static int ic_data_010_feels_like_temp = 2131231244;
    public static int ic_data_011_wet_bulb_temp = 2131231245;
    public static int ic_data_012_dew_point = 2131231246;
    public static int ic_data_013_wind_speed = 2131231247;
    public static int ic_data_014_wind_direction_degree = 2131231248;
    public static int ic_data_015_wind_direction_text = 2131231249;
    public static int ic_data_017_wind_gust_speed = 2131231250;
    public static int ic_data_018_wind_gust_direction_degree = 2131231251;
    public static int ic_data_019_wind_gust_direction_text = 2131231252;
    public static int ic_data_021_relative_humidity = 2131231253;
    public static int ic_data_022_visibility = 2131231254;
    public static int ic_data_023_ceiling = 2131231255;
    public static int ic_data_024_cloud_cover = 2131231256;
    public static int ic_data_025_total_precipitation = 2131231257;
    public static int ic_data_026_rain_probability = 2131231258;
    public static int ic_data_027_rain_quantity = 2131231259;
    public static int ic_data_028_snow_probability = 2131231260;
    public static int ic_data_029_snow_quantity = 2131231261;
    public static int ic_data_030_ice_probability = 2131231262;
    public static int ic_data_031_ice_quantity = 2131231263;
    public static int ic_data_032_uv_index = 2131231264;
    public static int ic_data_033_uv_level = 2131231265;
    public static int ic_data_034_chance_of_fog = 2131231266;
    public static int ic_data_035_chance_of_wind = 2131231267;
    public static int ic_data_036_chance_of_overcast = 2131231268;
    public static int ic_data_037_chance_of_sunshine = 2131231269;
    public static int ic_data_038_chance_of_high_temp = 2131231270;
    public static int ic_data_039_heat_index_temp = 2131231271;
    public static int ic_data_040_wind_chill_temp = 2131231272;
    public static int ic_data_051_max_feels_like_temp = 2131231273;
    public static int ic_data_052_min_feels_like_temp = 2131231274;
    public static int ic_data_057_air_quality_index = 2131231275;
    public static int ic_data_058_air_quality_category = 2131231276;
    public static int ic_data_067_thunderstorm_probability = 2131231277;
    public static int ic_data_068_hours_of_precipitation = 2131231278;
    public static int ic_data_069_hours_of_rain = 2131231279;
    public static int ic_data_070_hours_of_snow = 2131231280;
    public static int ic_data_071_hours_of_ice = 2131231281;
    public static int ic_data_072_air_pressure = 2131231282;
    public static int ic_data_073_air_pressure_tendency = 2131231283;
    public static int ic_delete = 2131231284;
    public static int ic_desktop_icon_daily = 2131231285;
    public static int ic_desktop_icon_hourly = 2131231286;
    public static int ic_desktop_icon_today = 2131231287;
    public static int ic_desktop_icon_widgets = 2131231288;
    public static int ic_dialog_max_temp = 2131231289;
    public static int ic_dialog_min_temp = 2131231290;
    public static int ic_exit_arrow = 2131231291;
    public static int ic_game = 2131231292;
    public static int ic_game_on = 2131231293;
    public static int ic_gift_download = 2131231294;
    public static int ic_google_play = 2131231295;
    /**
     * String order puts the three-digit names 002 and 003 (2131231296 and 2131231297) ahead of the
     * two-digit 01 (2131231298), because "00" sorts before "01". The two-digit series then has a
     * gap: 21 is 2131231318 and 23 is 2131231319, with no 22. So for numbers up to 21, n maps to
     * 2131231297 + n, and from 23 onward to 2131231296 + n, ending with 44 at 2131231340.
     */
    public static int ic_index_002_indooractivity = 2131231296;
    public static int ic_index_003_flight_delays = 2131231297;
    public static int ic_index_01_running_forecast = 2131231298;
    public static int ic_index_02_jogging = 2131231299;
    public static int ic_index_03_hiking_forecast = 2131231300;
    public static int ic_index_04_bicycling_forecast = 2131231301;
    public static int ic_index_05_golf_weather = 2131231302;
    public static int ic_index_06_tennis_forecast = 2131231303;
    public static int ic_index_07_skatebodarding = 2131231304;
    public static int ic_index_08_outdoor_oncert = 2131231305;
    public static int ic_index_09_kite_flying = 2131231306;
    public static int ic_index_10_beach_index = 2131231307;
    public static int ic_index_11_sailing = 2131231308;
    public static int ic_index_12_stargazing_forecast = 2131231309;
    public static int ic_index_13_fishing_forecast = 2131231310;
    public static int ic_index_14_construction = 2131231311;
    public static int ic_index_15_ski_weather = 2131231312;
    public static int ic_index_16_healthy_heart_fitness = 2131231313;
    public static int ic_index_17_mosquito_activity = 2131231314;
    public static int ic_index_18_dust_dander = 2131231315;
    public static int ic_index_19_snow_days = 2131231316;
    public static int ic_index_20_hunting = 2131231317;
    public static int ic_index_21_arthritis_pain = 2131231318;
    public static int ic_index_23_asthma = 2131231319;
    public static int ic_index_24_outdoor_barbecue = 2131231320;
    public static int ic_index_25_common_cold = 2131231321;
    public static int ic_index_26_flu_forecast = 2131231322;
    public static int ic_index_27_migraine_headache = 2131231323;
    public static int ic_index_28_lawnmowing = 2131231324;
    public static int ic_index_29_outdoor_activity = 2131231325;
    public static int ic_index_30_sinusheadache = 2131231326;
    public static int ic_index_31_figingtravel = 2131231327;
    public static int ic_index_32_field_readiness = 2131231328;
    public static int ic_index_33_grass_growing = 2131231329;
    public static int ic_index_34_soilmoisture = 2131231330;
    public static int ic_index_35_morningschoolbus = 2131231331;
    public static int ic_index_36_home_energy_efficiency = 2131231332;
    public static int ic_index_37_fuel_economy = 2131231333;
    public static int ic_index_38_composting = 2131231334;
    public static int ic_index_39_shopping = 2131231335;
    public static int ic_index_40_driving_travel = 2131231336;
    public static int ic_index_41_thirst_forecast = 2131231337;
    public static int ic_index_42_hair_frizz = 2131231338;
    public static int ic_index_43_dog_walking_comfort = 2131231339;
    public static int ic_index_44_copd_forecast = 2131231340;
    public static int ic_keyboard_black_24dp = 2131231341;
    public static int ic_launcher_background = 2131231342;
    public static int ic_launcher_foreground = 2131231343;
    public static int ic_m3_chip_check = 2131231344;
    public static int ic_m3_chip_checked_circle = 2131231345;
    public static int ic_m3_chip_close = 2131231346;
    public static int ic_mtrl_checked_circle = 2131231347;
    public static int ic_mtrl_chip_checked_black = 2131231348;
    public static int ic_mtrl_chip_checked_circle = 2131231349;
    public static int ic_mtrl_chip_close_circle = 2131231350;
    public static int ic_promotion_ads = 2131231351;
    public static int ic_promotion_default_icon = 2131231352;
    public static int ic_promotion_exit_dialog_download = 2131231353;
    public static int ic_promotion_new = 2131231354;
    public static int ic_rate_close = 2131231355;
    /**
     * The five rating entries run from 2131231356 for one star to 2131231360 for five, so n stars
     * maps to 2131231355 + n. For example, 3 stars gives 2131231358. An n of 0 or below, or above
     * 5, falls outside this run onto neighbouring fields, such as ic_rate_close at 2131231355.
     */
    public static int ic_rating_1_star = 2131231356;
    public static int ic_rating_2_star = 2131231357;
    public static int ic_rating_3_star = 2131231358;
    public static int ic_rating_4_star = 2131231359;
    public static int ic_rating_5_star = 2131231360;
    public static int ic_search_black_24 = 2131231361;
    public static int ic_splash_top = 2131231362;
    public static int ic_star_normal = 2131231363;
    public static int ic_star_selected = 2131231364;
    public static int ic_switch_ads = 2131231365;
    public static int ic_update_check_for_update = 2131231366;
    public static int ic_video_editor_ad = 2131231367;
    /**
     * The weather code run adds 00_unknown ahead of the fourteen shared suffixes, so code k holds
     * 2131231368 + k for k from 0 to 14. For example, 07_thundery_rainy is 2131231375. For k from
     * 1 to 14, each value is the _base_pic_bg_pure_ entry with the same suffix plus 522. There is
     * no code 00 entry in the three background runs.
     */
    public static int ic_weather_code_00_unknown = 2131231368;
    public static int ic_weather_code_01_sunny_day = 2131231369;
    public static int ic_weather_code_02_sunny_night = 2131231370;
    public static int ic_weather_code_03_partly_cloudy_day = 2131231371;
    public static int ic_weather_code_04_partly_cloudy_night = 2131231372;
    public static int ic_weather_code_05_overcast = 2131231373;
    public static int ic_weather_code_06_rainy = 2131231374;
    public static int ic_weather_code_07_thundery_rainy = 2131231375;
    public static int ic_weather_code_08_snowy = 2131231376;
    public static int ic_weather_code_09_thundery_snowy = 2131231377;
    public static int ic_weather_code_10_haily = 2131231378;
    public static int ic_weather_code_11_foggy = 2131231379;
    public static int ic_weather_code_12_hot = 2131231380;
    public static int ic_weather_code_13_cold = 2131231381;
    public static int ic_weather_code_14_windy = 2131231382;
    /**
     * The unpadded suffixes make string order differ from numeric order. The bare icon_gift is
     * 2131231383, then _1 is 2131231384, _10 to _19 take 2131231385 to 2131231394, _2 is
     * 2131231395, _20 is 2131231396, and _3 to _9 end at 2131231403. So icon_gift_2 is eleven
     * above icon_gift_1, not one, and stepping by numeric suffix cannot use a single offset.
     */
    public static int icon_gift = 2131231383;
    public static int icon_gift_1 = 2131231384;
    public static int icon_gift_10 = 2131231385;
    public static int icon_gift_11 = 2131231386;
    public static int icon_gift_12 = 2131231387;
    public static int icon_gift_13 = 2131231388;
    public static int icon_gift_14 = 2131231389;
    public static int icon_gift_15 = 2131231390;
    public static int icon_gift_16 = 2131231391;
    public static int icon_gift_17 = 2131231392;
    public static int icon_gift_18 = 2131231393;
    public static int icon_gift_19 = 2131231394;
    public static int icon_gift_2 = 2131231395;
    public static int icon_gift_20 = 2131231396;
    public static int icon_gift_3 = 2131231397;
    public static int icon_gift_4 = 2131231398;
    public static int icon_gift_5 = 2131231399;
    public static int icon_gift_6 = 2131231400;
    public static int icon_gift_7 = 2131231401;
    public static int icon_gift_8 = 2131231402;
    public static int icon_gift_9 = 2131231403;
    /**
     * The four guide page entries run from 2131231404 to 2131231407, so page n holds 2131231403 +
     * n for n from 1 to 4. Single-digit suffixes with no page 10 keep string order the same as
     * numeric order here. This is unlike the icon_gift run just above.
     */
    public static int img_guide_pg1 = 2131231404;
    public static int img_guide_pg2 = 2131231405;
    public static int img_guide_pg3 = 2131231406;
    public static int img_guide_pg4 = 2131231407;
    public static int loading = 2131231408;
    public static int loading_bg = 2131231409;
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
    public static int mtrl_bottomsheet_drag_handle = 2131231431;
    /**
     * These ten names interleave plain states with transitions under string order. The base name
     * mtrl_checkbox_button (2131231432) comes first, then checked_unchecked, then the icon group
     * from 2131231434 to 2131231440, and last unchecked_checked at 2131231441. Indeterminate
     * transitions appear only in the icon group, so there is no non-icon field for them.
     */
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
     * The ten switch thumb names run from 2131231455 to 2131231464. They pair each state with
     * combined forms such as checked_pressed and pressed_checked, which are different fields one
     * apart in neither direction in particular: checked_pressed is 2131231457 and pressed_checked
     * is 2131231460. Code that builds these names must keep the word order exactly as declared.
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
    public static int newcount_bg = 2131231469;
    public static int newcount_bg_little = 2131231470;
    /**
     * The twelve notification_ entries span 2131231471 to 2131231482.
     * notify_panel_notification_icon_bg at 2131231483 comes right after them, because
     * "notification" and "notify" first differ at "c" against "y". Within the group, low and
     * normal each have a plain form and variants, and each variant sits directly after its plain
     * name.
     */
    public static int notification_action_background = 2131231471;
    public static int notification_bg = 2131231472;
    public static int notification_bg_low = 2131231473;
    public static int notification_bg_low_normal = 2131231474;
    public static int notification_bg_low_pressed = 2131231475;
    public static int notification_bg_normal = 2131231476;
    public static int notification_bg_normal_pressed = 2131231477;
    public static int notification_icon_background = 2131231478;
    public static int notification_oversize_large_icon_bg = 2131231479;
    public static int notification_template_icon_bg = 2131231480;
    public static int notification_template_icon_low_bg = 2131231481;
    public static int notification_tile_bg = 2131231482;
    public static int notify_panel_notification_icon_bg = 2131231483;
    public static int offline_dialog_background = 2131231484;
    public static int offline_dialog_default_icon_42dp = 2131231485;
    public static int press_bg = 2131231486;
    public static int promotion_ads_drawable_bg_skip = 2131231487;
    public static int promotion_ads_ic_banner_close = 2131231488;
    public static int promotion_bg_terms_of_service_icon = 2131231489;
    public static int promotion_drawable_dot = 2131231490;
    public static int promotion_drawable_privacy_bg_reload = 2131231491;
    public static int promotion_game_ic_game = 2131231492;
    public static int promotion_game_ic_game_center = 2131231493;
    public static int promotion_game_ic_game_center_bg = 2131231494;
    public static int promotion_ic_feedback = 2131231495;
    public static int promotion_slide_menu_ad_img = 2131231496;
    public static int rating_icon01_ad = 2131231497;
    public static int recommend_ad_icon = 2131231498;
    /**
     * All remove_ads_ names (2131231499 to 2131231504) come before the remove_adsbutton names
     * (2131231505 to 2131231508). This is because the underscore sorts before "b", even though
     * button01 and button02 appear in both spellings. For example, remove_ads_button01_on is
     * 2131231501 while remove_adsbutton02_on is 2131231507, so the two spellings are not
     * interchangeable.
     */
    public static int remove_ads_button01 = 2131231499;
    public static int remove_ads_button01_off = 2131231500;
    public static int remove_ads_button01_on = 2131231501;
    public static int remove_ads_button03 = 2131231502;
    public static int remove_ads_icon01 = 2131231503;
    public static int remove_ads_icon02 = 2131231504;
    public static int remove_adsbutton01_selector = 2131231505;
    public static int remove_adsbutton02 = 2131231506;
    public static int remove_adsbutton02_on = 2131231507;
    public static int remove_adsbutton02_selector = 2131231508;
    public static int score_button_radio = 2131231509;
    public static int score_button_radio_on = 2131231510;
    public static int shape_daily_page_top_bg = 2131231511;
    public static int shape_dialog_push_btn = 2131231512;
    public static int shape_dialog_wizard_btn_ok_bg = 2131231513;
    public static int shape_dialog_wizard_btn_selected_bg = 2131231514;
    public static int shape_dialog_wizard_btn_unselected_bg = 2131231515;
    public static int shape_guiding_btn = 2131231516;
    public static int shape_guiding_page_mask = 2131231517;
    public static int shape_holder_bg = 2131231518;
    public static int shape_hourly_tab_cursor = 2131231519;
    public static int shape_hourly_tab_item_bg = 2131231520;
    public static int shape_location_wizard_btn_bg = 2131231521;
    public static int shape_location_wizard_btn_bg2 = 2131231522;
    public static int shape_main_box_wind_value_bg = 2131231523;
    public static int shape_management_item_delete_bg = 2131231524;
    public static int shape_management_item_notify_bg_blue = 2131231525;
    public static int shape_management_item_notify_bg_orange = 2131231526;
    public static int shape_native_btn = 2131231527;
    public static int shape_preview_list = 2131231528;
    public static int shape_search_box_bg = 2131231529;
    public static int shape_serach_box_cursor = 2131231530;
    public static int side_i_icon05 = 2131231531;
    public static int sidebar_button08 = 2131231532;
    public static int sidebar_ic6_no_ad = 2131231533;
    public static int start_ad_close_button01 = 2131231534;
    public static int start_ad_close_button01_on = 2131231535;
    public static int start_ad_close_button02 = 2131231536;
    public static int start_ad_icon = 2131231537;
    public static int start_ad_icon03 = 2131231538;
    public static int test_level_drawable = 2131231539;
    public static int tips_bg = 2131231540;
    public static int tooltip_frame_dark = 2131231541;
    public static int tooltip_frame_light = 2131231542;
    /**
     * The tt_ prefix covers 104 fields, from 2131231543 here to tt_wriggle_union_white at
     * 2131231646. That is the largest single-prefix block after the abc_ group. Names with _press,
     * _for_dark and _withoutnight variants each sit after their shorter base name, for example
     * tt_lefterbackicon_titlebar at 2131231575 and its _press_for_dark form at 2131231578.
     */
    public static int tt_ad_arrow_backward = 2131231543;
    public static int tt_ad_arrow_forward = 2131231544;
    public static int tt_ad_arrow_right = 2131231545;
    public static int tt_ad_bg_header_gradient = 2131231546;
    public static int tt_ad_close_backup = 2131231547;
    public static int tt_ad_closed_background_300_250 = 2131231548;
    public static int tt_ad_closed_background_320_50 = 2131231549;
    public static int tt_ad_feedback = 2131231550;
    public static int tt_ad_feedback_new = 2131231551;
    public static int tt_ad_link = 2131231552;
    public static int tt_ad_logo = 2131231553;
    public static int tt_ad_refresh = 2131231554;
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
    public static int tt_wriggle_union_white = 2131231646;
    public static int unlock_adsbutton01_selector = 2131231647;
    public static int unlock_theme_button01 = 2131231648;
    public static int unlock_theme_button01_on = 2131231649;
    public static int unlock_theme_icon01 = 2131231650;
    /**
     * The update buttons take 2131231651 to 2131231654 in the order 01, 01_on, 02, 02_on. So each
     * _on value is its button value plus one. The start_ad_close_button01 pair further up follows
     * the same pattern at 2131231534 and 2131231535.
     */
    public static int update_button01 = 2131231651;
    public static int update_button01_on = 2131231652;
    public static int update_button02 = 2131231653;
    public static int update_button02_on = 2131231654;
    /**
     * The wrv_ prefix closes the list with 26 fields, from 2131231655 to the final 2131231680.
     * Since every field has a single int whose value grows with string order, a name sorting after
     * wrv_widget_message_bg would have no existing value here.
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
     * The four tutorial step entries run from 2131231670 to 2131231673, so step n holds 2131231669
     * + n for n from 1 to 4. Step 0 or step 5 would resolve to btn_previous at 2131231669 or to
     * wrv_widget_icon_2x2_a_background at 2131231674. So callers stepping through the tutorial
     * need to keep n within 1 to 4.
     */
    public static int wrv_settings_tutorial_step01 = 2131231670;
    public static int wrv_settings_tutorial_step02 = 2131231671;
    public static int wrv_settings_tutorial_step03 = 2131231672;
    public static int wrv_settings_tutorial_step04 = 2131231673;
    /**
     * The two 2x2 variants a and b each have a background and a transparent form. Variant a holds
     * 2131231674 and 2131231675, and variant b holds 2131231676 and 2131231677. So transparent is
     * always background plus one, and b is always a plus two in this group.
     */
    public static int wrv_widget_icon_2x2_a_background = 2131231674;
    public static int wrv_widget_icon_2x2_a_transparent = 2131231675;
    public static int wrv_widget_icon_2x2_b_background = 2131231676;
    public static int wrv_widget_icon_2x2_b_transparent = 2131231677;
    public static int wrv_widget_icon_5x2_style = 2131231678;
    public static int wrv_widget_icon_auto = 2131231679;
    /**
     * This is the last and highest value in the class, 2131231680, exactly 860 above the first
     * field's 2131230820. That matches 861 fields rising by one each.
     */
    public static int wrv_widget_message_bg = 2131231680;

    /**
     * Being private, this constructor blocks instantiation from outside the class, and together
     * with the final class modifier it leaves the static fields as the class's only use. The empty
     * body does nothing, so no object of this type holds any state.
     */
    private DrawableIds() {
    }
}
