/*
 * Gives each named color entry a distinct integer, held in one public static int field per name,
 * 919 fields in all. The values start at 2131099648 and rise by exactly one per field in
 * declaration order, ending at 2131100566. Names are declared in code-point order, so uppercase
 * letters sort before the underscore and a name that is a prefix of another sorts first. That
 * order places related entries side by side, such as _dark/_light pairs and numbered tones. The
 * class has no methods and keeps no other state, so the only things that happen to it are reads of
 * these fields and, since none is final, possible writes.
 */
package app.res;

/**
 * Color Resources
 */
public final class ColorResources {
    /**
     * With the constructor private and the class final, no instance and no subclass can exist, and
     * the empty body matches the lack of instance state. Callers therefore reach every field
     * through the class name, for example ColorResources.abc_tint_default. Because the fields are
     * static rather than final, each is one shared variable per loaded class: any code may assign
     * to it, and every later reader sees that value. They are also not compile-time constants, so
     * they cannot be used as switch case labels.
     */
    private ColorResources() {}
    /**
     * 2131099648 is the base of the sequence, and each field equals the base plus its zero-based
     * position. For example, accent_material_dark is the 26th field, so it holds 2131099648 + 25 =
     * 2131099673. Inserting, removing or reordering a field keeps this rule only if every later
     * value is shifted to match. If two fields shared a value, code comparing the integers could
     * not tell them apart. The abc_ group runs from here through abc_tint_switch_track at
     * 2131099672, 25 values.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    /**
     * In every _dark/_light pair in this table, "dark" sorts before "light", so the light value is
     * the dark value plus one: 2131099659 here and 2131099660 on the next field. The same plus-one
     * step holds for each such pair below.
     */
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    /**
     * abc_search_url_text comes before its _normal, _pressed and _selected variants because a name
     * that is a prefix of another sorts first. The four fields take 2131099661 through 2131099664,
     * and the variants follow in alphabetical order of their suffixes.
     */
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    /**
     * The six abc_tint_ fields hold 2131099667 through 2131099672. btn_checkable sorts first
     * because 'b' < 'd' < 'e' < 's', and within the 's' names seek precedes spinner precedes
     * switch.
     */
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * accent_material_dark and accent_material_light are the first non-abc_ fields, at 2131099673
     * and 2131099674. They sort after every abc_ name because 'c' < 'b' is false and 'c' > 'b' at
     * the second letter.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    /**
     * The two androidx_core_ fields hold 2131099675 and 2131099676. They precede the background_
     * names only because 'a' < 'b'; no grouping beyond that sorting links them.
     */
    public static int androidx_core_ripple_material_light = 2131099675;
    public static int androidx_core_secondary_text_default_material_light = 2131099676;
    /**
     * The four background_ fields hold 2131099677 through 2131099680. The two floating entries
     * come first because "floating" sorts before "material".
     */
    public static int background_floating_material_dark = 2131099677;
    public static int background_floating_material_light = 2131099678;
    public static int background_material_dark = 2131099679;
    public static int background_material_light = 2131099680;
    /**
     * The eight base_ fields hold 2131099681 through 2131099688. base_ sorts after background_
     * because 's' > 'c' at the third letter. Inside the group, cloud_map, dialog, settings and
     * uv_index follow plain alphabetical order.
     */
    public static int base_cloud_map_progress_color = 2131099681;
    public static int base_cloud_map_text_color = 2131099682;
    public static int base_dialog_btn_text_color = 2131099683;
    public static int base_dialog_text_color = 2131099684;
    public static int base_dialog_title_color = 2131099685;
    public static int base_settings_title_color = 2131099686;
    public static int base_settings_value_color = 2131099687;
    public static int base_uv_index_bar_text_color = 2131099688;
    /**
     * bg_ sorts after base_ ('g' > 'a') and before big_ad_bg_color ('g' < 'i'). That places
     * bg_color_half_transparent, its _light variant, bg_ripple_white and big_ad_bg_color at
     * 2131099689 through 2131099692.
     */
    public static int bg_color_half_transparent = 2131099689;
    public static int bg_color_half_transparent_light = 2131099690;
    public static int bg_ripple_white = 2131099691;
    public static int big_ad_bg_color = 2131099692;
    /**
     * The six bright_foreground_ fields (2131099693–2131099698) form three dark/light pairs. The
     * pairs are ordered disabled, inverse, then plain material, following 'd' < 'i' < 'm'. Each
     * light value is therefore its dark partner plus one, for example 2131099695 and 2131099696
     * for the inverse pair.
     */
    public static int bright_foreground_disabled_material_dark = 2131099693;
    public static int bright_foreground_disabled_material_light = 2131099694;
    public static int bright_foreground_inverse_material_dark = 2131099695;
    public static int bright_foreground_inverse_material_light = 2131099696;
    public static int bright_foreground_material_dark = 2131099697;
    public static int bright_foreground_material_light = 2131099698;
    /**
     * The four browser_actions_ fields hold 2131099699 through 2131099702: bg_grey, divider_color,
     * text_color and title_color, in alphabetical order.
     */
    public static int browser_actions_bg_grey = 2131099699;
    public static int browser_actions_divider_color = 2131099700;
    public static int browser_actions_text_color = 2131099701;
    public static int browser_actions_title_color = 2131099702;
    /**
     * The button_color_ trio (2131099703–2131099705) sorts before the button_material pair
     * (2131099706–2131099707) because 'c' < 'm'. Within the trio, checked, thumb and unchecked
     * follow 'c' < 't' < 'u'.
     */
    public static int button_color_checked = 2131099703;
    public static int button_color_thumb = 2131099704;
    public static int button_color_unchecked = 2131099705;
    public static int button_material_dark = 2131099706;
    public static int button_material_light = 2131099707;
    /**
     * The two call_notification_ fields hold 2131099708 and 2131099709; answer precedes decline
     * alphabetically.
     */
    public static int call_notification_answer_color = 2131099708;
    public static int call_notification_decline_color = 2131099709;
    /**
     * The four cardview_ fields hold 2131099710 through 2131099713. shadow_end_color precedes
     * shadow_start_color because 'e' < 's', so the end value is the lower of the two.
     */
    public static int cardview_dark_background = 2131099710;
    public static int cardview_light_background = 2131099711;
    public static int cardview_shadow_end_color = 2131099712;
    public static int cardview_shadow_start_color = 2131099713;
    /**
     * colorNavigationBar precedes color_exit_activity_rate_btn_text because 'N' (code 78) is less
     * than '_' (code 95). It therefore takes 2131099714 and color_exit takes 2131099715. A
     * case-insensitive sort would reverse these two, and every value between them would then be
     * wrong by one.
     */
    public static int colorNavigationBar = 2131099714;
    public static int color_exit_activity_rate_btn_text = 2131099715;
    /**
     * The eleven common_ fields hold 2131099716 through 2131099726. For each of the dark and light
     * sets, the bare name comes first and its _default, _disabled, _focused and _pressed variants
     * follow. The single _tint field comes last because "tint" sorts after "text".
     */
    public static int common_google_signin_btn_text_dark = 2131099716;
    public static int common_google_signin_btn_text_dark_default = 2131099717;
    public static int common_google_signin_btn_text_dark_disabled = 2131099718;
    public static int common_google_signin_btn_text_dark_focused = 2131099719;
    public static int common_google_signin_btn_text_dark_pressed = 2131099720;
    public static int common_google_signin_btn_text_light = 2131099721;
    public static int common_google_signin_btn_text_light_default = 2131099722;
    public static int common_google_signin_btn_text_light_disabled = 2131099723;
    public static int common_google_signin_btn_text_light_focused = 2131099724;
    public static int common_google_signin_btn_text_light_pressed = 2131099725;
    public static int common_google_signin_btn_tint = 2131099726;
    /**
     * The seven curve_color_ fields hold 2131099727 through 2131099733, in alphabetical order of
     * their suffixes. Names are kept as written, including curve_color_precitation.
     */
    public static int curve_color_blue = 2131099727;
    public static int curve_color_feel_like = 2131099728;
    public static int curve_color_orange = 2131099729;
    public static int curve_color_precitation = 2131099730;
    public static int curve_color_uv_index = 2131099731;
    public static int curve_color_visibility = 2131099732;
    public static int curve_color_wind = 2131099733;
    /**
     * The design_ group has 38 fields, 2131099734 through 2131099771. The 13
     * design_dark_default_color_ fields (2131099736–2131099748) precede the 13
     * design_default_color_ fields (2131099749–2131099761), and both sets use the same suffixes in
     * the same order. Each dark value is therefore its default counterpart minus 13: for example,
     * design_dark_default_color_primary is 2131099743 and design_default_color_primary is
     * 2131099756.
     */
    public static int design_bottom_navigation_shadow_color = 2131099734;
    public static int design_box_stroke_color = 2131099735;
    public static int design_dark_default_color_background = 2131099736;
    public static int design_dark_default_color_error = 2131099737;
    public static int design_dark_default_color_on_background = 2131099738;
    public static int design_dark_default_color_on_error = 2131099739;
    public static int design_dark_default_color_on_primary = 2131099740;
    public static int design_dark_default_color_on_secondary = 2131099741;
    public static int design_dark_default_color_on_surface = 2131099742;
    public static int design_dark_default_color_primary = 2131099743;
    public static int design_dark_default_color_primary_dark = 2131099744;
    public static int design_dark_default_color_primary_variant = 2131099745;
    public static int design_dark_default_color_secondary = 2131099746;
    public static int design_dark_default_color_secondary_variant = 2131099747;
    public static int design_dark_default_color_surface = 2131099748;
    public static int design_default_color_background = 2131099749;
    public static int design_default_color_error = 2131099750;
    public static int design_default_color_on_background = 2131099751;
    public static int design_default_color_on_error = 2131099752;
    public static int design_default_color_on_primary = 2131099753;
    public static int design_default_color_on_secondary = 2131099754;
    public static int design_default_color_on_surface = 2131099755;
    public static int design_default_color_primary = 2131099756;
    public static int design_default_color_primary_dark = 2131099757;
    public static int design_default_color_primary_variant = 2131099758;
    public static int design_default_color_secondary = 2131099759;
    public static int design_default_color_secondary_variant = 2131099760;
    public static int design_default_color_surface = 2131099761;
    /**
     * design_error sits between the default-color block and the fab entries because "error" sorts
     * after "default" and before "fab". It takes 2131099762.
     */
    public static int design_error = 2131099762;
    /**
     * The seven design_fab_ fields hold 2131099763 through 2131099769. The shadow entries come
     * before the stroke entries because "shadow" < "stroke" at the third letter. Within the shadow
     * entries, end, mid and start follow 'e' < 'm' < 's'.
     */
    public static int design_fab_shadow_end_color = 2131099763;
    public static int design_fab_shadow_mid_color = 2131099764;
    public static int design_fab_shadow_start_color = 2131099765;
    public static int design_fab_stroke_end_inner_color = 2131099766;
    public static int design_fab_stroke_end_outer_color = 2131099767;
    public static int design_fab_stroke_top_inner_color = 2131099768;
    public static int design_fab_stroke_top_outer_color = 2131099769;
    public static int design_icon_tint = 2131099770;
    public static int design_snackbar_background_color = 2131099771;
    /**
     * The four dim_foreground_ fields (2131099772–2131099775) are two dark/light pairs, and the
     * disabled pair precedes the plain one.
     */
    public static int dim_foreground_disabled_material_dark = 2131099772;
    public static int dim_foreground_disabled_material_light = 2131099773;
    public static int dim_foreground_material_dark = 2131099774;
    public static int dim_foreground_material_light = 2131099775;
    /**
     * error_color_ (2131099776–2131099777) and exit_text_ (2131099778–2131099779) are adjacent
     * because "er" < "ex". The name exit_text_defaust is kept as written.
     */
    public static int error_color_material_dark = 2131099776;
    public static int error_color_material_light = 2131099777;
    public static int exit_text_defaust = 2131099778;
    public static int exit_text_select = 2131099779;
    public static int foreground_material_dark = 2131099780;
    public static int foreground_material_light = 2131099781;
    public static int highlighted_text_material_dark = 2131099782;
    public static int highlighted_text_material_light = 2131099783;
    /**
     * Three single entries follow, each one above the last: item_weather_icon_color at 2131099784,
     * linght_blue at 2131099785 and loading_bg at 2131099786. Names are kept as written.
     */
    public static int item_weather_icon_color = 2131099784;
    public static int linght_blue = 2131099785;
    public static int loading_bg = 2131099786;
    /**
     * The m3_ group is the largest, with 412 fields from 2131099787 through 2131100198. Any field
     * added inside it shifts every later value, including all of the material_, mtrl_ and
     * promotion_ entries.
     */
    public static int m3_appbar_overlay_color = 2131099787;
    public static int m3_assist_chip_icon_tint_color = 2131099788;
    public static int m3_assist_chip_stroke_color = 2131099789;
    public static int m3_button_background_color_selector = 2131099790;
    public static int m3_button_foreground_color_selector = 2131099791;
    public static int m3_button_outline_color_selector = 2131099792;
    public static int m3_button_ripple_color = 2131099793;
    public static int m3_button_ripple_color_selector = 2131099794;
    public static int m3_calendar_item_disabled_text = 2131099795;
    public static int m3_calendar_item_stroke_color = 2131099796;
    public static int m3_card_foreground_color = 2131099797;
    public static int m3_card_ripple_color = 2131099798;
    public static int m3_card_stroke_color = 2131099799;
    public static int m3_checkbox_button_icon_tint = 2131099800;
    public static int m3_checkbox_button_tint = 2131099801;
    public static int m3_chip_assist_text_color = 2131099802;
    public static int m3_chip_background_color = 2131099803;
    public static int m3_chip_ripple_color = 2131099804;
    public static int m3_chip_stroke_color = 2131099805;
    public static int m3_chip_text_color = 2131099806;
    /**
     * Three families follow in order: five m3_dark_ fields (2131099807–2131099811), seven
     * m3_default_/m3_highlighted-style entries spread among them by spelling, and ten m3_dynamic_
     * fields (2131099814–2131099823). Within the dynamic fields, the five m3_dynamic_dark_ fields
     * come first because 'd' < 'e' < 'h' < 'p'.
     */
    public static int m3_dark_default_color_primary_text = 2131099807;
    public static int m3_dark_default_color_secondary_text = 2131099808;
    public static int m3_dark_highlighted_text = 2131099809;
    public static int m3_dark_hint_foreground = 2131099810;
    public static int m3_dark_primary_text_disable_only = 2131099811;
    public static int m3_default_color_primary_text = 2131099812;
    public static int m3_default_color_secondary_text = 2131099813;
    public static int m3_dynamic_dark_default_color_primary_text = 2131099814;
    public static int m3_dynamic_dark_default_color_secondary_text = 2131099815;
    public static int m3_dynamic_dark_highlighted_text = 2131099816;
    public static int m3_dynamic_dark_hint_foreground = 2131099817;
    public static int m3_dynamic_dark_primary_text_disable_only = 2131099818;
    public static int m3_dynamic_default_color_primary_text = 2131099819;
    public static int m3_dynamic_default_color_secondary_text = 2131099820;
    public static int m3_dynamic_highlighted_text = 2131099821;
    public static int m3_dynamic_hint_foreground = 2131099822;
    public static int m3_dynamic_primary_text_disable_only = 2131099823;
    public static int m3_efab_ripple_color_selector = 2131099824;
    public static int m3_elevated_chip_background_color = 2131099825;
    public static int m3_fab_efab_background_color_selector = 2131099826;
    public static int m3_fab_efab_foreground_color_selector = 2131099827;
    public static int m3_fab_ripple_color_selector = 2131099828;
    public static int m3_filled_icon_button_container_color_selector = 2131099829;
    public static int m3_highlighted_text = 2131099830;
    public static int m3_hint_foreground = 2131099831;
    public static int m3_icon_button_icon_color_selector = 2131099832;
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099833;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099834;
    public static int m3_navigation_bar_ripple_color_selector = 2131099835;
    public static int m3_navigation_item_background_color = 2131099836;
    public static int m3_navigation_item_icon_tint = 2131099837;
    public static int m3_navigation_item_ripple_color = 2131099838;
    public static int m3_navigation_item_text_color = 2131099839;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131099840;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 2131099841;
    public static int m3_navigation_rail_ripple_color_selector = 2131099842;
    public static int m3_popupmenu_overlay_color = 2131099843;
    public static int m3_primary_text_disable_only = 2131099844;
    public static int m3_radiobutton_button_tint = 2131099845;
    public static int m3_radiobutton_ripple_tint = 2131099846;
    /**
     * The m3_ref_palette_ block holds 167 fields, 2131099847 through 2131100013.
     * m3_ref_palette_black opens it and m3_ref_palette_white closes it because 'b' sorts before
     * every other suffix start and 'w' after.
     */
    public static int m3_ref_palette_black = 2131099847;
    /**
     * Tone numbers sort as strings, not as numbers. This dynamic neutral series has 24 tones
     * ordered 0, 10, 100, 12, 17, 20, 22, 24, 30, 4, 40 and so on. For example, neutral4
     * (2131099857) sits between neutral30 (2131099856) and neutral40 (2131099858), so a tone's
     * value cannot be found by adding the tone to neutral0's value.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 2131099848;
    public static int m3_ref_palette_dynamic_neutral10 = 2131099849;
    public static int m3_ref_palette_dynamic_neutral100 = 2131099850;
    public static int m3_ref_palette_dynamic_neutral12 = 2131099851;
    public static int m3_ref_palette_dynamic_neutral17 = 2131099852;
    public static int m3_ref_palette_dynamic_neutral20 = 2131099853;
    public static int m3_ref_palette_dynamic_neutral22 = 2131099854;
    public static int m3_ref_palette_dynamic_neutral24 = 2131099855;
    public static int m3_ref_palette_dynamic_neutral30 = 2131099856;
    public static int m3_ref_palette_dynamic_neutral4 = 2131099857;
    public static int m3_ref_palette_dynamic_neutral40 = 2131099858;
    public static int m3_ref_palette_dynamic_neutral50 = 2131099859;
    public static int m3_ref_palette_dynamic_neutral6 = 2131099860;
    public static int m3_ref_palette_dynamic_neutral60 = 2131099861;
    public static int m3_ref_palette_dynamic_neutral70 = 2131099862;
    public static int m3_ref_palette_dynamic_neutral80 = 2131099863;
    public static int m3_ref_palette_dynamic_neutral87 = 2131099864;
    public static int m3_ref_palette_dynamic_neutral90 = 2131099865;
    public static int m3_ref_palette_dynamic_neutral92 = 2131099866;
    public static int m3_ref_palette_dynamic_neutral94 = 2131099867;
    public static int m3_ref_palette_dynamic_neutral95 = 2131099868;
    public static int m3_ref_palette_dynamic_neutral96 = 2131099869;
    public static int m3_ref_palette_dynamic_neutral98 = 2131099870;
    public static int m3_ref_palette_dynamic_neutral99 = 2131099871;
    /**
     * The dynamic neutral_variant series has only 13 tones (0, 10, 100, 20 through 90, 95, 99),
     * 2131099872 through 2131099884. Its tone positions therefore do not line up with the 24-tone
     * neutral series above.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131099872;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131099873;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131099874;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131099875;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131099876;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131099877;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131099878;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131099879;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131099880;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131099881;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131099882;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131099883;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131099884;
    /**
     * The dynamic primary, secondary and tertiary series each have the same 13 tones in the same
     * order. A given tone is therefore 13 apart between neighbouring series: primary40 is
     * 2131099890, secondary40 is 2131099903 and tertiary40 is 2131099916.
     */
    public static int m3_ref_palette_dynamic_primary0 = 2131099885;
    public static int m3_ref_palette_dynamic_primary10 = 2131099886;
    public static int m3_ref_palette_dynamic_primary100 = 2131099887;
    public static int m3_ref_palette_dynamic_primary20 = 2131099888;
    public static int m3_ref_palette_dynamic_primary30 = 2131099889;
    public static int m3_ref_palette_dynamic_primary40 = 2131099890;
    public static int m3_ref_palette_dynamic_primary50 = 2131099891;
    public static int m3_ref_palette_dynamic_primary60 = 2131099892;
    public static int m3_ref_palette_dynamic_primary70 = 2131099893;
    public static int m3_ref_palette_dynamic_primary80 = 2131099894;
    public static int m3_ref_palette_dynamic_primary90 = 2131099895;
    public static int m3_ref_palette_dynamic_primary95 = 2131099896;
    public static int m3_ref_palette_dynamic_primary99 = 2131099897;
    public static int m3_ref_palette_dynamic_secondary0 = 2131099898;
    public static int m3_ref_palette_dynamic_secondary10 = 2131099899;
    public static int m3_ref_palette_dynamic_secondary100 = 2131099900;
    public static int m3_ref_palette_dynamic_secondary20 = 2131099901;
    public static int m3_ref_palette_dynamic_secondary30 = 2131099902;
    public static int m3_ref_palette_dynamic_secondary40 = 2131099903;
    public static int m3_ref_palette_dynamic_secondary50 = 2131099904;
    public static int m3_ref_palette_dynamic_secondary60 = 2131099905;
    public static int m3_ref_palette_dynamic_secondary70 = 2131099906;
    public static int m3_ref_palette_dynamic_secondary80 = 2131099907;
    public static int m3_ref_palette_dynamic_secondary90 = 2131099908;
    public static int m3_ref_palette_dynamic_secondary95 = 2131099909;
    public static int m3_ref_palette_dynamic_secondary99 = 2131099910;
    public static int m3_ref_palette_dynamic_tertiary0 = 2131099911;
    public static int m3_ref_palette_dynamic_tertiary10 = 2131099912;
    public static int m3_ref_palette_dynamic_tertiary100 = 2131099913;
    public static int m3_ref_palette_dynamic_tertiary20 = 2131099914;
    public static int m3_ref_palette_dynamic_tertiary30 = 2131099915;
    public static int m3_ref_palette_dynamic_tertiary40 = 2131099916;
    public static int m3_ref_palette_dynamic_tertiary50 = 2131099917;
    public static int m3_ref_palette_dynamic_tertiary60 = 2131099918;
    public static int m3_ref_palette_dynamic_tertiary70 = 2131099919;
    public static int m3_ref_palette_dynamic_tertiary80 = 2131099920;
    public static int m3_ref_palette_dynamic_tertiary90 = 2131099921;
    public static int m3_ref_palette_dynamic_tertiary95 = 2131099922;
    public static int m3_ref_palette_dynamic_tertiary99 = 2131099923;
    /**
     * The error series (2131099924–2131099936) has 13 tones and appears only among the non-dynamic
     * palettes. It sorts first there because "error" < "neutral".
     */
    public static int m3_ref_palette_error0 = 2131099924;
    public static int m3_ref_palette_error10 = 2131099925;
    public static int m3_ref_palette_error100 = 2131099926;
    public static int m3_ref_palette_error20 = 2131099927;
    public static int m3_ref_palette_error30 = 2131099928;
    public static int m3_ref_palette_error40 = 2131099929;
    public static int m3_ref_palette_error50 = 2131099930;
    public static int m3_ref_palette_error60 = 2131099931;
    public static int m3_ref_palette_error70 = 2131099932;
    public static int m3_ref_palette_error80 = 2131099933;
    public static int m3_ref_palette_error90 = 2131099934;
    public static int m3_ref_palette_error95 = 2131099935;
    public static int m3_ref_palette_error99 = 2131099936;
    /**
     * The non-dynamic neutral, neutral_variant, primary, secondary and tertiary series repeat the
     * dynamic ones with identical tone lists. Each value here is the matching dynamic value plus
     * 89: for example, dynamic neutral50 is 2131099859 and neutral50 is 2131099948. Likewise
     * dynamic tertiary99 is 2131099923 and tertiary99 is 2131100012.
     */
    public static int m3_ref_palette_neutral0 = 2131099937;
    public static int m3_ref_palette_neutral10 = 2131099938;
    public static int m3_ref_palette_neutral100 = 2131099939;
    public static int m3_ref_palette_neutral12 = 2131099940;
    public static int m3_ref_palette_neutral17 = 2131099941;
    public static int m3_ref_palette_neutral20 = 2131099942;
    public static int m3_ref_palette_neutral22 = 2131099943;
    public static int m3_ref_palette_neutral24 = 2131099944;
    public static int m3_ref_palette_neutral30 = 2131099945;
    public static int m3_ref_palette_neutral4 = 2131099946;
    public static int m3_ref_palette_neutral40 = 2131099947;
    public static int m3_ref_palette_neutral50 = 2131099948;
    public static int m3_ref_palette_neutral6 = 2131099949;
    public static int m3_ref_palette_neutral60 = 2131099950;
    public static int m3_ref_palette_neutral70 = 2131099951;
    public static int m3_ref_palette_neutral80 = 2131099952;
    public static int m3_ref_palette_neutral87 = 2131099953;
    public static int m3_ref_palette_neutral90 = 2131099954;
    public static int m3_ref_palette_neutral92 = 2131099955;
    public static int m3_ref_palette_neutral94 = 2131099956;
    public static int m3_ref_palette_neutral95 = 2131099957;
    public static int m3_ref_palette_neutral96 = 2131099958;
    public static int m3_ref_palette_neutral98 = 2131099959;
    public static int m3_ref_palette_neutral99 = 2131099960;
    public static int m3_ref_palette_neutral_variant0 = 2131099961;
    public static int m3_ref_palette_neutral_variant10 = 2131099962;
    public static int m3_ref_palette_neutral_variant100 = 2131099963;
    public static int m3_ref_palette_neutral_variant20 = 2131099964;
    public static int m3_ref_palette_neutral_variant30 = 2131099965;
    public static int m3_ref_palette_neutral_variant40 = 2131099966;
    public static int m3_ref_palette_neutral_variant50 = 2131099967;
    public static int m3_ref_palette_neutral_variant60 = 2131099968;
    public static int m3_ref_palette_neutral_variant70 = 2131099969;
    public static int m3_ref_palette_neutral_variant80 = 2131099970;
    public static int m3_ref_palette_neutral_variant90 = 2131099971;
    public static int m3_ref_palette_neutral_variant95 = 2131099972;
    public static int m3_ref_palette_neutral_variant99 = 2131099973;
    /**
     * The primary series takes 2131099974 through 2131099986, and the same tone in the secondary
     * series is 13 higher, for example primary99 2131099986 and secondary99 2131099999.
     */
    public static int m3_ref_palette_primary0 = 2131099974;
    public static int m3_ref_palette_primary10 = 2131099975;
    public static int m3_ref_palette_primary100 = 2131099976;
    public static int m3_ref_palette_primary20 = 2131099977;
    public static int m3_ref_palette_primary30 = 2131099978;
    public static int m3_ref_palette_primary40 = 2131099979;
    public static int m3_ref_palette_primary50 = 2131099980;
    public static int m3_ref_palette_primary60 = 2131099981;
    public static int m3_ref_palette_primary70 = 2131099982;
    public static int m3_ref_palette_primary80 = 2131099983;
    public static int m3_ref_palette_primary90 = 2131099984;
    public static int m3_ref_palette_primary95 = 2131099985;
    public static int m3_ref_palette_primary99 = 2131099986;
    public static int m3_ref_palette_secondary0 = 2131099987;
    public static int m3_ref_palette_secondary10 = 2131099988;
    public static int m3_ref_palette_secondary100 = 2131099989;
    public static int m3_ref_palette_secondary20 = 2131099990;
    public static int m3_ref_palette_secondary30 = 2131099991;
    public static int m3_ref_palette_secondary40 = 2131099992;
    public static int m3_ref_palette_secondary50 = 2131099993;
    public static int m3_ref_palette_secondary60 = 2131099994;
    public static int m3_ref_palette_secondary70 = 2131099995;
    public static int m3_ref_palette_secondary80 = 2131099996;
    public static int m3_ref_palette_secondary90 = 2131099997;
    public static int m3_ref_palette_secondary95 = 2131099998;
    public static int m3_ref_palette_secondary99 = 2131099999;
    /**
     * The value gains a digit here, going from 2131099999 to 2131100000, without breaking the
     * one-step sequence. Code that parses or compares these as text rather than as ints would
     * order them differently from their numeric order.
     */
    public static int m3_ref_palette_tertiary0 = 2131100000;
    public static int m3_ref_palette_tertiary10 = 2131100001;
    public static int m3_ref_palette_tertiary100 = 2131100002;
    public static int m3_ref_palette_tertiary20 = 2131100003;
    public static int m3_ref_palette_tertiary30 = 2131100004;
    public static int m3_ref_palette_tertiary40 = 2131100005;
    public static int m3_ref_palette_tertiary50 = 2131100006;
    public static int m3_ref_palette_tertiary60 = 2131100007;
    public static int m3_ref_palette_tertiary70 = 2131100008;
    public static int m3_ref_palette_tertiary80 = 2131100009;
    public static int m3_ref_palette_tertiary90 = 2131100010;
    public static int m3_ref_palette_tertiary95 = 2131100011;
    public static int m3_ref_palette_tertiary99 = 2131100012;
    /**
     * m3_ref_palette_white, at 2131100013, closes the palette block that opened with
     * m3_ref_palette_black at 2131099847. The 165 tone fields lie between them.
     */
    public static int m3_ref_palette_white = 2131100013;
    /**
     * Between the palette and the system-color block sit eight control entries, 2131100014 through
     * 2131100021. They cover selection control, simple item, four slider values and two switch
     * values, in alphabetical order.
     */
    public static int m3_selection_control_ripple_color_selector = 2131100014;
    public static int m3_simple_item_ripple_color = 2131100015;
    public static int m3_slider_active_track_color = 2131100016;
    public static int m3_slider_halo_color = 2131100017;
    public static int m3_slider_inactive_track_color = 2131100018;
    public static int m3_slider_thumb_color = 2131100019;
    public static int m3_switch_thumb_tint = 2131100020;
    public static int m3_switch_track_tint = 2131100021;
    /**
     * The m3_sys_color_ block holds 152 fields, 2131100022 through 2131100173, in six families.
     * These are dark (34), dynamic_dark (30), dynamic_light (30), dynamic fixed (12), light (34)
     * and fixed (12). The dark family runs through 2131100055.
     */
    public static int m3_sys_color_dark_background = 2131100022;
    /**
     * The four error entries (error, error_container, on_error, on_error_container) appear in the
     * dark and light families but not in the dynamic_dark or dynamic_light families. That
     * difference of four is why those families have 34 and 30 fields.
     */
    public static int m3_sys_color_dark_error = 2131100023;
    public static int m3_sys_color_dark_error_container = 2131100024;
    public static int m3_sys_color_dark_inverse_on_surface = 2131100025;
    public static int m3_sys_color_dark_inverse_primary = 2131100026;
    public static int m3_sys_color_dark_inverse_surface = 2131100027;
    public static int m3_sys_color_dark_on_background = 2131100028;
    public static int m3_sys_color_dark_on_error = 2131100029;
    public static int m3_sys_color_dark_on_error_container = 2131100030;
    public static int m3_sys_color_dark_on_primary = 2131100031;
    public static int m3_sys_color_dark_on_primary_container = 2131100032;
    public static int m3_sys_color_dark_on_secondary = 2131100033;
    public static int m3_sys_color_dark_on_secondary_container = 2131100034;
    public static int m3_sys_color_dark_on_surface = 2131100035;
    public static int m3_sys_color_dark_on_surface_variant = 2131100036;
    public static int m3_sys_color_dark_on_tertiary = 2131100037;
    public static int m3_sys_color_dark_on_tertiary_container = 2131100038;
    public static int m3_sys_color_dark_outline = 2131100039;
    public static int m3_sys_color_dark_outline_variant = 2131100040;
    public static int m3_sys_color_dark_primary = 2131100041;
    public static int m3_sys_color_dark_primary_container = 2131100042;
    public static int m3_sys_color_dark_secondary = 2131100043;
    public static int m3_sys_color_dark_secondary_container = 2131100044;
    public static int m3_sys_color_dark_surface = 2131100045;
    public static int m3_sys_color_dark_surface_bright = 2131100046;
    public static int m3_sys_color_dark_surface_container = 2131100047;
    public static int m3_sys_color_dark_surface_container_high = 2131100048;
    public static int m3_sys_color_dark_surface_container_highest = 2131100049;
    public static int m3_sys_color_dark_surface_container_low = 2131100050;
    public static int m3_sys_color_dark_surface_container_lowest = 2131100051;
    public static int m3_sys_color_dark_surface_dim = 2131100052;
    public static int m3_sys_color_dark_surface_variant = 2131100053;
    public static int m3_sys_color_dark_tertiary = 2131100054;
    public static int m3_sys_color_dark_tertiary_container = 2131100055;
    /**
     * The 30 m3_sys_color_dynamic_dark_ fields run 2131100056 through 2131100085. Their suffixes
     * match dynamic_light's one for one, so each dynamic light value is the dark one plus 30: for
     * example, dynamic_dark_background 2131100056 and dynamic_light_background 2131100086.
     */
    public static int m3_sys_color_dynamic_dark_background = 2131100056;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100057;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100058;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100059;
    public static int m3_sys_color_dynamic_dark_on_background = 2131100060;
    public static int m3_sys_color_dynamic_dark_on_primary = 2131100061;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100062;
    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100063;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100064;
    public static int m3_sys_color_dynamic_dark_on_surface = 2131100065;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100066;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100067;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100068;
    public static int m3_sys_color_dynamic_dark_outline = 2131100069;
    public static int m3_sys_color_dynamic_dark_outline_variant = 2131100070;
    public static int m3_sys_color_dynamic_dark_primary = 2131100071;
    public static int m3_sys_color_dynamic_dark_primary_container = 2131100072;
    public static int m3_sys_color_dynamic_dark_secondary = 2131100073;
    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100074;
    public static int m3_sys_color_dynamic_dark_surface = 2131100075;
    public static int m3_sys_color_dynamic_dark_surface_bright = 2131100076;
    public static int m3_sys_color_dynamic_dark_surface_container = 2131100077;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100078;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100079;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100080;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100081;
    public static int m3_sys_color_dynamic_dark_surface_dim = 2131100082;
    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100083;
    public static int m3_sys_color_dynamic_dark_tertiary = 2131100084;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100085;
    /**
     * The 30 m3_sys_color_dynamic_light_ fields hold 2131100086 through 2131100115. They end with
     * tertiary_container at 2131100115, which is 30 above its dynamic dark counterpart at
     * 2131100085.
     */
    public static int m3_sys_color_dynamic_light_background = 2131100086;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100087;
    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100088;
    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100089;
    public static int m3_sys_color_dynamic_light_on_background = 2131100090;
    public static int m3_sys_color_dynamic_light_on_primary = 2131100091;
    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100092;
    public static int m3_sys_color_dynamic_light_on_secondary = 2131100093;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100094;
    public static int m3_sys_color_dynamic_light_on_surface = 2131100095;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100096;
    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100097;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100098;
    public static int m3_sys_color_dynamic_light_outline = 2131100099;
    public static int m3_sys_color_dynamic_light_outline_variant = 2131100100;
    public static int m3_sys_color_dynamic_light_primary = 2131100101;
    public static int m3_sys_color_dynamic_light_primary_container = 2131100102;
    public static int m3_sys_color_dynamic_light_secondary = 2131100103;
    public static int m3_sys_color_dynamic_light_secondary_container = 2131100104;
    public static int m3_sys_color_dynamic_light_surface = 2131100105;
    public static int m3_sys_color_dynamic_light_surface_bright = 2131100106;
    public static int m3_sys_color_dynamic_light_surface_container = 2131100107;
    public static int m3_sys_color_dynamic_light_surface_container_high = 2131100108;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100109;
    public static int m3_sys_color_dynamic_light_surface_container_low = 2131100110;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100111;
    public static int m3_sys_color_dynamic_light_surface_dim = 2131100112;
    public static int m3_sys_color_dynamic_light_surface_variant = 2131100113;
    public static int m3_sys_color_dynamic_light_tertiary = 2131100114;
    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100115;
    /**
     * The twelve dynamic fixed entries (2131100116–2131100127) sort after dynamic_light_ because
     * 'o' and 'p' follow 'l'. The on_ forms precede the plain forms because "on" < "primary".
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 2131100116;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100117;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100118;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100119;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100120;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100121;
    public static int m3_sys_color_dynamic_primary_fixed = 2131100122;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100123;
    public static int m3_sys_color_dynamic_secondary_fixed = 2131100124;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100125;
    public static int m3_sys_color_dynamic_tertiary_fixed = 2131100126;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100127;
    /**
     * The 34 m3_sys_color_light_ fields hold 2131100128 through 2131100161, with the same suffix
     * order as the dark family. Each light value is therefore its dark counterpart plus 106:
     * dark_background 2131100022 maps to light_background 2131100128, and dark_tertiary_container
     * 2131100055 maps to light_tertiary_container 2131100161.
     */
    public static int m3_sys_color_light_background = 2131100128;
    public static int m3_sys_color_light_error = 2131100129;
    public static int m3_sys_color_light_error_container = 2131100130;
    public static int m3_sys_color_light_inverse_on_surface = 2131100131;
    public static int m3_sys_color_light_inverse_primary = 2131100132;
    public static int m3_sys_color_light_inverse_surface = 2131100133;
    public static int m3_sys_color_light_on_background = 2131100134;
    public static int m3_sys_color_light_on_error = 2131100135;
    public static int m3_sys_color_light_on_error_container = 2131100136;
    public static int m3_sys_color_light_on_primary = 2131100137;
    public static int m3_sys_color_light_on_primary_container = 2131100138;
    public static int m3_sys_color_light_on_secondary = 2131100139;
    public static int m3_sys_color_light_on_secondary_container = 2131100140;
    public static int m3_sys_color_light_on_surface = 2131100141;
    public static int m3_sys_color_light_on_surface_variant = 2131100142;
    public static int m3_sys_color_light_on_tertiary = 2131100143;
    public static int m3_sys_color_light_on_tertiary_container = 2131100144;
    public static int m3_sys_color_light_outline = 2131100145;
    public static int m3_sys_color_light_outline_variant = 2131100146;
    public static int m3_sys_color_light_primary = 2131100147;
    public static int m3_sys_color_light_primary_container = 2131100148;
    public static int m3_sys_color_light_secondary = 2131100149;
    public static int m3_sys_color_light_secondary_container = 2131100150;
    public static int m3_sys_color_light_surface = 2131100151;
    public static int m3_sys_color_light_surface_bright = 2131100152;
    public static int m3_sys_color_light_surface_container = 2131100153;
    public static int m3_sys_color_light_surface_container_high = 2131100154;
    public static int m3_sys_color_light_surface_container_highest = 2131100155;
    public static int m3_sys_color_light_surface_container_low = 2131100156;
    public static int m3_sys_color_light_surface_container_lowest = 2131100157;
    public static int m3_sys_color_light_surface_dim = 2131100158;
    public static int m3_sys_color_light_surface_variant = 2131100159;
    public static int m3_sys_color_light_tertiary = 2131100160;
    public static int m3_sys_color_light_tertiary_container = 2131100161;
    /**
     * The twelve non-dynamic fixed entries (2131100162–2131100173) mirror the dynamic fixed ones,
     * each 46 higher: dynamic_on_primary_fixed 2131100116 pairs with on_primary_fixed 2131100162,
     * and dynamic_tertiary_fixed_dim 2131100127 pairs with tertiary_fixed_dim 2131100173.
     */
    public static int m3_sys_color_on_primary_fixed = 2131100162;
    public static int m3_sys_color_on_primary_fixed_variant = 2131100163;
    public static int m3_sys_color_on_secondary_fixed = 2131100164;
    public static int m3_sys_color_on_secondary_fixed_variant = 2131100165;
    public static int m3_sys_color_on_tertiary_fixed = 2131100166;
    public static int m3_sys_color_on_tertiary_fixed_variant = 2131100167;
    public static int m3_sys_color_primary_fixed = 2131100168;
    public static int m3_sys_color_primary_fixed_dim = 2131100169;
    public static int m3_sys_color_secondary_fixed = 2131100170;
    public static int m3_sys_color_secondary_fixed_dim = 2131100171;
    public static int m3_sys_color_tertiary_fixed = 2131100172;
    public static int m3_sys_color_tertiary_fixed_dim = 2131100173;
    /**
     * The six m3_tabs_ fields (2131100174–2131100179) are three base/_secondary pairs. The base
     * name comes first, so each secondary value is the base plus one.
     */
    public static int m3_tabs_icon_color = 2131100174;
    public static int m3_tabs_icon_color_secondary = 2131100175;
    public static int m3_tabs_ripple_color = 2131100176;
    public static int m3_tabs_ripple_color_secondary = 2131100177;
    public static int m3_tabs_text_color = 2131100178;
    public static int m3_tabs_text_color_secondary = 2131100179;
    public static int m3_text_button_background_color_selector = 2131100180;
    public static int m3_text_button_foreground_color_selector = 2131100181;
    public static int m3_text_button_ripple_color_selector = 2131100182;
    /**
     * The five m3_textfield_ fields (2131100183–2131100187) are followed by ten m3_timepicker_
     * fields (2131100188–2131100197). m3_tonal_button_ripple_color_selector closes the m3_ group
     * at 2131100198.
     */
    public static int m3_textfield_filled_background_color = 2131100183;
    public static int m3_textfield_indicator_text_color = 2131100184;
    public static int m3_textfield_input_text_color = 2131100185;
    public static int m3_textfield_label_color = 2131100186;
    public static int m3_textfield_stroke_color = 2131100187;
    public static int m3_timepicker_button_background_color = 2131100188;
    public static int m3_timepicker_button_ripple_color = 2131100189;
    public static int m3_timepicker_button_text_color = 2131100190;
    public static int m3_timepicker_clock_text_color = 2131100191;
    public static int m3_timepicker_display_background_color = 2131100192;
    public static int m3_timepicker_display_ripple_color = 2131100193;
    public static int m3_timepicker_display_text_color = 2131100194;
    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100195;
    public static int m3_timepicker_secondary_text_button_text_color = 2131100196;
    public static int m3_timepicker_time_input_stroke_color = 2131100197;
    public static int m3_tonal_button_ripple_color_selector = 2131100198;
    /**
     * The material_ group has 156 fields, 2131100199 through 2131100354. It opens with three
     * blue_grey values, cursor, two deep_teal values and divider, all in alphabetical order.
     */
    public static int material_blue_grey_800 = 2131100199;
    public static int material_blue_grey_900 = 2131100200;
    public static int material_blue_grey_950 = 2131100201;
    public static int material_cursor_color = 2131100202;
    public static int material_deep_teal_200 = 2131100203;
    public static int material_deep_teal_500 = 2131100204;
    public static int material_divider_color = 2131100205;
    /**
     * The material_dynamic_ block holds 65 fields (2131100206–2131100270) as five series of 13
     * tones in string order. Unlike m3_ref_palette_dynamic_neutral, this neutral series has only
     * 13 tones, so, for example, material_dynamic_neutral20 is its 4th entry (2131100209), while
     * neutral20 is the 6th entry of the 24-tone series.
     */
    public static int material_dynamic_neutral0 = 2131100206;
    public static int material_dynamic_neutral10 = 2131100207;
    public static int material_dynamic_neutral100 = 2131100208;
    public static int material_dynamic_neutral20 = 2131100209;
    public static int material_dynamic_neutral30 = 2131100210;
    public static int material_dynamic_neutral40 = 2131100211;
    public static int material_dynamic_neutral50 = 2131100212;
    public static int material_dynamic_neutral60 = 2131100213;
    public static int material_dynamic_neutral70 = 2131100214;
    public static int material_dynamic_neutral80 = 2131100215;
    public static int material_dynamic_neutral90 = 2131100216;
    public static int material_dynamic_neutral95 = 2131100217;
    public static int material_dynamic_neutral99 = 2131100218;
    public static int material_dynamic_neutral_variant0 = 2131100219;
    public static int material_dynamic_neutral_variant10 = 2131100220;
    public static int material_dynamic_neutral_variant100 = 2131100221;
    public static int material_dynamic_neutral_variant20 = 2131100222;
    public static int material_dynamic_neutral_variant30 = 2131100223;
    public static int material_dynamic_neutral_variant40 = 2131100224;
    public static int material_dynamic_neutral_variant50 = 2131100225;
    public static int material_dynamic_neutral_variant60 = 2131100226;
    public static int material_dynamic_neutral_variant70 = 2131100227;
    public static int material_dynamic_neutral_variant80 = 2131100228;
    public static int material_dynamic_neutral_variant90 = 2131100229;
    public static int material_dynamic_neutral_variant95 = 2131100230;
    public static int material_dynamic_neutral_variant99 = 2131100231;
    public static int material_dynamic_primary0 = 2131100232;
    public static int material_dynamic_primary10 = 2131100233;
    public static int material_dynamic_primary100 = 2131100234;
    public static int material_dynamic_primary20 = 2131100235;
    public static int material_dynamic_primary30 = 2131100236;
    public static int material_dynamic_primary40 = 2131100237;
    public static int material_dynamic_primary50 = 2131100238;
    public static int material_dynamic_primary60 = 2131100239;
    public static int material_dynamic_primary70 = 2131100240;
    public static int material_dynamic_primary80 = 2131100241;
    public static int material_dynamic_primary90 = 2131100242;
    public static int material_dynamic_primary95 = 2131100243;
    public static int material_dynamic_primary99 = 2131100244;
    public static int material_dynamic_secondary0 = 2131100245;
    public static int material_dynamic_secondary10 = 2131100246;
    public static int material_dynamic_secondary100 = 2131100247;
    public static int material_dynamic_secondary20 = 2131100248;
    public static int material_dynamic_secondary30 = 2131100249;
    public static int material_dynamic_secondary40 = 2131100250;
    public static int material_dynamic_secondary50 = 2131100251;
    public static int material_dynamic_secondary60 = 2131100252;
    public static int material_dynamic_secondary70 = 2131100253;
    public static int material_dynamic_secondary80 = 2131100254;
    public static int material_dynamic_secondary90 = 2131100255;
    public static int material_dynamic_secondary95 = 2131100256;
    public static int material_dynamic_secondary99 = 2131100257;
    public static int material_dynamic_tertiary0 = 2131100258;
    public static int material_dynamic_tertiary10 = 2131100259;
    public static int material_dynamic_tertiary100 = 2131100260;
    public static int material_dynamic_tertiary20 = 2131100261;
    public static int material_dynamic_tertiary30 = 2131100262;
    public static int material_dynamic_tertiary40 = 2131100263;
    public static int material_dynamic_tertiary50 = 2131100264;
    public static int material_dynamic_tertiary60 = 2131100265;
    public static int material_dynamic_tertiary70 = 2131100266;
    public static int material_dynamic_tertiary80 = 2131100267;
    public static int material_dynamic_tertiary90 = 2131100268;
    public static int material_dynamic_tertiary95 = 2131100269;
    public static int material_dynamic_tertiary99 = 2131100270;
    /**
     * The seven material_grey_ fields sort by string, giving 100, 300, 50, 600, 800, 850, 900.
     * material_grey_50 therefore holds 2131100273, above material_grey_300 at 2131100272.
     */
    public static int material_grey_100 = 2131100271;
    public static int material_grey_300 = 2131100272;
    public static int material_grey_50 = 2131100273;
    public static int material_grey_600 = 2131100274;
    public static int material_grey_800 = 2131100275;
    public static int material_grey_850 = 2131100276;
    public static int material_grey_900 = 2131100277;
    /**
     * The four harmonized entries (2131100278–2131100281) are followed by ten material_on_ entries
     * (2131100282–2131100291). Those are grouped by background, primary and surface, ending with
     * material_on_surface_stroke.
     */
    public static int material_harmonized_color_error = 2131100278;
    public static int material_harmonized_color_error_container = 2131100279;
    public static int material_harmonized_color_on_error = 2131100280;
    public static int material_harmonized_color_on_error_container = 2131100281;
    public static int material_on_background_disabled = 2131100282;
    public static int material_on_background_emphasis_high_type = 2131100283;
    public static int material_on_background_emphasis_medium = 2131100284;
    public static int material_on_primary_disabled = 2131100285;
    public static int material_on_primary_emphasis_high_type = 2131100286;
    public static int material_on_primary_emphasis_medium = 2131100287;
    public static int material_on_surface_disabled = 2131100288;
    public static int material_on_surface_emphasis_high_type = 2131100289;
    public static int material_on_surface_emphasis_medium = 2131100290;
    public static int material_on_surface_stroke = 2131100291;
    /**
     * The material_personalized_ block holds 52 fields, 2131100292 through 2131100343. The two
     * names with a double underscore come first because '_' (95) is less than 'c' (99) and 'h'
     * (104). The _color_ entries follow, then the hint and primary_text entries.
     */
    public static int material_personalized__highlighted_text = 2131100292;
    public static int material_personalized__highlighted_text_inverse = 2131100293;
    public static int material_personalized_color_background = 2131100294;
    public static int material_personalized_color_control_activated = 2131100295;
    public static int material_personalized_color_control_highlight = 2131100296;
    public static int material_personalized_color_control_normal = 2131100297;
    public static int material_personalized_color_error = 2131100298;
    public static int material_personalized_color_error_container = 2131100299;
    public static int material_personalized_color_on_background = 2131100300;
    public static int material_personalized_color_on_error = 2131100301;
    public static int material_personalized_color_on_error_container = 2131100302;
    public static int material_personalized_color_on_primary = 2131100303;
    public static int material_personalized_color_on_primary_container = 2131100304;
    public static int material_personalized_color_on_secondary = 2131100305;
    public static int material_personalized_color_on_secondary_container = 2131100306;
    public static int material_personalized_color_on_surface = 2131100307;
    public static int material_personalized_color_on_surface_inverse = 2131100308;
    public static int material_personalized_color_on_surface_variant = 2131100309;
    public static int material_personalized_color_on_tertiary = 2131100310;
    public static int material_personalized_color_on_tertiary_container = 2131100311;
    public static int material_personalized_color_outline = 2131100312;
    public static int material_personalized_color_outline_variant = 2131100313;
    public static int material_personalized_color_primary = 2131100314;
    public static int material_personalized_color_primary_container = 2131100315;
    public static int material_personalized_color_primary_inverse = 2131100316;
    public static int material_personalized_color_primary_text = 2131100317;
    public static int material_personalized_color_primary_text_inverse = 2131100318;
    public static int material_personalized_color_secondary = 2131100319;
    public static int material_personalized_color_secondary_container = 2131100320;
    public static int material_personalized_color_secondary_text = 2131100321;
    public static int material_personalized_color_secondary_text_inverse = 2131100322;
    public static int material_personalized_color_surface = 2131100323;
    public static int material_personalized_color_surface_bright = 2131100324;
    public static int material_personalized_color_surface_container = 2131100325;
    public static int material_personalized_color_surface_container_high = 2131100326;
    public static int material_personalized_color_surface_container_highest = 2131100327;
    public static int material_personalized_color_surface_container_low = 2131100328;
    public static int material_personalized_color_surface_container_lowest = 2131100329;
    public static int material_personalized_color_surface_dim = 2131100330;
    public static int material_personalized_color_surface_inverse = 2131100331;
    public static int material_personalized_color_surface_variant = 2131100332;
    public static int material_personalized_color_tertiary = 2131100333;
    public static int material_personalized_color_tertiary_container = 2131100334;
    public static int material_personalized_color_text_hint_foreground_inverse = 2131100335;
    public static int material_personalized_color_text_primary_inverse = 2131100336;
    public static int material_personalized_color_text_primary_inverse_disable_only = 2131100337;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100338;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100339;
    public static int material_personalized_hint_foreground = 2131100340;
    public static int material_personalized_hint_foreground_inverse = 2131100341;
    public static int material_personalized_primary_inverse_text_disable_only = 2131100342;
    public static int material_personalized_primary_text_disable_only = 2131100343;
    /**
     * Six material_slider_ fields (2131100344–2131100349) and five material_timepicker_ fields
     * (2131100350–2131100354) close the material_ group, and the timepicker modebutton tint is its
     * last value.
     */
    public static int material_slider_active_tick_marks_color = 2131100344;
    public static int material_slider_active_track_color = 2131100345;
    public static int material_slider_halo_color = 2131100346;
    public static int material_slider_inactive_tick_marks_color = 2131100347;
    public static int material_slider_inactive_track_color = 2131100348;
    public static int material_slider_thumb_color = 2131100349;
    public static int material_timepicker_button_background = 2131100350;
    public static int material_timepicker_button_stroke = 2131100351;
    public static int material_timepicker_clock_text_color = 2131100352;
    public static int material_timepicker_clockface = 2131100353;
    public static int material_timepicker_modebutton_tint = 2131100354;
    /**
     * The mtrl_ group has 55 fields, 2131100355 through 2131100409. It sorts after material_
     * because 't' > 'a' at the second letter, and after m3_ because any letter follows the digit
     * '3'.
     */
    public static int mtrl_btn_bg_color_selector = 2131100355;
    public static int mtrl_btn_ripple_color = 2131100356;
    public static int mtrl_btn_stroke_color_selector = 2131100357;
    public static int mtrl_btn_text_btn_bg_color_selector = 2131100358;
    public static int mtrl_btn_text_btn_ripple_color = 2131100359;
    public static int mtrl_btn_text_color_disabled = 2131100360;
    public static int mtrl_btn_text_color_selector = 2131100361;
    public static int mtrl_btn_transparent_bg_color = 2131100362;
    public static int mtrl_calendar_item_stroke_color = 2131100363;
    public static int mtrl_calendar_selected_range = 2131100364;
    public static int mtrl_card_view_foreground = 2131100365;
    public static int mtrl_card_view_ripple = 2131100366;
    public static int mtrl_chip_background_color = 2131100367;
    public static int mtrl_chip_close_icon_tint = 2131100368;
    public static int mtrl_chip_surface_color = 2131100369;
    public static int mtrl_chip_text_color = 2131100370;
    public static int mtrl_choice_chip_background_color = 2131100371;
    public static int mtrl_choice_chip_ripple_color = 2131100372;
    public static int mtrl_choice_chip_text_color = 2131100373;
    public static int mtrl_error = 2131100374;
    public static int mtrl_fab_bg_color_selector = 2131100375;
    public static int mtrl_fab_icon_text_color_selector = 2131100376;
    public static int mtrl_fab_ripple_color = 2131100377;
    public static int mtrl_filled_background_color = 2131100378;
    public static int mtrl_filled_icon_tint = 2131100379;
    public static int mtrl_filled_stroke_color = 2131100380;
    public static int mtrl_indicator_text_color = 2131100381;
    /**
     * The mtrl_navigation_ entries (2131100382–2131100388) put the four bar entries before the
     * three item entries. Within the bar entries, the colored forms come first because "colored" <
     * "item" < "ripple".
     */
    public static int mtrl_navigation_bar_colored_item_tint = 2131100382;
    public static int mtrl_navigation_bar_colored_ripple_color = 2131100383;
    public static int mtrl_navigation_bar_item_tint = 2131100384;
    public static int mtrl_navigation_bar_ripple_color = 2131100385;
    public static int mtrl_navigation_item_background_color = 2131100386;
    public static int mtrl_navigation_item_icon_tint = 2131100387;
    public static int mtrl_navigation_item_text_color = 2131100388;
    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100389;
    public static int mtrl_on_surface_ripple_color = 2131100390;
    public static int mtrl_outlined_icon_tint = 2131100391;
    public static int mtrl_outlined_stroke_color = 2131100392;
    public static int mtrl_popupmenu_overlay_color = 2131100393;
    public static int mtrl_scrim_color = 2131100394;
    public static int mtrl_switch_thumb_icon_tint = 2131100395;
    public static int mtrl_switch_thumb_tint = 2131100396;
    public static int mtrl_switch_track_decoration_tint = 2131100397;
    public static int mtrl_switch_track_tint = 2131100398;
    public static int mtrl_tabs_colored_ripple_color = 2131100399;
    public static int mtrl_tabs_icon_color_selector = 2131100400;
    public static int mtrl_tabs_icon_color_selector_colored = 2131100401;
    public static int mtrl_tabs_legacy_text_color_selector = 2131100402;
    public static int mtrl_tabs_ripple_color = 2131100403;
    public static int mtrl_text_btn_text_color_selector = 2131100404;
    public static int mtrl_textinput_default_box_stroke_color = 2131100405;
    public static int mtrl_textinput_disabled_color = 2131100406;
    public static int mtrl_textinput_filled_box_default_background_color = 2131100407;
    public static int mtrl_textinput_focused_box_stroke_color = 2131100408;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100409;
    /**
     * notification_action_color_filter and notification_icon_bg_color hold 2131100410 and
     * 2131100411. They are followed by the eight primary_ fields (2131100412–2131100419), which
     * form four dark/light pairs.
     */
    public static int notification_action_color_filter = 2131100410;
    public static int notification_icon_bg_color = 2131100411;
    public static int primary_dark_material_dark = 2131100412;
    public static int primary_dark_material_light = 2131100413;
    public static int primary_material_dark = 2131100414;
    public static int primary_material_light = 2131100415;
    public static int primary_text_default_material_dark = 2131100416;
    public static int primary_text_default_material_light = 2131100417;
    public static int primary_text_disabled_material_dark = 2131100418;
    public static int primary_text_disabled_material_light = 2131100419;
    /**
     * The promotion_ group has 68 fields, 2131100420 through 2131100487. Within it, a base name
     * and its _night variant are adjacent only when no other name sorts between them.
     */
    public static int promotion_ads_app_open_ads_background = 2131100420;
    public static int promotion_bottom_exit_dialog_bg_color = 2131100421;
    public static int promotion_bottom_exit_dialog_content_bg = 2131100422;
    public static int promotion_bottom_exit_dialog_line_color = 2131100423;
    public static int promotion_bottom_rate_dialog_bg_rate_btn = 2131100424;
    public static int promotion_color_bottom_rate_dialog_rate_button = 2131100425;
    /**
     * Here the two are adjacent: promotion_color_feedback_submit is 2131100426 and its _night
     * variant is 2131100427.
     */
    public static int promotion_color_feedback_submit = 2131100426;
    public static int promotion_color_feedback_submit_night = 2131100427;
    public static int promotion_color_rate_dialog_rate_button = 2131100428;
    public static int promotion_exit_ads_dialog_ad_bg_color = 2131100429;
    public static int promotion_exit_ads_dialog_bg_color = 2131100430;
    public static int promotion_exit_ads_dialog_text_color = 2131100431;
    public static int promotion_exit_dialog_background_color = 2131100432;
    public static int promotion_exit_dialog_btn_bg_color = 2131100433;
    public static int promotion_exit_dialog_btn_bg_disable = 2131100434;
    public static int promotion_exit_dialog_btn_bg_pressed_color = 2131100435;
    public static int promotion_exit_dialog_btn_text_color = 2131100436;
    public static int promotion_exit_dialog_btn_text_color_disable = 2131100437;
    public static int promotion_exit_dialog_gift_bg_color = 2131100438;
    public static int promotion_exit_dialog_gift_bg_pressed_color = 2131100439;
    public static int promotion_exit_dialog_text_color_primary = 2131100440;
    public static int promotion_exit_dialog_text_color_secondary = 2131100441;
    public static int promotion_exit_rate_btn_bg_color = 2131100442;
    public static int promotion_exit_rate_btn_bg_pressed_color = 2131100443;
    public static int promotion_exit_rate_window_background_color = 2131100444;
    /**
     * Here they are not adjacent. promotion_feedback_color_accent is 2131100445, but the _dark and
     * _dark_night variants take 2131100446 and 2131100447, so
     * promotion_feedback_color_accent_night lands at 2131100448, three above its base.
     */
    public static int promotion_feedback_color_accent = 2131100445;
    public static int promotion_feedback_color_accent_dark = 2131100446;
    public static int promotion_feedback_color_accent_dark_night = 2131100447;
    public static int promotion_feedback_color_accent_night = 2131100448;
    public static int promotion_feedback_color_submit_disable = 2131100449;
    public static int promotion_feedback_color_submit_disable_night = 2131100450;
    public static int promotion_feedback_select_image_background_color = 2131100451;
    public static int promotion_feedback_select_image_background_color_night = 2131100452;
    /**
     * The four submit_text_color fields go base 2131100453, _disable 2131100454, _disable_night
     * 2131100455, _night 2131100456. 'd' sorting before 'n' is what splits each base from its
     * night form.
     */
    public static int promotion_feedback_submit_text_color = 2131100453;
    public static int promotion_feedback_submit_text_color_disable = 2131100454;
    public static int promotion_feedback_submit_text_color_disable_night = 2131100455;
    public static int promotion_feedback_submit_text_color_night = 2131100456;
    public static int promotion_feedback_window_background_color = 2131100457;
    public static int promotion_feedback_window_background_color_night = 2131100458;
    public static int promotion_launch_loading_tint_color = 2131100459;
    /**
     * The thirteen promotion_native_ads_ fields hold 2131100460 through 2131100472. ad_bg_color
     * precedes ad_color because 'b' < 'c'. The fullscreen landscape entry precedes portrait
     * because 'l' < 'p'.
     */
    public static int promotion_native_ads_ad_bg_color = 2131100460;
    public static int promotion_native_ads_ad_color = 2131100461;
    public static int promotion_native_ads_advertiser = 2131100462;
    public static int promotion_native_ads_bg_color = 2131100463;
    public static int promotion_native_ads_body_color = 2131100464;
    public static int promotion_native_ads_btn_bg_color = 2131100465;
    public static int promotion_native_ads_btn_pressed_bg_color = 2131100466;
    public static int promotion_native_ads_btn_text_color = 2131100467;
    public static int promotion_native_ads_fullscreen_landscape_bg_color = 2131100468;
    public static int promotion_native_ads_fullscreen_portrait_bg_color = 2131100469;
    public static int promotion_native_ads_header_color = 2131100470;
    public static int promotion_native_ads_item_text_color = 2131100471;
    public static int promotion_native_ads_item_text_color_secondary = 2131100472;
    /**
     * Four promotion_privacy_ fields (2131100473–2131100476) come next, then ten
     * promotion_rate_dialog_ fields (2131100477–2131100486). In the rate dialog, bg_end_color and
     * bg_start_color are separated by the three bg_rate_btn entries.
     */
    public static int promotion_privacy_loading_color = 2131100473;
    public static int promotion_privacy_reload_color = 2131100474;
    public static int promotion_privacy_reload_pressed_color = 2131100475;
    public static int promotion_privacy_reload_text_color = 2131100476;
    public static int promotion_rate_dialog_bg_end_color = 2131100477;
    public static int promotion_rate_dialog_bg_rate_btn_color = 2131100478;
    public static int promotion_rate_dialog_bg_rate_btn_disable_color = 2131100479;
    public static int promotion_rate_dialog_bg_rate_btn_pressed_color = 2131100480;
    public static int promotion_rate_dialog_bg_start_color = 2131100481;
    public static int promotion_rate_dialog_gift_stroke_color = 2131100482;
    public static int promotion_rate_dialog_line_color = 2131100483;
    public static int promotion_rate_dialog_text_color_disable = 2131100484;
    public static int promotion_rate_dialog_text_color_primary = 2131100485;
    public static int promotion_rate_dialog_text_color_secondary = 2131100486;
    public static int promotion_terms_of_service_content_background_color = 2131100487;
    /**
     * rate_bg and rate_text_color (2131100488–2131100489) sort after every promotion_ name because
     * 'r' > 'p'. ripple_material_dark/light and the four secondary_text_ fields follow at
     * 2131100490 through 2131100495.
     */
    public static int rate_bg = 2131100488;
    public static int rate_text_color = 2131100489;
    public static int ripple_material_dark = 2131100490;
    public static int ripple_material_light = 2131100491;
    public static int secondary_text_default_material_dark = 2131100492;
    public static int secondary_text_default_material_light = 2131100493;
    public static int secondary_text_disabled_material_dark = 2131100494;
    public static int secondary_text_disabled_material_light = 2131100495;
    /**
     * selector_color_switch_track at 2131100496 is followed by six shape_color_ fields
     * (2131100497–2131100502). light_orange precedes light_orange_dark because a prefix sorts
     * first.
     */
    public static int selector_color_switch_track = 2131100496;
    public static int shape_color_dark_blue = 2131100497;
    public static int shape_color_grey = 2131100498;
    public static int shape_color_holder_divider = 2131100499;
    public static int shape_color_light_orange = 2131100500;
    public static int shape_color_light_orange_dark = 2131100501;
    public static int shape_color_light_red = 2131100502;
    /**
     * The 25 splash fields run from 2131100503 to 2131100527. The 13 camelCase splashXxx names
     * come before the 12 splash_ names because 'B', 'P' and 'T' all have lower codes than '_'.
     * splashButtonEndColor precedes splashButtonExit... since "En" < "Ex".
     */
    public static int splashButtonEndColor = 2131100503;
    public static int splashButtonExitEndColor = 2131100504;
    public static int splashButtonExitPressedEndColor = 2131100505;
    public static int splashButtonExitPressedStartColor = 2131100506;
    public static int splashButtonExitStartColor = 2131100507;
    public static int splashButtonExitTextColor = 2131100508;
    public static int splashButtonPressedEndColor = 2131100509;
    public static int splashButtonPressedStartColor = 2131100510;
    public static int splashButtonStartColor = 2131100511;
    public static int splashButtonTextColor = 2131100512;
    public static int splashPrivacyTextColor = 2131100513;
    public static int splashTermOfServiceContentTextColor = 2131100514;
    public static int splashTermOfServiceTextColor = 2131100515;
    /**
     * The twelve splash_ fields start here at 2131100516 with splash_background_color.
     * splash_color_btn_ok_clicked follows splash_color_btn_ok directly because it extends that
     * name.
     */
    public static int splash_background_color = 2131100516;
    public static int splash_color_btn_disable = 2131100517;
    public static int splash_color_btn_ok = 2131100518;
    public static int splash_color_btn_ok_clicked = 2131100519;
    public static int splash_color_btn_text = 2131100520;
    public static int splash_color_privacy_highlight = 2131100521;
    public static int splash_color_privacy_main = 2131100522;
    public static int splash_color_privacy_sub = 2131100523;
    public static int splash_color_progress_bar_bg = 2131100524;
    public static int splash_color_progress_bar_end = 2131100525;
    public static int splash_color_progress_bar_start = 2131100526;
    public static int splash_color_progress_bar_text = 2131100527;
    /**
     * The six switch_thumb_ fields (2131100528–2131100533) are three dark/light pairs ordered
     * disabled, plain, normal. Four text_color_ fields follow at 2131100534 through 2131100537.
     */
    public static int switch_thumb_disabled_material_dark = 2131100528;
    public static int switch_thumb_disabled_material_light = 2131100529;
    public static int switch_thumb_material_dark = 2131100530;
    public static int switch_thumb_material_light = 2131100531;
    public static int switch_thumb_normal_material_dark = 2131100532;
    public static int switch_thumb_normal_material_light = 2131100533;
    public static int text_color_blue = 2131100534;
    public static int text_color_grey = 2131100535;
    public static int text_color_main_white = 2131100536;
    public static int text_color_sub = 2131100537;
    /**
     * toolbarAdColor (2131100538) precedes tooltip_background_dark and _light
     * (2131100539–2131100540) because "toolb" < "toolt". Here case does not decide the order.
     */
    public static int toolbarAdColor = 2131100538;
    public static int tooltip_background_dark = 2131100539;
    public static int tooltip_background_light = 2131100540;
    /**
     * The sixteen tt_ fields hold 2131100541 through 2131100556 and sort by the characters after
     * tt_, with digits before letters and a prefix before its extension. The characters in a name
     * do not appear in its value: tt_ffffff holds 2131100556, the next number in the shared
     * sequence.
     */
    public static int tt_000000 = 2131100541;
    public static int tt_00000000 = 2131100542;
    public static int tt_1e000000 = 2131100543;
    public static int tt_2a90d7 = 2131100544;
    public static int tt_4a90e2 = 2131100545;
    public static int tt_72000000 = 2131100546;
    public static int tt_7f2a90d7 = 2131100547;
    public static int tt_88000000 = 2131100548;
    public static int tt_b2000000 = 2131100549;
    public static int tt_bf161823 = 2131100550;
    public static int tt_e0e0e0 = 2131100551;
    public static int tt_e4ffffff = 2131100552;
    public static int tt_fde6e6e6 = 2131100553;
    public static int tt_fdffffff = 2131100554;
    public static int tt_ff1a1a1a = 2131100555;
    public static int tt_ffffff = 2131100556;
    /**
     * The uv_level_ names run 0, 1, 3, 4, 5 while their values stay consecutive, 2131100557
     * through 2131100561. Adding a level number to uv_level_0's value is only right up to level 1.
     * Level 3, for example, is at 2131100559, not 2131100560.
     */
    public static int uv_level_0 = 2131100557;
    public static int uv_level_1 = 2131100558;
    public static int uv_level_3 = 2131100559;
    public static int uv_level_4 = 2131100560;
    public static int uv_level_5 = 2131100561;
    /**
     * Three single entries take the next values: video_editor_promote_negative_color at
     * 2131100562, waiting_color at 2131100563 and yellow at 2131100564.
     */
    public static int video_editor_promote_negative_color = 2131100562;
    public static int waiting_color = 2131100563;
    public static int yellow = 2131100564;
    /**
     * The z_ names sort after every other lowercase start, so z_dialog_bg_color (2131100565) and
     * z_transparent (2131100566) end the sequence. The top value leaves 2147483647 − 2131100566 =
     * 16383081 before int overflow.
     */
    public static int z_dialog_bg_color = 2131100565;
    /**
     * As the last field, z_transparent confirms the count: 2131100566 − 2131099648 = 918 steps, so
     * there are 919 fields. Any field added after it continues from 2131100567 unless earlier
     * values are renumbered.
     */
    public static int z_transparent = 2131100566;
}
