package com.lorririx.app;

public final class R {
    private R() {}

    public static final class anim {
        public static int cycle_7 = 2130771994;
        public static int shake = 2130772007;

        private anim() {}
    }

    public static final class array {
        public static int home_tabs = 2130903040;
        public static int main_tabs = 2130903042;

        private array() {}
    }

    public static final class attr {
        public static int backColor = 2130968641;
        public static int backWidth = 2130968642;
        public static int progColor = 2130969301;
        public static int progFirstColor = 2130969302;
        public static int progStartColor = 2130969303;
        public static int progWidth = 2130969304;
        public static int timeBackgoundColor = 2130969496;

        private attr() {}
    }

    public static final class color {
        public static int asr_text_color = 2131099685;
        public static int background_color = 2131099687;
        public static int black = 2131099696;
        public static int color333 = 2131099721;
        public static int color666 = 2131099722;
        public static int gray = 2131099820;
        public static int line_color = 2131099853;
        public static int main_btn_color = 2131099856;
        public static int main_color = 2131099857;
        public static int mill_color = 2131099903;
        public static int purple_200 = 2131099995;
        public static int purple_700 = 2131099996;
        public static int sec_color = 2131100008;
        public static int speak_man1 = 2131100020;
        public static int speak_man2 = 2131100021;
        public static int speak_man3 = 2131100022;
        public static int speak_man4 = 2131100023;
        public static int speak_man5 = 2131100024;
        public static int speak_man6 = 2131100025;
        public static int summarize_item_desc_textColor = 2131100028;
        public static int summarize_item_name_textColor = 2131100029;
        public static int teal_200 = 2131100038;
        public static int teal_700 = 2131100039;
        public static int translate_text_color = 2131100046;
        public static int white = 2131100078;

        private color() {}
    }

    public static final class dimen {
        public static int summarize_type_space = 2131165595;
        public static int text_padding = 2131165608;

        private dimen() {}
    }

    public static final class drawable {
        public static int black_play_tts = 2131230808;
        public static int black_tts_play_1 = 2131230809;
        public static int black_tts_play_2 = 2131230810;
        public static int black_tts_play_3 = 2131230811;
        public static int black_tts_play_4 = 2131230812;
        public static int black_tts_play_5 = 2131230813;
        public static int black_tts_play_6 = 2131230814;
        public static int black_tts_play_7 = 2131230815;
        public static int black_tts_play_8 = 2131230816;
        public static int cloud_upload = 2131230825;
        public static int device_item_bg = 2131230831;
        public static int dialogue_bt_bg = 2131230832;
        public static int dialogue_bt_container_bg = 2131230833;
        public static int dialogue_item_bg_en = 2131230834;
        public static int dialogue_item_bg_head = 2131230835;
        public static int dialogue_item_bg_zh = 2131230836;
        public static int dialogue_play_icon_bg = 2131230837;
        public static int download_1 = 2131230838;
        public static int download_10 = 2131230839;
        public static int download_11 = 2131230840;
        public static int download_12 = 2131230841;
        public static int download_2 = 2131230842;
        public static int download_3 = 2131230843;
        public static int download_4 = 2131230844;
        public static int download_5 = 2131230845;
        public static int download_6 = 2131230846;
        public static int download_7 = 2131230847;
        public static int download_8 = 2131230848;
        public static int download_9 = 2131230849;
        public static int download_frame_anim = 2131230850;
        public static int group_3 = 2131230881;
        public static int ic_ai_create = 2131230882;
        public static int ic_ai_edit = 2131230883;
        public static int ic_ai_map = 2131230884;
        public static int ic_ai_pause = 2131230885;
        public static int ic_ai_rewrite = 2131230886;
        public static int ic_ai_speed = 2131230887;
        public static int ic_ai_summarize = 2131230888;
        public static int ic_back_black = 2131230890;
        public static int ic_cloud_screen_shot_close = 2131230898;
        public static int ic_common_back = 2131230899;
        public static int ic_disshow_password = 2131230900;
        public static int ic_interview = 2131230901;
        public static int ic_launcher_background = 2131230903;
        public static int ic_metting = 2131230904;
        public static int ic_not_list = 2131230909;
        public static int ic_notify = 2131230910;
        public static int ic_points = 2131230911;
        public static int ic_rewrite_simple = 2131230912;
        public static int ic_show_password = 2131230913;
        public static int ic_speaking = 2131230914;
        public static int icon_about = 2131230915;
        public static int icon_add = 2131230916;
        public static int icon_add_finish = 2131230917;
        public static int icon_ai = 2131230918;
        public static int icon_ai_translate = 2131230919;
        public static int icon_arrow_right = 2131230920;
        public static int icon_audio = 2131230921;
        public static int icon_audio_pause = 2131230922;
        public static int icon_back_black = 2131230923;
        public static int icon_backgound_play = 2131230924;
        public static int icon_battery = 2131230925;
        public static int icon_calendar = 2131230926;
        public static int icon_clock = 2131230927;
        public static int icon_connect_start = 2131230928;
        public static int icon_delete_voice = 2131230929;
        public static int icon_device_select = 2131230930;
        public static int icon_device_unselect = 2131230931;
        public static int icon_device_version = 2131230932;
        public static int icon_devices = 2131230933;
        public static int icon_dialogue = 2131230934;
        public static int icon_down = 2131230935;
        public static int icon_edit = 2131230936;
        public static int icon_folder = 2131230937;
        public static int icon_hint = 2131230938;
        public static int icon_input = 2131230939;
        public static int icon_language_selected = 2131230940;
        public static int icon_loading = 2131230941;
        public static int icon_logo = 2131230942;
        public static int icon_mind_empty = 2131230943;
        public static int icon_more = 2131230944;
        public static int icon_more_invisible = 2131230945;
        public static int icon_more_visible = 2131230946;
        public static int icon_not_device = 2131230947;
        public static int icon_password_look = 2131230948;
        public static int icon_password_unlook = 2131230949;
        public static int icon_play_start = 2131230950;
        public static int icon_point = 2131230951;
        public static int icon_re_asr = 2131230952;
        public static int icon_re_summarize = 2131230953;
        public static int icon_record = 2131230954;
        public static int icon_record_add = 2131230955;
        public static int icon_record_pause = 2131230956;
        public static int icon_record_start = 2131230957;
        public static int icon_record_stop = 2131230958;
        public static int icon_record_target = 2131230959;
        public static int icon_scan_fail = 2131230960;
        public static int icon_scan_success = 2131230961;
        public static int icon_scanning = 2131230962;
        public static int icon_select = 2131230963;
        public static int icon_select_gou = 2131230964;
        public static int icon_setting = 2131230965;
        public static int icon_share = 2131230966;
        public static int icon_share_black = 2131230967;
        public static int icon_speed = 2131230968;
        public static int icon_start_dialogue = 2131230969;
        public static int icon_translate = 2131230970;
        public static int icon_up_translate = 2131230971;
        public static int icon_version = 2131230972;
        public static int icon_version_upgrading = 2131230973;
        public static int icon_vip = 2131230974;
        public static int icon_vip_bg = 2131230975;
        public static int icon_vip_bg2 = 2131230976;
        public static int icon_vip_pass = 2131230977;
        public static int icon_vip_recode = 2131230978;
        public static int icon_vip_title_left = 2131230979;
        public static int icon_vip_title_right = 2131230980;
        public static int icon_yijian = 2131230981;
        public static int img = 2131230982;
        public static int img_1 = 2131230983;
        public static int main_list_new_card_bg = 2131230985;
        public static int main_menu1 = 2131230986;
        public static int main_menu2 = 2131230987;
        public static int main_menu3 = 2131230988;
        public static int main_menu4 = 2131230989;
        public static int nav_arrow = 2131231010;
        public static int nav_arrow_down = 2131231011;
        public static int otg_bar_bg = 2131231026;
        public static int otg_error_symbol = 2131231027;
        public static int otg_load_device_fail = 2131231028;
        public static int play_focus = 2131231029;
        public static int play_focus_dark = 2131231030;
        public static int select_bg = 2131231031;
        public static int shape_ai_model_round_select = 2131231042;
        public static int shape_ai_model_round_unselect = 2131231043;
        public static int shape_ai_model_tag = 2131231044;
        public static int shape_audio_del = 2131231045;
        public static int shape_audio_input = 2131231046;
        public static int shape_choose_bg = 2131231056;
        public static int shape_detail_bg = 2131231057;
        public static int shape_devices_un_select = 2131231058;
        public static int shape_forget = 2131231060;
        public static int shape_gray_round_5 = 2131231067;
        public static int shape_grey = 2131231068;
        public static int shape_input_unselect = 2131231069;
        public static int shape_language_select = 2131231070;
        public static int shape_login_yzm = 2131231071;
        public static int shape_login_yzm_loading = 2131231072;
        public static int shape_login_yzm_un = 2131231073;
        public static int shape_point = 2131231074;
        public static int shape_red_round_8 = 2131231076;
        public static int shape_round_select = 2131231077;
        public static int shape_round_unselect = 2131231078;
        public static int shape_speed = 2131231079;
        public static int shape_speed_detail = 2131231080;
        public static int shape_speed_man1 = 2131231081;
        public static int shape_speed_man2 = 2131231082;
        public static int shape_speed_man3 = 2131231083;
        public static int shape_speed_man4 = 2131231084;
        public static int shape_speed_man5 = 2131231085;
        public static int shape_speed_man6 = 2131231086;
        public static int shape_suggest_bg = 2131231087;
        public static int shape_vip_code = 2131231089;
        public static int shape_white = 2131231090;
        public static int shape_white_round_10 = 2131231096;
        public static int shape_white_round_5 = 2131231097;
        public static int start_record_en = 2131231098;
        public static int start_record_zh = 2131231099;
        public static int summarize_activity_bg = 2131231100;
        public static int summarize_item_desc_bg = 2131231101;
        public static int summarize_template_generate_bg = 2131231102;
        public static int summarize_template_generate_selected = 2131231103;
        public static int summarize_template_generate_unselected = 2131231104;
        public static int summarize_template_item_bg = 2131231105;
        public static int summarize_template_item_selected = 2131231106;
        public static int summarize_template_item_unselected = 2131231107;
        public static int summarize_type_template_select = 2131231108;
        public static int summarize_type_template_select_bg = 2131231109;
        public static int summarize_type_template_unselect = 2131231110;
        public static int temp1 = 2131231111;
        public static int white_play_tts = 2131231135;
        public static int white_tts_play_01 = 2131231136;
        public static int white_tts_play_02 = 2131231137;
        public static int white_tts_play_03 = 2131231138;
        public static int white_tts_play_04 = 2131231139;
        public static int white_tts_play_05 = 2131231140;
        public static int white_tts_play_06 = 2131231141;
        public static int white_tts_play_07 = 2131231142;
        public static int white_tts_play_08 = 2131231143;

        private drawable() {}
    }

    public static final class id {
        public static int WorkPage1Fragment = 2131296304;
        public static int WorkPage2Fragment = 2131296305;
        public static int WorkPage3Fragment = 2131296306;
        public static int WorkPage4Fragment = 2131296307;
        public static int alertUsePermission = 2131296364;
        public static int asr = 2131296373;
        public static int asrEmpty = 2131296374;
        public static int asrText = 2131296375;
        public static int audioList = 2131296377;
        public static int bg = 2131296386;
        public static int big_en = 2131296387;
        public static int big_zh = 2131296388;
        public static int bind_fail = 2131296389;
        public static int bind_success = 2131296390;
        public static int btn1 = 2131296394;
        public static int btn_container_cn = 2131296395;
        public static int btn_container_en = 2131296396;
        public static int cancel = 2131296398;
        public static int card = 2131296402;
        public static int card_cancel = 2131296403;
        public static int card_submit = 2131296404;
        public static int check = 2131296410;
        public static int choice = 2131296418;
        public static int choiceFromLanguage = 2131296419;
        public static int choiceToLanguage = 2131296420;
        public static int close = 2131296428;
        public static int connect_start = 2131296433;
        public static int constraint = 2131296434;
        public static int container = 2131296436;
        public static int contentContainer = 2131296438;
        public static int delFile = 2131296455;
        public static int delete = 2131296456;
        public static int description = 2131296458;
        public static int dialog_container = 2131296465;
        public static int dialogue_list = 2131296466;
        public static int draw = 2131296479;
        public static int drawer_layout = 2131296481;
        public static int duration = 2131296483;
        public static int edit = 2131296487;
        public static int empty = 2131296491;
        public static int fail = 2131296526;
        public static int fakeStatusBar = 2131296527;
        public static int generate = 2131296541;
        public static int group = 2131296548;
        public static int home_navigation = 2131296559;
        public static int img_en = 2131296572;
        public static int img_zh = 2131296573;
        public static int inputFileList = 2131296575;
        public static int ios_switch = 2131296579;
        public static int item = 2131296582;
        public static int itemCheck = 2131296583;
        public static int itemDetail = 2131296584;
        public static int itemDuration = 2131296585;
        public static int itemPercent = 2131296586;
        public static int itemSwipe = 2131296587;
        public static int itemTimeDesc = 2131296588;
        public static int itemTitle = 2131296589;
        public static int itemType = 2131296590;
        public static int itemWait = 2131296591;
        public static int iv_back = 2131296594;
        public static int iv_cancel = 2131296595;
        public static int iv_more = 2131296597;
        public static int label_mind = 2131296600;
        public static int label_summarize = 2131296601;
        public static int label_translate = 2131296602;
        public static int lay = 2131296604;
        public static int lay_bottom = 2131296605;
        public static int lay_check = 2131296606;
        public static int lay_dialogue = 2131296607;
        public static int lay_input = 2131296608;
        public static int lay_menu = 2131296609;
        public static int lay_pause = 2131296610;
        public static int lay_play = 2131296611;
        public static int lay_record = 2131296612;
        public static int lay_tab = 2131296613;
        public static int lay_tabs = 2131296614;
        public static int lay_translate = 2131296615;
        public static int ll_ai_create = 2131296627;
        public static int ll_content = 2131296628;
        public static int ll_edit = 2131296629;
        public static int ll_empty = 2131296630;
        public static int ll_pause = 2131296631;
        public static int ll_play = 2131296632;
        public static int loadingText = 2131296637;
        public static int loading_view = 2131296640;
        public static int message = 2131296664;
        public static int messagePrivacy = 2131296665;
        public static int mindEmpty = 2131296668;
        public static int mindWeb = 2131296669;
        public static int modelList = 2131296671;
        public static int moveFile = 2131296679;
        public static int name = 2131296704;
        public static int nameAndDescription = 2131296705;
        public static int navigation_list_item_layout = 2131296713;
        public static int newFile = 2131296715;
        public static int ok = 2131296723;
        public static int page1Fragment = 2131296731;
        public static int page2Fragment = 2131296732;
        public static int page3Fragment = 2131296733;
        public static int page4Fragment = 2131296734;
        public static int pauseBtn = 2131296743;
        public static int pauseTranslateBtn = 2131296744;
        public static int phoneNumber = 2131296747;
        public static int playName = 2131296749;
        public static int playVoice = 2131296750;
        public static int reName = 2131296758;
        public static int record = 2131296759;
        public static int recycler = 2131296761;
        public static int scan_fail = 2131296780;
        public static int scanning = 2131296781;
        public static int scroll = 2131296784;
        public static int scroll_AsrText = 2131296788;
        public static int scroll_transText = 2131296789;
        public static int scroll_translate = 2131296790;
        public static int selected = 2131296803;
        public static int share = 2131296805;
        public static int size = 2131296811;
        public static int small_en = 2131296814;
        public static int small_zh = 2131296815;
        public static int speakerList = 2131296821;
        public static int speakerText = 2131296822;
        public static int startBtn = 2131296835;
        public static int startTranslateBtn = 2131296838;
        public static int statusContainer = 2131296845;
        public static int storage_info = 2131296848;
        public static int summarize = 2131296852;
        public static int summarizeEmpty = 2131296853;
        public static int summarizeWeb = 2131296854;
        public static int syncProgress = 2131296856;
        public static int tabLayout = 2131296857;
        public static int tagList = 2131296859;
        public static int title = 2131296899;
        public static int titleContainer = 2131296900;
        public static int titlePrivacy = 2131296902;
        public static int toolbar = 2131296905;
        public static int transAsrText = 2131296910;
        public static int transText_pcm = 2131296911;
        public static int translateText = 2131296919;
        public static int tv = 2131296921;
        public static int tv_cancel = 2131296922;
        public static int tv_cn = 2131296923;
        public static int tv_content = 2131296924;
        public static int tv_en = 2131296925;
        public static int tv_name = 2131296926;
        public static int tv_ok = 2131296927;
        public static int tv_spokesman = 2131296928;
        public static int tv_submit = 2131296929;
        public static int tv_title = 2131296930;
        public static int tv_yzm = 2131296931;
        public static int typeList = 2131296932;
        public static int uploadFile = 2131296940;
        public static int uploaded = 2131296941;
        public static int viewPager = 2131296943;
        public static int web_view = 2131296952;
        public static int work_navigation = 2131296956;

        private id() {}
    }

    public static final class layout {
        public static int activity_about = 2131492892;
        public static int activity_connect = 2131492893;
        public static int activity_cover = 2131492894;
        public static int activity_detail = 2131492895;
        public static int activity_detail_new = 2131492896;
        public static int activity_device_version = 2131492897;
        public static int activity_devices = 2131492898;
        public static int activity_dialog_file_move = 2131492899;
        public static int activity_dialogue = 2131492900;
        public static int activity_folder = 2131492901;
        public static int activity_help = 2131492902;
        public static int activity_input_audio = 2131492903;
        public static int activity_login = 2131492904;
        public static int activity_main = 2131492905;
        public static int activity_my_device = 2131492906;
        public static int activity_name = 2131492907;
        public static int activity_otg = 2131492908;
        public static int activity_password = 2131492909;
        public static int activity_record = 2131492910;
        public static int activity_registry = 2131492911;
        public static int activity_search = 2131492912;
        public static int activity_setting = 2131492913;
        public static int activity_suggest = 2131492914;
        public static int activity_test_edit = 2131492915;
        public static int activity_translate = 2131492916;
        public static int activity_user_info = 2131492917;
        public static int activity_version = 2131492918;
        public static int activity_vip = 2131492919;
        public static int activity_web = 2131492920;
        public static int choice_item = 2131492923;
        public static int dialog_add = 2131492940;
        public static int dialog_ai_choice = 2131492941;
        public static int dialog_ai_more = 2131492942;
        public static int dialog_audio_speed = 2131492943;
        public static int dialog_choice = 2131492944;
        public static int dialog_detail_up = 2131492947;
        public static int dialog_device_upgrade_cancel = 2131492948;
        public static int dialog_disconnect = 2131492949;
        public static int dialog_exit = 2131492950;
        public static int dialog_file_alert = 2131492951;
        public static int dialog_file_del = 2131492952;
        public static int dialog_file_name = 2131492953;
        public static int dialog_file_upload = 2131492954;
        public static int dialog_folder_add = 2131492955;
        public static int dialog_folder_del = 2131492956;
        public static int dialog_folder_edit_name = 2131492957;
        public static int dialog_input = 2131492958;
        public static int dialog_language = 2131492959;
        public static int dialog_privacy_alert = 2131492961;
        public static int dialog_share = 2131492962;
        public static int dialog_speed_num = 2131492963;
        public static int dialogue_item = 2131492964;
        public static int dialogue_layout_toolbar = 2131492965;
        public static int fragment_markdown = 2131492972;
        public static int fragment_mind_map = 2131492973;
        public static int fragment_rewrite = 2131492974;
        public static int item_ai_model = 2131492977;
        public static int item_ai_model_tag = 2131492978;
        public static int item_ai_type = 2131492979;
        public static int item_connect = 2131492980;
        public static int item_detail = 2131492981;
        public static int item_detail_new = 2131492982;
        public static int item_devices = 2131492983;
        public static int item_dialogfilemove = 2131492984;
        public static int item_folder = 2131492985;
        public static int item_footer_loading = 2131492986;
        public static int item_help = 2131492987;
        public static int item_inputaudio = 2131492988;
        public static int item_main = 2131492989;
        public static int item_search = 2131492990;
        public static int layout_toolbar = 2131492992;
        public static int otg_item_file = 2131493051;
        public static int translate_layout_toolbar = 2131493072;
        public static int view_notification_layout = 2131493081;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623944;
        public static int ic_loading = 2131623945;
        public static int ic_upgrading = 2131623946;
        public static int icon_error = 2131623947;
        public static int icon_menu = 2131623948;
        public static int icon_more = 2131623949;
        public static int icon_search = 2131623950;
        public static int otg_fial_symbol = 2131623953;

        private mipmap() {}
    }

    public static final class navigation {
        public static int main_navigation = 2131689472;
        public static int work_navigation = 2131689473;

        private navigation() {}
    }

    public static final class raw {
        public static int nullm = 2131820544;
        public static int s2022090521005 = 2131820545;
        public static int altemex = 2131820546;
        public static int yzs_pcm_altemex = 2131820547;

        private raw() {}
    }

    public static final class string {
        public static int all_summarize_template = 2131886109;
        public static int app_name = 2131886111;
        public static int busy_toast = 2131886121;
        public static int call_summarize_template = 2131886139;
        public static int choice_summarize_template = 2131886148;
        public static int choice_summarize_template_desc = 2131886149;
        public static int click_the_button_belowto_speak = 2131886151;
        public static int detail_label_mind = 2131886165;
        public static int detail_label_summarize = 2131886166;
        public static int detail_label_translate = 2131886167;
        public static int file_type_dialogue = 2131886222;
        public static int file_type_import = 2131886223;
        public static int file_type_other = 2131886224;
        public static int file_type_transcribe = 2131886225;
        public static int file_type_translate = 2131886226;
        public static int first_open_confirm = 2131886229;
        public static int general_summarize_template = 2131886239;
        public static int generate = 2131886240;
        public static int head_zh = 2131886241;
        public static int hello_blank_fragment = 2131886242;
        public static int home_menu1 = 2131886244;
        public static int home_menu2 = 2131886245;
        public static int home_menu3 = 2131886246;
        public static int home_menu4 = 2131886247;
        public static int https_newsmy_hivoice_cn = 2131886248;
        public static int inputing_toast = 2131886252;
        public static int meeting_summarize_template = 2131886334;
        public static int otg_alert_err = 2131886379;
        public static int otg_alert_step_one = 2131886380;
        public static int otg_alert_step_two = 2131886381;
        public static int otg_alert_title = 2131886382;
        public static int play_focus = 2131886390;
        public static int recording_toast = 2131886398;
        public static int request_bluetooth_permission_alert = 2131886399;
        public static int request_storage_permission_alert = 2131886400;
        public static int scaning_desc_i30 = 2131886404;
        public static int scaning_desc_xd01 = 2131886405;
        public static int search_hint = 2131886406;
        public static int speech_summarize_template = 2131886412;
        public static int summarize_language_name_auto = 2131886417;
        public static int summarize_template_language = 2131886418;
        public static int text_no_connect = 2131886423;
        public static int title_ai_model = 2131886427;
        public static int tryagain_translate = 2131886431;
        public static int want_more_summarize_template = 2131886445;

        private string() {}
    }

    public static final class style {
        public static int ChoiceCustomProgressDialog = 2131951850;
        public static int CustomProgressDialog = 2131951853;
        public static int Dialog_Fullscreen = 2131951855;
        public static int MyCheckBox = 2131951880;
        public static int Theme_App = 2131952036;
        public static int ToolbarTitle = 2131952163;
        public static int transparentText = 2131952371;

        private style() {}
    }

    public static final class styleable {
        public static int CircularProgressView_backColor = 0;
        public static int CircularProgressView_backWidth = 1;
        public static int CircularProgressView_progColor = 2;
        public static int CircularProgressView_progFirstColor = 3;
        public static int CircularProgressView_progStartColor = 4;
        public static int CircularProgressView_progWidth = 5;
        public static int DrawView_timeBackgoundColor = 0;
        public static int[] CircularProgressView = {R.attr.backColor, R.attr.backWidth, R.attr.progColor, R.attr.progFirstColor, R.attr.progStartColor, R.attr.progWidth};
        public static int[] DrawView = {R.attr.timeBackgoundColor};

        private styleable() {}
    }

    public static final class xml {
        public static int network_security_config = 2132082688;
        public static int provider_paths = 2132082689;

        private xml() {}
    }
}
