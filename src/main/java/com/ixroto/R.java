package com.ixroto;

public final class R {
    private R() {
    }

    public static final class array {
        public static int gender_array = 2130903040;

        private array() {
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
        public static int fontProviderSystemFontFamily = 2130969145;
        public static int fontStyle = 2130969146;
        public static int fontVariationSettings = 2130969147;
        public static int fontWeight = 2130969148;
        public static int lStar = 2130969280;
        public static int metaButtonBarButtonStyle = 2130969436;
        public static int metaButtonBarStyle = 2130969437;
        public static int ttcIndex = 2130969985;

        private attr() {
        }
    }

    public static final class color {
        public static int backgroundgray = 2131099682;
        public static int black_overlay = 2131099683;
        public static int colorAccent = 2131099701;
        public static int colorAccentGreen = 2131099702;
        public static int colorArtBorder = 2131099703;
        public static int colorBackgroundGrey = 2131099704;
        public static int colorBlack = 2131099705;
        public static int colorBlue = 2131099706;
        public static int colorCategory = 2131099707;
        public static int colorFloatingActionBar = 2131099708;
        public static int colorGreen = 2131099709;
        public static int colorGrey = 2131099710;
        public static int colorGreyDark = 2131099711;
        public static int colorGreyMedium = 2131099712;
        public static int colorLightGreen = 2131099713;
        public static int colorOrange = 2131099714;
        public static int colorOverlayDark = 2131099715;
        public static int colorOverlaySoft = 2131099716;
        public static int colorPrimary = 2131099717;
        public static int colorPrimaryDark = 2131099718;
        public static int colorRed = 2131099719;
        public static int colorRipple = 2131099720;
        public static int colorText = 2131099721;
        public static int colorUsername = 2131099722;
        public static int colorWhite = 2131099723;
        public static int colorYellow = 2131099724;
        public static int layoutBackground = 2131099802;
        public static int layoutBackgroundDark = 2131099803;
        public static int layoutBackgroundLight = 2131099804;
        public static int line = 2131099806;
        public static int white = 2131099943;
        public static int windowBackground = 2131099944;
        public static int windowBackgroundDark = 2131099945;
        public static int windowBackgroundLight = 2131099946;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_detail_horizontal_margin = 2131165266;
        public static int activity_horizontal_margin = 2131165267;
        public static int activity_vertical_margin = 2131165268;
        public static int address_form_button_height = 2131165269;
        public static int address_form_button_marginTop = 2131165270;
        public static int address_form_button_textSize = 2131165271;
        public static int address_form_fields_height = 2131165272;
        public static int address_form_fields_margin = 2131165273;
        public static int address_header_margin = 2131165274;
        public static int address_header_textSize = 2131165275;
        public static int address_layout_margin = 2131165276;
        public static int badge_text_size = 2131165278;
        public static int banner_height = 2131165281;
        public static int banner_subtitle = 2131165282;
        public static int banner_title = 2131165283;
        public static int borderRadius = 2131165284;
        public static int button_height = 2131165287;
        public static int button_margin = 2131165288;
        public static int button_text_size = 2131165289;
        public static int card_radius = 2131165290;
        public static int detail_margin = 2131165353;
        public static int drawer_header_height = 2131165359;
        public static int fab_margin = 2131165360;
        public static int header_height = 2131165377;
        public static int highlight_height = 2131165381;
        public static int image_height_wordpress = 2131165386;
        public static int image_height_youtube = 2131165387;
        public static int image_slider_height = 2131165388;
        public static int input_field_height = 2131165389;
        public static int input_field_margin = 2131165390;
        public static int item_offset = 2131165392;
        public static int item_space = 2131165393;
        public static int lg_card_btn_height = 2131165397;
        public static int lg_card_btn_margin = 2131165398;
        public static int lg_card_btn_text = 2131165399;
        public static int lg_card_cover_height = 2131165400;
        public static int lg_card_cover_width = 2131165401;
        public static int lg_card_fvrt_height = 2131165402;
        public static int lg_card_fvrt_width = 2131165403;
        public static int lg_card_height = 2131165404;
        public static int lg_card_margin = 2131165405;
        public static int lg_card_price_new = 2131165406;
        public static int lg_card_price_old = 2131165407;
        public static int lg_card_radius = 2131165408;
        public static int lg_card_title = 2131165409;
        public static int nav_header_height = 2131165625;
        public static int nav_header_vertical_spacing = 2131165626;
        public static int signup_button_height = 2131165643;
        public static int signup_button_textSize = 2131165644;
        public static int signup_form_fields_height = 2131165645;
        public static int signup_form_fields_margin = 2131165646;
        public static int signup_form_margin = 2131165647;
        public static int signup_header_margin = 2131165648;
        public static int signup_header_textSize = 2131165649;
        public static int signup_layout_margin = 2131165650;
        public static int sm_card_btn_height = 2131165651;
        public static int sm_card_btn_margin = 2131165652;
        public static int sm_card_btn_text = 2131165653;
        public static int sm_card_cover_height = 2131165654;
        public static int sm_card_cover_width = 2131165655;
        public static int sm_card_fvrt_height = 2131165656;
        public static int sm_card_fvrt_width = 2131165657;
        public static int sm_card_height = 2131165658;
        public static int sm_card_margin = 2131165659;
        public static int sm_card_price_new = 2131165660;
        public static int sm_card_price_old = 2131165661;
        public static int sm_card_radius = 2131165662;
        public static int sm_card_title = 2131165663;
        public static int spacing_l = 2131165664;
        public static int spacing_m = 2131165665;
        public static int spacing_middle = 2131165666;
        public static int spacing_s = 2131165667;
        public static int spacing_xl = 2131165668;
        public static int spacing_xs = 2131165669;
        public static int spacing_xxl = 2131165670;
        public static int spacing_xxs = 2131165671;
        public static int textsize_l = 2131165677;
        public static int textsize_m = 2131165678;
        public static int textsize_s = 2131165679;
        public static int textsize_xl = 2131165680;
        public static int textsize_xs = 2131165681;
        public static int textsize_xxl = 2131165682;
        public static int textsize_xxs = 2131165683;
        public static int update_form_button_height = 2131165694;
        public static int update_form_button_marginTop = 2131165695;
        public static int update_form_button_textSize = 2131165696;
        public static int update_form_fields_height = 2131165697;
        public static int update_form_fields_margin = 2131165698;
        public static int update_header_margin = 2131165699;
        public static int update_header_textSize = 2131165700;
        public static int update_layout_margin = 2131165701;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add_to_cart = 2131230805;
        public static int addperson = 2131230806;
        public static int barcode = 2131230811;
        public static int bg2 = 2131230812;
        public static int bg3 = 2131230813;
        public static int billbutton = 2131230814;
        public static int button_round_1 = 2131230824;
        public static int button_round_add = 2131230825;
        public static int feedbackbutton = 2131230859;
        public static int gradiant_blue = 2131231137;
        public static int gradiant_gray = 2131231138;
        public static int gradiant_green = 2131231139;
        public static int gradient_drawable = 2131231140;
        public static int ic_add = 2131231141;
        public static int ic_addperson = 2131231142;
        public static int ic_area = 2131231144;
        public static int ic_back = 2131231145;
        public static int ic_baseline_touch_app_24 = 2131231146;
        public static int ic_bath = 2131231147;
        public static int ic_bed = 2131231148;
        public static int ic_block = 2131231149;
        public static int ic_broken = 2131231150;
        public static int ic_camera = 2131231151;
        public static int ic_cancel = 2131231152;
        public static int ic_card = 2131231153;
        public static int ic_chat = 2131231154;
        public static int ic_check_black_24dp = 2131231155;
        public static int ic_class = 2131231156;
        public static int ic_dashboard = 2131231158;
        public static int ic_date = 2131231159;
        public static int ic_delete = 2131231160;
        public static int ic_edit = 2131231161;
        public static int ic_email = 2131231162;
        public static int ic_emoji = 2131231163;
        public static int ic_exit = 2131231164;
        public static int ic_fee = 2131231165;
        public static int ic_feedback = 2131231166;
        public static int ic_filter = 2131231167;
        public static int ic_gif = 2131231168;
        public static int ic_home = 2131231169;
        public static int ic_location = 2131231171;
        public static int ic_lock = 2131231172;
        public static int ic_logout = 2131231173;
        public static int ic_love = 2131231174;
        public static int ic_map = 2131231175;
        public static int ic_medium = 2131231176;
        public static int ic_menu_camera = 2131231177;
        public static int ic_menu_gallery = 2131231178;
        public static int ic_menu_manage = 2131231179;
        public static int ic_menu_send = 2131231180;
        public static int ic_menu_share = 2131231181;
        public static int ic_menu_slideshow = 2131231182;
        public static int ic_mic = 2131231183;
        public static int ic_micsend = 2131231184;
        public static int ic_msg = 2131231185;
        public static int ic_newtest = 2131231190;
        public static int ic_offer = 2131231191;
        public static int ic_phone = 2131231192;
        public static int ic_pres = 2131231193;
        public static int ic_price = 2131231194;
        public static int ic_property = 2131231195;
        public static int ic_refresh = 2131231196;
        public static int ic_reload = 2131231197;
        public static int ic_searchbtn = 2131231199;
        public static int ic_searchtext = 2131231200;
        public static int ic_send = 2131231201;
        public static int ic_sf = 2131231202;
        public static int ic_showperson = 2131231203;
        public static int ic_sort = 2131231204;
        public static int ic_star = 2131231205;
        public static int ic_star_filled = 2131231207;
        public static int ic_starempty = 2131231209;
        public static int ic_subject = 2131231210;
        public static int ic_test = 2131231211;
        public static int ic_user = 2131231213;
        public static int ic_whatsapp = 2131231214;
        public static int image_placeholder = 2131231215;
        public static int layer_card_background = 2131231217;
        public static int layer_card_background_selected = 2131231218;
        public static int list_line_gradient = 2131231219;
        public static int msgbutton = 2131231230;
        public static int newtest = 2131231241;
        public static int notifico = 2131231253;
        public static int offer = 2131231255;
        public static int orange_button = 2131231256;
        public static int pathoheader = 2131231257;
        public static int pathologo = 2131231258;
        public static int progressbutton = 2131231260;
        public static int qpatho = 2131231261;
        public static int receipt = 2131231262;
        public static int round_background = 2131231263;
        public static int round_edittext_background = 2131231264;
        public static int search = 2131231275;
        public static int selector_card_background = 2131231276;
        public static int shadow = 2131231277;
        public static int showperson = 2131231278;
        public static int side_nav_bar = 2131231279;
        public static int sidebar_background = 2131231280;
        public static int sidebg = 2131231281;
        public static int splash_image = 2131231295;
        public static int taskbutton = 2131231296;
        public static int upgrade = 2131231301;

        private drawable() {
        }
    }

    public static final class font {
        public static int neosans_pro_regular = 2131296256;
        public static int neosanspro_medium = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static int ThisIsWeb = 2131361819;
        public static int action_exit = 2131361871;
        public static int action_logout = 2131361873;
        public static int action_settings = 2131361879;
        public static int adView = 2131361883;
        public static int addproperty = 2131361885;
        public static int address = 2131361886;
        public static int age = 2131361890;
        public static int appBarLayout = 2131361909;
        public static int askDoubt = 2131361912;
        public static int back_btn = 2131361918;
        public static int banner_slider = 2131361923;
        public static int banner_slider_indicator = 2131361924;
        public static int barcode = 2131361926;
        public static int barcode2 = 2131361927;
        public static int board = 2131361935;
        public static int bottom_sheet = 2131361941;
        public static int bt_close = 2131361951;
        public static int btncamera = 2131361955;
        public static int button = 2131361958;
        public static int camera_view = 2131361972;
        public static int card_view = 2131361977;
        public static int city = 2131361999;
        public static int collapsingToolbarLayout = 2131362009;
        public static int content_main = 2131362017;
        public static int content_msg = 2131362018;
        public static int content_webview = 2131362019;
        public static int coverimage = 2131362028;
        public static int doctor = 2131362068;
        public static int drawer_layout = 2131362080;
        public static int editcourse = 2131362089;
        public static int editprofile = 2131362090;
        public static int edtclientcode = 2131362091;
        public static int email = 2131362093;
        public static int email_login_form = 2131362097;
        public static int email_sign_in_button = 2131362098;
        public static int email_sign_up_button = 2131362099;
        public static int enable_payment_btn = 2131362103;
        public static int enable_payment_txt = 2131362104;
        public static int fab = 2131362113;
        public static int favourite = 2131362115;
        public static int firstname = 2131362120;
        public static int fullname = 2131362132;
        public static int genderlist = 2131362133;
        public static int gridview = 2131362145;
        public static int header = 2131362150;
        public static int header_name = 2131362151;
        public static int header_web = 2131362154;
        public static int image = 2131362174;
        public static int imageview_cover_art = 2131362178;
        public static int imgview = 2131362179;
        public static int inner_form = 2131362184;
        public static int inner_form1 = 2131362185;
        public static int inner_form2 = 2131362186;
        public static int inner_form3 = 2131362187;
        public static int latitude = 2131362199;
        public static int line3 = 2131362206;
        public static int line4 = 2131362207;
        public static int line5 = 2131362208;
        public static int list_view = 2131362212;
        public static int listphoto = 2131362213;
        public static int lladdress = 2131362215;
        public static int llage = 2131362216;
        public static int llbottomnavi = 2131362217;
        public static int llcity = 2131362218;
        public static int lldoctor = 2131362219;
        public static int lldoctorlabel = 2131362220;
        public static int llemail = 2131362221;
        public static int llfilter = 2131362222;
        public static int llfiltertext = 2131362223;
        public static int llgender = 2131362224;
        public static int llpatient = 2131362225;
        public static int llpatname = 2131362226;
        public static int llphone = 2131362227;
        public static int llprofile = 2131362228;
        public static int llproperty = 2131362229;
        public static int llrate = 2131362230;
        public static int llregno = 2131362231;
        public static int llshare = 2131362232;
        public static int llsort = 2131362233;
        public static int login = 2131362236;
        public static int login_form = 2131362237;
        public static int login_progress = 2131362238;
        public static int logoImageView = 2131362240;
        public static int logout = 2131362242;
        public static int logoutbtn = 2131362243;
        public static int longitude = 2131362244;
        public static int lyt_bottom = 2131362246;
        public static int lytaddtocart = 2131362247;
        public static int lytonlineclasses = 2131362248;
        public static int lytspacebottom = 2131362249;
        public static int lytvideoclasses = 2131362250;
        public static int main_form1 = 2131362251;
        public static int medium = 2131362279;
        public static int moctest = 2131362289;
        public static int morePackage = 2131362299;
        public static int moreProfile = 2131362300;
        public static int moretest = 2131362301;
        public static int mycourses = 2131362328;
        public static int nav_addperson = 2131362331;
        public static int nav_bill = 2131362332;
        public static int nav_dashborad = 2131362333;
        public static int nav_exit = 2131362334;
        public static int nav_feedback = 2131362335;
        public static int nav_mew = 2131362336;
        public static int nav_msg = 2131362337;
        public static int nav_offer = 2131362338;
        public static int nav_pres = 2131362339;
        public static int nav_profile = 2131362340;
        public static int nav_receipt = 2131362341;
        public static int nav_share = 2131362342;
        public static int nav_showperson = 2131362343;
        public static int nav_test = 2131362344;
        public static int nav_view = 2131362345;
        public static int nested_scroll_view = 2131362347;
        public static int nodata = 2131362353;
        public static int nofound = 2131362354;
        public static int noresult = 2131362356;
        public static int password = 2131362375;
        public static int patient = 2131362380;
        public static int pay_latter_btn = 2131362381;
        public static int payment_message = 2131362382;
        public static int personImg = 2131362385;
        public static int phone = 2131362386;
        public static int price = 2131362393;
        public static int pricing_info = 2131362394;
        public static int profilefragment = 2131362397;
        public static int profileimage = 2131362398;
        public static int progress = 2131362399;
        public static int progressBar = 2131362400;
        public static int progress_bar = 2131362401;
        public static int progressbar2 = 2131362404;
        public static int progressclass = 2131362405;
        public static int progressonlineclasses = 2131362406;
        public static int progresstest = 2131362407;
        public static int progressvideoclasses = 2131362408;
        public static int ratingView = 2131362411;
        public static int recycle = 2131362416;
        public static int registerbtn = 2131362417;
        public static int regno = 2131362418;
        public static int rlfilter = 2131362427;
        public static int rlrecycle = 2131362428;
        public static int rlslider2 = 2131362429;
        public static int rootLayout = 2131362431;
        public static int rvDepartment = 2131362439;
        public static int rvpackage = 2131362440;
        public static int rvprofile = 2131362441;
        public static int savebtn = 2131362450;
        public static int scrollView = 2131362457;
        public static int search = 2131362459;
        public static int sleep = 2131362489;
        public static int splash_image = 2131362500;
        public static int splash_message = 2131362501;
        public static int splash_text = 2131362502;
        public static int submit = 2131362525;
        public static int text = 2131362548;
        public static int textPurpose = 2131362551;
        public static int textView2 = 2131362556;
        public static int textViewSFProDisplayMedium2 = 2131362557;
        public static int textcity = 2131362561;
        public static int textonlineclasses = 2131362568;
        public static int texttest = 2131362569;
        public static int textvideoclasses = 2131362570;
        public static int textview_book_author = 2131362571;
        public static int textview_book_name = 2131362572;
        public static int toolbar = 2131362582;
        public static int toolbartext = 2131362583;
        public static int txtContent = 2131362602;
        public static int txtDate = 2131362603;
        public static int txtMessage = 2131362604;
        public static int txtTitle = 2131362605;
        public static int view = 2131362613;
        public static int welcomeemail = 2131362627;
        public static int welcomelabel = 2131362628;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_barcode = 2131558428;
        public static int activity_camera = 2131558429;
        public static int activity_login = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_payment = 2131558432;
        public static int activity_register = 2131558433;
        public static int activity_splash = 2131558434;
        public static int activity_vialbarcode = 2131558435;
        public static int app_bar_main = 2131558438;
        public static int card_item = 2131558443;
        public static int content_barcode = 2131558446;
        public static int content_main = 2131558447;
        public static int content_msg = 2131558448;
        public static int content_register = 2131558449;
        public static int content_vialbarcode = 2131558450;
        public static int content_webview = 2131558451;
        public static int dialog_testbook = 2131558471;
        public static int fragment_editprofile = 2131558472;
        public static int fragment_home = 2131558473;
        public static int fragment_profile = 2131558474;
        public static int fragment_recycle_test = 2131558475;
        public static int gridlayout = 2131558502;
        public static int item_editprofile = 2131558506;
        public static int item_grid = 2131558507;
        public static int item_square = 2131558510;
        public static int item_test_list = 2131558511;
        public static int nav_header_main = 2131558556;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131623936;
        public static int main = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132082692;

        private xml() {
        }
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int in_from_bottom = 2130772001;
        public static int in_from_left = 2130772002;
        public static int in_from_right = 2130772003;
        public static int in_from_top = 2130772004;
        public static int out_from_bottom = 2130772008;
        public static int out_to_left = 2130772009;
        public static int out_to_right = 2130772010;
        public static int out_to_top = 2130772011;

        private anim() {
        }
    }

    public static final class bool {
        public static int isTablet = 2131034117;
        public static int isWideTablet = 2131034118;

        private bool() {
        }
    }

    public static final class string {
        public static int action_exit = 2131886107;
        public static int action_settings = 2131886108;
        public static int action_sign_in = 2131886109;
        public static int action_sign_in_short = 2131886110;
        public static int action_sign_up_short = 2131886111;
        public static int addperson_caption = 2131886112;
        public static int addperson_descr = 2131886113;
        public static int admob_InterstitialAd_adunitid = 2131886114;
        public static int admob_adid = 2131886115;
        public static int admob_banner_adunitid = 2131886116;
        public static int app_name = 2131886118;
        public static int barcode_caption = 2131886121;
        public static int barcode_descr = 2131886122;
        public static int bill_caption = 2131886123;
        public static int bill_descr = 2131886124;
        public static int btn_retry = 2131886127;
        public static int close_payment = 2131886134;
        public static int confirm = 2131886153;
        public static int default_notification_channel_id = 2131886160;
        public static int default_notification_channel_name = 2131886161;
        public static int default_web_client_id = 2131886162;
        public static int edt_password = 2131886165;
        public static int error_field_required = 2131886166;
        public static int error_incorrect_password = 2131886168;
        public static int error_invalid_email = 2131886169;
        public static int error_invalid_mobile = 2131886170;
        public static int error_invalid_password = 2131886171;
        public static int facebook = 2131886175;
        public static int feedback_caption = 2131886182;
        public static int feedback_descr = 2131886183;
        public static int firebase_database_url = 2131886184;
        public static int gcm_defaultSenderId = 2131886281;
        public static int google = 2131886282;
        public static int google_api_key = 2131886283;
        public static int google_app_id = 2131886284;
        public static int google_crash_reporting_api_key = 2131886285;
        public static int google_storage_bucket = 2131886286;
        public static int hintphone = 2131886288;
        public static int log_token = 2131886309;
        public static int login = 2131886310;
        public static int logindesc = 2131886311;
        public static int msg_caption = 2131886329;
        public static int msg_descr = 2131886330;
        public static int msg_no_category = 2131886331;
        public static int msg_no_network = 2131886332;
        public static int msg_no_news = 2131886333;
        public static int msg_no_news_found = 2131886334;
        public static int msg_offline = 2131886335;
        public static int msg_search_input = 2131886336;
        public static int msg_subscribed = 2131886337;
        public static int msg_token_fmt = 2131886338;
        public static int navigation_drawer_close = 2131886377;
        public static int navigation_drawer_open = 2131886378;
        public static int norecieve = 2131886380;
        public static int offer_caption = 2131886385;
        public static int offer_descr = 2131886386;
        public static int offline = 2131886387;
        public static int orlogin = 2131886395;
        public static int payment_confirmation = 2131886401;
        public static int payment_made_successfully = 2131886402;
        public static int payment_messsage = 2131886403;
        public static int permission_rationale = 2131886404;
        public static int pres_caption = 2131886405;
        public static int pres_descr = 2131886406;
        public static int project_id = 2131886407;
        public static int prompt_email = 2131886408;
        public static int prompt_password = 2131886409;
        public static int razor_api_key = 2131886410;
        public static int receipt_caption = 2131886411;
        public static int receipt_descr = 2131886412;
        public static int request_caption = 2131886413;
        public static int request_descr = 2131886414;
        public static int resend = 2131886415;
        public static int showperson_caption = 2131886425;
        public static int showperson_descr = 2131886426;
        public static int subscribe_to_news = 2131886431;
        public static int test_caption = 2131886432;
        public static int test_descr = 2131886433;
        public static int title_activity_barcode = 2131886434;
        public static int title_activity_login = 2131886435;
        public static int title_activity_register = 2131886436;
        public static int title_activity_splash = 2131886437;
        public static int title_activity_testlist = 2131886438;
        public static int title_login = 2131886439;
        public static int verifydesc = 2131886441;

        private string() {
        }
    }

    public static final class style {
        public static int AndroidImageSlider_Indicator = 2131951620;
        public static int AndroidImageSlider_Indicator_Style3 = 2131951621;
        public static int AppTheme = 2131951629;
        public static int AppTheme_AppBarOverlay = 2131951630;
        public static int AppTheme_NoActionBar = 2131951631;
        public static int AppTheme_PopupOverlay = 2131951632;
        public static int BottomNavigationView = 2131951851;
        public static int BottomNavigationView_Active = 2131951852;
        public static int DialogStyle = 2131951866;
        public static int FullscreenActionBarStyle = 2131951932;
        public static int FullscreenTheme = 2131951933;
        public static int MyCustomTabLayout = 2131952012;
        public static int MyTabTextAppearance = 2131952013;
        public static int ToolBarStyle = 2131952294;
        public static int bluebutton = 2131952508;
        public static int countrypicker_style = 2131952509;
        public static int redbutton = 2131952510;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ButtonBarContainerTheme = {R.attr.metaButtonBarButtonStyle, R.attr.metaButtonBarStyle};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

        private styleable() {
        }
    }
}
