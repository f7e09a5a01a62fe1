package colorx.qrcode.scanner;

public final class R {
    private R() {}

    public static final class array {
        public static int reply_entries = 2130903040;
        public static int reply_values = 2130903041;
        private array() {}
    }

    public static final class color {
        public static int barcode_field_box_stroke = 2131099681;
        public static int barcode_field_value = 2131099682;
        public static int barcode_reticle_background = 2131099683;
        public static int barcode_reticle_stroke = 2131099684;
        public static int black = 2131099685;
        public static int btn_background_tint = 2131099692;
        public static int btn_ripple_color = 2131099693;
        public static int content_background = 2131099713;
        public static int content_link = 2131099714;
        public static int content_text = 2131099715;
        public static int divider = 2131099758;
        public static int divider2 = 2131099759;
        public static int divider_colored = 2131099760;
        public static int gray_400 = 2131099765;
        public static int gray_600 = 2131099766;
        public static int ic_launcher2_background = 2131099769;
        public static int light_blue_400 = 2131099770;
        public static int light_blue_600 = 2131099771;
        public static int purple_200 = 2131100434;
        public static int purple_500 = 2131100435;
        public static int purple_700 = 2131100436;
        public static int recent_options_icon_tint = 2131100437;
        public static int reticle_ripple = 2131100438;
        public static int teal_200 = 2131100451;
        public static int teal_700 = 2131100452;
        public static int transparent = 2131100455;
        public static int white = 2131100456;
        public static int window_background = 2131100457;
        private color() {}
    }

    public static final class dimen {
        public static int barcode_field_label_padding = 2131165266;
        public static int barcode_field_label_size = 2131165267;
        public static int barcode_field_padding_horizontal = 2131165268;
        public static int barcode_field_padding_vertical = 2131165269;
        public static int barcode_field_value_padding = 2131165270;
        public static int barcode_field_value_size = 2131165271;
        public static int barcode_reticle_corner_radius = 2131165272;
        public static int barcode_reticle_ripple_size_offset = 2131165273;
        public static int barcode_reticle_ripple_stroke_width = 2131165274;
        public static int barcode_reticle_stroke_width = 2131165275;
        private dimen() {}
    }

    public static final class drawable {
        public static int back_nav_icon = 2131230842;
        public static int circle = 2131230851;
        public static int copy_alt_light = 2131230871;
        public static int copy_alt_light2 = 2131230872;
        public static int copy_alt_light__1_ = 2131230873;
        public static int edit_fill = 2131230879;
        public static int expand_down_light = 2131230880;
        public static int expand_up_light = 2131230881;
        public static int external = 2131230882;
        public static int ic_delete = 2131230895;
        public static int ic_history = 2131230896;
        public static int ic_launcher_background = 2131230898;
        public static int ic_launcher_foreground = 2131230899;
        public static int img_out_box_light = 2131230908;
        public static int lightning = 2131230909;
        public static int lightning_duotone = 2131230910;
        public static int lightning_duotone_filled = 2131230911;
        public static int link = 2131230912;
        public static int message_fill = 2131230934;
        public static int more = 2131230935;
        public static int pref_bg = 2131230987;
        public static int qr_code = 2131230989;
        public static int qr_code_2 = 2131230990;
        public static int rectangle_2__stroke_ = 2131230991;
        public static int rectangle_2__stroke___1_ = 2131230992;
        public static int rectangle_2__stroke___2_ = 2131230993;
        public static int rectangle_3__stroke_ = 2131230994;
        public static int rectangle_5__stroke_ = 2131230995;
        public static int remove = 2131230996;
        public static int remove_fill = 2131230997;
        public static int search = 2131230998;
        public static int setting_line_light = 2131231000;
        public static int share_fill = 2131231001;
        public static int text = 2131231003;
        public static int user_add_alt_fill = 2131231006;
        public static int user_box_fill = 2131231007;
        public static int wifi = 2131231008;
        private drawable() {}
    }

    public static final class font {
        public static int inter = 2131296256;
        public static int inter_bold = 2131296257;
        public static int inter_light = 2131296258;
        public static int inter_medium = 2131296259;
        public static int inter_semibold = 2131296260;
        private font() {}
    }

    public static final class id {
        public static int appbar = 2131361876;
        public static int bottom_divider = 2131361891;
        public static int btn_add_contact = 2131361896;
        public static int btn_allow_cam_permission = 2131361897;
        public static int btn_compose = 2131361898;
        public static int btn_connect = 2131361899;
        public static int btn_copy = 2131361900;
        public static int btn_flash = 2131361901;
        public static int btn_gallery = 2131361902;
        public static int btn_more = 2131361903;
        public static int btn_open = 2131361904;
        public static int btn_settings = 2131361905;
        public static int btn_share = 2131361906;
        public static int btn_web_search = 2131361907;
        public static int camera_center_overlay = 2131361911;
        public static int camera_preview = 2131361912;
        public static int camera_preview_graphic_overlay = 2131361913;
        public static int checkbox = 2131361924;
        public static int checkbox_container = 2131361925;
        public static int content = 2131361942;
        public static int contentCard = 2131361943;
        public static int content_scrollview = 2131361945;
        public static int copy = 2131361949;
        public static int date = 2131361958;
        public static int delete = 2131361964;
        public static int edit = 2131361994;
        public static int flexbox = 2131362019;
        public static int gallery_image = 2131362026;
        public static int item1 = 2131362059;
        public static int item2 = 2131362060;
        public static int item3 = 2131362061;
        public static int item4 = 2131362062;
        public static int item5 = 2131362063;
        public static int item6 = 2131362064;
        public static int item7 = 2131362065;
        public static int label = 2131362069;
        public static int mi_clear_all = 2131362110;
        public static int mi_delete = 2131362111;
        public static int no_cam_permission = 2131362157;
        public static int no_data = 2131362158;
        public static int options = 2131362183;
        public static int progressIndicator = 2131362205;
        public static int recents = 2131362210;
        public static int recycler_view = 2131362212;
        public static int right_space = 2131362219;
        public static int root_layout = 2131362220;
        public static int settings = 2131362251;
        public static int share = 2131362252;
        public static int static_overlay_container = 2131362290;
        public static int text = 2131362311;
        public static int time = 2131362327;
        public static int title = 2131362328;
        public static int title_container = 2131362330;
        public static int toolbar = 2131362333;
        public static int top_divider = 2131362336;
        public static int type = 2131362346;
        public static int type_icon = 2131362347;
        private id() {}
    }

    public static final class layout {
        public static int activity_main_barcode_scanner = 2131558428;
        public static int activity_recents = 2131558429;
        public static int activity_settings = 2131558430;
        public static int dialog_feedback = 2131558447;
        public static int fragment_more_options = 2131558449;
        public static int fragment_qr_result = 2131558450;
        public static int item_recent_date = 2131558454;
        public static int item_recent_entry = 2131558455;
        public static int item_result_text = 2131558456;
        public static int pref_layout_category = 2131558514;
        public static int pref_layout_category_2 = 2131558515;
        public static int pref_layout_preference = 2131558516;
        public static int pref_layout_screen = 2131558517;
        public static int pref_layout_widget = 2131558518;
        private layout() {}
    }

    public static final class menu {
        public static int recents_action_mode = 2131689472;
        public static int recents_options = 2131689473;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher2 = 2131755009;
        public static int ic_launcher2_foreground = 2131755010;
        public static int ic_launcher2_round = 2131755011;
        public static int ic_launcher_round = 2131755012;
        private mipmap() {}
    }

    public static final class string {
        public static int action_add_contact = 2131951643;
        public static int action_compose = 2131951644;
        public static int action_connect = 2131951645;
        public static int action_copy = 2131951646;
        public static int action_open = 2131951647;
        public static int action_share = 2131951648;
        public static int action_web_search = 2131951649;
        public static int app_name = 2131951651;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951672;
        public static int firebase_database_url = 2131951699;
        public static int gcm_defaultSenderId = 2131951700;
        public static int google_api_key = 2131951701;
        public static int google_app_id = 2131951702;
        public static int google_crash_reporting_api_key = 2131951703;
        public static int google_storage_bucket = 2131951704;
        public static int img_cd_flash = 2131951707;
        public static int img_cd_gallery = 2131951708;
        public static int img_cd_more = 2131951709;
        public static int img_cd_static_overlay = 2131951710;
        public static int mi_delete = 2131951752;
        public static int pref_cat_auto_action = 2131951825;
        public static int pref_cat_cam = 2131951826;
        public static int pref_cat_general = 2131951827;
        public static int pref_cat_more = 2131951828;
        public static int pref_desc_add_to_recents = 2131951829;
        public static int pref_desc_auto_copy = 2131951830;
        public static int pref_desc_auto_link_open = 2131951831;
        public static int pref_desc_beep = 2131951832;
        public static int pref_desc_feedback = 2131951833;
        public static int pref_desc_vibration = 2131951834;
        public static int project_id = 2131951836;
        public static int recents = 2131951837;
        public static int settings = 2131951843;
        public static int title_activity_privacy_policy = 2131951850;
        public static int title_activity_settings = 2131951851;
        public static int title_add_to_recents = 2131951852;
        public static int title_app_version = 2131951853;
        public static int title_auto_copy = 2131951854;
        public static int title_auto_link_open = 2131951855;
        public static int title_beep = 2131951856;
        public static int title_camera = 2131951857;
        public static int title_feedback = 2131951858;
        public static int title_privacy_policy = 2131951859;
        public static int title_vibration = 2131951860;
        private string() {}
    }

    public static final class style {
        public static int ActionButton = 2132017152;
        public static int BSD_CardView = 2132017164;
        public static int BSD_TransparentContainer = 2132017165;
        public static int CustomBottomSheetDialogTheme = 2132017446;
        public static int CustomBottomSheetStyle = 2132017447;
        public static int NavItem = 2132017469;
        public static int RoundedButton = 2132017515;
        public static int TextAppearance_MyTheme_NavTitle = 2132017712;
        public static int TextAppearance_MyTheme_Preference_Category = 2132017713;
        public static int TextAppearance_MyTheme_Preference_Subtitle = 2132017714;
        public static int TextAppearance_MyTheme_Preference_Title = 2132017715;
        public static int TextAppearance_MyTheme_Result_Title = 2132017716;
        public static int TextAppearance_MyTheme_Toolbar_Title = 2132017717;
        public static int Theme_QRScanner = 2132017823;
        public static int Theme_QRScanner_Translucent = 2132017824;
        public static int Widget_MyApp_ActionMode = 2132018315;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int root_preferences = 2132148227;
        private xml() {}
    }
}
