package com.gardevik.drawingexplorertv;

public final class R {

    public static final class layout {
        public static final int activity_youku_webview = 0x7f03001c;

        public static final int activity_aboutus = 0x7f030000;

        public static final int activity_account = 0x7f030001;

        public static final int activity_computer_connect = 0x7f030002;

        public static final int activity_default = 0x7f030003;

        public static final int activity_edit_content = 0x7f030004;

        public static final int activity_gonglue = 0x7f030005;

        public static final int activity_help = 0x7f030006;

        public static final int activity_help_webview = 0x7f030007;

        public static final int activity_integral = 0x7f030008;

        public static final int activity_jieya = 0x7f030009;

        public static final int activity_jinshan_main = 0x7f03000a;

        public static final int activity_localfiles = 0x7f03000b;

        public static final int activity_login = 0x7f03000c;

        public static final int activity_login1 = 0x7f03000d;

        public static final int activity_main = 0x7f03000e;

        public static final int activity_newernecessary = 0x7f03000f;

        public static final int activity_person = 0x7f030010;

        public static final int activity_pwd_reset1 = 0x7f030011;

        public static final int activity_pwd_reset2 = 0x7f030012;

        public static final int activity_register = 0x7f030013;

        public static final int activity_register1 = 0x7f030014;

        public static final int activity_register2 = 0x7f030015;

        public static final int activity_tvaboutus = 0x7f030016;

        public static final int activity_tvtabhost = 0x7f030017;

        public static final int activity_tvver_introduct = 0x7f030018;

        public static final int activity_ver_introduct = 0x7f030019;

        public static final int activity_wangpan = 0x7f03001a;

        public static final int activity_web_browser = 0x7f03001b;

        public static final int baidu_suggest = 0x7f03001d;

        public static final int cmd_message_bar = 0x7f03001e;

        public static final int colorsettingview = 0x7f03001f;

        public static final int customprogressdialog = 0x7f030020;

        public static final int defaltlayout = 0x7f030021;

        public static final int defaltlayoutleft = 0x7f030022;

        public static final int dialog_alert = 0x7f030023;

        public static final int dialog_confirm = 0x7f030024;

        public static final int dialog_loading = 0x7f030025;

        public static final int draw_gridview = 0x7f030026;

        public static final int entry = 0x7f030027;

        public static final int file_item = 0x7f030028;

        public static final int filesearchactivity = 0x7f030029;

        public static final int frag_localfiles = 0x7f03002a;

        public static final int frag_morefunctions = 0x7f03002b;

        public static final int frag_recentfiles = 0x7f03002c;

        public static final int glview_overlay = 0x7f03002d;

        public static final int guide_page = 0x7f03002e;

        public static final int guide_pagefirst = 0x7f03002f;

        public static final int item001 = 0x7f030030;
        public static final int item002 = 0x7f030031;
        public static final int item003 = 0x7f030032;
        public static final int item_grid = 0x7f030033;

        public static final int item_main_menu = 0x7f030034;

        public static final int jinshan_dialog = 0x7f030035;

        public static final int jinshan_list = 0x7f030036;

        public static final int kuaipan_progressbar = 0x7f030037;

        public static final int list_item = 0x7f030038;

        public static final int mainactivity_titlebar = 0x7f030039;

        public static final int musicview = 0x7f03003a;
        public static final int notification_custom_builder = 0x7f03003b;

        public static final int photolistviewer = 0x7f03003c;

        public static final int progress_dialog_load = 0x7f03003d;
        public static final int recorder = 0x7f03003e;
        public static final int shake = 0x7f03003f;
        public static final int shakescore = 0x7f030040;
        public static final int splash = 0x7f030041;

        public static final int view_file_editor = 0x7f030042;

        public static final int view_filefavorities = 0x7f030043;

        public static final int view_mainmenu = 0x7f030044;

        public static final int view_recentopened = 0x7f030045;

    }

    public static final class menu {

        public static final int edit_content = 0x7f0b0000;

        public static final int help = 0x7f0b0001;

        public static final int login = 0x7f0b0002;

        public static final int more_function = 0x7f0b0003;

        public static final int register = 0x7f0b0004;

        public static final int suggest = 0x7f0b0005;
    }

    public static final class string {
        public static final int ADDDrawing = 0x7f090020;

        public static final int ConfiremClearItems = 0x7f090018;

        public static final int ConfirmDeleteCameraItem = 0x7f090014;

        public static final int ConfirmDeleteItem = 0x7f090017;

        public static final int DrawingList = 0x7f09001f;

        public static final int File_NotAssociation = 0x7f0900fd;

        public static final int File_Notexist = 0x7f0900fe;

        public static final int File_UnZip = 0x7f090100;

        public static final int File_UnZipFail = 0x7f0900ff;

        public static final int Prompt = 0x7f090013;

        public static final int QQFolderName = 0x7f0900b3;

        public static final int QQservice = 0x7f090028;

        public static final int SDCard_NotExist = 0x7f09006e;

        public static final int about_us = 0x7f0900c2;

        public static final int accept_text = 0x7f090024;

        public static final int acount_msg = 0x7f090160;

        public static final int action_forgot_password = 0x7f090171;

        public static final int action_settings = 0x7f090001;

        public static final int addinfavorities = 0x7f0900a8;

        public static final int again_password1 = 0x7f090053;

        public static final int alert_dialog_btn = 0x7f090103;

        public static final int alert_dialog_msg = 0x7f090102;

        public static final int alert_dialog_title = 0x7f090101;

        public static final int already_root_dir = 0x7f0900ba;

        public static final int appVersions = 0x7f090167;

        public static final int app_name = 0x7f090000;

        public static final int app_name1 = 0x7f090019;

        public static final int attention_gz = 0x7f09016a;

        public static final int audio_db_album_name_text = 0x7f09002a;

        public static final int audio_db_artist_name_text = 0x7f090029;

        public static final int audio_db_playlist_name_text = 0x7f09002b;

        public static final int audioprompt = 0x7f0900f9;

        public static final int automatic_logon = 0x7f090077;

        public static final int backArrow = 0x7f09009c;

        public static final int backto = 0x7f090012;

        public static final int btn_get_code_again = 0x7f09006c;

        public static final int btn_login = 0x7f090079;

        public static final int btn_register = 0x7f090078;

        public static final int button_ok_text = 0x7f090026;

        public static final int cameraprompt = 0x7f0900f8;

        public static final int cancel = 0x7f09000b;

        public static final int change_length_comment = 0x7f0900f4;

        public static final int check_version = 0x7f0900c7;

        public static final int clearcomments = 0x7f0900b5;

        public static final int code_empty = 0x7f090151;

        public static final int code_error = 0x7f090150;

        public static final int code_send = 0x7f09015b;

        public static final int colorsetting = 0x7f090030;
        public static final int company = 0x7f09005b;

        public static final int computer_connecter = 0x7f090060;

        public static final int computer_connecter_close = 0x7f090061;

        public static final int computer_connecter_open = 0x7f090062;

        public static final int computer_link_des1 = 0x7f090067;

        public static final int computer_link_des2 = 0x7f090068;

        public static final int computer_linked = 0x7f090065;

        public static final int computer_linking = 0x7f090066;

        public static final int computer_upload_btn = 0x7f090063;

        public static final int computer_uploaded_files = 0x7f090064;

        public static final int confiremClearServerComments = 0x7f090162;

        public static final int confiremUploadLocalComments = 0x7f090163;

        public static final int confirm_deleteFile = 0x7f0900b1;
        public static final int confirm_dialog_cancel_btn = 0x7f090107;

        public static final int confirm_dialog_msg = 0x7f090105;

        public static final int confirm_dialog_ok_btn = 0x7f090106;

        public static final int confirm_dialog_title = 0x7f090104;

        public static final int confirm_import = 0x7f09004c;

        public static final int contact_information = 0x7f090093;

        public static final int content_more = 0x7f090091;

        public static final int coord_command_step1 = 0x7f0900f6;

        public static final int coord_command_step2 = 0x7f0900f7;

        public static final int copy = 0x7f090096;
        public static final int copySuccess = 0x7f090098;
        public static final int copyQQ = 0x7f090097;
        public static final int copyQQSuccess = 0x7f090099;

        public static final int current_dir = 0x7f090006;

        public static final int current_search_result = 0x7f0900a7;

        public static final int customer_service_phone = 0x7f09016b;

        public static final int defaultLayoutTitle = 0x7f09009a;

        public static final int deleteCommentsInCloudSuccess = 0x7f090165;
        public static final int deleteFile = 0x7f0900ac;
        public static final int deletefromfavorities = 0x7f0900a9;

        public static final int details = 0x7f09015c;

        public static final int direct_use = 0x7f090043;

        public static final int discard_text = 0x7f090025;

        public static final int displaysetting = 0x7f090011;

        public static final int download_filenames = 0x7f09006b;

        public static final int drawingFavorities = 0x7f0900ab;
        public static final int edit = 0x7f090027;

        public static final int email = 0x7f090059;

        public static final int empty = 0x7f09013d;

        public static final int enter_content = 0x7f09003c;

        public static final int enter_email = 0x7f09003d;

        public static final int errcode_cancel = 0x7f0900d6;
        public static final int errcode_deny = 0x7f0900d7;
        public static final int errcode_success = 0x7f0900d2;
        public static final int errcode_unknown = 0x7f0900d8;

        public static final int error_app_internal_text = 0x7f09002e;

        public static final int error_field_required = 0x7f090035;

        public static final int error_incorrect_password = 0x7f090036;

        public static final int error_invalid_email = 0x7f090173;

        public static final int error_invalid_password = 0x7f090174;

        public static final int error_invalid_phone = 0x7f090037;

        public static final int error_mediadb_new_record_text = 0x7f09002f;

        public static final int error_sdcard_access = 0x7f09002d;

        public static final int error_sdcard_access_text = 0x7f09002c;

        public static final int error_security_code = 0x7f090075;

        public static final int even_more = 0x7f09003e;

        public static final int exit = 0x7f090003;

        public static final int fail_deleteFile = 0x7f0900b2;
        public static final int file_name = 0x7f09004d;

        public static final int file_or_dir_not_exist = 0x7f09009d;

        public static final int filemanagertitle = 0x7f090004;

        public static final int fileopening = 0x7f090032;

        public static final int focus_weibo = 0x7f090044;

        public static final int focus_weixin = 0x7f090045;

        public static final int function_introduction = 0x7f0900c6;

        public static final int getsecurity_code = 0x7f090051;

        public static final int gardevik_software = 0x7f09004e;

        public static final int go_grade = 0x7f0900c5;

        public static final int guide_1 = 0x7f090175;

        public static final int guide_10 = 0x7f09017f;

        public static final int guide_2 = 0x7f090176;

        public static final int guide_3 = 0x7f090177;

        public static final int guide_4 = 0x7f090178;

        public static final int guide_5 = 0x7f090179;

        public static final int guide_6 = 0x7f09017a;

        public static final int guide_7 = 0x7f09017b;

        public static final int guide_8 = 0x7f09017c;

        public static final int guide_9 = 0x7f09017d;

        public static final int guide_must = 0x7f09017e;

        public static final int hello_world = 0x7f09003a;

        public static final int help = 0x7f090015;

        public static final int help_thanks = 0x7f0900c1;
        public static final int hidecomments = 0x7f0900b7;
        public static final int home = 0x7f0900be;

        public static final int hori_ver_screen_convert = 0x7f0900b4;

        public static final int import_drawing = 0x7f090040;

        public static final int index = 0x7f0900bd;

        public static final int input_password = 0x7f090071;

        public static final int input_phone_number = 0x7f09006f;

        public static final int input_repassword = 0x7f090074;

        public static final int input_security_code = 0x7f090072;

        public static final int input_user_name = 0x7f090070;

        public static final int inputkeyword = 0x7f09009e;

        public static final int inputtext = 0x7f09000f;

        public static final int insert_sd_card_text = 0x7f090023;

        public static final int introduce1 = 0x7f0900c9;

        public static final int introduce2 = 0x7f0900ca;

        public static final int introduce3 = 0x7f0900cb;

        public static final int invite_name = 0x7f090057;
        public static final int is_not_connected = 0x7f090090;

        public static final int jfen_person_mobile = 0x7f090080;

        public static final int jfen_person_name = 0x7f09007f;

        public static final int jf_exchanged_total = 0x7f090084;

        public static final int jf_invalid_total = 0x7f090085;

        public static final int jf_this_month = 0x7f090082;

        public static final int jf_today = 0x7f090081;

        public static final int jf_valid_total = 0x7f090083;

        public static final int jifen_data = 0x7f09007d;

        public static final int jifen_person_data = 0x7f09007e;
        public static final int joinQQGroup = 0x7f0900ce;

        public static final int key_ScoreActivity = 0x7f090180;

        public static final int last_search_result = 0x7f0900a6;

        public static final int latest_version = 0x7f0900dd;

        public static final int length_command_step1 = 0x7f0900f1;

        public static final int length_command_step2 = 0x7f0900f2;

        public static final int limit140 = 0x7f09005e;

        public static final int list = 0x7f09003f;

        public static final int loadDrawing = 0x7f090009;

        public static final int loading_dialog_msg = 0x7f090108;

        public static final int loadmodel = 0x7f090002;

        public static final int localfiles = 0x7f09009b;

        public static final int login = 0x7f09010f;

        public static final int login_button = 0x7f090113;

        public static final int login_left = 0x7f0900bf;

        public static final int login_loading = 0x7f090140;

        public static final int login_password_tips = 0x7f090112;

        public static final int login_progress_signing_in = 0x7f090172;

        public static final int login_pwd_reset_txt = 0x7f090114;

        public static final int login_register_txt = 0x7f090115;

        public static final int login_titlebar_back_btn = 0x7f090110;
        public static final int login_username_tips = 0x7f090111;

        public static final int login_success = 0x7f090086;
        public static final int loading_error = 0x7f090144;

        public static final int main = 0x7f09010c;

        public static final int main_login_btn = 0x7f09010d;

        public static final int main_txt = 0x7f09010e;

        public static final int max_length_reached_text = 0x7f090022;

        public static final int message_centre = 0x7f0900c3;

        public static final int message_recorded = 0x7f09001b;

        public static final int miao = 0x7f090156;

        public static final int more_functions = 0x7f090168;

        public static final int network_has_problem = 0x7f090088;
        public static final int newer_guide = 0x7f0900c4;

        public static final int no_network = 0x7f090089;

        public static final int no_search_record = 0x7f0900a5;

        public static final int noneCommentCanbeUploaded = 0x7f090164;

        public static final int notlatest_version = 0x7f0900de;

        public static final int ok = 0x7f09000a;

        public static final int open_local_files = 0x7f0900a1;
        public static final int open_snap = 0x7f0900f5;
        public static final int openfilewithlinetype = 0x7f0900ae;

        public static final int password = 0x7f090042;
        public static final int password1 = 0x7f090052;
        public static final int password_is_empty = 0x7f090073;
        public static final int password_not_empty = 0x7f09013f;
        public static final int password_not_match = 0x7f09008a;

        public static final int person = 0x7f090128;

        public static final int person_exit_btn = 0x7f09012b;

        public static final int person_titlebar_back_btn = 0x7f090129;

        public static final int person_txt = 0x7f09012a;

        public static final int phone = 0x7f09004f;

        public static final int phone_length_error = 0x7f090161;

        public static final int phone_not_empty = 0x7f090146;

        public static final int phone_number = 0x7f090041;

        public static final int phone_number_has_registed = 0x7f09008c;

        public static final int phonenum_not_empty = 0x7f090159;

        public static final int photoPickerNotFound = 0x7f090010;

        public static final int pick_photo = 0x7f0900fc;

        public static final int please_connect_wifi = 0x7f090069;

        public static final int port_aready_use = 0x7f09006a;

        public static final int post_error = 0x7f090145;

        public static final int post_suggest = 0x7f090034;

        public static final int pressagainexit = 0x7f0900bb;

        public static final int privacy_policy = 0x7f09015a;

        public static final int prompt_email = 0x7f09016f;

        public static final int prompt_password = 0x7f090170;

        public static final int pulltorefresh_tips_last_refresh = 0x7f090109;

        public static final int pulltorefresh_tips_last_refresh_time = 0x7f09010a;

        public static final int pulltorefresh_tips_text = 0x7f09010b;

        public static final int pwd_empty = 0x7f090152;

        public static final int pwd_error = 0x7f09014f;

        public static final int pwd_notsame = 0x7f090153;

        public static final int pwd_reset1 = 0x7f09012f;

        public static final int pwd_reset1_mobile_tips = 0x7f090130;

        public static final int pwd_reset1_next_btn = 0x7f090131;

        public static final int pwd_reset1_titlebar_back_btn = 0x7f090132;

        public static final int pwd_reset2 = 0x7f090134;

        public static final int pwd_reset2_getcode_txt = 0x7f090137;

        public static final int pwd_reset2_ok_btn = 0x7f09013c;

        public static final int pwd_reset2_password2_tips = 0x7f09013b;

        public static final int pwd_reset2_password_tips = 0x7f09013a;

        public static final int pwd_reset2_psw_txt = 0x7f090139;

        public static final int pwd_reset2_remind_txt = 0x7f090136;

        public static final int pwd_reset2_titlebar_back_btn = 0x7f090135;

        public static final int pwd_reset2_verifycode_tips = 0x7f090138;

        public static final int pwdreset_fail = 0x7f09014e;

        public static final int pwdreset_loading = 0x7f090141;

        public static final int pwdreset_success = 0x7f09014d;

        public static final int qqGroup = 0x7f090095;

        public static final int qq_share = 0x7f0900cd;

        public static final int quick_register = 0x7f090038;

        public static final int qzone_share = 0x7f090046;

        public static final int recentOpened = 0x7f0900aa;

        public static final int record_message = 0x7f09001a;
        public static final int recording_stopped_text = 0x7f09001e;

        public static final int recording_text = 0x7f09001d;

        public static final int refresh = 0x7f090169;

        public static final int registe_left = 0x7f0900c0;

        public static final int register = 0x7f09005d;

        public static final int register1 = 0x7f090117;

        public static final int register1_clause_txt = 0x7f09011b;

        public static final int register1_mobile_tips = 0x7f090118;

        public static final int register1_next_btn = 0x7f090119;

        public static final int register1_select_txt = 0x7f09011a;

        public static final int register1_titlebar_back_btn = 0x7f09011c;

        public static final int register2 = 0x7f09011e;

        public static final int register2_getcode_txt = 0x7f090121;

        public static final int register2_ok_btn = 0x7f090126;

        public static final int register2_password2_tips = 0x7f090125;

        public static final int register2_password_tips = 0x7f090124;

        public static final int register2_psw_txt = 0x7f090123;

        public static final int register2_remind_txt = 0x7f090120;

        public static final int register2_titlebar_back_btn = 0x7f09011f;

        public static final int register2_verifycode_tips = 0x7f090122;

        public static final int register_error = 0x7f09015e;

        public static final int register_exist = 0x7f09015f;

        public static final int register_succeed = 0x7f09008b;

        public static final int remember_password = 0x7f090076;

        public static final int resend = 0x7f090155;

        public static final int resend_code = 0x7f090154;

        public static final int resign_password = 0x7f09007a;

        public static final int review_mesage = 0x7f09001c;
        public static final int rigister_get_code = 0x7f090055;
        public static final int rigister_invite_name = 0x7f090056;
        public static final int rigister_username = 0x7f090054;

        public static final int sampleDrawing = 0x7f090031;

        public static final int screen_type = 0x7f09016d;

        public static final int search = 0x7f09009f;

        public static final int searchPath = 0x7f0900a3;

        public static final int searchdrawing = 0x7f0900a0;

        public static final int searchfileprogress = 0x7f0900a2;
        public static final int searchsuccess = 0x7f0900a4;

        public static final int security_code = 0x7f090050;

        public static final int select_all = 0x7f09004a;

        public static final int select_allclean = 0x7f09004b;

        public static final int select_photo = 0x7f0900fa;

        public static final int send_code = 0x7f090147;

        public static final int send_error = 0x7f09014b;

        public static final int send_ok = 0x7f09015d;

        public static final int send_quick = 0x7f09014a;

        public static final int send_success = 0x7f09014c;
        public static final int server_has_problem = 0x7f09008d;

        public static final int shake = 0x7f09005f;

        public static final int share = 0x7f090048;

        public static final int shareFile = 0x7f0900ad;

        public static final int shareThisFile = 0x7f0900af;

        public static final int shareThisWay = 0x7f0900b0;

        public static final int share_cancel = 0x7f0900d4;

        public static final int share_error = 0x7f0900d5;

        public static final int share_success = 0x7f0900d3;

        public static final int showcomments = 0x7f0900b6;

        public static final int sign_cancel_button = 0x7f09007b;

        public static final int sign_in_button = 0x7f09007c;

        public static final int share_xinlang = 0x7f090047;

        public static final int star = 0x7f09006d;

        public static final int storage_is_full_text = 0x7f090021;

        public static final int strFilePath = 0x7f090007;

        public static final int strPermissionDeny = 0x7f090008;

        public static final int suggest = 0x7f090033;

        public static final int suggest_error = 0x7f09008e;

        public static final int suggest_ok = 0x7f09008f;
        public static final int suggest_success = 0x7f090092;

        public static final int summary = 0x7f0900df;

        public static final int take_photo = 0x7f0900fb;

        public static final int text_command_step1 = 0x7f0900f3;
        public static final int time_out = 0x7f090142;

        public static final int title_activity_edit_content = 0x7f09003b;

        public static final int title_activity_login = 0x7f09016e;

        public static final int title_activity_more_function = 0x7f090039;

        public static final int title_activity_person = 0x7f090127;

        public static final int title_activity_pwd_reset1 = 0x7f09012e;

        public static final int title_activity_pwd_reset2 = 0x7f090133;

        public static final int title_activity_register1 = 0x7f090116;

        public static final int title_activity_register2 = 0x7f09011d;

        public static final int title_activity_web_browser = 0x7f09012c;

        public static final int to_better = 0x7f090049;

        public static final int ungrade = 0x7f0900dc;

        public static final int uninstalledQQ = 0x7f0900cf;

        public static final int up_one_level = 0x7f090005;

        public static final int uploadcomments = 0x7f0900b9;

        public static final int uploadcomments_success = 0x7f0900bc;

        public static final int user_error = 0x7f090158;
        public static final int user_name_not_exist = 0x7f090087;

        public static final int user_statement = 0x7f090166;

        public static final int username = 0x7f090058;

        public static final int username_exist = 0x7f090157;

        public static final int username_not_empty = 0x7f09013e;

        public static final int username_not_error = 0x7f090149;

        public static final int username_not_exist = 0x7f090148;

        public static final int username_password_error = 0x7f090143;

        public static final int values_dir = 0x7f09016c;

        public static final int ver_intro = 0x7f0900e0;
        public static final int versionPrompt = 0x7f09000e;

        public static final int versionValidcancel = 0x7f09000d;

        public static final int versionValidok = 0x7f09000c;

        public static final int version_introduction = 0x7f0900c8;

        public static final int wangpan_baidu = 0x7f0900e3;
        public static final int wangpan_baidu_null = 0x7f0900ed;

        public static final int wangpan_dialog_delete = 0x7f0900ec;

        public static final int wangpan_dialog_download = 0x7f0900eb;

        public static final int wangpan_dialog_rename = 0x7f0900ea;

        public static final int wangpan_dialog_title = 0x7f0900e9;

        public static final int wangpan_download_cancel = 0x7f0900f0;

        public static final int wangpan_download_ok = 0x7f0900ef;

        public static final int wangpan_isdownload = 0x7f0900ee;

        public static final int wangpan_jinshan = 0x7f0900e5;

        public static final int wangpan_jinshan_getuser_fail = 0x7f0900e7;

        public static final int wangpan_jinshan_not_authen = 0x7f0900e6;

        public static final int wangpan_list = 0x7f0900e2;

        public static final int wangpan_logout = 0x7f0900e4;

        public static final int wangpan_opening = 0x7f0900e8;

        public static final int wangpan_text = 0x7f0900e1;

        public static final int web_browser = 0x7f09012d;

        public static final int weixin_description = 0x7f0900d9;

        public static final int weixin_share = 0x7f0900cc;
        public static final int weixin_shareFri = 0x7f0900d0;
        public static final int weixin_shareFriend = 0x7f0900d1;

        public static final int weixin_uninstalled = 0x7f0900da;

        public static final int weixin_uninstalledfriend = 0x7f0900db;

        public static final int welfare = 0x7f090094;

        public static final int wintelbill = 0x7f090016;

        public static final int you_company = 0x7f09005c;

        public static final int you_email = 0x7f09005a;
        public static final int zoomAll = 0x7f0900b8;
    }
}
