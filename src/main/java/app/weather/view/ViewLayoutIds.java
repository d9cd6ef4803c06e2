/*
 * Lists integer ids for layout resources as public static fields of a class that cannot be
 * instantiated, so code refers to a layout by a field name instead of a literal number. The
 * entries run from the app's own underscore-prefixed layouts through layouts whose names start
 * with abc_, design_, m3_, material_, mtrl_, notification_ and select_dialog_. Across the listing
 * the ids rise in the same order as the names sorted alphabetically. There are gaps where numbers
 * are not declared here, so an id cannot be found by counting from the first one.
 */
package app.weather.view;

/**
 * Layout resource ids.
 */
public final class ViewLayoutIds {

    /**
     * The private constructor keeps callers from creating instances; every member is static and is
     * read through the class name.
     */
    private ViewLayoutIds() {
    }

    /**
     * The fields are not final, so they are not compile-time constants. The compiler does not copy
     * their values into calling code, and they cannot be used as switch case labels. Any code with
     * access can reassign one at run time, and every later reader would then see the new value.
     */
    public static int _base_activity_air_quality_map = 2131558400;
    public static int _base_activity_pic_background_settings = 2131558401;
    public static int _base_activity_pic_background_settings_item = 2131558402;
    public static int _base_activity_pic_background_settings_title = 2131558403;
    public static int _base_activity_platinum_promote = 2131558404;
    public static int _base_activity_search_city_map = 2131558405;
    /**
     * 2131558407 follows 2131558405, so 2131558406 has no field here; adding an entry's position
     * to the first id would give the wrong number from this point on.
     */
    public static int _base_dialog_fragment_web_view = 2131558407;
    /**
     * The ids jump from 2131558407 to 2131558424, skipping the 16 numbers 2131558408 to
     * 2131558423.
     */
    public static int _base_view_air_quality_card = 2131558424;
    /**
     * The page layout and its four sub-layouts take five consecutive ids, 2131558425 to
     * 2131558429, in name order.
     */
    public static int _base_view_air_quality_page = 2131558425;
    public static int _base_view_air_quality_page_daily = 2131558426;
    public static int _base_view_air_quality_page_daily_item = 2131558427;
    public static int _base_view_air_quality_page_google_map = 2131558428;
    public static int _base_view_air_quality_page_main = 2131558429;
    public static int _base_view_alert_page = 2131558430;
    public static int _base_view_alert_page_item = 2131558431;
    /**
     * 2131558432 is skipped between the alert page item and the earthquake card.
     */
    public static int _base_view_earthquake_card = 2131558433;
    public static int _base_view_earthquake_scene = 2131558434;
    public static int _base_view_earthquake_scene_item = 2131558435;
    public static int _base_view_go_weather_map_type_item = 2131558436;
    public static int _base_view_go_weather_map_widgets = 2131558437;
    public static int _base_view_go_weather_radar_map_card = 2131558438;
    public static int _base_view_go_weather_radar_map_page = 2131558439;
    /**
     * The jma_ and jp_ layouts occupy ten consecutive ids, 2131558440 to 2131558449.
     */
    public static int _base_view_jma_earthquake_card = 2131558440;
    public static int _base_view_jma_earthquake_item = 2131558441;
    public static int _base_view_jma_earthquake_page = 2131558442;
    public static int _base_view_jma_map_card = 2131558443;
    public static int _base_view_jma_map_web_type_item = 2131558444;
    public static int _base_view_jma_map_web_widgets = 2131558445;
    public static int _base_view_jma_report_card = 2131558446;
    public static int _base_view_jma_report_page = 2131558447;
    public static int _base_view_jma_report_web_widgets = 2131558448;
    public static int _base_view_jp_typhoon_page = 2131558449;
    public static int _base_view_life_index_page = 2131558450;
    public static int _base_view_life_index_page_item = 2131558451;
    public static int _base_view_map_view = 2131558452;
    /**
     * 2131558453 is skipped, so the msn_ radar layouts start at 2131558454.
     */
    public static int _base_view_msn_radar_map_card = 2131558454;
    public static int _base_view_msn_radar_map_page = 2131558455;
    public static int _base_view_msn_radar_map_widget = 2131558456;
    public static int _base_view_news = 2131558457;
    public static int _base_view_news_item = 2131558458;
    /**
     * The ids jump from 2131558458 to 2131558465, leaving six numbers without a field.
     */
    public static int _base_view_radar_card = 2131558465;
    public static int _base_view_radar_page = 2131558466;
    public static int _base_view_radar_widget = 2131558467;
    /**
     * Another gap, 2131558468 to 2131558476, comes before the windy_ layouts, which then run
     * consecutively to 2131558481.
     */
    public static int _base_view_windy_radar_map_card = 2131558477;
    public static int _base_view_windy_radar_map_page = 2131558478;
    public static int _base_view_windy_radar_map_widget = 2131558479;
    public static int _base_view_windy_radar_map_widget_layer = 2131558480;
    public static int _base_view_windy_radar_map_widget_layer_dialog = 2131558481;

    /**
     * The abc_ block follows directly at 2131558482. Names beginning with an underscore come first
     * in the listing, since '_' sorts before lowercase letters.
     */
    public static int abc_action_bar_title_item = 2131558482;
    public static int abc_action_bar_up_container = 2131558483;
    public static int abc_action_menu_item_layout = 2131558484;
    public static int abc_action_menu_layout = 2131558485;
    public static int abc_action_mode_bar = 2131558486;
    public static int abc_action_mode_close_item_material = 2131558487;
    public static int abc_activity_chooser_view = 2131558488;
    public static int abc_activity_chooser_view_list_item = 2131558489;
    public static int abc_alert_dialog_button_bar_material = 2131558490;
    public static int abc_alert_dialog_material = 2131558491;
    public static int abc_alert_dialog_title_material = 2131558492;
    public static int abc_cascading_menu_item_layout = 2131558493;
    public static int abc_dialog_title_material = 2131558494;
    public static int abc_expanded_menu_layout = 2131558495;
    public static int abc_list_menu_item_checkbox = 2131558496;
    public static int abc_list_menu_item_icon = 2131558497;
    public static int abc_list_menu_item_layout = 2131558498;
    public static int abc_list_menu_item_radio = 2131558499;
    public static int abc_popup_menu_header_item_layout = 2131558500;
    public static int abc_popup_menu_item_layout = 2131558501;
    public static int abc_screen_content_include = 2131558502;
    public static int abc_screen_simple = 2131558503;
    public static int abc_screen_simple_overlay_action_mode = 2131558504;
    public static int abc_screen_toolbar = 2131558505;
    public static int abc_search_dropdown_item_icons_2line = 2131558506;
    public static int abc_search_view = 2131558507;
    public static int abc_select_dialog_material = 2131558508;
    public static int abc_tooltip = 2131558509;
    /**
     * custom_dialog at 2131558521 comes after a gap of eleven numbers from abc_tooltip at
     * 2131558509.
     */
    public static int custom_dialog = 2131558521;
    public static int design_bottom_navigation_item = 2131558522;
    public static int design_bottom_sheet_dialog = 2131558523;
    public static int design_layout_snackbar = 2131558524;
    public static int design_layout_snackbar_include = 2131558525;
    public static int design_layout_tab_icon = 2131558526;
    public static int design_layout_tab_text = 2131558527;
    public static int design_menu_item_action_area = 2131558528;
    public static int design_navigation_item = 2131558529;
    public static int design_navigation_item_header = 2131558530;
    public static int design_navigation_item_separator = 2131558531;
    public static int design_navigation_item_subheader = 2131558532;
    public static int design_navigation_menu = 2131558533;
    public static int design_navigation_menu_item = 2131558534;
    public static int design_text_input_end_icon = 2131558535;
    public static int design_text_input_start_icon = 2131558536;
    /**
     * The largest gap in the listing lies here: the 57 numbers 2131558537 to 2131558593, between
     * design_text_input_start_icon and the first ime_ layout.
     */
    public static int ime_base_split_test_activity = 2131558594;
    public static int ime_secondary_split_test_activity = 2131558595;
    /**
     * After 2131558595 the ids skip to 2131558616, and from there the m3_, material_, mtrl_ and
     * first notification_ layouts run without a gap through 2131558668.
     */
    public static int m3_alert_dialog = 2131558616;
    public static int m3_alert_dialog_actions = 2131558617;
    public static int m3_alert_dialog_title = 2131558618;
    public static int m3_auto_complete_simple_item = 2131558619;
    public static int m3_side_sheet_dialog = 2131558620;
    public static int material_chip_input_combo = 2131558621;
    public static int material_clock_display = 2131558622;
    public static int material_clock_display_divider = 2131558623;
    public static int material_clock_period_toggle = 2131558624;
    public static int material_clock_period_toggle_land = 2131558625;
    public static int material_clockface_textview = 2131558626;
    public static int material_clockface_view = 2131558627;
    public static int material_radial_view_group = 2131558628;
    public static int material_textinput_timepicker = 2131558629;
    public static int material_time_chip = 2131558630;
    public static int material_time_input = 2131558631;
    public static int material_timepicker = 2131558632;
    public static int material_timepicker_dialog = 2131558633;
    public static int material_timepicker_textinput_display = 2131558634;
    public static int mtrl_alert_dialog = 2131558635;
    public static int mtrl_alert_dialog_actions = 2131558636;
    public static int mtrl_alert_dialog_title = 2131558637;
    public static int mtrl_alert_select_dialog_item = 2131558638;
    public static int mtrl_alert_select_dialog_multichoice = 2131558639;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558640;
    public static int mtrl_auto_complete_simple_item = 2131558641;
    public static int mtrl_calendar_day = 2131558642;
    public static int mtrl_calendar_day_of_week = 2131558643;
    public static int mtrl_calendar_days_of_week = 2131558644;
    public static int mtrl_calendar_horizontal = 2131558645;
    public static int mtrl_calendar_month = 2131558646;
    public static int mtrl_calendar_month_labeled = 2131558647;
    public static int mtrl_calendar_month_navigation = 2131558648;
    public static int mtrl_calendar_months = 2131558649;
    public static int mtrl_calendar_vertical = 2131558650;
    public static int mtrl_calendar_year = 2131558651;
    public static int mtrl_layout_snackbar = 2131558652;
    public static int mtrl_layout_snackbar_include = 2131558653;
    public static int mtrl_navigation_rail_item = 2131558654;
    public static int mtrl_picker_actions = 2131558655;
    public static int mtrl_picker_dialog = 2131558656;
    public static int mtrl_picker_fullscreen = 2131558657;
    public static int mtrl_picker_header_dialog = 2131558658;
    public static int mtrl_picker_header_fullscreen = 2131558659;
    public static int mtrl_picker_header_selection_text = 2131558660;
    public static int mtrl_picker_header_title_text = 2131558661;
    public static int mtrl_picker_header_toggle = 2131558662;
    public static int mtrl_picker_text_input_date = 2131558663;
    public static int mtrl_picker_text_input_date_range = 2131558664;
    public static int mtrl_search_bar = 2131558665;
    public static int mtrl_search_view = 2131558666;
    public static int notification_action = 2131558667;
    public static int notification_action_tombstone = 2131558668;
    /**
     * 2131558669 is skipped between notification_action_tombstone and
     * notification_template_custom_big.
     */
    public static int notification_template_custom_big = 2131558670;
    public static int notification_template_icon_group = 2131558671;
    public static int notification_template_part_chronometer = 2131558672;
    public static int notification_template_part_time = 2131558673;
    /**
     * The select_dialog_ layouts begin at 2131558716, after a gap of 42 numbers following
     * 2131558673.
     */
    public static int select_dialog_item_material = 2131558716;
    public static int select_dialog_multichoice_material = 2131558717;
    public static int select_dialog_singlechoice_material = 2131558718;
    /**
     * The last and highest id, 2131558719, is still below Integer.MAX_VALUE, so every value here
     * fits in an int without overflow.
     */
    public static int support_simple_spinner_dropdown_item = 2131558719;
}
