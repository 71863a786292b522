package com.lorririx.lib;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static int actionsheet_dialog_in = 2130771980;
        public static int actionsheet_dialog_out = 2130771981;
    }

    public static final class array {

        private array() {
        }

        public static int language = 2130903041;
        public static int unit = 2130903043;
    }

    public static final class attr {

        private attr() {
        }

        public static int backWith = 2130968643;
        public static int check = 2130968715;
        public static int check_color = 2130968719;
        public static int defOff = 2130968854;
        public static int disable = 2130968867;
        public static int dividerColor = 2130968870;
        public static int gravity = 2130968986;
        public static int iconSize = 2130969013;
        public static int indicator_colors = 2130969026;
        public static int indicators = 2130969027;
        public static int labletextSize_ = 2130969064;
        public static int offColor = 2130969244;
        public static int onColor = 2130969245;
        public static int onLoadMoreCommand = 2130969248;
        public static int onRefreshCommand = 2130969251;
        public static int paddingSize = 2130969261;
        public static int switchColor = 2130969408;
        public static int textColorCenter = 2130969469;
        public static int textColorOut = 2130969470;
        public static int textSize = 2130969476;
        public static int tr_autoLoadMore = 2130969524;
        public static int tr_bottomView = 2130969525;
        public static int tr_bottom_height = 2130969526;
        public static int tr_enable_keepIView = 2130969527;
        public static int tr_enable_loadmore = 2130969528;
        public static int tr_enable_overscroll = 2130969529;
        public static int tr_enable_refresh = 2130969530;
        public static int tr_floatRefresh = 2130969531;
        public static int tr_head_height = 2130969532;
        public static int tr_headerView = 2130969533;
        public static int tr_max_bottom_height = 2130969534;
        public static int tr_max_head_height = 2130969535;
        public static int tr_overscroll_bottom_show = 2130969536;
        public static int tr_overscroll_height = 2130969537;
        public static int tr_overscroll_top_show = 2130969538;
        public static int tr_pureScrollMode_on = 2130969539;
        public static int tr_showLoadingWhenOverScroll = 2130969540;
        public static int tr_showRefreshingWhenOverScroll = 2130969541;
        public static int tr_show_overlay_refreshview = 2130969542;
        public static int tr_wave_height = 2130969543;
        public static int uncheck_color = 2130969578;
    }

    public static final class color {

        private color() {
        }

        public static int Blue = 2131099648;
        public static int Green = 2131099649;
        public static int Orange = 2131099650;
        public static int Yellow = 2131099651;
        public static int aliceblue = 2131099679;
        public static int antiquewhite = 2131099682;
        public static int aqua = 2131099683;
        public static int aquamarine = 2131099684;
        public static int azure = 2131099686;
        public static int backgroundcolor_online = 2131099692;
        public static int beige = 2131099693;
        public static int bgColor_overlay = 2131099694;
        public static int bisque = 2131099695;
        public static int black = 2131099696;
        public static int black_20 = 2131099697;
        public static int blanchedalmond = 2131099698;
        public static int blue = 2131099699;
        public static int blueviolet = 2131099700;
        public static int brown = 2131099707;
        public static int burlywood = 2131099708;
        public static int cadetblue = 2131099711;
        public static int chartreuse = 2131099718;
        public static int chocolate = 2131099720;
        public static int colorAccent = 2131099723;
        public static int colorBg = 2131099724;
        public static int colorControlNormal = 2131099725;
        public static int colorPrimary = 2131099726;
        public static int colorPrimaryDark = 2131099727;
        public static int colorRed = 2131099728;
        public static int coral = 2131099729;
        public static int cornflowerblue = 2131099730;
        public static int cornsilk = 2131099731;
        public static int crimson = 2131099732;
        public static int cyan = 2131099733;
        public static int darkblue = 2131099734;
        public static int darkcyan = 2131099735;
        public static int darkgoldenrod = 2131099736;
        public static int darkgray = 2131099737;
        public static int darkgreen = 2131099738;
        public static int darkgrey = 2131099739;
        public static int darkkhaki = 2131099740;
        public static int darkmagenta = 2131099741;
        public static int darkolivegreen = 2131099742;
        public static int darkorange = 2131099743;
        public static int darkorchid = 2131099744;
        public static int darkred = 2131099745;
        public static int darksalmon = 2131099746;
        public static int darkseagreen = 2131099747;
        public static int darkslateblue = 2131099748;
        public static int darkslategray = 2131099749;
        public static int darkslategrey = 2131099750;
        public static int darkturquoise = 2131099751;
        public static int darkviolet = 2131099752;
        public static int deeppink = 2131099753;
        public static int deepskyblue = 2131099754;
        public static int dialog_cancel = 2131099793;
        public static int dialog_item = 2131099794;
        public static int dialog_normal = 2131099795;
        public static int dialog_press = 2131099796;
        public static int dialog_stroke = 2131099797;
        public static int dialog_txt_color = 2131099798;
        public static int dimgray = 2131099803;
        public static int dimgrey = 2131099804;
        public static int dodgerblue = 2131099805;
        public static int firebrick = 2131099810;
        public static int floralwhite = 2131099811;
        public static int forestgreen = 2131099814;
        public static int fuchsia = 2131099815;
        public static int gainsboro = 2131099816;
        public static int ghostwhite = 2131099817;
        public static int gold = 2131099818;
        public static int goldenrod = 2131099819;
        public static int gray = 2131099820;
        public static int green = 2131099821;
        public static int greenyellow = 2131099822;
        public static int grey = 2131099823;
        public static int honeydew = 2131099826;
        public static int hotpink = 2131099827;
        public static int indianred = 2131099828;
        public static int indigo = 2131099829;
        public static int ivory = 2131099830;
        public static int khaki = 2131099831;
        public static int lavender = 2131099832;
        public static int lavenderblush = 2131099833;
        public static int lawngreen = 2131099834;
        public static int lemonchiffon = 2131099835;
        public static int lightblue = 2131099836;
        public static int lightcoral = 2131099837;
        public static int lightcyan = 2131099838;
        public static int lightgoldenrodyellow = 2131099839;
        public static int lightgray = 2131099840;
        public static int lightgreen = 2131099841;
        public static int lightgrey = 2131099842;
        public static int lightpink = 2131099843;
        public static int lightsalmon = 2131099844;
        public static int lightseagreen = 2131099845;
        public static int lightskyblue = 2131099846;
        public static int lightslategray = 2131099847;
        public static int lightslategrey = 2131099848;
        public static int lightsteelblue = 2131099849;
        public static int lightyellow = 2131099850;
        public static int lime = 2131099851;
        public static int limegreen = 2131099852;
        public static int line_color = 2131099853;
        public static int linen = 2131099854;
        public static int magenta = 2131099855;
        public static int maroon = 2131099858;
        public static int mediumaquamarine = 2131099893;
        public static int mediumblue = 2131099894;
        public static int mediumorchid = 2131099895;
        public static int mediumpurple = 2131099896;
        public static int mediumseagreen = 2131099897;
        public static int mediumslateblue = 2131099898;
        public static int mediumspringgreen = 2131099899;
        public static int mediumturquoise = 2131099900;
        public static int mediumvioletred = 2131099901;
        public static int midnightblue = 2131099902;
        public static int mintcream = 2131099904;
        public static int mistyrose = 2131099905;
        public static int moccasin = 2131099906;
        public static int navajowhite = 2131099958;
        public static int navy = 2131099959;
        public static int off_color = 2131099963;
        public static int oldlace = 2131099964;
        public static int olive = 2131099965;
        public static int olivedrab = 2131099966;
        public static int orange = 2131099967;
        public static int orangered = 2131099968;
        public static int orchid = 2131099969;
        public static int palegoldenrod = 2131099970;
        public static int palegreen = 2131099971;
        public static int paleturquoise = 2131099972;
        public static int palevioletred = 2131099973;
        public static int papayawhip = 2131099974;
        public static int peachpuff = 2131099975;
        public static int peru = 2131099976;
        public static int pickerview_timebtn_nor = 2131099977;
        public static int pickerview_timebtn_pre = 2131099978;
        public static int pickerview_topbar_title = 2131099979;
        public static int pickerview_wheelview_textcolor_center = 2131099980;
        public static int pickerview_wheelview_textcolor_divider = 2131099981;
        public static int pickerview_wheelview_textcolor_out = 2131099982;
        public static int pink = 2131099983;
        public static int plum = 2131099984;
        public static int powderblue = 2131099985;
        public static int purple = 2131099994;
        public static int red = 2131099998;
        public static int rosybrown = 2131100001;
        public static int royalblue = 2131100002;
        public static int saddlebrown = 2131100003;
        public static int salmon = 2131100004;
        public static int sandybrown = 2131100005;
        public static int seaShell = 2131100006;
        public static int seagreen = 2131100007;
        public static int sienna = 2131100013;
        public static int silver = 2131100014;
        public static int skyblue = 2131100015;
        public static int slateblue = 2131100016;
        public static int slategray = 2131100017;
        public static int slategrey = 2131100018;
        public static int snow = 2131100019;
        public static int springgreen = 2131100026;
        public static int steelblue = 2131100027;
        public static int tan = 2131100036;
        public static int teal = 2131100037;
        public static int thistle = 2131100042;
        public static int tomato = 2131100043;
        public static int transparency = 2131100047;
        public static int turquoise = 2131100048;
        public static int violet = 2131100076;
        public static int wheat = 2131100077;
        public static int white = 2131100078;
        public static int whitesmoke = 2131100079;
        public static int yellow = 2131100080;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int dialog_radiu = 2131165327;
        public static int searching_width = 2131165590;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int anim_loading_view = 2131230805;
        public static int ic_arrow = 2131230889;
        public static int loading = 2131230984;
        public static int select_bottom = 2131231032;
        public static int select_btn = 2131231033;
        public static int select_btn_bottom = 2131231034;
        public static int select_btn_center = 2131231035;
        public static int select_btn_left = 2131231036;
        public static int select_btn_right = 2131231037;
        public static int select_center_left = 2131231038;
        public static int select_center_middle = 2131231039;
        public static int select_center_right = 2131231040;
        public static int select_text_color = 2131231041;
        public static int shape_bottom1 = 2131231047;
        public static int shape_bottom2 = 2131231048;
        public static int shape_bottom3 = 2131231049;
        public static int shape_center_left1 = 2131231050;
        public static int shape_center_left2 = 2131231051;
        public static int shape_center_middle1 = 2131231052;
        public static int shape_center_middle2 = 2131231053;
        public static int shape_center_right1 = 2131231054;
        public static int shape_center_right2 = 2131231055;
        public static int shape_dialog_bg = 2131231059;
        public static int shape_gray2_bg = 2131231061;
        public static int shape_gray_bg = 2131231062;
        public static int shape_gray_bottom_bg = 2131231063;
        public static int shape_gray_center_bg = 2131231064;
        public static int shape_gray_left_bg = 2131231065;
        public static int shape_gray_right_bg = 2131231066;
        public static int shape_progress = 2131231075;
        public static int shape_top = 2131231088;
        public static int shape_white_bg = 2131231091;
        public static int shape_white_bottom_bg = 2131231092;
        public static int shape_white_center_bg = 2131231093;
        public static int shape_white_left_bg = 2131231094;
        public static int shape_white_right_bg = 2131231095;
    }

    public static final class id {

        private id() { }

        public static int cancel_btn = 2131296400;
        public static int center = 2131296405;
        public static int click_lay = 2131296424;
        public static int draweeView = 2131296480;
        public static int ex_header = 2131296497;
        public static int iv_arrow = 2131296593;
        public static int iv_loading = 2131296596;
        public static int layout = 2131296616;
        public static int left = 2131296620;
        public static int loading_view = 2131296640;
        public static int message = 2131296664;
        public static int message_rl = 2131296666;
        public static int right = 2131296764;
        public static int ripple = 2131296768;
        public static int round1 = 2131296770;
        public static int round2 = 2131296771;
        public static int scorll_lay = 2131296782;
        public static int title = 2131296899;
        public static int tv = 2131296921;
    }

    public static final class layout {

        private layout() { }

        public static int dialog_custom_bottom = 2131492945;
        public static int dialog_custom_center = 2131492946;
        public static int dialog_loading = 2131492960;
        public static int layout_text = 2131492991;
        public static int s_dialog = 2131493052;
        public static int view_bezier = 2131493080;
        public static int view_sinaheader = 2131493082;
    }

    public static final class mipmap {

        private mipmap() { }

        public static int bluetooth = 2131623936;
        public static int ic_arrow_down = 2131623937;
        public static int ic_arrow_right = 2131623938;
        public static int ic_buttom_nav = 2131623939;
        public static int ic_hear_angle = 2131623940;
        public static int ic_hear_core = 2131623941;
        public static int ic_hear_journey = 2131623942;
        public static int ic_hear_weight = 2131623943;
        public static int loading_bg = 2131623951;
        public static int nav_icon_back = 2131623952;
        public static int placeholder = 2131623954;
        public static int refresh_head_arrow = 2131623955;
        public static int refresh_loading01 = 2131623956;
        public static int refresh_loading02 = 2131623957;
        public static int refresh_loading03 = 2131623958;
        public static int refresh_loading04 = 2131623959;
        public static int refresh_loading05 = 2131623960;
        public static int refresh_loading06 = 2131623961;
        public static int refresh_loading07 = 2131623962;
        public static int refresh_loading08 = 2131623963;
        public static int refresh_loading09 = 2131623964;
        public static int refresh_loading10 = 2131623965;
        public static int refresh_loading11 = 2131623966;
        public static int refresh_loading12 = 2131623967;
    }

    public static final class string {

        private string() { }

        public static int about_title = 2131886107;
        public static int alert_title = 2131886108;
        public static int app_setting = 2131886112;
        public static int back = 2131886114;
        public static int calibration = 2131886122;
        public static int calibration_fail = 2131886123;
        public static int calibration_falied = 2131886124;
        public static int calibration_now = 2131886125;
        public static int calibration_succed = 2131886126;
        public static int calibration_success = 2131886127;
        public static int calibration_tip1 = 2131886128;
        public static int calibration_tip2 = 2131886129;
        public static int calibration_tip3 = 2131886130;
        public static int calibration_tip4 = 2131886131;
        public static int cancel = 2131886140;
        public static int change_password = 2131886141;
        public static int check_update = 2131886145;
        public static int chinese = 2131886146;
        public static int confirm_new_password = 2131886154;
        public static int confirm_password_mistake = 2131886155;
        public static int control_fail = 2131886156;
        public static int corner_weight = 2131886157;
        public static int cross_weight = 2131886158;
        public static int delete = 2131886163;
        public static int delete_alert = 2131886164;
        public static int deutsch = 2131886168;
        public static int device_list_max_msg = 2131886169;
        public static int device_offline = 2131886170;
        public static int device_password = 2131886171;
        public static int disable_bluetooth = 2131886172;
        public static int english = 2131886174;
        public static int enter = 2131886175;
        public static int enter_the_pasword = 2131886176;
        public static int error = 2131886177;
        public static int error_position = 2131886179;
        public static int exit_program = 2131886180;
        public static int finish = 2131886227;
        public static int firmware_version = 2131886228;
        public static int flrr = 2131886230;
        public static int fm_back = 2131886231;
        public static int fm_update_completed = 2131886232;
        public static int fm_update_failed = 2131886233;
        public static int fm_update_updating = 2131886234;
        public static int front_left = 2131886235;
        public static int front_right = 2131886236;
        public static int front_weight = 2131886237;
        public static int frrl = 2131886238;
        public static int japan = 2131886254;
        public static int language_title = 2131886255;
        public static int latest_version = 2131886256;
        public static int left_weight = 2131886257;
        public static int minute = 2131886335;
        public static int new_password = 2131886374;
        public static int new_version = 2131886375;
        public static int next = 2131886376;
        public static int ok = 2131886378;
        public static int password_error = 2131886383;
        public static int password_format = 2131886384;
        public static int position = 2131886391;
        public static int privacy = 2131886392;
        public static int rear_left = 2131886395;
        public static int rear_right = 2131886396;
        public static int rear_weight = 2131886397;
        public static int retry = 2131886401;
        public static int right_weight = 2131886402;
        public static int scales = 2131886403;
        public static int searching_title = 2131886408;
        public static int setting = 2131886410;
        public static int shutdown_time = 2131886411;
        public static int tare = 2131886421;
        public static int tip = 2131886424;
        public static int tip_detail = 2131886425;
        public static int tip_title = 2131886426;
        public static int total_weight = 2131886430;
        public static int unassigned_scale = 2131886440;
        public static int unit = 2131886441;
        public static int upgrade = 2131886442;
        public static int upgradecontent = 2131886443;
        public static int version_title = 2131886444;
    }

    public static final class style {

        private style() {
        }

        public static int ActionSheetDialogAnimation = 2131951616;
        public static int ActionSheetDialogStyle = 2131951617;
        public static int AppTheme = 2131951626;
        public static int ChoiceCustomProgressDialog = 2131951850;
        public static int ChoiceTextAppearance = 2131951851;
        public static int CustomDialog = 2131951852;
        public static int CustomProgressDialog = 2131951853;
        public static int Dialog_Fullscreen = 2131951855;
        public static int FullScreenTheme = 2131951867;
        public static int Line = 2131951868;
        public static int Line_her = 2131951869;
        public static int NoActionCustomDialog = 2131951881;
        public static int NoticeDialogStyle = 2131951882;
        public static int TemplateSelection = 2131951935;
        public static int dialog = 2131952370;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] AVLoadingIndicatorViews = {2130969026, 2130969027};
        public static int AVLoadingIndicatorViews_indicator_colors = 0;
        public static int AVLoadingIndicatorViews_indicators = 1;
        public static int[] IOSSwitchButton = {2130968715, 2130968719, 2130968867, 2130969408,
                2130969578};
        public static int IOSSwitchButton_check = 0;
        public static int IOSSwitchButton_check_color = 1;
        public static int IOSSwitchButton_disable = 2;
        public static int IOSSwitchButton_switchColor = 3;
        public static int IOSSwitchButton_uncheck_color = 4;
        public static int[] OnOffView = {2130968643, 2130968854, 2130969013, 2130969244, 2130969245, 2130969261};
        public static int OnOffView_backWith = 0;
        public static int OnOffView_defOff = 1;
        public static int OnOffView_iconSize = 2;
        public static int OnOffView_offColor = 3;
        public static int OnOffView_onColor = 4;
        public static int OnOffView_paddingSize = 5;
        public static int[] TwinklingRefreshLayout = {2130969248, 2130969251, 2130969524, 2130969525,
                2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533,
                2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541,
                2130969542, 2130969543};
        public static int TwinklingRefreshLayout_onLoadMoreCommand = 0;
        public static int TwinklingRefreshLayout_onRefreshCommand = 1;
        public static int TwinklingRefreshLayout_tr_autoLoadMore = 2;
        public static int TwinklingRefreshLayout_tr_bottomView = 3;
        public static int TwinklingRefreshLayout_tr_bottom_height = 4;
        public static int TwinklingRefreshLayout_tr_enable_keepIView = 5;
        public static int TwinklingRefreshLayout_tr_enable_loadmore = 6;
        public static int TwinklingRefreshLayout_tr_enable_overscroll = 7;
        public static int TwinklingRefreshLayout_tr_enable_refresh = 8;
        public static int TwinklingRefreshLayout_tr_floatRefresh = 9;
        public static int TwinklingRefreshLayout_tr_head_height = 10;
        public static int TwinklingRefreshLayout_tr_headerView = 11;
        public static int TwinklingRefreshLayout_tr_max_bottom_height = 12;
        public static int TwinklingRefreshLayout_tr_max_head_height = 13;
        public static int TwinklingRefreshLayout_tr_overscroll_bottom_show = 14;
        public static int TwinklingRefreshLayout_tr_overscroll_height = 15;
        public static int TwinklingRefreshLayout_tr_overscroll_top_show = 16;
        public static int TwinklingRefreshLayout_tr_pureScrollMode_on = 17;
        public static int TwinklingRefreshLayout_tr_showLoadingWhenOverScroll = 18;
        public static int TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 19;
        public static int TwinklingRefreshLayout_tr_show_overlay_refreshview = 20;
        public static int TwinklingRefreshLayout_tr_wave_height = 21;
        public static int[] wheelview = {2130968870, 2130968986, 2130969064, 2130969469, 2130969470,
                2130969476};
        public static int wheelview_dividerColor = 0;
        public static int wheelview_gravity = 1;
        public static int wheelview_labletextSize_ = 2;
        public static int wheelview_textColorCenter = 3;
        public static int wheelview_textColorOut = 4;
        public static int wheelview_textSize = 5;
    }
}
