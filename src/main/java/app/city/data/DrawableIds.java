/*
 * Holds named integer IDs for drawables as public static fields in a class that cannot be
 * instantiated. The fields are not final, so they are not compile-time constants: each read goes
 * to the field, and none can serve as a switch case label. Within each group the values ascend in
 * the alphabetical order of the names, with jumps between groups.
 */
package app.city.data;

public final class DrawableIds {

    /**
     * The abc_ entries take consecutive values from 2131230884 to 2131230962, one per field in
     * name order, 79 fields in all.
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
     * The btn_ group runs consecutively from 2131231053 to 2131231060, a jump of 91 past
     * abc_vector_test.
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
     * The common_ group starts at 2131231063, skipping two values after
     * btn_radio_on_to_off_mtrl_animation, and runs consecutively to 2131231081.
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
     * The two googleg_ values, 2131231165 and 2131231166, are separated by gaps from the groups on
     * both sides.
     */
    public static int googleg_disabled_color_18 = 2131231165;

    public static int googleg_standard_color_18 = 2131231166;

    /**
     * The ic_data_ IDs run consecutively from 2131231244 to 2131231283, while the numbers in the
     * names skip values such as 016 and 020. An ID therefore cannot be computed from the name
     * number by adding an offset: ic_data_015 is 2131231249 and ic_data_017 is the very next
     * value, 2131231250.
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

    /**
     * Alphabetical order puts 002 and 003 ahead of 01, so this group starts with ic_index_002 at
     * 2131231296 and ic_index_01 comes third at 2131231298. There is no ic_index_22, so
     * ic_index_21 is 2131231318 and ic_index_23 follows directly at 2131231319.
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

    /**
     * Unlike the other numbered groups, ic_weather_code_NN runs without holes from 00 to 14, so
     * each value equals 2131231368 plus NN: code 06 gives 2131231374 and code 14 gives 2131231382.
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
     * The notification_ fields run consecutively from 2131231471 to 2131231478; no field holds
     * 2131231479, so notification_template_icon_bg resumes at 2131231480.
     */
    public static int notification_action_background = 2131231471;

    public static int notification_bg = 2131231472;

    public static int notification_bg_low = 2131231473;

    public static int notification_bg_low_normal = 2131231474;

    public static int notification_bg_low_pressed = 2131231475;

    public static int notification_bg_normal = 2131231476;

    public static int notification_bg_normal_pressed = 2131231477;

    public static int notification_icon_background = 2131231478;

    public static int notification_template_icon_bg = 2131231480;

    public static int notification_template_icon_low_bg = 2131231481;

    public static int notification_tile_bg = 2131231482;

    public static int notify_panel_notification_icon_bg = 2131231483;

    /**
     * No field holds 2131231540, the value between test_level_drawable and tooltip_frame_dark.
     */
    public static int test_level_drawable = 2131231539;

    public static int tooltip_frame_dark = 2131231541;

    public static int tooltip_frame_light = 2131231542;

    /**
     * The private constructor prevents instances; the class is used only through its static
     * fields.
     */
    private DrawableIds() {}

}
