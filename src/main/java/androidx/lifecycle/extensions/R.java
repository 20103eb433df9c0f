package androidx.lifecycle.extensions;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130771998;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968625;
        public static int font = 2130969137;
        public static int fontProviderAuthority = 2130969139;
        public static int fontProviderCerts = 2130969140;
        public static int fontProviderFetchStrategy = 2130969141;
        public static int fontProviderFetchTimeout = 2130969142;
        public static int fontProviderPackage = 2130969143;
        public static int fontProviderQuery = 2130969144;
        public static int fontStyle = 2130969146;
        public static int fontVariationSettings = 2130969147;
        public static int fontWeight = 2130969148;
        public static int ttcIndex = 2130969985;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131099896;
        public static int notification_icon_bg_color = 2131099897;
        public static int ripple_material_light = 2131099912;
        public static int secondary_text_default_material_light = 2131099914;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165295;
        public static int compat_button_inset_vertical_material = 2131165296;
        public static int compat_button_padding_horizontal_material = 2131165297;
        public static int compat_button_padding_vertical_material = 2131165298;
        public static int compat_control_corner_material = 2131165299;
        public static int compat_notification_large_icon_max_height = 2131165300;
        public static int compat_notification_large_icon_max_width = 2131165301;
        public static int notification_action_icon_size = 2131165627;
        public static int notification_action_text_size = 2131165628;
        public static int notification_big_circle_margin = 2131165629;
        public static int notification_content_margin_start = 2131165630;
        public static int notification_large_icon_height = 2131165631;
        public static int notification_large_icon_width = 2131165632;
        public static int notification_main_column_padding_top = 2131165633;
        public static int notification_media_narrow_margin = 2131165634;
        public static int notification_right_icon_size = 2131165635;
        public static int notification_right_side_padding_top = 2131165636;
        public static int notification_small_icon_background_padding = 2131165637;
        public static int notification_small_icon_size_as_large = 2131165638;
        public static int notification_subtext_size = 2131165639;
        public static int notification_top_pad = 2131165640;
        public static int notification_top_pad_large_text = 2131165641;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231242;
        public static int notification_bg = 2131231243;
        public static int notification_bg_low = 2131231244;
        public static int notification_bg_low_normal = 2131231245;
        public static int notification_bg_low_pressed = 2131231246;
        public static int notification_bg_normal = 2131231247;
        public static int notification_bg_normal_pressed = 2131231248;
        public static int notification_icon_background = 2131231249;
        public static int notification_template_icon_bg = 2131231250;
        public static int notification_template_icon_low_bg = 2131231251;
        public static int notification_tile_bg = 2131231252;
        public static int notify_panel_notification_icon_bg = 2131231254;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361824;
        public static int accessibility_custom_action_0 = 2131361825;
        public static int accessibility_custom_action_1 = 2131361826;
        public static int accessibility_custom_action_10 = 2131361827;
        public static int accessibility_custom_action_11 = 2131361828;
        public static int accessibility_custom_action_12 = 2131361829;
        public static int accessibility_custom_action_13 = 2131361830;
        public static int accessibility_custom_action_14 = 2131361831;
        public static int accessibility_custom_action_15 = 2131361832;
        public static int accessibility_custom_action_16 = 2131361833;
        public static int accessibility_custom_action_17 = 2131361834;
        public static int accessibility_custom_action_18 = 2131361835;
        public static int accessibility_custom_action_19 = 2131361836;
        public static int accessibility_custom_action_2 = 2131361837;
        public static int accessibility_custom_action_20 = 2131361838;
        public static int accessibility_custom_action_21 = 2131361839;
        public static int accessibility_custom_action_22 = 2131361840;
        public static int accessibility_custom_action_23 = 2131361841;
        public static int accessibility_custom_action_24 = 2131361842;
        public static int accessibility_custom_action_25 = 2131361843;
        public static int accessibility_custom_action_26 = 2131361844;
        public static int accessibility_custom_action_27 = 2131361845;
        public static int accessibility_custom_action_28 = 2131361846;
        public static int accessibility_custom_action_29 = 2131361847;
        public static int accessibility_custom_action_3 = 2131361848;
        public static int accessibility_custom_action_30 = 2131361849;
        public static int accessibility_custom_action_31 = 2131361850;
        public static int accessibility_custom_action_4 = 2131361851;
        public static int accessibility_custom_action_5 = 2131361852;
        public static int accessibility_custom_action_6 = 2131361853;
        public static int accessibility_custom_action_7 = 2131361854;
        public static int accessibility_custom_action_8 = 2131361855;
        public static int accessibility_custom_action_9 = 2131361856;
        public static int action_container = 2131361868;
        public static int action_divider = 2131361870;
        public static int action_image = 2131361872;
        public static int action_text = 2131361880;
        public static int actions = 2131361881;
        public static int async = 2131361913;
        public static int blocking = 2131361934;
        public static int chronometer = 2131361996;
        public static int dialog_button = 2131362060;
        public static int forever = 2131362127;
        public static int fragment_container_view_tag = 2131362128;
        public static int icon = 2131362168;
        public static int icon_group = 2131362169;
        public static int info = 2131362183;
        public static int italic = 2131362191;
        public static int line1 = 2131362205;
        public static int line3 = 2131362206;
        public static int normal = 2131362357;
        public static int notification_background = 2131362359;
        public static int notification_main_column = 2131362360;
        public static int notification_main_column_container = 2131362361;
        public static int right_icon = 2131362425;
        public static int right_side = 2131362426;
        public static int tag_accessibility_actions = 2131362529;
        public static int tag_accessibility_clickable_spans = 2131362530;
        public static int tag_accessibility_heading = 2131362531;
        public static int tag_accessibility_pane_title = 2131362532;
        public static int tag_screen_reader_focusable = 2131362536;
        public static int tag_transition_group = 2131362538;
        public static int tag_unhandled_key_event_manager = 2131362539;
        public static int tag_unhandled_key_listeners = 2131362540;
        public static int text = 2131362548;
        public static int text2 = 2131362549;
        public static int time = 2131362574;
        public static int title = 2131362575;
        public static int visible_removing_fragment_view_tag = 2131362621;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427350;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558455;
        public static int notification_action = 2131558557;
        public static int notification_action_tombstone = 2131558558;
        public static int notification_template_custom_big = 2131558565;
        public static int notification_template_icon_group = 2131558566;
        public static int notification_template_part_chronometer = 2131558570;
        public static int notification_template_part_time = 2131558571;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886429;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952125;
        public static int TextAppearance_Compat_Notification_Info = 2131952126;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952128;
        public static int TextAppearance_Compat_Notification_Time = 2131952131;
        public static int TextAppearance_Compat_Notification_Title = 2131952133;
        public static int Widget_Compat_NotificationActionContainer = 2131952372;
        public static int Widget_Compat_NotificationActionText = 2131952373;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name = 0;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name = 0;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, com.ixroto.R.attr.alpha, com.ixroto.R.attr.lStar};
        public static int[] FontFamily = {com.ixroto.R.attr.fontProviderAuthority, com.ixroto.R.attr.fontProviderCerts, com.ixroto.R.attr.fontProviderFetchStrategy, com.ixroto.R.attr.fontProviderFetchTimeout, com.ixroto.R.attr.fontProviderPackage, com.ixroto.R.attr.fontProviderQuery, com.ixroto.R.attr.fontProviderSystemFontFamily};
        public static int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.ixroto.R.attr.font, com.ixroto.R.attr.fontStyle, com.ixroto.R.attr.fontVariationSettings, com.ixroto.R.attr.fontWeight, com.ixroto.R.attr.ttcIndex};
        public static int[] Fragment = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        public static int[] FragmentContainerView = {android.R.attr.name, android.R.attr.tag};
        public static int[] GradientColor = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
        public static int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};

        private styleable() {
        }
    }
}
