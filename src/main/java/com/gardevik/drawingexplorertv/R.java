package com.gardevik.drawingexplorertv;

public final class R {
    public static final class anim {
        public static final int arrow_rotate_down=0x7f040000;
        public static final int arrow_rotate_up=0x7f040001;
        public static final int load_change=0x7f040002;
        public static final int rotate_repeat=0x7f040003;
        public static final int translate=0x7f040004;
    }
    public static final class array {
        public static final int fileEndingAudio=0x7f080001;
        public static final int fileEndingImage=0x7f080000;
        public static final int fileEndingPackage=0x7f080002;
        public static final int fileEndingVideo=0x7f080004;
        public static final int fileEndingWebText=0x7f080003;
    }
    public static final class attr {
        public static final int animationType=0x7f01000a;
        public static final int backgroundColor=0x7f01001e;
        public static final int boarder=0x7f010014;
        public static final int boarderBottom=0x7f010017;
        public static final int boarderBottomInt=0x7f01001c;
        public static final int boarderInt=0x7f010019;
        public static final int boarderLeft=0x7f010016;
        public static final int boarderLeftInt=0x7f01001b;
        public static final int boarderRight=0x7f010018;
        public static final int boarderRightInt=0x7f01001d;
        public static final int boarderTop=0x7f010015;
        public static final int boarderTopInt=0x7f01001a;
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
        public static final int clockwise=0x7f01002e;
        public static final int columns=0x7f010030;
        public static final int cursorHeight=0x7f01003b;
        public static final int cursorMarginBottom=0x7f01003f;
        public static final int cursorMarginLeft=0x7f01003c;
        public static final int cursorMarginRight=0x7f01003e;
        public static final int cursorMarginTop=0x7f01003d;
        public static final int cursorRes=0x7f010002;
        public static final int cursorRes_1280=0x7f010003;
        public static final int cursorRes_1920=0x7f010004;
        public static final int cursorRes_2560=0x7f010005;
        public static final int cursorRes_3840=0x7f010006;
        public static final int cursorWidth=0x7f01003a;
        public static final int delay=0x7f01000f;
        public static final int dividerHeight=0x7f010039;
        public static final int durationLarge=0x7f01000c;
        public static final int durationScroll=0x7f01000e;
        public static final int durationSmall=0x7f01000d;
        public static final int focusOption=0x7f01000b;
        public static final int focusable=0x7f01002c;
        public static final int period=0x7f01002d;
        public static final int imageRes=0x7f010007;
        public static final int initFocus=0x7f010040;
        public static final int itemHeight=0x7f010034;
        public static final int itemWidth=0x7f010033;
        public static final int max=0x7f010028;
        public static final int paddingLeft=0x7f010012;
        public static final int paddingTop=0x7f010013;
        public static final int pageWidth=0x7f010038;
        public static final int progressEndColor=0x7f010020;
        public static final int progressStartColor=0x7f01001f;
        public static final int rectRadius=0x7f010022;
        public static final int roundWidth=0x7f010021;
        public static final int scalable=0x7f010008;
        public static final int scale=0x7f010009;
        public static final int scrollDelay=0x7f010010;
        public static final int scrollDuration=0x7f010011;
        public static final int spaceHori=0x7f010031;
        public static final int spaceVert=0x7f010032;
        public static final int style=0x7f01002b;
        public static final int text=0x7f010023;
        public static final int textColor=0x7f010024;
        public static final int textColorDefault=0x7f010025;
        public static final int textColorSelected=0x7f010026;
        public static final int textDisplayable=0x7f010029;
        public static final int textSize=0x7f010027;
        public static final int textStyle=0x7f01002a;
        public static final int titleHeight=0x7f010036;
        public static final int titleSpace=0x7f010037;
        public static final int titleWidth=0x7f010035;
        public static final int vague=0x7f01002f;
    }
    public static final class color {
        public static final int black=0x7f060017;
        public static final int black_overlay=0x7f060000;
        public static final int blue_btn_normal_bg=0x7f06000a;
        public static final int blue_btn_pressed_bg=0x7f06000b;
        public static final int blue_txt_normal_bg=0x7f060010;
        public static final int blue_txt_pressed_bg=0x7f060011;
        public static final int blue_view_normal_bg=0x7f060012;
        public static final int blue_view_pressed_bg=0x7f060013;
        public static final int btn_uplevel_bg_default=0x7f060001;
        public static final int btn_uplevel_bg_pressed=0x7f060002;
        public static final int dialog_line=0x7f060014;
        public static final int frame_background=0x7f060008;
        public static final int grey=0x7f060018;
        public static final int grey_btn_normal_bg=0x7f06000c;
        public static final int grey_btn_pressed_bg=0x7f06000d;
        public static final int layout_view_divider=0x7f060007;
        public static final int light_gray=0x7f060019;
        public static final int menu_item_default=0x7f060005;
        public static final int menu_item_selected=0x7f060006;
        public static final int red=0x7f06001a;
        public static final int red_btn_normal_bg=0x7f06000e;
        public static final int red_btn_pressed_bg=0x7f06000f;
        public static final int tab_bg_default=0x7f060003;
        public static final int tab_bg_selected=0x7f060004;
        public static final int titlebar_bg=0x7f060009;
        public static final int webview_bottom_bg=0x7f060015;
        public static final int white=0x7f060016;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int app_icon_size=0x7f0700ca;
        public static final int px1=0x7f0700d3;
        public static final int px10=0x7f0700dc;
        public static final int px100=0x7f070136;
        public static final int px101=0x7f070137;
        public static final int px102=0x7f070138;
        public static final int px103=0x7f070139;
        public static final int px104=0x7f07013a;
        public static final int px105=0x7f07013b;
        public static final int px106=0x7f07013c;
        public static final int px107=0x7f07013d;
        public static final int px108=0x7f07013e;
        public static final int px109=0x7f07013f;
        public static final int px11=0x7f0700dd;
        public static final int px110=0x7f070140;
        public static final int px111=0x7f070141;
        public static final int px112=0x7f070142;
        public static final int px113=0x7f070143;
        public static final int px114=0x7f070144;
        public static final int px115=0x7f070145;
        public static final int px116=0x7f070146;
        public static final int px117=0x7f070147;
        public static final int px118=0x7f070148;
        public static final int px119=0x7f070149;
        public static final int px12=0x7f0700de;
        public static final int px120=0x7f07014a;
        public static final int px121=0x7f07014b;
        public static final int px122=0x7f07014c;
        public static final int px123=0x7f07014d;
        public static final int px124=0x7f07014e;
        public static final int px125=0x7f07014f;
        public static final int px126=0x7f070150;
        public static final int px127=0x7f070151;
        public static final int px128=0x7f070152;
        public static final int px129=0x7f070153;
        public static final int px13=0x7f0700df;
        public static final int px130=0x7f070154;
        public static final int px131=0x7f070155;
        public static final int px132=0x7f070156;
        public static final int px133=0x7f070157;
        public static final int px134=0x7f070158;
        public static final int px135=0x7f070159;
        public static final int px136=0x7f07015a;
        public static final int px1000=0x7f0704ba;
        public static final int px1001=0x7f0704bb;
        public static final int px1002=0x7f0704bc;
        public static final int px1003=0x7f0704bd;
        public static final int px1004=0x7f0704be;
        public static final int px1005=0x7f0704bf;
        public static final int px1006=0x7f0704c0;
        public static final int px1007=0x7f0704c1;
        public static final int px1008=0x7f0704c2;
        public static final int px1009=0x7f0704c3;
        public static final int px1010=0x7f0704c4;
        public static final int px1011=0x7f0704c5;
        public static final int px1012=0x7f0704c6;
        public static final int px1013=0x7f0704c7;
        public static final int px1014=0x7f0704c8;
        public static final int px1015=0x7f0704c9;
        public static final int px1016=0x7f0704ca;
        public static final int px1017=0x7f0704cb;
        public static final int px1018=0x7f0704cc;
        public static final int px1019=0x7f0704cd;
        public static final int px1020=0x7f0704ce;
        public static final int px1021=0x7f0704cf;
        public static final int px1022=0x7f0704d0;
        public static final int px1023=0x7f0704d1;
        public static final int px1024=0x7f0704d2;
        public static final int px1025=0x7f0704d3;
        public static final int px1026=0x7f0704d4;
        public static final int px1027=0x7f0704d5;
        public static final int px1028=0x7f0704d6;
        public static final int px1029=0x7f0704d7;
        public static final int px1030=0x7f0704d8;
        public static final int px1031=0x7f0704d9;
        public static final int px1032=0x7f0704da;
        public static final int px1033=0x7f0704db;
        public static final int px1034=0x7f0704dc;
        public static final int px1035=0x7f0704dd;
        public static final int px1036=0x7f0704de;
        public static final int px1037=0x7f0704df;
        public static final int px1038=0x7f0704e0;
        public static final int px1039=0x7f0704e1;
        public static final int px1040=0x7f0704e2;
        public static final int px1041=0x7f0704e3;
        public static final int px1042=0x7f0704e4;
        public static final int px1043=0x7f0704e5;
        public static final int px1044=0x7f0704e6;
        public static final int px1045=0x7f0704e7;
        public static final int px1046=0x7f0704e8;
        public static final int px1047=0x7f0704e9;
        public static final int px1048=0x7f0704ea;
        public static final int px1049=0x7f0704eb;
        public static final int px1050=0x7f0704ec;
        public static final int px1051=0x7f0704ed;
        public static final int px1052=0x7f0704ee;
        public static final int px1053=0x7f0704ef;
        public static final int px1054=0x7f0704f0;
        public static final int px1055=0x7f0704f1;
        public static final int px1056=0x7f0704f2;
        public static final int px1057=0x7f0704f3;
        public static final int px1058=0x7f0704f4;
        public static final int px1059=0x7f0704f5;
        public static final int px1060=0x7f0704f6;
        public static final int px1061=0x7f0704f7;
        public static final int px1062=0x7f0704f8;
        public static final int px1063=0x7f0704f9;
        public static final int px1064=0x7f0704fa;
        public static final int px1065=0x7f0704fb;
        public static final int px1066=0x7f0704fc;
        public static final int px1067=0x7f0704fd;
        public static final int px1068=0x7f0704fe;
        public static final int px1069=0x7f0704ff;
        public static final int px1070=0x7f070500;
        public static final int px1071=0x7f070501;
        public static final int px1072=0x7f070502;
        public static final int px1073=0x7f070503;
        public static final int px1074=0x7f070504;
        public static final int px1075=0x7f070505;
        public static final int px1076=0x7f070506;
        public static final int px1077=0x7f070507;
        public static final int px1078=0x7f070508;
        public static final int px1079=0x7f070509;
        public static final int px1080=0x7f07050a;
        public static final int px1081=0x7f07050b;
        public static final int px1082=0x7f07050c;
        public static final int px1083=0x7f07050d;
        public static final int px1084=0x7f07050e;
        public static final int px1085=0x7f07050f;
        public static final int px1086=0x7f070510;
        public static final int px1087=0x7f070511;
        public static final int px1088=0x7f070512;
        public static final int px1089=0x7f070513;
        public static final int px1090=0x7f070514;
        public static final int px1091=0x7f070515;
        public static final int px1092=0x7f070516;
        public static final int px1093=0x7f070517;
        public static final int px1094=0x7f070518;
        public static final int px1095=0x7f070519;
        public static final int px1096=0x7f07051a;
        public static final int px1097=0x7f07051b;
        public static final int px1098=0x7f07051c;
        public static final int px1099=0x7f07051d;
        public static final int px1100=0x7f07051e;
        public static final int px1101=0x7f07051f;
        public static final int px1102=0x7f070520;
        public static final int px1103=0x7f070521;
        public static final int px1104=0x7f070522;
        public static final int px1105=0x7f070523;
        public static final int px1106=0x7f070524;
        public static final int px1107=0x7f070525;
        public static final int px1108=0x7f070526;
        public static final int px1109=0x7f070527;
        public static final int px1110=0x7f070528;
        public static final int px1111=0x7f070529;
        public static final int px1112=0x7f07052a;
        public static final int px1113=0x7f07052b;
        public static final int px1114=0x7f07052c;
        public static final int px1115=0x7f07052d;
        public static final int px1116=0x7f07052e;
        public static final int px1117=0x7f07052f;
        public static final int px1118=0x7f070530;
        public static final int px1119=0x7f070531;
        public static final int px1120=0x7f070532;
        public static final int px1121=0x7f070533;
        public static final int px1122=0x7f070534;
        public static final int px1123=0x7f070535;
        public static final int px1124=0x7f070536;
        public static final int px1125=0x7f070537;
        public static final int px1126=0x7f070538;
        public static final int px1127=0x7f070539;
        public static final int px1128=0x7f07053a;
        public static final int px1129=0x7f07053b;
        public static final int px1130=0x7f07053c;
        public static final int px1131=0x7f07053d;
        public static final int px1132=0x7f07053e;
        public static final int px1133=0x7f07053f;
        public static final int px1134=0x7f070540;
        public static final int px1135=0x7f070541;
        public static final int px1136=0x7f070542;
        public static final int px1137=0x7f070543;
        public static final int px1138=0x7f070544;
        public static final int px1139=0x7f070545;
        public static final int px1140=0x7f070546;
        public static final int px1141=0x7f070547;
        public static final int px1142=0x7f070548;
        public static final int px1143=0x7f070549;
        public static final int px1144=0x7f07054a;
        public static final int px1145=0x7f07054b;
        public static final int px1146=0x7f07054c;
        public static final int px1147=0x7f07054d;
        public static final int px1148=0x7f07054e;
        public static final int px1149=0x7f07054f;
        public static final int px1150=0x7f070550;
        public static final int px1151=0x7f070551;
        public static final int px1152=0x7f070552;
        public static final int px1153=0x7f070553;
        public static final int px1154=0x7f070554;
        public static final int px1155=0x7f070555;
        public static final int px1156=0x7f070556;
        public static final int px1157=0x7f070557;
        public static final int px1158=0x7f070558;
        public static final int px1159=0x7f070559;
        public static final int px1160=0x7f07055a;
        public static final int px1161=0x7f07055b;
        public static final int px1162=0x7f07055c;
        public static final int px1163=0x7f07055d;
        public static final int px1164=0x7f07055e;
        public static final int px1165=0x7f07055f;
        public static final int px1166=0x7f070560;
        public static final int px1167=0x7f070561;
        public static final int px1168=0x7f070562;
        public static final int px1169=0x7f070563;
        public static final int px1170=0x7f070564;
        public static final int px1171=0x7f070565;
        public static final int px1172=0x7f070566;
        public static final int px1173=0x7f070567;
        public static final int px1174=0x7f070568;
        public static final int px1175=0x7f070569;
        public static final int px1176=0x7f07056a;
        public static final int px1177=0x7f07056b;
        public static final int px1178=0x7f07056c;
        public static final int px1179=0x7f07056d;
        public static final int px1180=0x7f07056e;
        public static final int px1181=0x7f07056f;
        public static final int px1182=0x7f070570;
        public static final int px1183=0x7f070571;
        public static final int px1184=0x7f070572;
        public static final int px1185=0x7f070573;
        public static final int px1186=0x7f070574;
        public static final int px1187=0x7f070575;
        public static final int px1188=0x7f070576;
        public static final int px1189=0x7f070577;
        public static final int px1190=0x7f070578;
        public static final int px1191=0x7f070579;
        public static final int px1192=0x7f07057a;
        public static final int px1193=0x7f07057b;
        public static final int px1194=0x7f07057c;
        public static final int px1195=0x7f07057d;
        public static final int px1196=0x7f07057e;
        public static final int px1197=0x7f07057f;
        public static final int px1198=0x7f070580;
        public static final int px1199=0x7f070581;
        public static final int px1200=0x7f070582;
        public static final int px1201=0x7f070583;
        public static final int px1202=0x7f070584;
        public static final int px1203=0x7f070585;
        public static final int px1204=0x7f070586;
        public static final int px1205=0x7f070587;
        public static final int px1206=0x7f070588;
        public static final int px1207=0x7f070589;
        public static final int px1208=0x7f07058a;
        public static final int px1209=0x7f07058b;
        public static final int px1210=0x7f07058c;
        public static final int px1211=0x7f07058d;
        public static final int px1212=0x7f07058e;
        public static final int px1213=0x7f07058f;
        public static final int px1214=0x7f070590;
        public static final int px1215=0x7f070591;
        public static final int px1216=0x7f070592;
        public static final int px1217=0x7f070593;
        public static final int px1218=0x7f070594;
        public static final int px1219=0x7f070595;
        public static final int px1220=0x7f070596;
        public static final int px1221=0x7f070597;
        public static final int px1222=0x7f070598;
        public static final int px1223=0x7f070599;
        public static final int px1224=0x7f07059a;
        public static final int px1225=0x7f07059b;
        public static final int px1226=0x7f07059c;
        public static final int px1227=0x7f07059d;
        public static final int px1228=0x7f07059e;
        public static final int px1229=0x7f07059f;
        public static final int px1230=0x7f0705a0;
        public static final int px1231=0x7f0705a1;
        public static final int px1232=0x7f0705a2;
        public static final int px1233=0x7f0705a3;
        public static final int px1234=0x7f0705a4;
        public static final int px1235=0x7f0705a5;
        public static final int px1236=0x7f0705a6;
        public static final int px1237=0x7f0705a7;
        public static final int px1238=0x7f0705a8;
        public static final int px1239=0x7f0705a9;
        public static final int px1240=0x7f0705aa;
        public static final int px1241=0x7f0705ab;
        public static final int px1242=0x7f0705ac;
        public static final int px1243=0x7f0705ad;
        public static final int px1244=0x7f0705ae;
        public static final int px1245=0x7f0705af;
        public static final int px1246=0x7f0705b0;
        public static final int px1247=0x7f0705b1;
        public static final int px1248=0x7f0705b2;
        public static final int px1249=0x7f0705b3;
        public static final int px1250=0x7f0705b4;
        public static final int px1251=0x7f0705b5;
        public static final int px1252=0x7f0705b6;
        public static final int px1253=0x7f0705b7;
        public static final int px1254=0x7f0705b8;
        public static final int px1255=0x7f0705b9;
        public static final int px1256=0x7f0705ba;
        public static final int px1257=0x7f0705bb;
        public static final int px1258=0x7f0705bc;
        public static final int px1259=0x7f0705bd;
        public static final int px1260=0x7f0705be;
        public static final int px1261=0x7f0705bf;
        public static final int px1262=0x7f0705c0;
        public static final int px1263=0x7f0705c1;
        public static final int px1264=0x7f0705c2;
        public static final int px1265=0x7f0705c3;
        public static final int px1266=0x7f0705c4;
        public static final int px1267=0x7f0705c5;
        public static final int px1268=0x7f0705c6;
        public static final int px1269=0x7f0705c7;
        public static final int px1270=0x7f0705c8;
        public static final int px1271=0x7f0705c9;
        public static final int px1272=0x7f0705ca;
        public static final int px1273=0x7f0705cb;
        public static final int px1274=0x7f0705cc;
        public static final int px1275=0x7f0705cd;
        public static final int px1276=0x7f0705ce;
        public static final int px1277=0x7f0705cf;
        public static final int px1278=0x7f0705d0;
        public static final int px1279=0x7f0705d1;
        public static final int px1280=0x7f0705d2;
        public static final int px1281=0x7f0705d3;
        public static final int px1282=0x7f0705d4;
        public static final int px1283=0x7f0705d5;
        public static final int px1284=0x7f0705d6;
        public static final int px1285=0x7f0705d7;
        public static final int px1286=0x7f0705d8;
        public static final int px1287=0x7f0705d9;
        public static final int px1288=0x7f0705da;
        public static final int px1289=0x7f0705db;
        public static final int px1290=0x7f0705dc;
        public static final int px1291=0x7f0705dd;
        public static final int px1292=0x7f0705de;
        public static final int px1293=0x7f0705df;
        public static final int px1294=0x7f0705e0;
        public static final int px1295=0x7f0705e1;
        public static final int px1296=0x7f0705e2;
        public static final int px1297=0x7f0705e3;
        public static final int px1298=0x7f0705e4;
        public static final int px1299=0x7f0705e5;
        public static final int px1300=0x7f0705e6;
        public static final int px1301=0x7f0705e7;
        public static final int px1302=0x7f0705e8;
        public static final int px1303=0x7f0705e9;
        public static final int px1304=0x7f0705ea;
        public static final int px1305=0x7f0705eb;
        public static final int px1306=0x7f0705ec;
        public static final int px1307=0x7f0705ed;
        public static final int px1308=0x7f0705ee;
        public static final int px1309=0x7f0705ef;
        public static final int px1310=0x7f0705f0;
        public static final int px1311=0x7f0705f1;
        public static final int px1312=0x7f0705f2;
        public static final int px1313=0x7f0705f3;
        public static final int px1314=0x7f0705f4;
        public static final int px1315=0x7f0705f5;
        public static final int px1316=0x7f0705f6;
        public static final int px1317=0x7f0705f7;
        public static final int px1318=0x7f0705f8;
        public static final int px1319=0x7f0705f9;
        public static final int px1320=0x7f0705fa;
        public static final int px1321=0x7f0705fb;
        public static final int px1322=0x7f0705fc;
        public static final int px1323=0x7f0705fd;
        public static final int px1324=0x7f0705fe;
        public static final int px1325=0x7f0705ff;
        public static final int px1326=0x7f070600;
        public static final int px1327=0x7f070601;
        public static final int px1328=0x7f070602;
        public static final int px1329=0x7f070603;
        public static final int px1330=0x7f070604;
        public static final int px1331=0x7f070605;
        public static final int px1332=0x7f070606;
        public static final int px1333=0x7f070607;
        public static final int px1334=0x7f070608;
        public static final int px1335=0x7f070609;
        public static final int px1336=0x7f07060a;
        public static final int px1337=0x7f07060b;
        public static final int px1338=0x7f07060c;
        public static final int px1339=0x7f07060d;
        public static final int px1340=0x7f07060e;
        public static final int px1341=0x7f07060f;
        public static final int px1342=0x7f070610;
        public static final int px1343=0x7f070611;
        public static final int px1344=0x7f070612;
        public static final int px1345=0x7f070613;
        public static final int px1346=0x7f070614;
        public static final int px1347=0x7f070615;
        public static final int px1348=0x7f070616;
        public static final int px1349=0x7f070617;
        public static final int px1350=0x7f070618;
        public static final int px1351=0x7f070619;
        public static final int px1352=0x7f07061a;
        public static final int px1353=0x7f07061b;
        public static final int px1354=0x7f07061c;
        public static final int px1355=0x7f07061d;
        public static final int px1356=0x7f07061e;
        public static final int px1357=0x7f07061f;
        public static final int px1358=0x7f070620;
        public static final int px1359=0x7f070621;
        public static final int px1360=0x7f070622;
        public static final int px1361=0x7f070623;
        public static final int px1362=0x7f070624;
        public static final int px1363=0x7f070625;
        public static final int px1364=0x7f070626;
		public static final int px1365 = 0x7f070627;
		public static final int px1366 = 0x7f070628;
		public static final int px1367 = 0x7f070629;
		public static final int px1368 = 0x7f07062a;
		public static final int px1369 = 0x7f07062b;
		public static final int px137 = 0x7f07015b;
		public static final int px1370 = 0x7f07062c;
		public static final int px1371 = 0x7f07062d;
		public static final int px1372 = 0x7f07062e;
		public static final int px1373 = 0x7f07062f;
		public static final int px1374 = 0x7f070630;
		public static final int px1375 = 0x7f070631;
		public static final int px1376 = 0x7f070632;
		public static final int px1377 = 0x7f070633;
		public static final int px1378 = 0x7f070634;
		public static final int px1379 = 0x7f070635;
		public static final int px138 = 0x7f07015c;
		public static final int px1380 = 0x7f070636;
		public static final int px1381 = 0x7f070637;
		public static final int px1382 = 0x7f070638;
		public static final int px1383 = 0x7f070639;
		public static final int px1384 = 0x7f07063a;
		public static final int px1385 = 0x7f07063b;
		public static final int px1386 = 0x7f07063c;
		public static final int px1387 = 0x7f07063d;
		public static final int px1388 = 0x7f07063e;
		public static final int px1389 = 0x7f07063f;
		public static final int px139 = 0x7f07015d;
		public static final int px1390 = 0x7f070640;
		public static final int px1391 = 0x7f070641;
		public static final int px1392 = 0x7f070642;
		public static final int px1393 = 0x7f070643;
		public static final int px1394 = 0x7f070644;
		public static final int px1395 = 0x7f070645;
		public static final int px1396 = 0x7f070646;
		public static final int px1397 = 0x7f070647;
		public static final int px1398 = 0x7f070648;
		public static final int px1399 = 0x7f070649;
		public static final int px14 = 0x7f0700e0;
		public static final int px140 = 0x7f07015e;
		public static final int px1400 = 0x7f07064a;
		public static final int px1401 = 0x7f07064b;
		public static final int px1402 = 0x7f07064c;
		public static final int px1403 = 0x7f07064d;
		public static final int px1404 = 0x7f07064e;
		public static final int px1405 = 0x7f07064f;
		public static final int px1406 = 0x7f070650;
		public static final int px1407 = 0x7f070651;
		public static final int px1408 = 0x7f070652;
		public static final int px1409 = 0x7f070653;
		public static final int px141 = 0x7f07015f;
		public static final int px1410 = 0x7f070654;
		public static final int px1411 = 0x7f070655;
		public static final int px1412 = 0x7f070656;
		public static final int px1413 = 0x7f070657;
		public static final int px1414 = 0x7f070658;
		public static final int px1415 = 0x7f070659;
		public static final int px1416 = 0x7f07065a;
		public static final int px1417 = 0x7f07065b;
		public static final int px1418 = 0x7f07065c;
		public static final int px1419 = 0x7f07065d;
		public static final int px142 = 0x7f070160;
		public static final int px1420 = 0x7f07065e;
		public static final int px1421 = 0x7f07065f;
		public static final int px1422 = 0x7f070660;
		public static final int px1423 = 0x7f070661;
		public static final int px1424 = 0x7f070662;
		public static final int px1425 = 0x7f070663;
		public static final int px1426 = 0x7f070664;
		public static final int px1427 = 0x7f070665;
		public static final int px1428 = 0x7f070666;
		public static final int px1429 = 0x7f070667;
		public static final int px143 = 0x7f070161;
		public static final int px1430 = 0x7f070668;
		public static final int px1431 = 0x7f070669;
		public static final int px1432 = 0x7f07066a;
		public static final int px1433 = 0x7f07066b;
		public static final int px1434 = 0x7f07066c;
		public static final int px1435 = 0x7f07066d;
		public static final int px1436 = 0x7f07066e;
		public static final int px1437 = 0x7f07066f;
		public static final int px1438 = 0x7f070670;
		public static final int px1439 = 0x7f070671;
		public static final int px144 = 0x7f070162;
		public static final int px1440 = 0x7f070672;
		public static final int px1441 = 0x7f070673;
		public static final int px1442 = 0x7f070674;
		public static final int px1443 = 0x7f070675;
		public static final int px1444 = 0x7f070676;
		public static final int px1445 = 0x7f070677;
		public static final int px1446 = 0x7f070678;
		public static final int px1447 = 0x7f070679;
		public static final int px1448 = 0x7f07067a;
		public static final int px1449 = 0x7f07067b;
		public static final int px145 = 0x7f070163;
		public static final int px1450 = 0x7f07067c;
		public static final int px1451 = 0x7f07067d;
		public static final int px1452 = 0x7f07067e;
		public static final int px1453 = 0x7f07067f;
		public static final int px1454 = 0x7f070680;
		public static final int px1455 = 0x7f070681;
		public static final int px1456 = 0x7f070682;
		public static final int px1457 = 0x7f070683;
		public static final int px1458 = 0x7f070684;
		public static final int px1459 = 0x7f070685;
		public static final int px146 = 0x7f070164;
		public static final int px1460 = 0x7f070686;
		public static final int px1461 = 0x7f070687;
		public static final int px1462 = 0x7f070688;
		public static final int px1463 = 0x7f070689;
		public static final int px1464 = 0x7f07068a;
		public static final int px1465 = 0x7f07068b;
		public static final int px1466 = 0x7f07068c;
		public static final int px1467 = 0x7f07068d;
		public static final int px1468 = 0x7f07068e;
		public static final int px1469 = 0x7f07068f;
		public static final int px147 = 0x7f070165;
		public static final int px1470 = 0x7f070690;
		public static final int px1471 = 0x7f070691;
		public static final int px1472 = 0x7f070692;
		public static final int px1473 = 0x7f070693;
		public static final int px1474 = 0x7f070694;
		public static final int px1475 = 0x7f070695;
		public static final int px1476 = 0x7f070696;
		public static final int px1477 = 0x7f070697;
		public static final int px1478 = 0x7f070698;
		public static final int px1479 = 0x7f070699;
		public static final int px148 = 0x7f070166;
		public static final int px1480 = 0x7f07069a;
		public static final int px1481 = 0x7f07069b;
		public static final int px1482 = 0x7f07069c;
		public static final int px1483 = 0x7f07069d;
		public static final int px1484 = 0x7f07069e;
		public static final int px1485 = 0x7f07069f;
		public static final int px1486 = 0x7f0706a0;
		public static final int px1487 = 0x7f0706a1;
		public static final int px1488 = 0x7f0706a2;
		public static final int px1489 = 0x7f0706a3;
		public static final int px149 = 0x7f070167;
		public static final int px1490 = 0x7f0706a4;
		public static final int px1491 = 0x7f0706a5;
		public static final int px1492 = 0x7f0706a6;
		public static final int px1493 = 0x7f0706a7;
		public static final int px1494 = 0x7f0706a8;
		public static final int px1495 = 0x7f0706a9;
		public static final int px1496 = 0x7f0706aa;
		public static final int px1497 = 0x7f0706ab;
		public static final int px1498 = 0x7f0706ac;
		public static final int px1499 = 0x7f0706ad;
		public static final int px15 = 0x7f0700e1;
		public static final int px150 = 0x7f070168;
		public static final int px1500 = 0x7f0706ae;
		public static final int px1501 = 0x7f0706af;
		public static final int px1502 = 0x7f0706b0;
		public static final int px1503 = 0x7f0706b1;
		public static final int px1504 = 0x7f0706b2;
		public static final int px1505 = 0x7f0706b3;
		public static final int px1506 = 0x7f0706b4;
		public static final int px1507 = 0x7f0706b5;
		public static final int px1508 = 0x7f0706b6;
		public static final int px1509 = 0x7f0706b7;
		public static final int px151 = 0x7f070169;
		public static final int px1510 = 0x7f0706b8;
		public static final int px1511 = 0x7f0706b9;
		public static final int px1512 = 0x7f0706ba;
		public static final int px1513 = 0x7f0706bb;
		public static final int px1514 = 0x7f0706bc;
		public static final int px1515 = 0x7f0706bd;
		public static final int px1516 = 0x7f0706be;
		public static final int px1517 = 0x7f0706bf;
		public static final int px1518 = 0x7f0706c0;
		public static final int px1519 = 0x7f0706c1;
		public static final int px152 = 0x7f07016a;
		public static final int px1520 = 0x7f0706c2;
		public static final int px1521 = 0x7f0706c3;
		public static final int px1522 = 0x7f0706c4;
		public static final int px1523 = 0x7f0706c5;
		public static final int px1524 = 0x7f0706c6;
		public static final int px1525 = 0x7f0706c7;
		public static final int px1526 = 0x7f0706c8;
		public static final int px1527 = 0x7f0706c9;
		public static final int px1528 = 0x7f0706ca;
		public static final int px1529 = 0x7f0706cb;
		public static final int px153 = 0x7f07016b;
		public static final int px1530 = 0x7f0706cc;
		public static final int px1531 = 0x7f0706cd;
		public static final int px1532 = 0x7f0706ce;
		public static final int px1533 = 0x7f0706cf;
		public static final int px1534 = 0x7f0706d0;
		public static final int px1535 = 0x7f0706d1;
		public static final int px1536 = 0x7f0706d2;
		public static final int px1537 = 0x7f0706d3;
		public static final int px1538 = 0x7f0706d4;
		public static final int px1539 = 0x7f0706d5;
		public static final int px154 = 0x7f07016c;
		public static final int px1540 = 0x7f0706d6;
		public static final int px1541 = 0x7f0706d7;
		public static final int px1542 = 0x7f0706d8;
		public static final int px1543 = 0x7f0706d9;
		public static final int px1544 = 0x7f0706da;
		public static final int px1545 = 0x7f0706db;
		public static final int px1546 = 0x7f0706dc;
		public static final int px1547 = 0x7f0706dd;
		public static final int px1548 = 0x7f0706de;
		public static final int px1549 = 0x7f0706df;
		public static final int px155 = 0x7f07016d;
		public static final int px1550 = 0x7f0706e0;
		public static final int px1551 = 0x7f0706e1;
		public static final int px1552 = 0x7f0706e2;
		public static final int px1553 = 0x7f0706e3;
		public static final int px1554 = 0x7f0706e4;
		public static final int px1555 = 0x7f0706e5;
		public static final int px1556 = 0x7f0706e6;
		public static final int px1557 = 0x7f0706e7;
		public static final int px1558 = 0x7f0706e8;
		public static final int px1559 = 0x7f0706e9;
		public static final int px156 = 0x7f07016e;
		public static final int px1560 = 0x7f0706ea;
		public static final int px1561 = 0x7f0706eb;
		public static final int px1562 = 0x7f0706ec;
		public static final int px1563 = 0x7f0706ed;
		public static final int px1564 = 0x7f0706ee;
		public static final int px1565 = 0x7f0706ef;
		public static final int px1566 = 0x7f0706f0;
		public static final int px1567 = 0x7f0706f1;
		public static final int px1568 = 0x7f0706f2;
		public static final int px1569 = 0x7f0706f3;
		public static final int px157 = 0x7f07016f;
		public static final int px1570 = 0x7f0706f4;
		public static final int px1571 = 0x7f0706f5;
		public static final int px1572 = 0x7f0706f6;
		public static final int px1573 = 0x7f0706f7;
		public static final int px1574 = 0x7f0706f8;
		public static final int px1575 = 0x7f0706f9;
		public static final int px1576 = 0x7f0706fa;
		public static final int px1577 = 0x7f0706fb;
		public static final int px1578 = 0x7f0706fc;
		public static final int px1579 = 0x7f0706fd;
		public static final int px158 = 0x7f070170;
		public static final int px1580 = 0x7f0706fe;
		public static final int px1581 = 0x7f0706ff;
		public static final int px1582 = 0x7f070700;
		public static final int px1583 = 0x7f070701;
		public static final int px1584 = 0x7f070702;
		public static final int px1585 = 0x7f070703;
		public static final int px1586 = 0x7f070704;
		public static final int px1587 = 0x7f070705;
		public static final int px1588 = 0x7f070706;
		public static final int px1589 = 0x7f070707;
		public static final int px159 = 0x7f070171;
		public static final int px1590 = 0x7f070708;
		public static final int px1591 = 0x7f070709;
		public static final int px1592 = 0x7f07070a;
		public static final int px1593 = 0x7f07070b;
		public static final int px1594 = 0x7f07070c;
		public static final int px1595 = 0x7f07070d;
		public static final int px1596 = 0x7f07070e;
		public static final int px1597 = 0x7f07070f;
		public static final int px1598 = 0x7f070710;
		public static final int px1599 = 0x7f070711;
		public static final int px16 = 0x7f0700e2;
		public static final int px160 = 0x7f070172;
		public static final int px1600 = 0x7f070712;
		public static final int px1601 = 0x7f070713;
		public static final int px1602 = 0x7f070714;
		public static final int px1603 = 0x7f070715;
		public static final int px1604 = 0x7f070716;
		public static final int px1605 = 0x7f070717;
		public static final int px1606 = 0x7f070718;
		public static final int px1607 = 0x7f070719;
		public static final int px1608 = 0x7f07071a;
		public static final int px1609 = 0x7f07071b;
		public static final int px161 = 0x7f070173;
		public static final int px1610 = 0x7f07071c;
		public static final int px1611 = 0x7f07071d;
		public static final int px1612 = 0x7f07071e;
		public static final int px1613 = 0x7f07071f;
		public static final int px1614 = 0x7f070720;
		public static final int px1615 = 0x7f070721;
		public static final int px1616 = 0x7f070722;
		public static final int px1617 = 0x7f070723;
		public static final int px1618 = 0x7f070724;
		public static final int px1619 = 0x7f070725;
		public static final int px162 = 0x7f070174;
		public static final int px1620 = 0x7f070726;
		public static final int px1621 = 0x7f070727;
		public static final int px1622 = 0x7f070728;
		public static final int px1623 = 0x7f070729;
		public static final int px1624 = 0x7f07072a;
		public static final int px1625 = 0x7f07072b;
		public static final int px1626 = 0x7f07072c;
		public static final int px1627 = 0x7f07072d;
		public static final int px1628 = 0x7f07072e;
		public static final int px1629 = 0x7f07072f;
		public static final int px163 = 0x7f070175;
		public static final int px1630 = 0x7f070730;
		public static final int px1631 = 0x7f070731;
		public static final int px1632 = 0x7f070732;
		public static final int px1633 = 0x7f070733;
		public static final int px1634 = 0x7f070734;
		public static final int px1635 = 0x7f070735;
		public static final int px1636 = 0x7f070736;
		public static final int px1637 = 0x7f070737;
		public static final int px1638 = 0x7f070738;
		public static final int px1639 = 0x7f070739;
		public static final int px164 = 0x7f070176;
		public static final int px1640 = 0x7f07073a;
		public static final int px1641 = 0x7f07073b;
		public static final int px1642 = 0x7f07073c;
		public static final int px1643 = 0x7f07073d;
		public static final int px1644 = 0x7f07073e;
		public static final int px1645 = 0x7f07073f;
		public static final int px1646 = 0x7f070740;
		public static final int px1647 = 0x7f070741;
		public static final int px1648 = 0x7f070742;
		public static final int px1649 = 0x7f070743;
		public static final int px165 = 0x7f070177;
		public static final int px1650 = 0x7f070744;
		public static final int px1651 = 0x7f070745;
		public static final int px1652 = 0x7f070746;
		public static final int px1653 = 0x7f070747;
		public static final int px1654 = 0x7f070748;
		public static final int px1655 = 0x7f070749;
		public static final int px1656 = 0x7f07074a;
		public static final int px1657 = 0x7f07074b;
		public static final int px1658 = 0x7f07074c;
		public static final int px1659 = 0x7f07074d;
		public static final int px166 = 0x7f070178;
		public static final int px1660 = 0x7f07074e;
		public static final int px1661 = 0x7f07074f;
		public static final int px1662 = 0x7f070750;
		public static final int px1663 = 0x7f070751;
		public static final int px1664 = 0x7f070752;
		public static final int px1665 = 0x7f070753;
		public static final int px1666 = 0x7f070754;
		public static final int px1667 = 0x7f070755;
		public static final int px1668 = 0x7f070756;
		public static final int px1669 = 0x7f070757;
		public static final int px167 = 0x7f070179;
		public static final int px1670 = 0x7f070758;
		public static final int px1671 = 0x7f070759;
		public static final int px1672 = 0x7f07075a;
		public static final int px1673 = 0x7f07075b;
		public static final int px1674 = 0x7f07075c;
		public static final int px1675 = 0x7f07075d;
		public static final int px1676 = 0x7f07075e;
		public static final int px1677 = 0x7f07075f;
		public static final int px1678 = 0x7f070760;
		public static final int px1679 = 0x7f070761;
		public static final int px168 = 0x7f07017a;
		public static final int px1680 = 0x7f070762;
		public static final int px1681 = 0x7f070763;
		public static final int px1682 = 0x7f070764;
		public static final int px1683 = 0x7f070765;
		public static final int px1684 = 0x7f070766;
		public static final int px1685 = 0x7f070767;
		public static final int px1686 = 0x7f070768;
		public static final int px1687 = 0x7f070769;
		public static final int px1688 = 0x7f07076a;
		public static final int px1689 = 0x7f07076b;
		public static final int px169 = 0x7f07017b;
		public static final int px1690 = 0x7f07076c;
		public static final int px1691 = 0x7f07076d;
		public static final int px1692 = 0x7f07076e;
		public static final int px1693 = 0x7f07076f;
		public static final int px1694 = 0x7f070770;
		public static final int px1695 = 0x7f070771;
		public static final int px1696 = 0x7f070772;
		public static final int px1697 = 0x7f070773;
		public static final int px1698 = 0x7f070774;
		public static final int px1699 = 0x7f070775;
		public static final int px17 = 0x7f0700e3;
		public static final int px170 = 0x7f07017c;
		public static final int px1700 = 0x7f070776;
		public static final int px1701 = 0x7f070777;
		public static final int px1702 = 0x7f070778;
		public static final int px1703 = 0x7f070779;
		public static final int px1704 = 0x7f07077a;
		public static final int px1705 = 0x7f07077b;
		public static final int px1706 = 0x7f07077c;
		public static final int px1707 = 0x7f07077d;
		public static final int px1708 = 0x7f07077e;
		public static final int px1709 = 0x7f07077f;
		public static final int px171 = 0x7f07017d;
		public static final int px1710 = 0x7f070780;
		public static final int px1711 = 0x7f070781;
		public static final int px1712 = 0x7f070782;
		public static final int px1713 = 0x7f070783;
		public static final int px1714 = 0x7f070784;
		public static final int px1715 = 0x7f070785;
		public static final int px1716 = 0x7f070786;
		public static final int px1717 = 0x7f070787;
		public static final int px1718 = 0x7f070788;
		public static final int px1719 = 0x7f070789;
		public static final int px172 = 0x7f07017e;
		public static final int px1720 = 0x7f07078a;
		public static final int px1721 = 0x7f07078b;
		public static final int px1722 = 0x7f07078c;
		public static final int px1723 = 0x7f07078d;
		public static final int px1724 = 0x7f07078e;
		public static final int px1725 = 0x7f07078f;
		public static final int px1726 = 0x7f070790;
		public static final int px1727 = 0x7f070791;
		public static final int px1728 = 0x7f070792;
		public static final int px1729 = 0x7f070793;
		public static final int px173 = 0x7f07017f;
		public static final int px1730 = 0x7f070794;
		public static final int px1731 = 0x7f070795;
		public static final int px1732 = 0x7f070796;
		public static final int px1733 = 0x7f070797;
		public static final int px1734 = 0x7f070798;
		public static final int px1735 = 0x7f070799;
		public static final int px1736 = 0x7f07079a;
		public static final int px1737 = 0x7f07079b;
		public static final int px1738 = 0x7f07079c;
		public static final int px1739 = 0x7f07079d;
		public static final int px174 = 0x7f070180;
		public static final int px1740 = 0x7f07079e;
		public static final int px1741 = 0x7f07079f;
		public static final int px1742 = 0x7f0707a0;
		public static final int px1743 = 0x7f0707a1;
		public static final int px1744 = 0x7f0707a2;
		public static final int px1745 = 0x7f0707a3;
		public static final int px1746 = 0x7f0707a4;
		public static final int px1747 = 0x7f0707a5;
		public static final int px1748 = 0x7f0707a6;
		public static final int px1749 = 0x7f0707a7;
		public static final int px175 = 0x7f070181;
		public static final int px1750 = 0x7f0707a8;
		public static final int px1751 = 0x7f0707a9;
		public static final int px1752 = 0x7f0707aa;
		public static final int px1753 = 0x7f0707ab;
		public static final int px1754 = 0x7f0707ac;
		public static final int px1755 = 0x7f0707ad;
		public static final int px1756 = 0x7f0707ae;
		public static final int px1757 = 0x7f0707af;
		public static final int px1758 = 0x7f0707b0;
		public static final int px1759 = 0x7f0707b1;
		public static final int px176 = 0x7f070182;
		public static final int px1760 = 0x7f0707b2;
		public static final int px1761 = 0x7f0707b3;
		public static final int px1762 = 0x7f0707b4;
		public static final int px1763 = 0x7f0707b5;
		public static final int px1764 = 0x7f0707b6;
		public static final int px1765 = 0x7f0707b7;
		public static final int px1766 = 0x7f0707b8;
		public static final int px1767 = 0x7f0707b9;
		public static final int px1768 = 0x7f0707ba;
		public static final int px1769 = 0x7f0707bb;
		public static final int px177 = 0x7f070183;
		public static final int px1770 = 0x7f0707bc;
		public static final int px1771 = 0x7f0707bd;
		public static final int px1772 = 0x7f0707be;
		public static final int px1773 = 0x7f0707bf;
		public static final int px1774 = 0x7f0707c0;
		public static final int px1775 = 0x7f0707c1;
		public static final int px1776 = 0x7f0707c2;
		public static final int px1777 = 0x7f0707c3;
		public static final int px1778 = 0x7f0707c4;
		public static final int px1779 = 0x7f0707c5;
		public static final int px178 = 0x7f070184;
		public static final int px1780 = 0x7f0707c6;
		public static final int px1781 = 0x7f0707c7;
		public static final int px1782 = 0x7f0707c8;
		public static final int px1783 = 0x7f0707c9;
		public static final int px1784 = 0x7f0707ca;
		public static final int px1785 = 0x7f0707cb;
		public static final int px1786 = 0x7f0707cc;
		public static final int px1787 = 0x7f0707cd;
		public static final int px1788 = 0x7f0707ce;
		public static final int px1789 = 0x7f0707cf;
		public static final int px179 = 0x7f070185;
		public static final int px1790 = 0x7f0707d0;
		public static final int px1791 = 0x7f0707d1;
		public static final int px1792 = 0x7f0707d2;
		public static final int px1793 = 0x7f0707d3;
		public static final int px1794 = 0x7f0707d4;
		public static final int px1795 = 0x7f0707d5;
		public static final int px1796 = 0x7f0707d6;
		public static final int px1797 = 0x7f0707d7;
		public static final int px1798 = 0x7f0707d8;
		public static final int px1799 = 0x7f0707d9;
		public static final int px18 = 0x7f0700e4;
		public static final int px180 = 0x7f070186;
		public static final int px1800 = 0x7f0707da;
		public static final int px1801 = 0x7f0707db;
		public static final int px1802 = 0x7f0707dc;
		public static final int px1803 = 0x7f0707dd;
		public static final int px1804 = 0x7f0707de;
		public static final int px1805 = 0x7f0707df;
		public static final int px1806 = 0x7f0707e0;
		public static final int px1807 = 0x7f0707e1;
		public static final int px1808 = 0x7f0707e2;
		public static final int px1809 = 0x7f0707e3;
		public static final int px181 = 0x7f070187;
		public static final int px1810 = 0x7f0707e4;
		public static final int px1811 = 0x7f0707e5;
		public static final int px1812 = 0x7f0707e6;
		public static final int px1813 = 0x7f0707e7;
		public static final int px1814 = 0x7f0707e8;
		public static final int px1815 = 0x7f0707e9;
		public static final int px1816 = 0x7f0707ea;
		public static final int px1817 = 0x7f0707eb;
		public static final int px1818 = 0x7f0707ec;
		public static final int px1819 = 0x7f0707ed;
		public static final int px182 = 0x7f070188;
		public static final int px1820 = 0x7f0707ee;
		public static final int px1821 = 0x7f0707ef;
		public static final int px1822 = 0x7f0707f0;
		public static final int px1823 = 0x7f0707f1;
		public static final int px1824 = 0x7f0707f2;
		public static final int px1825 = 0x7f0707f3;
		public static final int px1826 = 0x7f0707f4;
		public static final int px1827 = 0x7f0707f5;
		public static final int px1828 = 0x7f0707f6;
		public static final int px1829 = 0x7f0707f7;
		public static final int px183 = 0x7f070189;
		public static final int px1830 = 0x7f0707f8;
		public static final int px1831 = 0x7f0707f9;
		public static final int px1832 = 0x7f0707fa;
		public static final int px1833 = 0x7f0707fb;
		public static final int px1834 = 0x7f0707fc;
		public static final int px1835 = 0x7f0707fd;
		public static final int px1836 = 0x7f0707fe;
		public static final int px1837 = 0x7f0707ff;
		public static final int px1838 = 0x7f070800;
		public static final int px1839 = 0x7f070801;
		public static final int px184 = 0x7f07018a;
        public static final int px2791=0x7f070bb7;

        public static final int px2792=0x7f070bb8;

        public static final int px2793=0x7f070bb9;

        public static final int px2794=0x7f070bba;

        public static final int px2795=0x7f070bbb;

        public static final int px2796=0x7f070bbc;

        public static final int px2797=0x7f070bbd;

        public static final int px2798=0x7f070bbe;

        public static final int px2799=0x7f070bbf;

        public static final int px28=0x7f0700ee;

        public static final int px280=0x7f0701ea;

        public static final int px2800=0x7f070bc0;

        public static final int px2801=0x7f070bc1;

        public static final int px2802=0x7f070bc2;

        public static final int px2803=0x7f070bc3;

        public static final int px2804=0x7f070bc4;

        public static final int px2805=0x7f070bc5;

        public static final int px2806=0x7f070bc6;

        public static final int px2807=0x7f070bc7;

        public static final int px2808=0x7f070bc8;

        public static final int px2809=0x7f070bc9;

        public static final int px281=0x7f0701eb;

        public static final int px2810=0x7f070bca;

        public static final int px2811=0x7f070bcb;

        public static final int px2812=0x7f070bcc;

        public static final int px2813=0x7f070bcd;

        public static final int px2814=0x7f070bce;

        public static final int px2815=0x7f070bcf;

        public static final int px2816=0x7f070bd0;

        public static final int px2817=0x7f070bd1;

        public static final int px2818=0x7f070bd2;

        public static final int px2819=0x7f070bd3;

        public static final int px282=0x7f0701ec;

        public static final int px2820=0x7f070bd4;

        public static final int px2821=0x7f070bd5;

        public static final int px2822=0x7f070bd6;

        public static final int px2823=0x7f070bd7;

        public static final int px2824=0x7f070bd8;

        public static final int px2825=0x7f070bd9;

        public static final int px2826=0x7f070bda;

        public static final int px2827=0x7f070bdb;

        public static final int px2828=0x7f070bdc;

        public static final int px2829=0x7f070bdd;

        public static final int px283=0x7f0701ed;

        public static final int px2830=0x7f070bde;

        public static final int px2831=0x7f070bdf;

        public static final int px2832=0x7f070be0;

        public static final int px2833=0x7f070be1;

        public static final int px2834=0x7f070be2;

        public static final int px2835=0x7f070be3;

        public static final int px2836=0x7f070be4;

        public static final int px2837=0x7f070be5;

        public static final int px2838=0x7f070be6;

        public static final int px2839=0x7f070be7;

        public static final int px284=0x7f0701ee;

        public static final int px2840=0x7f070be8;

        public static final int px2841=0x7f070be9;

        public static final int px2842=0x7f070bea;

        public static final int px2843=0x7f070beb;

        public static final int px2844=0x7f070bec;

        public static final int px2845=0x7f070bed;

        public static final int px2846=0x7f070bee;

        public static final int px2847=0x7f070bef;

        public static final int px2848=0x7f070bf0;

        public static final int px2849=0x7f070bf1;

        public static final int px285=0x7f0701ef;

        public static final int px2850=0x7f070bf2;

        public static final int px2851=0x7f070bf3;

        public static final int px2852=0x7f070bf4;

        public static final int px2853=0x7f070bf5;

        public static final int px2854=0x7f070bf6;

        public static final int px2855=0x7f070bf7;

        public static final int px2856=0x7f070bf8;

        public static final int px2857=0x7f070bf9;

        public static final int px2858=0x7f070bfa;

        public static final int px2859=0x7f070bfb;

        public static final int px286=0x7f0701f0;

        public static final int px2860=0x7f070bfc;

        public static final int px2861=0x7f070bfd;

        public static final int px2862=0x7f070bfe;

        public static final int px2863=0x7f070bff;

        public static final int px2864=0x7f070c00;

        public static final int px2865=0x7f070c01;

        public static final int px2866=0x7f070c02;

        public static final int px2867=0x7f070c03;

        public static final int px2868=0x7f070c04;

        public static final int px2869=0x7f070c05;

        public static final int px287=0x7f0701f1;

        public static final int px2870=0x7f070c06;

        public static final int px2871=0x7f070c07;

        public static final int px2872=0x7f070c08;

        public static final int px2873=0x7f070c09;

        public static final int px2874=0x7f070c0a;

        public static final int px2875=0x7f070c0b;

        public static final int px2876=0x7f070c0c;

        public static final int px2877=0x7f070c0d;

        public static final int px2878=0x7f070c0e;

        public static final int px2879=0x7f070c0f;

        public static final int px288=0x7f0701f2;

        public static final int px2880=0x7f070c10;

        public static final int px2881=0x7f070c11;

        public static final int px2882=0x7f070c12;

        public static final int px2883=0x7f070c13;

        public static final int px2884=0x7f070c14;

        public static final int px2885=0x7f070c15;

        public static final int px2886=0x7f070c16;

        public static final int px2887=0x7f070c17;

        public static final int px2888=0x7f070c18;

        public static final int px2889=0x7f070c19;

        public static final int px289=0x7f0701f3;

        public static final int px2890=0x7f070c1a;

        public static final int px2891=0x7f070c1b;

        public static final int px2892=0x7f070c1c;

        public static final int px2893=0x7f070c1d;

        public static final int px2894=0x7f070c1e;

        public static final int px2895=0x7f070c1f;

        public static final int px2896=0x7f070c20;

        public static final int px2897=0x7f070c21;

        public static final int px2898=0x7f070c22;

        public static final int px2899=0x7f070c23;

        public static final int px29=0x7f0700ef;

        public static final int px290=0x7f0701f4;

        public static final int px2900=0x7f070c24;

        public static final int px2901=0x7f070c25;

        public static final int px2902=0x7f070c26;

        public static final int px2903=0x7f070c27;

        public static final int px2904=0x7f070c28;

        public static final int px2905=0x7f070c29;

        public static final int px2906=0x7f070c2a;

        public static final int px2907=0x7f070c2b;

        public static final int px2908=0x7f070c2c;

        public static final int px2909=0x7f070c2d;

        public static final int px291=0x7f0701f5;

        public static final int px2910=0x7f070c2e;

        public static final int px2911=0x7f070c2f;

        public static final int px2912=0x7f070c30;

        public static final int px2913=0x7f070c31;

        public static final int px2914=0x7f070c32;

        public static final int px2915=0x7f070c33;

        public static final int px2916=0x7f070c34;

        public static final int px2917=0x7f070c35;

        public static final int px2918=0x7f070c36;

        public static final int px2919=0x7f070c37;

        public static final int px292=0x7f0701f6;

        public static final int px2920=0x7f070c38;

        public static final int px2921=0x7f070c39;

        public static final int px2922=0x7f070c3a;

        public static final int px2923=0x7f070c3b;

        public static final int px2924=0x7f070c3c;

        public static final int px2925=0x7f070c3d;

        public static final int px2926=0x7f070c3e;

        public static final int px2927=0x7f070c3f;

        public static final int px2928=0x7f070c40;

        public static final int px2929=0x7f070c41;

        public static final int px293=0x7f0701f7;

        public static final int px2930=0x7f070c42;

        public static final int px2931=0x7f070c43;

        public static final int px2932=0x7f070c44;

        public static final int px2933=0x7f070c45;

        public static final int px2934=0x7f070c46;

        public static final int px2935=0x7f070c47;

        public static final int px2936=0x7f070c48;

        public static final int px2937=0x7f070c49;

        public static final int px2938=0x7f070c4a;

        public static final int px2939=0x7f070c4b;

        public static final int px294=0x7f0701f8;

        public static final int px2940=0x7f070c4c;

        public static final int px2941=0x7f070c4d;

        public static final int px2942=0x7f070c4e;

        public static final int px2943=0x7f070c4f;

        public static final int px2944=0x7f070c50;

        public static final int px2945=0x7f070c51;

        public static final int px2946=0x7f070c52;

        public static final int px2947=0x7f070c53;

        public static final int px2948=0x7f070c54;

        public static final int px2949=0x7f070c55;

        public static final int px295=0x7f0701f9;

        public static final int px2950=0x7f070c56;

        public static final int px2951=0x7f070c57;

        public static final int px2952=0x7f070c58;

        public static final int px2953=0x7f070c59;

        public static final int px2954=0x7f070c5a;

        public static final int px2955=0x7f070c5b;

        public static final int px2956=0x7f070c5c;

        public static final int px2957=0x7f070c5d;

        public static final int px2958=0x7f070c5e;

        public static final int px2959=0x7f070c5f;

        public static final int px296=0x7f0701fa;

        public static final int px2960=0x7f070c60;

        public static final int px2961=0x7f070c61;

        public static final int px2962=0x7f070c62;

        public static final int px2963=0x7f070c63;

        public static final int px2964=0x7f070c64;

        public static final int px2965=0x7f070c65;

        public static final int px2966=0x7f070c66;

        public static final int px2967=0x7f070c67;

        public static final int px2968=0x7f070c68;

        public static final int px2969=0x7f070c69;

        public static final int px297=0x7f0701fb;

        public static final int px2970=0x7f070c6a;

        public static final int px2971=0x7f070c6b;

        public static final int px2972=0x7f070c6c;

        public static final int px2973=0x7f070c6d;

        public static final int px2974=0x7f070c6e;

        public static final int px2975=0x7f070c6f;

        public static final int px2976=0x7f070c70;

        public static final int px2977=0x7f070c71;

        public static final int px2978=0x7f070c72;

        public static final int px2979=0x7f070c73;

        public static final int px298=0x7f0701fc;

        public static final int px2980=0x7f070c74;

        public static final int px2981=0x7f070c75;

        public static final int px2982=0x7f070c76;

        public static final int px2983=0x7f070c77;

        public static final int px2984=0x7f070c78;

        public static final int px2985=0x7f070c79;

        public static final int px2986=0x7f070c7a;

        public static final int px2987=0x7f070c7b;

        public static final int px2988=0x7f070c7c;

        public static final int px2989=0x7f070c7d;

        public static final int px299=0x7f0701fd;

        public static final int px2990=0x7f070c7e;

        public static final int px2991=0x7f070c7f;

        public static final int px2992=0x7f070c80;

        public static final int px2993=0x7f070c81;

        public static final int px2994=0x7f070c82;

        public static final int px2995=0x7f070c83;

        public static final int px2996=0x7f070c84;

        public static final int px2997=0x7f070c85;

        public static final int px2998=0x7f070c86;

        public static final int px2999=0x7f070c87;

        public static final int px3=0x7f0700d5;

        public static final int px30=0x7f0700f0;

        public static final int px300=0x7f0701fe;

        public static final int px3000=0x7f070c88;

        public static final int px3001=0x7f070c89;

        public static final int px3002=0x7f070c8a;

        public static final int px3003=0x7f070c8b;

        public static final int px3004=0x7f070c8c;

        public static final int px3005=0x7f070c8d;

        public static final int px3006=0x7f070c8e;

        public static final int px3007=0x7f070c8f;

        public static final int px3008=0x7f070c90;

        public static final int px3009=0x7f070c91;

        public static final int px301=0x7f0701ff;

        public static final int px3010=0x7f070c92;

        public static final int px3011=0x7f070c93;

        public static final int px3012=0x7f070c94;

        public static final int px3013=0x7f070c95;

        public static final int px3014=0x7f070c96;

        public static final int px3015=0x7f070c97;

        public static final int px3016=0x7f070c98;

        public static final int px3017=0x7f070c99;

        public static final int px3018=0x7f070c9a;

        public static final int px3019=0x7f070c9b;

        public static final int px302=0x7f070200;

        public static final int px3020=0x7f070c9c;

        public static final int px3021=0x7f070c9d;

        public static final int px3022=0x7f070c9e;

        public static final int px3023=0x7f070c9f;

        public static final int px3024=0x7f070ca0;

        public static final int px3025=0x7f070ca1;

        public static final int px3026=0x7f070ca2;

        public static final int px3027=0x7f070ca3;

        public static final int px3028=0x7f070ca4;

        public static final int px3029=0x7f070ca5;

        public static final int px303=0x7f070201;

        public static final int px3030=0x7f070ca6;

        public static final int px3031=0x7f070ca7;

        public static final int px3032=0x7f070ca8;

        public static final int px3033=0x7f070ca9;

        public static final int px3034=0x7f070caa;

        public static final int px3035=0x7f070cab;

        public static final int px3036=0x7f070cac;

        public static final int px3037=0x7f070cad;

        public static final int px3038=0x7f070cae;

        public static final int px3039=0x7f070caf;

        public static final int px304=0x7f070202;

        public static final int px3040=0x7f070cb0;

        public static final int px3041=0x7f070cb1;

        public static final int px3042=0x7f070cb2;

        public static final int px3043=0x7f070cb3;

        public static final int px3044=0x7f070cb4;

        public static final int px3045=0x7f070cb5;

        public static final int px3046=0x7f070cb6;

        public static final int px3047=0x7f070cb7;

        public static final int px3048=0x7f070cb8;

        public static final int px3049=0x7f070cb9;

        public static final int px305=0x7f070203;

        public static final int px3050=0x7f070cba;

        public static final int px3051=0x7f070cbb;

        public static final int px3052=0x7f070cbc;

        public static final int px3053=0x7f070cbd;

        public static final int px3054=0x7f070cbe;

        public static final int px3055=0x7f070cbf;

        public static final int px3056=0x7f070cc0;

        public static final int px3057=0x7f070cc1;

        public static final int px3058=0x7f070cc2;

        public static final int px3059=0x7f070cc3;

        public static final int px306=0x7f070204;

        public static final int px3060=0x7f070cc4;

        public static final int px3061=0x7f070cc5;

        public static final int px3062=0x7f070cc6;

        public static final int px3063=0x7f070cc7;

        public static final int px3064=0x7f070cc8;

        public static final int px3065=0x7f070cc9;

        public static final int px3066=0x7f070cca;

        public static final int px3067=0x7f070ccb;

        public static final int px3068=0x7f070ccc;

        public static final int px3069=0x7f070ccd;

        public static final int px307=0x7f070205;

        public static final int px3070=0x7f070cce;

        public static final int px3071=0x7f070ccf;

        public static final int px3072=0x7f070cd0;

        public static final int px3073=0x7f070cd1;

        public static final int px3074=0x7f070cd2;

        public static final int px3075=0x7f070cd3;

        public static final int px3076=0x7f070cd4;

        public static final int px3077=0x7f070cd5;

        public static final int px3078=0x7f070cd6;

        public static final int px3079=0x7f070cd7;

        public static final int px308=0x7f070206;

        public static final int px3080=0x7f070cd8;

        public static final int px3081=0x7f070cd9;

        public static final int px3082=0x7f070cda;

        public static final int px3083=0x7f070cdb;

        public static final int px3084=0x7f070cdc;

        public static final int px3085=0x7f070cdd;

        public static final int px3086=0x7f070cde;

        public static final int px3087=0x7f070cdf;

        public static final int px3088=0x7f070ce0;

        public static final int px3089=0x7f070ce1;

        public static final int px309=0x7f070207;

        public static final int px3090=0x7f070ce2;

        public static final int px3091=0x7f070ce3;

        public static final int px3092=0x7f070ce4;

        public static final int px3093=0x7f070ce5;

        public static final int px3094=0x7f070ce6;

        public static final int px3095=0x7f070ce7;

        public static final int px3096=0x7f070ce8;

        public static final int px3097=0x7f070ce9;

        public static final int px3098=0x7f070cea;

        public static final int px3099=0x7f070ceb;

        public static final int px31=0x7f0700f1;

        public static final int px310=0x7f070208;

        public static final int px3100=0x7f070cec;

        public static final int px3101=0x7f070ced;

        public static final int px3102=0x7f070cee;

        public static final int px3103=0x7f070cef;

        public static final int px3104=0x7f070cf0;

        public static final int px3105=0x7f070cf1;

        public static final int px3106=0x7f070cf2;

        public static final int px3107=0x7f070cf3;

        public static final int px3108=0x7f070cf4;

        public static final int px3109=0x7f070cf5;

        public static final int px311=0x7f070209;

        public static final int px3110=0x7f070cf6;

        public static final int px3111=0x7f070cf7;

        public static final int px3112=0x7f070cf8;

        public static final int px3113=0x7f070cf9;

        public static final int px3114=0x7f070cfa;

        public static final int px3115=0x7f070cfb;

        public static final int px3116=0x7f070cfc;

        public static final int px3117=0x7f070cfd;

        public static final int px3118=0x7f070cfe;

        public static final int px3119=0x7f070cff;

        public static final int px312=0x7f07020a;

        public static final int px3120=0x7f070d00;

        public static final int px3121=0x7f070d01;

        public static final int px3122=0x7f070d02;

        public static final int px3123=0x7f070d03;

        public static final int px3124=0x7f070d04;

        public static final int px3125=0x7f070d05;

        public static final int px3126=0x7f070d06;

        public static final int px3127=0x7f070d07;

        public static final int px3128=0x7f070d08;

        public static final int px3129=0x7f070d09;

        public static final int px313=0x7f07020b;

        public static final int px3130=0x7f070d0a;

        public static final int px3131=0x7f070d0b;

        public static final int px3132=0x7f070d0c;

        public static final int px3133=0x7f070d0d;

        public static final int px3134=0x7f070d0e;

        public static final int px3135=0x7f070d0f;

        public static final int px3136=0x7f070d10;

        public static final int px3137=0x7f070d11;

        public static final int px3138=0x7f070d12;

        public static final int px3139=0x7f070d13;

        public static final int px314=0x7f07020c;

        public static final int px3140=0x7f070d14;

        public static final int px3141=0x7f070d15;

        public static final int px3142=0x7f070d16;

        public static final int px3143=0x7f070d17;

        public static final int px3144=0x7f070d18;

        public static final int px3145=0x7f070d19;

        public static final int px3146=0x7f070d1a;

        public static final int px3147=0x7f070d1b;

        public static final int px3148=0x7f070d1c;

        public static final int px3149=0x7f070d1d;

        public static final int px315=0x7f07020d;

        public static final int px3150=0x7f070d1e;

        public static final int px3151=0x7f070d1f;

        public static final int px3152=0x7f070d20;

        public static final int px3153=0x7f070d21;

        public static final int px3154=0x7f070d22;

        public static final int px3155=0x7f070d23;

        public static final int px3156=0x7f070d24;

        public static final int px3157=0x7f070d25;

        public static final int px3158=0x7f070d26;

        public static final int px3159=0x7f070d27;

        public static final int px316=0x7f07020e;

        public static final int px3160=0x7f070d28;

        public static final int px3161=0x7f070d29;

        public static final int px3162=0x7f070d2a;

        public static final int px3163=0x7f070d2b;

        public static final int px3164=0x7f070d2c;

        public static final int px3165=0x7f070d2d;

        public static final int px3166=0x7f070d2e;

        public static final int px3167=0x7f070d2f;

        public static final int px3168=0x7f070d30;

        public static final int px3169=0x7f070d31;

        public static final int px317=0x7f07020f;

        public static final int px3170=0x7f070d32;

        public static final int px3171=0x7f070d33;

        public static final int px3172=0x7f070d34;

        public static final int px3173=0x7f070d35;

        public static final int px3174=0x7f070d36;

        public static final int px3175=0x7f070d37;

        public static final int px3176=0x7f070d38;

        public static final int px3177=0x7f070d39;

        public static final int px3178=0x7f070d3a;

        public static final int px3179=0x7f070d3b;

        public static final int px318=0x7f070210;

        public static final int px3180=0x7f070d3c;

        public static final int px3181=0x7f070d3d;

        public static final int px3182=0x7f070d3e;

        public static final int px3183=0x7f070d3f;

        public static final int px3184=0x7f070d40;

        public static final int px3185=0x7f070d41;

        public static final int px3186=0x7f070d42;

        public static final int px3187=0x7f070d43;

        public static final int px3188=0x7f070d44;

        public static final int px3189=0x7f070d45;

        public static final int px319=0x7f070211;

        public static final int px3190=0x7f070d46;

        public static final int px3191=0x7f070d47;

        public static final int px3192=0x7f070d48;

        public static final int px3193=0x7f070d49;

        public static final int px3194=0x7f070d4a;

        public static final int px3195=0x7f070d4b;

        public static final int px3196=0x7f070d4c;

        public static final int px3197=0x7f070d4d;

        public static final int px3198=0x7f070d4e;

        public static final int px3199=0x7f070d4f;

        public static final int px32=0x7f0700f2;

        public static final int px320=0x7f070212;

        public static final int px3200=0x7f070d50;

        public static final int px3201=0x7f070d51;

        public static final int px3202=0x7f070d52;

        public static final int px3203=0x7f070d53;

        public static final int px3204=0x7f070d54;

        public static final int px3205=0x7f070d55;

        public static final int px3206=0x7f070d56;

        public static final int px3207=0x7f070d57;

        public static final int px3208=0x7f070d58;

        public static final int px3209=0x7f070d59;

        public static final int px321=0x7f070213;

        public static final int px3210=0x7f070d5a;

        public static final int px3211=0x7f070d5b;

        public static final int px3212=0x7f070d5c;

        public static final int px3213=0x7f070d5d;

        public static final int px3214=0x7f070d5e;

        public static final int px3215=0x7f070d5f;

        public static final int px3216=0x7f070d60;

        public static final int px3217=0x7f070d61;

        public static final int px3218=0x7f070d62;

        public static final int px3219=0x7f070d63;

        public static final int px322=0x7f070214;

        public static final int px3220=0x7f070d64;

        public static final int px3221=0x7f070d65;

        public static final int px3222=0x7f070d66;

        public static final int px3223=0x7f070d67;

        public static final int px3224=0x7f070d68;

        public static final int px3225=0x7f070d69;

        public static final int px3226=0x7f070d6a;

        public static final int px3227=0x7f070d6b;

        public static final int px3228=0x7f070d6c;

        public static final int px3229=0x7f070d6d;

        public static final int px323=0x7f070215;

        public static final int px3230=0x7f070d6e;

        public static final int px3231=0x7f070d6f;

        public static final int px3232=0x7f070d70;

        public static final int px3233=0x7f070d71;

        public static final int px3234=0x7f070d72;

        public static final int px3235=0x7f070d73;

        public static final int px3236=0x7f070d74;

        public static final int px3237=0x7f070d75;

        public static final int px3238=0x7f070d76;

        public static final int px3239=0x7f070d77;

        public static final int px324=0x7f070216;

        public static final int px3240=0x7f070d78;

        public static final int px3241=0x7f070d79;

        public static final int px3242=0x7f070d7a;

        public static final int px3243=0x7f070d7b;

        public static final int px3244=0x7f070d7c;

        public static final int px3245=0x7f070d7d;

        public static final int px3246=0x7f070d7e;

        public static final int px3247=0x7f070d7f;

        public static final int px3248=0x7f070d80;

        public static final int px3249=0x7f070d81;

        public static final int px325=0x7f070217;

        public static final int px3250=0x7f070d82;

        public static final int px3251=0x7f070d83;

        public static final int px3252=0x7f070d84;

        public static final int px3253=0x7f070d85;

        public static final int px3254=0x7f070d86;

        public static final int px3255=0x7f070d87;

        public static final int px3256=0x7f070d88;

        public static final int px3257=0x7f070d89;

        public static final int px3258=0x7f070d8a;

        public static final int px3259=0x7f070d8b;

        public static final int px326=0x7f070218;

        public static final int px3260=0x7f070d8c;

        public static final int px3261=0x7f070d8d;

        public static final int px3262=0x7f070d8e;

        public static final int px3263=0x7f070d8f;

        public static final int px3264=0x7f070d90;

        public static final int px3265=0x7f070d91;
        public static final int px3741 = 2131169133;
        public static final int px3742 = 2131169134;
        public static final int px3743 = 2131169135;
        public static final int px3744 = 2131169136;
        public static final int px3745 = 2131169137;
        public static final int px3746 = 2131169138;
        public static final int px3747 = 2131169139;
        public static final int px3748 = 2131169140;
        public static final int px3749 = 2131169141;
        public static final int px3750 = 2131169142;
        public static final int px3751 = 2131169143;
        public static final int px3752 = 2131169144;
        public static final int px3753 = 2131169145;
        public static final int px3754 = 2131169146;
        public static final int px3755 = 2131169147;
        public static final int px3756 = 2131169148;
        public static final int px3757 = 2131169149;
        public static final int px3758 = 2131169150;
        public static final int px3759 = 2131169151;
        public static final int px3760 = 2131169152;
        public static final int px3761 = 2131169153;
        public static final int px3762 = 2131169154;
        public static final int px3763 = 2131169155;
        public static final int px3764 = 2131169156;
        public static final int px3765 = 2131169157;
        public static final int px3766 = 2131169158;
        public static final int px3767 = 2131169159;
        public static final int px3768 = 2131169160;
        public static final int px3769 = 2131169161;
        public static final int px3770 = 2131169162;
        public static final int px3771 = 2131169163;
        public static final int px3772 = 2131169164;
        public static final int px3773 = 2131169165;
        public static final int px3774 = 2131169166;
        public static final int px3775 = 2131169167;
        public static final int px3776 = 2131169168;
        public static final int px3777 = 2131169169;
        public static final int px3778 = 2131169170;
        public static final int px3779 = 2131169171;
        public static final int px3780 = 2131169172;
        public static final int px3781 = 2131169173;
        public static final int px3782 = 2131169174;
        public static final int px3783 = 2131169175;
        public static final int px3784 = 2131169176;
        public static final int px3785 = 2131169177;
        public static final int px3786 = 2131169178;
        public static final int px3787 = 2131169179;
        public static final int px3788 = 2131169180;
        public static final int px3789 = 2131169181;
        public static final int px3790 = 2131169182;
        public static final int px3791 = 2131169183;
        public static final int px3792 = 2131169184;
        public static final int px3793 = 2131169185;
        public static final int px3794 = 2131169186;
        public static final int px3795 = 2131169187;
        public static final int px3796 = 2131169188;
        public static final int px3797 = 2131169189;
        public static final int px3798 = 2131169190;
        public static final int px3799 = 2131169191;
        public static final int px3800 = 2131169192;
        public static final int px3801 = 2131169193;
        public static final int px3802 = 2131169194;
        public static final int px3803 = 2131169195;
        public static final int px3804 = 2131169196;
        public static final int px3805 = 2131169197;
        public static final int px3806 = 2131169198;
        public static final int px3807 = 2131169199;
        public static final int px3808 = 2131169200;
        public static final int px3809 = 2131169201;
        public static final int px3810 = 2131169202;
        public static final int px3811 = 2131169203;
        public static final int px3812 = 2131169204;
        public static final int px3813 = 2131169205;
        public static final int px3814 = 2131169206;
        public static final int px3815 = 2131169207;
        public static final int px3816 = 2131169208;
        public static final int px3817 = 2131169209;
        public static final int px3818 = 2131169210;
        public static final int px3819 = 2131169211;
        public static final int px3820 = 2131169212;
        public static final int px3821 = 2131169213;
        public static final int px3822 = 2131169214;
        public static final int px3823 = 2131169215;
        public static final int px3824 = 2131169216;
        public static final int px3825 = 2131169217;
        public static final int px3826 = 2131169218;
        public static final int px3827 = 2131169219;
        public static final int px3828 = 2131169220;
        public static final int px3829 = 2131169221;
        public static final int px3830 = 2131169222;
        public static final int px3831 = 2131169223;
        public static final int px3832 = 2131169224;
        public static final int px3833 = 2131169225;
        public static final int px3834 = 2131169226;
        public static final int px3835 = 2131169227;
        public static final int px3836 = 2131169228;
        public static final int px3837 = 2131169229;
        public static final int px3838 = 2131169230;
        public static final int px3839 = 2131169231;
        public static final int px38 = 2131165432;
        public static final int px39 = 2131165433;
        public static final int px4 = 2131165398;
        public static final int px40 = 2131165434;
        public static final int px41 = 2131165435;
        public static final int px42 = 2131165436;
        public static final int px43 = 2131165437;
        public static final int px44 = 2131165438;
        public static final int px45 = 2131165439;
        public static final int px46 = 2131165440;
        public static final int px47 = 2131165441;
        public static final int px48 = 2131165442;
        public static final int px49 = 2131165443;
        public static final int px5 = 2131165399;
        public static final int px50 = 2131165444;
        public static final int px51 = 2131165445;
        public static final int px52 = 2131165446;
        public static final int px53 = 2131165447;
        public static final int px54 = 2131165448;
        public static final int px55 = 2131165449;
        public static final int px56 = 2131165450;
        public static final int px57 = 2131165451;
        public static final int px58 = 2131165452;
        public static final int px59 = 2131165453;
        public static final int px6 = 2131165400;
        public static final int px60 = 2131165454;
        public static final int px61 = 2131165455;
        public static final int px62 = 2131165456;
        public static final int px63 = 2131165457;
        public static final int px64 = 2131165458;
        public static final int px65 = 2131165459;
        public static final int px66 = 2131165460;
        public static final int px67 = 2131165461;
        public static final int px68 = 2131165462;
        public static final int px69 = 2131165463;
        public static final int px7 = 2131165401;
        public static final int px70 = 2131165464;
        public static final int px71 = 2131165465;
        public static final int px72 = 2131165466;
        public static final int px73 = 2131165467;
        public static final int px74 = 2131165468;
        public static final int px75 = 2131165469;
        public static final int px76 = 2131165470;
        public static final int px77 = 2131165471;
        public static final int px78 = 2131165472;
        public static final int px375 = 2131165769;
        public static final int px376 = 2131165770;
        public static final int px377 = 2131165771;
        public static final int px378 = 2131165772;
        public static final int px379 = 2131165773;
        public static final int px380 = 2131165774;
        public static final int px381 = 2131165775;
        public static final int px382 = 2131165776;
        public static final int px383 = 2131165777;
        public static final int px384 = 2131165778;
        public static final int px385 = 2131165779;
        public static final int px386 = 2131165780;
        public static final int px387 = 2131165781;
        public static final int px388 = 2131165782;
        public static final int px389 = 2131165783;
        public static final int px390 = 2131165784;
        public static final int px391 = 2131165785;
        public static final int px392 = 2131165786;
        public static final int px393 = 2131165787;
        public static final int px394 = 2131165788;
        public static final int px395 = 2131165789;
        public static final int px396 = 2131165790;
        public static final int px397 = 2131165791;
        public static final int px398 = 2131165792;
        public static final int px399 = 2131165793;
        public static final int px400 = 2131165794;
        public static final int px401 = 2131165795;
        public static final int px402 = 2131165796;
        public static final int px403 = 2131165797;
        public static final int px404 = 2131165798;
        public static final int px405 = 2131165799;
        public static final int px406 = 2131165800;
        public static final int px407 = 2131165801;
        public static final int px408 = 2131165802;
        public static final int px409 = 2131165803;
        public static final int px410 = 2131165804;
        public static final int px411 = 2131165805;
        public static final int px412 = 2131165806;
        public static final int px413 = 2131165807;
        public static final int px414 = 2131165808;
        public static final int px415 = 2131165809;
        public static final int px416 = 2131165810;
        public static final int px417 = 2131165811;
        public static final int px418 = 2131165812;
        public static final int px419 = 2131165813;
        public static final int px420 = 2131165814;
        public static final int px421 = 2131165815;
        public static final int px422 = 2131165816;
        public static final int px423 = 2131165817;
        public static final int px424 = 2131165818;
        public static final int px425 = 2131165819;
        public static final int px426 = 2131165820;
        public static final int px427 = 2131165821;
        public static final int px428 = 2131165822;
        public static final int px429 = 2131165823;
        public static final int px430 = 2131165824;
        public static final int px431 = 2131165825;
        public static final int px432 = 2131165826;
        public static final int px433 = 2131165827;
        public static final int px434 = 2131165828;
        public static final int px435 = 2131165829;
        public static final int px436 = 2131165830;
        public static final int px437 = 2131165831;
        public static final int px438 = 2131165832;
        public static final int px439 = 2131165833;
        public static final int px440 = 2131165834;
        public static final int px441 = 2131165835;
        public static final int px442 = 2131165836;
        public static final int px443 = 2131165837;
        public static final int px444 = 2131165838;
        public static final int px445 = 2131165839;
        public static final int px446 = 2131165840;
        public static final int px447 = 2131165841;
        public static final int px448 = 2131165842;
        public static final int px449 = 2131165843;
        public static final int px450 = 2131165844;
        public static final int px451 = 2131165845;
        public static final int px452 = 2131165846;
        public static final int px453 = 2131165847;
        public static final int px454 = 2131165848;
        public static final int px455 = 2131165849;
        public static final int px456 = 2131165850;
        public static final int px457 = 2131165851;
        public static final int px458 = 2131165852;
        public static final int px459 = 2131165853;
        public static final int px460 = 2131165854;
        public static final int px461 = 2131165855;
        public static final int px462 = 2131165856;
        public static final int px463 = 2131165857;
        public static final int px464 = 2131165858;
        public static final int px465 = 2131165859;
        public static final int px466 = 2131165860;
        public static final int px467 = 2131165861;
        public static final int px468 = 2131165862;
        public static final int px469 = 2131165863;
        public static final int px470 = 2131165864;
        public static final int px471 = 2131165865;
        public static final int px472 = 2131165866;
        public static final int px473 = 2131165867;
        public static final int px474 = 2131165868;
        public static final int px475 = 2131165869;
        public static final int px476 = 2131165870;
        public static final int px477 = 2131165871;
        public static final int px478 = 2131165872;
        public static final int px479 = 2131165873;
        public static final int px480 = 2131165874;
        public static final int px481 = 2131165875;
        public static final int px482 = 2131165876;
        public static final int px483 = 2131165877;
        public static final int px484 = 2131165878;
        public static final int px485 = 2131165879;
        public static final int px486 = 2131165880;
        public static final int px487 = 2131165881;
        public static final int px488 = 2131165882;
        public static final int px489 = 2131165883;
        public static final int px490 = 2131165884;
        public static final int px491 = 2131165885;
        public static final int px492 = 2131165886;
        public static final int px493 = 2131165887;
        public static final int px494 = 2131165888;
        public static final int px495 = 2131165889;
        public static final int px496 = 2131165890;
        public static final int px497 = 2131165891;
        public static final int px498 = 2131165892;
        public static final int px499 = 2131165893;
        public static final int px500 = 2131165894;
        public static final int px501 = 2131165895;
        public static final int px502 = 2131165896;
        public static final int px503 = 2131165897;
        public static final int px504 = 2131165898;
        public static final int px505 = 2131165899;
        public static final int px506 = 2131165900;
        public static final int px507 = 2131165901;
        public static final int px508 = 2131165902;
        public static final int px509 = 2131165903;
        public static final int px510 = 2131165904;
        public static final int px511 = 2131165905;
        public static final int px512 = 2131165906;
        public static final int px513 = 2131165907;
        public static final int px514 = 2131165908;
        public static final int px515 = 2131165909;
        public static final int px516 = 2131165910;
        public static final int px517 = 2131165911;
        public static final int px518 = 2131165912;
        public static final int px519 = 2131165913;
        public static final int px520 = 2131165914;
        public static final int px521 = 2131165915;
        public static final int px522 = 2131165916;
        public static final int px523 = 2131165917;
        public static final int px524 = 2131165918;
        public static final int px525 = 2131165919;
        public static final int px526 = 2131165920;
        public static final int px527 = 2131165921;
        public static final int px528 = 2131165922;
        public static final int px529 = 2131165923;
        public static final int px530 = 2131165924;
        public static final int px531 = 2131165925;
        public static final int px532 = 2131165926;
        public static final int px533 = 2131165927;
        public static final int px534 = 2131165928;
        public static final int px535 = 2131165929;
        public static final int px536 = 2131165930;
        public static final int px537 = 2131165931;
        public static final int px538 = 2131165932;
        public static final int px539 = 2131165933;
        public static final int px540 = 2131165934;
        public static final int px541 = 2131165935;
        public static final int px542 = 2131165936;
        public static final int px543 = 2131165937;
        public static final int px544 = 2131165938;
        public static final int px545 = 2131165939;
        public static final int px546 = 2131165940;
        public static final int px547 = 2131165941;
        public static final int px548 = 2131165942;
        public static final int px549 = 2131165943;
        public static final int px550 = 2131165944;
        public static final int px551 = 2131165945;
        public static final int px552 = 2131165946;
        public static final int px553 = 2131165947;
        public static final int px554 = 2131165948;
        public static final int px555 = 2131165949;
        public static final int px556 = 2131165950;
        public static final int px557 = 2131165951;
        public static final int px558 = 2131165952;
        public static final int px559 = 2131165953;
        public static final int px560 = 2131165954;
        public static final int px561 = 2131165955;
        public static final int px562 = 2131165956;
        public static final int px563 = 2131165957;
        public static final int px564 = 2131165958;
        public static final int px565 = 2131165959;
        public static final int px566 = 2131165960;
        public static final int px567 = 2131165961;
        public static final int px568 = 2131165962;
        public static final int px569 = 2131165963;
        public static final int px570 = 2131165964;
        public static final int px571 = 2131165965;
        public static final int px572 = 2131165966;
        public static final int px573 = 2131165967;
        public static final int px574 = 2131165968;
        public static final int px575 = 2131165969;
        public static final int px576 = 2131165970;
        public static final int px577 = 2131165971;
        public static final int px578 = 2131165972;
        public static final int px579 = 2131165973;
        public static final int px580 = 2131165974;
        public static final int px581 = 2131165975;
        public static final int px582 = 2131165976;
        public static final int px583 = 2131165977;
        public static final int px584 = 2131165978;
        public static final int px585 = 2131165979;
        public static final int px586 = 2131165980;
        public static final int px587 = 2131165981;
        public static final int px588 = 2131165982;
        public static final int px589 = 2131165983;
        public static final int px590 = 2131165984;
        public static final int px591 = 2131165985;
        public static final int px592 = 2131165986;
        public static final int px593 = 2131165987;
        public static final int px594 = 2131165988;
        public static final int px595 = 2131165989;
        public static final int px596 = 2131165990;
        public static final int px597 = 2131165991;
        public static final int px598 = 2131165992;
        public static final int px599 = 2131165993;
        public static final int px600 = 2131165994;
        public static final int px601 = 2131165995;
        public static final int px602 = 2131165996;
        public static final int px603 = 2131165997;
        public static final int px604 = 2131165998;
        public static final int px605 = 2131165999;
        public static final int px606 = 2131166000;
        public static final int px607 = 2131166001;
        public static final int px608 = 2131166002;
        public static final int px609 = 2131166003;
        public static final int px610 = 2131166004;
        public static final int px611 = 2131166005;
        public static final int px612 = 2131166006;
        public static final int px613 = 2131166007;
        public static final int px614 = 2131166008;
        public static final int px615 = 2131166009;
        public static final int px616 = 2131166010;
        public static final int px617 = 2131166011;
        public static final int px618 = 2131166012;
        public static final int px619 = 2131166013;
        public static final int px620 = 2131166014;
        public static final int px621 = 2131166015;
        public static final int px622 = 2131166016;
        public static final int px623 = 2131166017;
        public static final int px624 = 2131166018;
        public static final int px625 = 2131166019;
        public static final int px626 = 2131166020;
        public static final int px627 = 2131166021;
        public static final int px628 = 2131166022;
        public static final int px629 = 2131166023;
        public static final int px630 = 2131166024;
        public static final int px631 = 2131166025;
        public static final int px632 = 2131166026;
        public static final int px633 = 2131166027;
        public static final int px634 = 2131166028;
        public static final int px635 = 2131166029;
        public static final int px636 = 2131166030;
        public static final int px637 = 2131166031;
        public static final int px638 = 2131166032;
        public static final int px639 = 2131166033;
        public static final int px640 = 2131166034;
        public static final int px641 = 2131166035;
        public static final int px642 = 2131166036;
        public static final int px643 = 2131166037;
        public static final int px644 = 2131166038;
        public static final int px645 = 2131166039;
        public static final int px646 = 2131166040;
        public static final int px647 = 2131166041;
        public static final int px648 = 2131166042;
        public static final int px649 = 2131166043;
        public static final int px650 = 2131166044;
        public static final int px651 = 2131166045;
        public static final int px652 = 2131166046;
        public static final int px653 = 2131166047;
        public static final int px654 = 2131166048;
        public static final int px655 = 2131166049;
        public static final int px656 = 2131166050;
        public static final int px657 = 2131166051;
        public static final int px658 = 2131166052;
        public static final int px659 = 2131166053;
        public static final int px660 = 2131166054;
        public static final int px661 = 2131166055;
        public static final int px662 = 2131166056;
        public static final int px663 = 2131166057;
        public static final int px664 = 2131166058;
        public static final int px665 = 2131166059;
        public static final int px666 = 2131166060;
        public static final int px667 = 2131166061;
        public static final int px668 = 2131166062;
        public static final int px669 = 2131166063;
        public static final int px670 = 2131166064;
        public static final int px671 = 2131166065;
        public static final int px672 = 2131166066;
        public static final int px673 = 2131166067;
        public static final int px674 = 2131166068;
        public static final int px675 = 2131166069;
        public static final int px676 = 2131166070;
        public static final int px677 = 2131166071;
        public static final int px678 = 2131166072;
        public static final int px679 = 2131166073;
        public static final int px680 = 2131166074;
        public static final int px681 = 2131166075;
        public static final int px682 = 2131166076;
        public static final int px683 = 2131166077;
        public static final int px684 = 2131166078;
        public static final int px685 = 2131166079;
        public static final int px686 = 2131166080;
        public static final int px687 = 2131166081;
        public static final int px688 = 2131166082;
        public static final int px689 = 2131166083;
        public static final int px690 = 2131166084;
        public static final int px691 = 2131166085;
        public static final int px692 = 2131166086;
        public static final int px693 = 2131166087;
        public static final int px694 = 2131166088;
        public static final int px695 = 2131166089;
        public static final int px696 = 2131166090;
        public static final int px697 = 2131166091;
        public static final int px698 = 2131166092;
        public static final int px699 = 2131166093;
        public static final int px700 = 2131166094;
        public static final int px701 = 2131166095;
        public static final int px702 = 2131166096;
        public static final int px703 = 2131166097;
        public static final int px704 = 2131166098;
        public static final int px705 = 2131166099;
        public static final int px706 = 2131166100;
        public static final int px707 = 2131166101;
        public static final int px708 = 2131166102;
        public static final int px709 = 2131166103;
        public static final int px710 = 2131166104;
        public static final int px711 = 2131166105;
        public static final int px712 = 2131166106;
        public static final int px713 = 2131166107;
        public static final int px714 = 2131166108;
        public static final int px715 = 2131166109;
        public static final int px716 = 2131166110;
        public static final int px717 = 2131166111;
        public static final int px718 = 2131166112;
        public static final int px719 = 2131166113;
        public static final int px720 = 2131166114;
        public static final int px721 = 2131166115;
        public static final int px722 = 2131166116;
        public static final int px723 = 2131166117;
        public static final int px724 = 2131166118;
        public static final int px725 = 2131166119;
        public static final int px726 = 2131166120;
        public static final int px727 = 2131166121;
        public static final int px728 = 2131166122;
        public static final int px729 = 2131166123;
        public static final int px730 = 2131166124;
        public static final int px731 = 2131166125;
        public static final int px732 = 2131166126;
        public static final int px733 = 2131166127;
        public static final int px734 = 2131166128;
        public static final int px735 = 2131166129;
        public static final int px736 = 2131166130;
        public static final int px737 = 2131166131;
        public static final int px738 = 2131166132;
        public static final int px739 = 2131166133;
        public static final int px740 = 2131166134;
        public static final int px741 = 2131166135;
        public static final int px742 = 2131166136;
        public static final int px743 = 2131166137;
        public static final int px744 = 2131166138;
        public static final int px745 = 2131166139;
        public static final int px746 = 2131166140;
        public static final int px747 = 2131166141;
        public static final int px748 = 2131166142;
        public static final int px749 = 2131166143;
        public static final int px750 = 2131166144;
        public static final int px751 = 2131166145;
        public static final int px752 = 2131166146;
        public static final int px753 = 2131166147;
        public static final int px754 = 2131166148;
        public static final int px755 = 2131166149;
        public static final int px756 = 2131166150;
        public static final int px757 = 2131166151;
        public static final int px758 = 2131166152;
        public static final int px759 = 2131166153;
        public static final int px760 = 2131166154;
        public static final int px761 = 2131166155;
        public static final int px762 = 2131166156;
        public static final int px763 = 2131166157;
        public static final int px764 = 2131166158;
        public static final int px765 = 2131166159;
        public static final int px766 = 2131166160;
        public static final int px767 = 2131166161;
        public static final int px768 = 2131166162;
        public static final int px769 = 2131166163;
        public static final int px770 = 2131166164;
        public static final int px771 = 2131166165;
        public static final int px772 = 2131166166;
        public static final int px773 = 2131166167;
        public static final int px774 = 2131166168;
        public static final int px775 = 2131166169;
        public static final int px776 = 2131166170;
        public static final int px777 = 2131166171;
        public static final int px778 = 2131166172;
        public static final int px779 = 2131166173;
        public static final int px780 = 2131166174;
        public static final int px781 = 2131166175;
        public static final int px782 = 2131166176;
    }
	public static final class drawable {
		public static final int audio=0x7f020000;
		public static final int backto=0x7f020001;
		public static final int bg_left=0x7f020002;
		public static final int bg_mine=0x7f020003;
		public static final int bg_spash=0x7f020004;
		public static final int bg_sugust=0x7f020005;
		public static final int bghome_ma=0x7f020006;
		public static final int bpush_return_btn=0x7f020007;
		public static final int btn_bg_hover=0x7f020008;
		public static final int btn_bg_nomal=0x7f020009;
		public static final int btn_bg_select=0x7f02000a;
		public static final int btn_blue=0x7f02000b;
		public static final int btn_cancel=0x7f02000c;
		public static final int btn_computer_close=0x7f02000d;
		public static final int btn_grey=0x7f02000e;
		public static final int btn_loginstylefalse=0x7f02000f;
		public static final int btn_loginstyletrue=0x7f020010;
		public static final int btn_main=0x7f020011;
		public static final int btn_nav_menu=0x7f020012;
		public static final int btn_nav_return=0x7f020013;
		public static final int btn_nav_search=0x7f020014;
		public static final int btn_nav_setting=0x7f020015;
		public static final int btn_radio_nomal=0x7f020016;
		public static final int btn_radio_selected=0x7f020017;
		public static final int btn_red=0x7f020018;
		public static final int btn_return=0x7f020019;
		public static final int btn_submit=0x7f02001a;
		public static final int btn_uplevel_bg=0x7f02001b;
		public static final int btn_upload=0x7f02001c;
		public static final int btn_white=0x7f02001d;
		public static final int btnselector_arc=0x7f02001e;
		public static final int button_aboutus=0x7f02001f;
		public static final int button_intro=0x7f020020;
		public static final int button_linearlayout=0x7f020021;
		public static final int button_play=0x7f020022;
		public static final int checkbox_select=0x7f020023;
		public static final int checkcolor=0x7f020024;
		public static final int colorsetting=0x7f020025;
		public static final int computer_connect_link=0x7f020026;
		public static final int computer_connect_unlink=0x7f020027;
		public static final int computer_pic_border=0x7f020028;
		public static final int cursor_rectangle_boarder_blue=0x7f020029;
		public static final int cursor_shine=0x7f02002a;
		public static final int darkblue=0x7f02002b;
		public static final int delete_selector=0x7f02002c;
		public static final int dialog_loading_bg=0x7f02002d;
		public static final int dialog_loading_img=0x7f02002e;
		public static final int dialog_title_exit=0x7f02002f;
		public static final int download=0x7f020030;
		public static final int download_btn_cancel=0x7f020031;
		public static final int dwg_file=0x7f020032;
		public static final int dwg_file_down=0x7f020033;
		public static final int dwg_file_new=0x7f020034;
		public static final int editor=0x7f020035;
		public static final int ellipse=0x7f020036;
		public static final int gldy=0x7f020037;
		public static final int gray=0x7f020038;
		public static final int green=0x7f020039;
		public static final int gridviewselector=0x7f02003a;
		public static final int guide=0x7f02003b;
		public static final int ic_clear_comments=0x7f02003c;
		public static final int ic_fullscreen=0x7f02003d;
		public static final int ic_fullscreen_exit=0x7f02003e;
		public static final int ic_hide_comments=0x7f02003f;
		public static final int ic_measure=0x7f020040;
		public static final int ic_measure_coord=0x7f020041;
		public static final int ic_measure_length=0x7f020042;
		public static final int ic_more=0x7f020043;
		public static final int ic_more_press=0x7f020044;
		public static final int ic_screen_convert=0x7f020045;
		public static final int ic_show_comments=0x7f020046;
		public static final int ic_star_selected=0x7f020047;
		public static final int ic_star_unselected=0x7f020048;
		public static final int ic_uplevel=0x7f020049;
		public static final int ic_upload_comment=0x7f02004a;
		public static final int ic_zoomall=0x7f02004b;
		public static final int icon_about=0x7f02004c;
		public static final int icon_aboutus=0x7f02004d;
		public static final int icon_account=0x7f02004e;
		public static final int icon_attachment=0x7f02004f;
		public static final int icon_computer=0x7f020050;
		public static final int icon_exit=0x7f020051;
		public static final int icon_file=0x7f020052;
		public static final int icon_files=0x7f020053;
		public static final int icon_folder=0x7f020054;
		public static final int icon_helps=0x7f020055;
		public static final int icon_main=0x7f020056;
		public static final int icon_message=0x7f020057;
		public static final int icon_message_unused=0x7f020058;
		public static final int icon_nav_folder=0x7f020059;
		public static final int icon_news=0x7f02005a;
		public static final int icon_news_unused=0x7f02005b;
		public static final int icon_novicemanual=0x7f02005c;
		public static final int icon_number=0x7f02005d;
		public static final int icon_photo=0x7f02005e;
		public static final int icon_pinglun_bg=0x7f02005f;
		public static final int icon_postil=0x7f020060;
		public static final int icon_qq=0x7f020061;
		public static final int icon_record=0x7f020062;
		public static final int icon_search=0x7f020063;
		public static final int icon_suggests=0x7f020064;
		public static final int icon_tvrefresh=0x7f020065;
		public static final int icon_versions=0x7f020066;
		public static final int input_focusfalse=0x7f020067;
		public static final int input_focustrue=0x7f020068;
		public static final int input_line=0x7f020069;
		public static final int jinshan_wangpan=0x7f02006a;
		public static final int layer_invisible=0x7f02006b;
		public static final int layer_visible=0x7f02006c;
		public static final int layers=0x7f02006d;
		public static final int layout_selected=0x7f02006e;
		public static final int layout_unselected=0x7f02006f;
		public static final int layouts=0x7f020070;
		public static final int lightblue=0x7f020071;
		public static final int line_2=0x7f020072;
		public static final int line_3=0x7f020073;
		public static final int list_item=0x7f020074;
		public static final int listview=0x7f020075;
		public static final int login_inputcolor=0x7f020076;
		public static final int login_password_img=0x7f020077;
		public static final int login_username_img=0x7f020078;
		public static final int loginbutton_style=0x7f020079;
		public static final int logo=0x7f02007a;
		public static final int main_bg=0x7f02007b;
		public static final int main_menu_bg=0x7f02007c;
		public static final int menu_item_bg_select=0x7f02007d;
		public static final int menu_item_divider=0x7f02007e;
		public static final int more=0x7f02007f;
		public static final int more_return=0x7f020080;
		public static final int notification_custom_builder=0x7f020081;
		public static final int pause=0x7f020082;
		public static final int person=0x7f020083;
		public static final int photo=0x7f020084;
		public static final int photo_add=0x7f020085;
		public static final int photo_delete=0x7f020086;
		public static final int pic_bg=0x7f020087;
		public static final int pic_bgleftpresss=0x7f020088;
		public static final int pic_drawbg9=0x7f020089;
		public static final int pic_mid=0x7f02008a;
		public static final int play=0x7f02008b;
		public static final int polyline=0x7f02008c;
		public static final int progress_bar_states=0x7f02008d;
		public static final int progress_loading_image_01=0x7f02008e;
		public static final int progress_loading_image_02=0x7f02008f;
		public static final int progressbar_color=0x7f020090;
		public static final int purple=0x7f020091;
		public static final int record=0x7f020092;
		public static final int recording_led=0x7f020093;
		public static final int rectangle=0x7f020094;
		public static final int red=0x7f020095;
		public static final int redcount=0x7f020096;
		public static final int remark_border=0x7f020097;
		public static final int repeat_bg=0x7f020098;
		public static final int repeat_bgleft=0x7f020099;
		public static final int repeat_bgleftpress=0x7f02009a;
		public static final int repeat_integral=0x7f02009b;
		public static final int score=0x7f02009c;
		public static final int search_clear_normal=0x7f02009d;
		public static final int search_clear_pressed=0x7f02009e;
		public static final int select_default=0x7f02009f;
		public static final int select_false=0x7f0200a0;
		public static final int select_pressed=0x7f0200a1;
		public static final int start=0x7f0200a2;
		public static final int stop=0x7f0200a3;
		public static final int suggest=0x7f0200a4;
		public static final int tab_bg_select=0x7f0200a5;
		public static final int textviewcolor=0x7f0200a6;
		public static final int titlebar_back=0x7f0200a7;
		public static final int titlebar_close=0x7f0200a8;
		public static final int toast_window=0x7f0200a9;
		public static final int toolbar_bg=0x7f0200aa;
		public static final int toolbar_subview_shape=0x7f0200ab;
		public static final int top_bg=0x7f0200ac;
		public static final int txt_blue=0x7f0200ad;
		public static final int txt_shape=0x7f0200ae;
		public static final int video_first=0x7f0200af;
		public static final int video_second=0x7f0200b0;
		public static final int video_third=0x7f0200b1;
		public static final int view_blue=0x7f0200b2;
		public static final int view_border=0x7f0200b3;
		public static final int vumeter=0x7f0200b4;
		public static final int wangpan_icon=0x7f0200b5;
		public static final int white=0x7f0200b6;
		public static final int windowshape_arc=0x7f0200b7;
		public static final int word=0x7f0200b8;
		public static final int yellow=0x7f0200b9;
    }
	public static final class id {
		public static final int CHILD_ONLY=0x7f050003;
		public static final int DEFAULT=0x7f050000;
		public static final int FAN=0x7f050006;
		public static final int LTH=0x7f050004;
		public static final int PARENT_ONLY=0x7f050002;
		public static final int QQService=0x7f0500ca;
		public static final int RECT=0x7f050007;
		public static final int RING=0x7f050005;
		public static final int TRASLATE=0x7f050001;
		public static final int acceptButton=0x7f050115;
		public static final int account=0x7f0500ba;
		public static final int action_forgot_password=0x7f05012a;
		public static final int action_settings=0x7f050129;
		public static final int alert_dialog_btn=0x7f0500d0;
		public static final int alert_dialog_close=0x7f0500ce;
		public static final int alert_dialog_msg=0x7f0500cf;
		public static final int alert_dialog_title=0x7f0500cd;
		public static final int app_version=0x7f05011f;
		public static final int automatic_logon=0x7f050069;
		public static final int back=0x7f050009;
		public static final int backBtn=0x7f050057;
		public static final int backParentPathBtn=0x7f05005a;
		public static final int back_btn=0x7f050043;
		public static final int back_parent_layout=0x7f050059;
		public static final int baidu_wangpan=0x7f0500a4;
		public static final int baidu_wangpan_text=0x7f0500a5;
		public static final int baiducloud=0x7f0500cc;
		public static final int btBack=0x7f0500db;
		public static final int btSearch=0x7f0500dc;
		public static final int btnBack=0x7f050105;
		public static final int btnClearComments=0x7f050127;
		public static final int btnConverScreenOri=0x7f050124;
		public static final int btnDeleteAll=0x7f050104;
		public static final int btnDeletePhoto=0x7f050107;
		public static final int btnRefreshfile=0x7f0500df;
		public static final int btnReturn=0x7f050052;
		public static final int btnSearchfile=0x7f0500b7;
		public static final int btnShowOrHideComments=0x7f050126;
		public static final int btnUpOneLevel=0x7f05005d;
		public static final int btnUploadComments=0x7f050128;
		public static final int btnZoomAll=0x7f050125;
		public static final int btn_connect=0x7f050028;
		public static final int btn_download_cancel=0x7f0500f3;
		public static final int btn_rich=0x7f0500cb;
		public static final int btn_upload=0x7f050021;
		public static final int btnadd=0x7f050106;
		public static final int bvPalette=0x7f05001e;
		public static final int check=0x7f0500da;
		public static final int check_version=0x7f050013;
		public static final int cmdMessageBar=0x7f0500b1;
		public static final int colorList=0x7f0500b3;
		public static final int computer_connect=0x7f0500c8;
		public static final int confirm_dialog_cancel_btn=0x7f0500d4;
		public static final int confirm_dialog_close=0x7f0500d2;
		public static final int confirm_dialog_msg=0x7f0500d3;
		public static final int confirm_dialog_ok_btn=0x7f0500d5;
		public static final int confirm_dialog_title=0x7f0500d1;
		public static final int contact_information=0x7f050032;
		public static final int container=0x7f0500aa;
		public static final int content=0x7f0500b0;
		public static final int content_text=0x7f05002e;
		public static final int copy=0x7f050037;
		public static final int copyQQ=0x7f050038;
		public static final int defaultguide=0x7f050029;
		public static final int dialog=0x7f0500ee;
		public static final int discardButton=0x7f050114;
		public static final int download_progressbar=0x7f0500f2;
		public static final int drawingName=0x7f0500fd;
		public static final int editKeyWord=0x7f0500dd;
		public static final int enter_Contacts=0x7f050030;
		public static final int exitButtons=0x7f050113;
		public static final int fengxiang=0x7f050011;
		public static final int file_item_list_view=0x7f05005b;
		public static final int file_item_name=0x7f0500f1;
		public static final int file_list_layout=0x7f05001b;
		public static final int file_name=0x7f0500f9;
		public static final int file_size=0x7f0500fb;
		public static final int file_time=0x7f0500fa;
		public static final int files=0x7f050055;
		public static final int function_introduction=0x7f050010;
		public static final int get_code=0x7f05008b;
		public static final int goto_send_btn=0x7f0500d9;
		public static final int grade=0x7f050014;
		public static final int gridview=0x7f0500d8;
		public static final int guidePagefrist=0x7f0500e6;
		public static final int guidePages=0x7f0500e4;
		public static final int help=0x7f050042;
		public static final int helpVideo=0x7f050040;
		public static final int helpvideo=0x7f050078;
		public static final int iVersionName=0x7f05000c;
		public static final int icon=0x7f0500f8;
		public static final int image=0x7f05011d;
		public static final int imageView=0x7f05011c;
		public static final int imageView1=0x7f05011a;
		public static final int img_back_connect=0x7f050023;
		public static final int img_back_filelist=0x7f05001d;
		public static final int img_connect_link=0x7f050024;
		public static final int img_logo=0x7f050062;
		public static final int introduce1=0x7f050016;
		public static final int introduce2=0x7f050017;
		public static final int introduce3=0x7f050018;
		public static final int invite_name=0x7f05008f;
		public static final int item_image=0x7f0500ec;
		public static final int item_text=0x7f0500ed;
		public static final int jf_exchanged_total=0x7f05004e;
		public static final int jf_invalid_total=0x7f05004f;
		public static final int jf_this_month=0x7f05004c;
		public static final int jf_today=0x7f05004b;
		public static final int jf_valid_total=0x7f05004d;
		public static final int jinshan_wangpan=0x7f0500a6;
		public static final int joinQQGroup=0x7f050012;
		public static final int kuaipan_progress=0x7f0500f5;
		public static final int kuaipan_progress_bar=0x7f0500f7;
		public static final int layoutLeft=0x7f05002b;
		public static final int layoutRight=0x7f05002a;
		public static final int layouttitle=0x7f0500b5;
		public static final int left_image=0x7f0500f0;
		public static final int limithint=0x7f050031;
		public static final int line=0x7f05002d;
		public static final int line1=0x7f050047;
		public static final int line2=0x7f05004a;
		public static final int line3=0x7f05002f;
		public static final int line4=0x7f050033;
		public static final int linearLayout1=0x7f050067;
		public static final int llr_energy_management=0x7f0500bc;
		public static final int loadingIv=0x7f05010a;
		public static final int loadingTv=0x7f05010b;
		public static final int loading_dialog_img=0x7f0500d6;
		public static final int loading_dialog_msg=0x7f0500d7;
		public static final int localfiles=0x7f0500c7;
		public static final int login=0x7f050066;
		public static final int login_button=0x7f05006a;
		public static final int login_form=0x7f050063;
		public static final int login_password=0x7f050070;
		public static final int login_passwordclear=0x7f050071;
		public static final int login_pwd_reset_txt=0x7f050073;
		public static final int login_register_txt=0x7f050072;
		public static final int login_status=0x7f05005f;
		public static final int login_status_message=0x7f050060;
		public static final int login_titlebar_back_view=0x7f05006b;
		public static final int login_username=0x7f05006d;
		public static final int login_usernameclear=0x7f05006e;
		public static final int logo_aboutus=0x7f05000b;
		public static final int logout_btn=0x7f050058;
		public static final int lvFileList=0x7f05005e;
		public static final int lvFiles=0x7f050020;
		public static final int lvFunctions=0x7f050122;
		public static final int main1=0x7f050051;
		public static final int mainTitleBar=0x7f0500fc;
		public static final int main_titlebar_file_view=0x7f050019;
		public static final int main_titlebar_person_view=0x7f05001a;
		public static final int newImg=0x7f0500be;
		public static final int newerGuide=0x7f0500bb;
		public static final int news=0x7f0500c5;
		public static final int newtest=0x7f0500bd;
		public static final int notification_icon=0x7f050100;
		public static final int notification_text=0x7f050102;
		public static final int notification_time=0x7f050103;
		public static final int notification_title=0x7f050101;
		public static final int open_connect_layout=0x7f050022;
		public static final int password=0x7f050065;
		public static final int pause=0x7f0500ff;
		public static final int pb=0x7f0500ad;
		public static final int person_exit_btn=0x7f05007d;
		public static final int person_exit_layout=0x7f05007c;
		public static final int person_mobile=0x7f050049;
		public static final int person_name=0x7f050048;
		public static final int person_titlebar_back_view=0x7f050079;
		public static final int person_txt=0x7f05007b;
		public static final int phonenum=0x7f050064;
		public static final int photoView=0x7f050109;
		public static final int photolist=0x7f050108;
		public static final int playButton=0x7f050118;
		public static final int progressBar1=0x7f0500b4;
		public static final int progress_title=0x7f0500f6;
		public static final int progressbar=0x7f05005c;
		public static final int pwd_reset1_mobile=0x7f05007f;
		public static final int pwd_reset1_next_btn=0x7f050080;
		public static final int pwd_reset1_titlebar_back_view=0x7f05007e;
		public static final int pwd_reset2_getcode_txt=0x7f050083;
		public static final int pwd_reset2_ok_btn=0x7f050087;
		public static final int pwd_reset2_password=0x7f050085;
		public static final int pwd_reset2_password2=0x7f050086;
		public static final int pwd_reset2_remind_txt=0x7f050082;
		public static final int pwd_reset2_titlebar_back_view=0x7f050081;
		public static final int pwd_reset2_verifycode=0x7f050084;
		public static final int qqZoneshare=0x7f05000f;
		public static final int quick_login=0x7f050088;
		public static final int quick_registe=0x7f050061;
		public static final int r1=0x7f05002c;
		public static final int recentfiles=0x7f0500e2;
		public static final int recordButton=0x7f050117;
		public static final int redcount=0x7f0500b6;
		public static final int registe=0x7f0500c3;
		public static final int register1_clause_txt=0x7f050096;
		public static final int register1_mobile=0x7f050093;
		public static final int register1_next_btn=0x7f050094;
		public static final int register1_select_cb=0x7f050095;
		public static final int register1_titlebar_back_view=0x7f050092;
		public static final int register2_getcode_txt=0x7f050099;
		public static final int register2_ok_btn=0x7f05009d;
		public static final int register2_password=0x7f05009b;
		public static final int register2_password2=0x7f05009c;
		public static final int register2_remind_txt=0x7f050098;
		public static final int register2_titlebar_back_view=0x7f050097;
		public static final int register2_verifycode=0x7f05009a;
		public static final int remember_password=0x7f050068;
		public static final int rename=0x7f0500ef;
		public static final int resign_password=0x7f05008d;
		public static final int returnGSplash=0x7f050046;
		public static final int returnGuide=0x7f05003a;
		public static final int scroll=0x7f05003b;
		public static final int searchPalette=0x7f05001c;
		public static final int searchPath=0x7f05001f;
		public static final int search_title=0x7f050039;
		public static final int seekbar=0x7f0500fe;
		public static final int shake_image=0x7f050050;
		public static final int sign_cancel_button=0x7f050090;
		public static final int sign_in_button=0x7f050091;
		public static final int sign_name=0x7f05008e;
		public static final int sign_password=0x7f05008c;
		public static final int sign_phone=0x7f050089;
		public static final int smsCode=0x7f05008a;
		public static final int software=0x7f05011e;
		public static final int sperator=0x7f050121;
		public static final int stateLED=0x7f05010f;
		public static final int stateMessage1=0x7f050111;
		public static final int stateMessage2=0x7f050110;
		public static final int stateMessage2Layout=0x7f05010e;
		public static final int stateProgressBar=0x7f050112;
		public static final int statement=0x7f050074;
		public static final int stopButton=0x7f050119;
		public static final int submit=0x7f050034;
		public static final int suggest=0x7f050015;
		public static final int tabDrawingFavorites=0x7f0500b9;
		public static final int tabRecentOpened=0x7f0500b8;
		public static final int tag=0x7f0500c1;
		public static final int tag1=0x7f05007a;
		public static final int textView1=0x7f050036;
		public static final int text_computer_link=0x7f050025;
		public static final int text_computer_link_content=0x7f050026;
		public static final int text_ip=0x7f050027;
		public static final int text_progress_size=0x7f0500f4;
		public static final int tgv_filelist=0x7f0500de;
		public static final int tgv_imagelist=0x7f0500e3;
		public static final int timerView=0x7f05010d;
		public static final int timerViewLayout=0x7f05010c;
		public static final int tit1=0x7f05006c;
		public static final int tit2=0x7f05006f;
		public static final int title=0x7f050008;
		public static final int title1=0x7f05003c;
		public static final int title2=0x7f05003d;
		public static final int title3=0x7f05003e;
		public static final int title4=0x7f050041;
		public static final int titleView=0x7f0500af;
		public static final int titletext=0x7f05000a;
		public static final int tiv_icon=0x7f0500e8;
		public static final int toBack=0x7f0500c2;
		public static final int top_title=0x7f050056;
		public static final int tth_container=0x7f0500a2;
		public static final int tv1=0x7f05009e;
		public static final int tv2=0x7f05009f;
		public static final int tv3=0x7f0500a0;
		public static final int tv4=0x7f0500a1;
		public static final int tvCmdMessage=0x7f0500b2;
		public static final int tvFilePath=0x7f050054;
		public static final int tvPath=0x7f050123;
		public static final int tvTitle=0x7f050120;
		public static final int tv_aboutUs=0x7f0500e0;
		public static final int tv_fileName=0x7f0500e9;
		public static final int tv_fileSize=0x7f0500ea;
		public static final int tv_fileTime=0x7f0500eb;
		public static final int tv_intro=0x7f0500e1;
		public static final int use_message=0x7f0500bf;
		public static final int user_news=0x7f0500c6;
		public static final int username=0x7f0500c0;
		public static final int usernews=0x7f0500c4;
		public static final int uvMeter=0x7f050116;
		public static final int ver_introduction=0x7f05000d;
		public static final int version_intros=0x7f05000e;
		public static final int versiontext=0x7f0500a3;
		public static final int video_first=0x7f050075;
		public static final int video_landport=0x7f0500ac;
		public static final int video_second=0x7f050076;
		public static final int video_third=0x7f050077;
		public static final int video_view=0x7f0500ab;
		public static final int video_webview=0x7f0500ae;
		public static final int viewGroup=0x7f0500e5;
		public static final int viewGroupFirst=0x7f0500e7;
		public static final int view_help=0x7f050044;
		public static final int wangpan=0x7f0500c9;
		public static final int web_browser_title=0x7f0500a8;
		public static final int web_browser_titlebar_back_view=0x7f0500a7;
		public static final int web_browser_webview=0x7f0500a9;
		public static final int webview=0x7f050045;
		public static final int welfare=0x7f050035;
		public static final int youcore=0x7f05011b;
		public static final int youkuplay=0x7f05003f;
		public static final int zipfile_name=0x7f050053;
    }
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
    public static final class style {
        public static final int AlertDialogStyle = 2131361803;
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int EmptyTheme = 2131361794;
        public static final int FullscreenActionBarStyle = 2131361805;
        public static final int FullscreenTheme = 2131361804;
        public static final int LoginFormContainer = 2131361798;
        public static final int MediaButton = 2131361795;
        public static final int PauseDialog = 2131361801;
        public static final int PauseDialogTitle = 2131361802;
        public static final int Theme_SoundRecorder = 2131361806;
        public static final int btn_uplevel_style = 2131361799;
        public static final int dialog = 2131361797;
        public static final int dialog_style = 2131361796;
        public static final int dialogs = 2131361800;
    }
    public static final class styleable {
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int[] ButtonBarContainerTheme = { 2130771968, 2130771969 };
        public static final int TvButton_boarderBottomInt = 19;
        public static final int TvButton_boarderLeftInt = 18;
        public static final int TvButton_boarderRightInt = 20;
        public static final int TvButton_boarderTopInt = 17;
        public static final int TvButton_boarder = 11;
        public static final int TvButton_boarderBottom = 14;
        public static final int TvButton_boarderLeft = 13;
        public static final int TvButton_boarderRight = 15;
        public static final int TvButton_boarderTop = 12;
        public static final int TvButton_animationType = 7;
        public static final int TvButton_durationLarge = 8;
        public static final int TvButton_scalable = 5;
        public static final int TvButton_scale = 6;
        public static final int TvButton_cursorRes = 0;
        public static final int TvButton_cursorRes_1280 = 1;
        public static final int TvButton_cursorRes_1920 = 2;
        public static final int TvButton_cursorRes_2560 = 3;
        public static final int TvButton_cursorRes_3840 = 4;
        public static final int TvButton_boarderInt = 16;
        public static final int TvButton_delay = 10;
        public static final int TvButton_durationSmall = 9;
        public static final int[] TvButton = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771976, 2130771977, 2130771978, 2130771980, 2130771981, 2130771983, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997 };
        public static final int TvRelativeLayout_boarderLeftInt = 14;
        public static final int TvRelativeLayout_boarderRightInt = 16;
        public static final int TvRelativeLayout_boarderTopInt = 13;
        public static final int TvRelativeLayout_animationType = 3;
        public static final int TvRelativeLayout_boarder = 7;
        public static final int TvRelativeLayout_boarderBottom = 10;
        public static final int TvRelativeLayout_boarderLeft = 9;
        public static final int TvRelativeLayout_boarderRight = 11;
        public static final int TvRelativeLayout_boarderTop = 8;
        public static final int TvRelativeLayout_durationLarge = 4;
        public static final int TvRelativeLayout_scalable = 1;
        public static final int TvRelativeLayout_scale = 2;
        public static final int TvRelativeLayout_cursorRes = 0;
        public static final int TvRelativeLayout_boarderInt = 12;
        public static final int TvRelativeLayout_delay = 6;
        public static final int TvRelativeLayout_boarderBottomInt = 15;
        public static final int TvRelativeLayout_durationSmall = 5;
        public static final int[] TvRelativeLayout = { 2130771970, 2130771976, 2130771977, 2130771978, 2130771980, 2130771981, 2130771983, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997 };
        public static final int TvRelativeLayoutAsGroup_boarderLeft = 15;
        public static final int TvRelativeLayoutAsGroup_animationType = 7;
        public static final int TvRelativeLayoutAsGroup_boarder = 13;
        public static final int TvRelativeLayoutAsGroup_boarderBottom = 16;
        public static final int TvRelativeLayoutAsGroup_scale = 6;
        public static final int TvRelativeLayoutAsGroup_boarderLeftInt = 20;
        public static final int TvRelativeLayoutAsGroup_boarderTop = 14;
        public static final int TvRelativeLayoutAsGroup_boarderRight = 17;
        public static final int TvRelativeLayoutAsGroup_initFocus = 25;
        public static final int TvRelativeLayoutAsGroup_scalable = 5;
        public static final int TvRelativeLayoutAsGroup_paddingTop = 12;
        public static final int TvRelativeLayoutAsGroup_durationSmall = 9;
        public static final int TvRelativeLayoutAsGroup_delay = 10;
        public static final int TvRelativeLayoutAsGroup_paddingLeft = 11;
        public static final int TvRelativeLayoutAsGroup_itemHeight = 24;
        public static final int TvRelativeLayoutAsGroup_itemWidth = 23;
        public static final int TvRelativeLayoutAsGroup_boarderBottomInt = 21;
        public static final int TvRelativeLayoutAsGroup_boarderInt = 18;
        public static final int TvRelativeLayoutAsGroup_durationLarge = 8;
        public static final int TvRelativeLayoutAsGroup_cursorRes = 0;
        public static final int[] TvRelativeLayoutAsGroup = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771976, 2130771977, 2130771978, 2130771980, 2130771981, 2130771983, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130772019, 2130772020, 2130772032 };
        public static final int TvRelativeLayoutAsGroup_cursorRes_3840 = 4;
        public static final int TvRelativeLayoutAsGroup_boarderRightInt = 22;
        public static final int TvRelativeLayoutAsGroup_cursorRes_1280 = 1;
        public static final int TvRelativeLayoutAsGroup_cursorRes_1920 = 2;
        public static final int TvRelativeLayoutAsGroup_cursorRes_2560 = 3;
        public static final int TvRelativeLayoutAsGroup_boarderTopInt = 19;
        public static final int TvTabHost_titleHeight = 12;
        public static final int TvTabHost_titleWidth = 11;
        public static final int TvTabHost_delay = 7;
        public static final int TvTabHost_textColorSelected = 9;
        public static final int TvTabHost_cursorMarginLeft = 17;
        public static final int TvTabHost_cursorMarginTop = 18;
        public static final int TvTabHost_cursorMarginBottom = 20;
        public static final int TvTabHost_textColorDefault = 8;
        public static final int TvTabHost_cursorHeight = 16;
        public static final int TvTabHost_animationType = 3;
        public static final int TvTabHost_durationLarge = 4;
        public static final int TvTabHost_scalable = 1;
        public static final int TvTabHost_scale = 2;
        public static final int TvTabHost_cursorRes = 0;
        public static final int TvTabHost_durationScroll = 6;
        public static final int TvTabHost_durationSmall = 5;
        public static final int TvTabHost_cursorWidth = 15;
        public static final int TvTabHost_textSize = 10;
        public static final int TvTabHost_titleSpace = 13;
        public static final int TvTabHost_dividerHeight = 14;
        public static final int[] TvTabHost = { 2130771970, 2130771976, 2130771977, 2130771978, 2130771980, 2130771981, 2130771982, 2130771983, 2130772005, 2130772006, 2130772007, 2130772021, 2130772022, 2130772023, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031 };
        public static final int TvGridView_animationType = 7;
        public static final int TvGridView_cursorRes_1920 = 2;
        public static final int TvGridView_boarderInt = 20;
        public static final int TvGridView_boarder = 15;
        public static final int TvGridView_cursorRes = 0;
        public static final int TvGridView_scale = 6;
        public static final int TvGridView_cursorRes_3840 = 4;
        public static final int TvGridView_boarderLeft = 17;
        public static final int TvGridView_boarderRight = 19;
        public static final int TvGridView_boarderTop = 16;
        public static final int TvGridView_scalable = 5;
        public static final int TvGridView_boarderRightInt = 24;
        public static final int TvGridView_boarderBottom = 18;
        public static final int TvGridView_cursorRes_1280 = 1;
        public static final int TvGridView_itemWidth = 28;
        public static final int TvGridView_columns = 25;
        public static final int TvGridView_delay = 10;
        public static final int TvGridView_boarderLeftInt = 22;
        public static final int TvGridView_itemHeight = 29;
        public static final int TvGridView_boarderTopInt = 21;
        public static final int TvGridView_initFocus = 30;
        public static final int[] TvGridView = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771976, 2130771977, 2130771978, 2130771980, 2130771981, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772032 };
        public static final int TvGridView_durationSmall = 9;
        public static final int TvGridView_scrollDelay = 11;
        public static final int TvGridView_scrollDuration = 12;
        public static final int TvGridView_cursorRes_2560 = 3;
        public static final int TvGridView_paddingLeft = 13;
        public static final int TvGridView_boarderBottomInt = 23;
        public static final int TvGridView_paddingTop = 14;
        public static final int TvGridView_spaceVert = 27;
        public static final int TvGridView_spaceHori = 26;
        public static final int TvTabHost_cursorMarginRight = 19;
        public static final int TvGridView_durationLarge = 8;
    }
}
