package com.example.captchapro;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int alpha = 2130771980;
        public static final int dialog_enter_animation = 2130771997;
        public static final int dialog_exit_animation = 2130771998;
        public static final int heart_beat = 2130772000;
    }

    public static final class array {
        private array() {
        }

        public static final int photo_illustration_Intro = 2130903042;
        public static final int strings_wizard_content = 2130903043;
        public static final int strings_wizard_title = 2130903044;
    }

    public static final class color {
        private color() {
        }

        public static final int amber_100 = 2131099683;
        public static final int amber_200 = 2131099684;
        public static final int amber_300 = 2131099685;
        public static final int amber_400 = 2131099686;
        public static final int amber_50 = 2131099687;
        public static final int amber_500 = 2131099688;
        public static final int amber_600 = 2131099689;
        public static final int amber_700 = 2131099690;
        public static final int amber_800 = 2131099691;
        public static final int amber_900 = 2131099692;
        public static final int amber_A100 = 2131099693;
        public static final int amber_A200 = 2131099694;
        public static final int amber_A400 = 2131099695;
        public static final int amber_A700 = 2131099696;
        public static final int black = 2131099729;
        public static final int blue_100 = 2131099730;
        public static final int blue_200 = 2131099731;
        public static final int blue_300 = 2131099732;
        public static final int blue_400 = 2131099733;
        public static final int blue_50 = 2131099734;
        public static final int blue_500 = 2131099735;
        public static final int blue_600 = 2131099736;
        public static final int blue_700 = 2131099737;
        public static final int blue_800 = 2131099738;
        public static final int blue_900 = 2131099739;
        public static final int blue_A100 = 2131099740;
        public static final int blue_A200 = 2131099741;
        public static final int blue_A400 = 2131099742;
        public static final int blue_A700 = 2131099743;
        public static final int blue_grey_100 = 2131099744;
        public static final int blue_grey_200 = 2131099745;
        public static final int blue_grey_300 = 2131099746;
        public static final int blue_grey_400 = 2131099747;
        public static final int blue_grey_50 = 2131099748;
        public static final int blue_grey_500 = 2131099749;
        public static final int blue_grey_600 = 2131099750;
        public static final int blue_grey_700 = 2131099751;
        public static final int blue_grey_800 = 2131099752;
        public static final int blue_grey_800_overlay = 2131099753;
        public static final int blue_grey_900 = 2131099754;
        public static final int brown_100 = 2131099761;
        public static final int brown_200 = 2131099762;
        public static final int brown_300 = 2131099763;
        public static final int brown_400 = 2131099764;
        public static final int brown_50 = 2131099765;
        public static final int brown_500 = 2131099766;
        public static final int brown_600 = 2131099767;
        public static final int brown_700 = 2131099768;
        public static final int brown_800 = 2131099769;
        public static final int brown_900 = 2131099770;
        public static final int colorAccent = 2131099783;
        public static final int colorPrimary = 2131099784;
        public static final int colorPrimaryDark = 2131099785;
        public static final int color_bg = 2131099786;
        public static final int color_comment = 2131099787;
        public static final int cyan_100 = 2131099799;
        public static final int cyan_200 = 2131099800;
        public static final int cyan_300 = 2131099801;
        public static final int cyan_400 = 2131099802;
        public static final int cyan_50 = 2131099803;
        public static final int cyan_500 = 2131099804;
        public static final int cyan_600 = 2131099805;
        public static final int cyan_700 = 2131099806;
        public static final int cyan_800 = 2131099807;
        public static final int cyan_800_overlay = 2131099808;
        public static final int cyan_900 = 2131099809;
        public static final int cyan_A100 = 2131099810;
        public static final int cyan_A200 = 2131099811;
        public static final int cyan_A400 = 2131099812;
        public static final int cyan_A700 = 2131099813;
        public static final int deep_orange_100 = 2131099814;
        public static final int deep_orange_200 = 2131099815;
        public static final int deep_orange_300 = 2131099816;
        public static final int deep_orange_400 = 2131099817;
        public static final int deep_orange_50 = 2131099818;
        public static final int deep_orange_500 = 2131099819;
        public static final int deep_orange_600 = 2131099820;
        public static final int deep_orange_700 = 2131099821;
        public static final int deep_orange_800 = 2131099822;
        public static final int deep_orange_900 = 2131099823;
        public static final int deep_orange_A100 = 2131099824;
        public static final int deep_orange_A200 = 2131099825;
        public static final int deep_orange_A400 = 2131099826;
        public static final int deep_orange_A700 = 2131099827;
        public static final int deep_purple_100 = 2131099828;
        public static final int deep_purple_200 = 2131099829;
        public static final int deep_purple_300 = 2131099830;
        public static final int deep_purple_400 = 2131099831;
        public static final int deep_purple_50 = 2131099832;
        public static final int deep_purple_500 = 2131099833;
        public static final int deep_purple_600 = 2131099834;
        public static final int deep_purple_700 = 2131099835;
        public static final int deep_purple_800 = 2131099836;
        public static final int deep_purple_900 = 2131099837;
        public static final int deep_purple_A100 = 2131099838;
        public static final int deep_purple_A200 = 2131099839;
        public static final int deep_purple_A400 = 2131099840;
        public static final int deep_purple_A700 = 2131099841;
        public static final int green = 2131099888;
        public static final int green_100 = 2131099889;
        public static final int green_200 = 2131099890;
        public static final int green_300 = 2131099891;
        public static final int green_400 = 2131099892;
        public static final int green_50 = 2131099893;
        public static final int green_500 = 2131099894;
        public static final int green_600 = 2131099895;
        public static final int green_700 = 2131099896;
        public static final int green_800 = 2131099897;
        public static final int green_900 = 2131099898;
        public static final int green_A100 = 2131099899;
        public static final int green_A200 = 2131099900;
        public static final int green_A400 = 2131099901;
        public static final int green_A700 = 2131099902;
        public static final int grey_10 = 2131099903;
        public static final int grey_100 = 2131099904;
        public static final int grey_1000 = 2131099905;
        public static final int grey_100_ = 2131099906;
        public static final int grey_20 = 2131099907;
        public static final int grey_200 = 2131099908;
        public static final int grey_3 = 2131099909;
        public static final int grey_300 = 2131099910;
        public static final int grey_40 = 2131099911;
        public static final int grey_400 = 2131099912;
        public static final int grey_5 = 2131099913;
        public static final int grey_50 = 2131099914;
        public static final int grey_500 = 2131099915;
        public static final int grey_60 = 2131099916;
        public static final int grey_600 = 2131099917;
        public static final int grey_700 = 2131099918;
        public static final int grey_80 = 2131099919;
        public static final int grey_800 = 2131099920;
        public static final int grey_90 = 2131099921;
        public static final int grey_900 = 2131099922;
        public static final int grey_95 = 2131099923;
        public static final int indigo_100 = 2131099926;
        public static final int indigo_200 = 2131099927;
        public static final int indigo_300 = 2131099928;
        public static final int indigo_400 = 2131099929;
        public static final int indigo_50 = 2131099930;
        public static final int indigo_500 = 2131099931;
        public static final int indigo_600 = 2131099932;
        public static final int indigo_700 = 2131099933;
        public static final int indigo_800 = 2131099934;
        public static final int indigo_800_overlay = 2131099935;
        public static final int indigo_900 = 2131099936;
        public static final int indigo_A100 = 2131099937;
        public static final int indigo_A200 = 2131099938;
        public static final int indigo_A400 = 2131099939;
        public static final int indigo_A700 = 2131099940;
        public static final int light_blue_100 = 2131099941;
        public static final int light_blue_200 = 2131099942;
        public static final int light_blue_300 = 2131099943;
        public static final int light_blue_400 = 2131099944;
        public static final int light_blue_50 = 2131099945;
        public static final int light_blue_500 = 2131099946;
        public static final int light_blue_600 = 2131099947;
        public static final int light_blue_700 = 2131099948;
        public static final int light_blue_800 = 2131099949;
        public static final int light_blue_900 = 2131099950;
        public static final int light_blue_A100 = 2131099951;
        public static final int light_blue_A200 = 2131099952;
        public static final int light_blue_A400 = 2131099953;
        public static final int light_blue_A700 = 2131099954;
        public static final int light_green_100 = 2131099955;
        public static final int light_green_200 = 2131099956;
        public static final int light_green_300 = 2131099957;
        public static final int light_green_400 = 2131099958;
        public static final int light_green_50 = 2131099959;
        public static final int light_green_500 = 2131099960;
        public static final int light_green_600 = 2131099961;
        public static final int light_green_700 = 2131099962;
        public static final int light_green_800 = 2131099963;
        public static final int light_green_900 = 2131099964;
        public static final int light_green_A100 = 2131099965;
        public static final int light_green_A200 = 2131099966;
        public static final int light_green_A400 = 2131099967;
        public static final int light_green_A700 = 2131099968;
        public static final int lime_100 = 2131099969;
        public static final int lime_200 = 2131099970;
        public static final int lime_300 = 2131099971;
        public static final int lime_400 = 2131099972;
        public static final int lime_50 = 2131099973;
        public static final int lime_500 = 2131099974;
        public static final int lime_600 = 2131099975;
        public static final int lime_700 = 2131099976;
        public static final int lime_800 = 2131099977;
        public static final int lime_900 = 2131099978;
        public static final int lime_A100 = 2131099979;
        public static final int lime_A200 = 2131099980;
        public static final int lime_A400 = 2131099981;
        public static final int lime_A700 = 2131099982;
        public static final int orange_100 = 2131100608;
        public static final int orange_200 = 2131100609;
        public static final int orange_300 = 2131100610;
        public static final int orange_400 = 2131100611;
        public static final int orange_50 = 2131100612;
        public static final int orange_500 = 2131100613;
        public static final int orange_600 = 2131100614;
        public static final int orange_700 = 2131100615;
        public static final int orange_800 = 2131100616;
        public static final int orange_900 = 2131100617;
        public static final int orange_A100 = 2131100618;
        public static final int orange_A200 = 2131100619;
        public static final int orange_A400 = 2131100620;
        public static final int orange_A700 = 2131100621;
        public static final int overlay_dark_10 = 2131100622;
        public static final int overlay_dark_20 = 2131100623;
        public static final int overlay_dark_30 = 2131100624;
        public static final int overlay_dark_40 = 2131100625;
        public static final int overlay_dark_50 = 2131100626;
        public static final int overlay_dark_60 = 2131100627;
        public static final int overlay_dark_70 = 2131100628;
        public static final int overlay_dark_80 = 2131100629;
        public static final int overlay_dark_90 = 2131100630;
        public static final int overlay_light_10 = 2131100631;
        public static final int overlay_light_20 = 2131100632;
        public static final int overlay_light_30 = 2131100633;
        public static final int overlay_light_40 = 2131100634;
        public static final int overlay_light_50 = 2131100635;
        public static final int overlay_light_60 = 2131100636;
        public static final int overlay_light_70 = 2131100637;
        public static final int overlay_light_80 = 2131100638;
        public static final int overlay_light_90 = 2131100639;
        public static final int pink_100 = 2131100640;
        public static final int pink_200 = 2131100641;
        public static final int pink_300 = 2131100642;
        public static final int pink_400 = 2131100643;
        public static final int pink_50 = 2131100644;
        public static final int pink_500 = 2131100645;
        public static final int pink_600 = 2131100646;
        public static final int pink_700 = 2131100647;
        public static final int pink_800 = 2131100648;
        public static final int pink_900 = 2131100649;
        public static final int pink_A100 = 2131100650;
        public static final int pink_A200 = 2131100651;
        public static final int pink_A400 = 2131100652;
        public static final int pink_A700 = 2131100653;
        public static final int progress_bar_color = 2131100662;
        public static final int purple_100 = 2131100663;
        public static final int purple_200 = 2131100664;
        public static final int purple_300 = 2131100665;
        public static final int purple_400 = 2131100666;
        public static final int purple_50 = 2131100667;
        public static final int purple_500 = 2131100668;
        public static final int purple_600 = 2131100669;
        public static final int purple_700 = 2131100670;
        public static final int purple_800 = 2131100671;
        public static final int purple_900 = 2131100672;
        public static final int purple_A100 = 2131100673;
        public static final int purple_A200 = 2131100674;
        public static final int purple_A400 = 2131100675;
        public static final int purple_A700 = 2131100676;
        public static final int red = 2131100677;
        public static final int red_100 = 2131100678;
        public static final int red_200 = 2131100679;
        public static final int red_300 = 2131100680;
        public static final int red_400 = 2131100681;
        public static final int red_50 = 2131100682;
        public static final int red_500 = 2131100683;
        public static final int red_600 = 2131100684;
        public static final int red_700 = 2131100685;
        public static final int red_800 = 2131100686;
        public static final int red_900 = 2131100687;
        public static final int red_A100 = 2131100688;
        public static final int red_A200 = 2131100689;
        public static final int red_A400 = 2131100690;
        public static final int red_A700 = 2131100691;
        public static final int teal_100 = 2131100704;
        public static final int teal_200 = 2131100705;
        public static final int teal_300 = 2131100706;
        public static final int teal_400 = 2131100707;
        public static final int teal_50 = 2131100708;
        public static final int teal_500 = 2131100709;
        public static final int teal_600 = 2131100710;
        public static final int teal_700 = 2131100711;
        public static final int teal_800 = 2131100712;
        public static final int teal_900 = 2131100713;
        public static final int teal_A100 = 2131100714;
        public static final int teal_A200 = 2131100715;
        public static final int teal_A400 = 2131100716;
        public static final int teal_A700 = 2131100717;
        public static final int toolbar_text_color = 2131100718;
        public static final int white = 2131100722;
        public static final int yellow_100 = 2131100723;
        public static final int yellow_200 = 2131100724;
        public static final int yellow_300 = 2131100725;
        public static final int yellow_400 = 2131100726;
        public static final int yellow_50 = 2131100727;
        public static final int yellow_500 = 2131100728;
        public static final int yellow_600 = 2131100729;
        public static final int yellow_700 = 2131100730;
        public static final int yellow_800 = 2131100731;
        public static final int yellow_900 = 2131100732;
        public static final int yellow_A100 = 2131100733;
        public static final int yellow_A200 = 2131100734;
        public static final int yellow_A400 = 2131100735;
        public static final int yellow_A700 = 2131100736;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int actionBarSize = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding_top = 2131165303;
        public static final int fab_margin = 2131165390;
        public static final int nav_header_height = 2131165999;
        public static final int nav_header_vertical_spacing = 2131166000;
        public static final int progress_h_w = 2131166016;
        public static final int spacing_large = 2131166017;
        public static final int spacing_medium = 2131166018;
        public static final int spacing_middle = 2131166019;
        public static final int spacing_mlarge = 2131166020;
        public static final int spacing_mxlarge = 2131166021;
        public static final int spacing_small = 2131166022;
        public static final int spacing_smlarge = 2131166023;
        public static final int spacing_xlarge = 2131166024;
        public static final int spacing_xmedium = 2131166025;
        public static final int spacing_xmlarge = 2131166026;
        public static final int spacing_xsmall = 2131166027;
        public static final int spacing_xxlarge = 2131166028;
        public static final int spacing_xxxlarge = 2131166029;
        public static final int viewpager_margin_overlap = 2131166039;
        public static final int viewpager_margin_overlap_payment = 2131166040;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ai_logo = 2131230852;
        public static final int app_logo = 2131230897;
        public static final int app_logo_trans = 2131230898;
        public static final int background = 2131230988;
        public static final int bg_loader_rounded = 2131230989;
        public static final int bg_rounded_profile = 2131230990;
        public static final int btn_rounded_default = 2131230999;
        public static final int btn_rounded_outline = 2131231000;
        public static final int btn_rounded_white = 2131231001;
        public static final int circle_icon = 2131231002;
        public static final int circle_shape = 2131231003;
        public static final int coin_bg = 2131231004;
        public static final int coin_icon = 2131231005;
        public static final int copy_icon = 2131231025;
        public static final int cpu_chip_icon = 2131231026;
        public static final int custom_progress_bar_horizontal = 2131231027;
        public static final int dialog_background = 2131231034;
        public static final int easy_icon = 2131231035;
        public static final int email_icon = 2131231036;
        public static final int feedback_icon = 2131231038;
        public static final int google_logo = 2131231039;
        public static final int hard_icon = 2131231042;
        public static final int ic_arrow_right = 2131231044;
        public static final int ic_close = 2131231047;
        public static final int ic_home = 2131231049;
        public static final int ic_launch = 2131231052;
        public static final int ic_launcher_background = 2131231053;
        public static final int ic_launcher_foreground = 2131231054;
        public static final int ic_leaderboard = 2131231055;
        public static final int ic_replay = 2131231063;
        public static final int ic_trophy = 2131231066;
        public static final int ic_user = 2131231067;
        public static final int info_icon = 2131231068;
        public static final int leader_rank_1 = 2131231070;
        public static final int leader_rank_2 = 2131231071;
        public static final int leader_rank_3 = 2131231072;
        public static final int leaderboard_rank = 2131231073;
        public static final int loader = 2131231074;
        public static final int no_data = 2131231134;
        public static final int no_wifi = 2131231135;
        public static final int play_icon = 2131231148;
        public static final int policy_icon = 2131231149;
        public static final int progress_bar_round_corner = 2131231150;
        public static final int referral = 2131231151;
        public static final int rewards = 2131231152;
        public static final int shape_rectangle = 2131231153;
        public static final int shape_round_outline = 2131231154;
        public static final int shape_round_solid = 2131231155;
        public static final int shield_icon = 2131231156;
        public static final int speed_easy_icon = 2131231157;
        public static final int speed_hard_icon = 2131231158;
        public static final int star_icon = 2131231159;
        public static final int texture = 2131231162;
        public static final int texture_one = 2131231163;
        public static final int transaction_icon = 2131231166;
        public static final int user_logo = 2131231167;
        public static final int welcome_icon = 2131231168;
    }

    public static final class font {
        private font() {
        }

        public static final int font1 = 2131296256;
        public static final int font2 = 2131296257;
        public static final int font3 = 2131296258;
    }

    public static final class id {
        private id() {
        }

        public static final int IdTextView = 2131361803;
        public static final int MaxAdView = 2131361805;
        public static final int NameTextView = 2131361809;
        public static final int ScoreTextView = 2131361819;
        public static final int adView = 2131361882;
        public static final int app_bar_layout = 2131361943;
        public static final int bottom_menu = 2131361983;
        public static final int bt_close = 2131361994;
        public static final int bt_copy_code = 2131361995;
        public static final int btn_claim = 2131361996;
        public static final int btn_custom = 2131361997;
        public static final int btn_more_details = 2131361998;
        public static final int btn_next = 2131361999;
        public static final int btn_payment_history = 2131362000;
        public static final int btn_payout = 2131362001;
        public static final int btn_start = 2131362002;
        public static final int btn_start_ai = 2131362003;
        public static final int btn_submit = 2131362004;
        public static final int card_view = 2131362009;
        public static final int civ_app_logo = 2131362026;
        public static final int civ_rank1 = 2131362027;
        public static final int civ_rank2 = 2131362028;
        public static final int civ_rank3 = 2131362029;
        public static final int description = 2131362064;
        public static final int et_captcha = 2131362102;
        public static final int et_captcha_cpu = 2131362103;
        public static final int et_details = 2131362104;
        public static final int fragmentContainer = 2131362132;
        public static final int image = 2131362158;
        public static final int image_view = 2131362160;
        public static final int image_view_play = 2131362161;
        public static final int iv_leaderboard_rank = 2131362172;
        public static final int iv_loader = 2131362173;
        public static final int iv_no_internet = 2131362174;
        public static final int iv_payout_logo = 2131362175;
        public static final int iv_profile = 2131362176;
        public static final int iv_refresh = 2131362177;
        public static final int iv_welcome_icon = 2131362178;
        public static final int layoutDots = 2131362183;
        public static final int layout_card = 2131362184;
        public static final int layout_image = 2131362185;
        public static final int layout_play = 2131362186;
        public static final int leader_view_recycler = 2131362187;
        public static final int ll_about_us = 2131362200;
        public static final int ll_contact_us = 2131362201;
        public static final int ll_feedback = 2131362202;
        public static final int ll_my_profile = 2131362203;
        public static final int ll_my_transaction = 2131362204;
        public static final int ll_policy = 2131362205;
        public static final int ll_rate_us = 2131362206;
        public static final int ll_ref_code = 2131362207;
        public static final int ll_top = 2131362208;
        public static final int lyt_googleSign = 2131362209;
        public static final int lyt_no_data = 2131362210;
        public static final int lyt_parent = 2131362211;
        public static final int menu_home = 2131362239;
        public static final int menu_leaderboard = 2131362240;
        public static final int menu_profile = 2131362241;
        public static final int menu_rewards = 2131362242;
        public static final int msg_EditText = 2131362257;
        public static final int pb_captcha = 2131362321;
        public static final int pb_minimum_payout = 2131362322;
        public static final int progressBar = 2131362333;
        public static final int rv_home_normal = 2131362352;
        public static final int rv_home_timer = 2131362353;
        public static final int rv_payment_history = 2131362354;
        public static final int rv_rewards = 2131362355;
        public static final int rv_transaction = 2131362356;
        public static final int sendFeedback_Btn = 2131362395;
        public static final int spin_kit = 2131362416;
        public static final int termsTextView = 2131362454;
        public static final int text_view_coin = 2131362467;
        public static final int text_view_play = 2131362468;
        public static final int text_view_title = 2131362469;
        public static final int title = 2131362478;
        public static final int title_EditText = 2131362480;
        public static final int toolbar = 2131362485;
        public static final int tv_bonus_coins = 2131362498;
        public static final int tv_captcha = 2131362499;
        public static final int tv_captcha_cpu = 2131362500;
        public static final int tv_coin = 2131362501;
        public static final int tv_coin_convert = 2131362502;
        public static final int tv_coins = 2131362503;
        public static final int tv_custom_message = 2131362504;
        public static final int tv_custom_subtitle = 2131362505;
        public static final int tv_custom_title = 2131362506;
        public static final int tv_description = 2131362507;
        public static final int tv_minimum_payout = 2131362508;
        public static final int tv_name = 2131362509;
        public static final int tv_no_data = 2131362510;
        public static final int tv_privacyPolicy = 2131362511;
        public static final int tv_ref_code = 2131362512;
        public static final int tv_termsOfService = 2131362513;
        public static final int tv_title = 2131362514;
        public static final int tv_toolbar_title = 2131362515;
        public static final int tv_top_1 = 2131362516;
        public static final int tv_top_1_score = 2131362517;
        public static final int tv_top_2 = 2131362518;
        public static final int tv_top_2_score = 2131362519;
        public static final int tv_top_3 = 2131362520;
        public static final int tv_top_3_score = 2131362521;
        public static final int tv_username = 2131362522;
        public static final int view_pager = 2131362533;
        public static final int webView = 2131362541;
        public static final int wlcm_text = 2131362548;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_captcha = 2131558428;
        public static final int activity_captcha_ai_activity = 2131558429;
        public static final int activity_captcha_cpu_activity = 2131558430;
        public static final int activity_feedback = 2131558431;
        public static final int activity_introduction = 2131558432;
        public static final int activity_login = 2131558433;
        public static final int activity_main = 2131558434;
        public static final int activity_my_transaction = 2131558435;
        public static final int activity_payment_history = 2131558436;
        public static final int activity_policy = 2131558437;
        public static final int activity_referral = 2131558438;
        public static final int activity_splash = 2131558439;
        public static final int banner_ai_challenge = 2131558458;
        public static final int banner_cpu_challenge = 2131558459;
        public static final int banner_referral = 2131558460;
        public static final int dialog_custom = 2131558482;
        public static final int dialog_loader = 2131558483;
        public static final int dialog_payout = 2131558484;
        public static final int fragment_home = 2131558485;
        public static final int fragment_leaderboard = 2131558486;
        public static final int fragment_profile = 2131558487;
        public static final int fragment_rewards = 2131558488;
        public static final int item_game_card = 2131558490;
        public static final int item_history_list = 2131558491;
        public static final int item_intro = 2131558492;
        public static final int item_leaderboard = 2131558493;
        public static final int item_rewards = 2131558494;
        public static final int toolbar = 2131558575;
    }

    public static final class menu {
        private menu() {
        }

        public static final int bottom_menu_main = 2131689472;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
    }

    public static final class string {
        private string() {
        }

        public static final int DONE = 2131951617;
        public static final int Feedback_Send = 2131951618;
        public static final int NEXT = 2131951619;
        public static final int _1 = 2131951620;
        public static final int _1_coin = 2131951621;
        public static final int _2 = 2131951622;
        public static final int _3 = 2131951623;
        public static final int about_app = 2131951651;
        public static final int about_app_message = 2131951652;
        public static final int about_app_title = 2131951653;
        public static final int account_balance = 2131951654;
        public static final int admob_app_id = 2131951655;
        public static final int admob_banner_id = 2131951656;
        public static final int admob_interstitial_id = 2131951657;
        public static final int admob_rewarded_id = 2131951658;
        public static final int ai_captcha = 2131951659;
        public static final int ai_challenge = 2131951660;
        public static final int ai_type = 2131951661;
        public static final int ai_won = 2131951662;
        public static final int and = 2131951717;
        public static final int app_name = 2131951719;
        public static final int applovin_interstitial_id = 2131951747;
        public static final int approved = 2131951755;
        public static final int by_continuing_you_agree_to_our = 2131951762;
        public static final int captcha = 2131951763;
        public static final int claim = 2131951767;
        public static final int close = 2131951769;
        public static final int coins = 2131951770;
        public static final int contact_us = 2131951789;
        public static final int copied = 2131951790;
        public static final int cpu_captcha = 2131951792;
        public static final int cpu_challenge = 2131951793;
        public static final int cpu_type = 2131951794;
        public static final int cpu_won = 2131951795;
        public static final int default_web_client_id = 2131951796;
        public static final int description = 2131951797;
        public static final int details = 2131951798;
        public static final int earn_the_bonus_coins = 2131951799;
        public static final int enter_captcha = 2131951800;
        public static final int enter_payout_details = 2131951801;
        public static final int enter_referral_code = 2131951802;
        public static final int feedback = 2131951811;
        public static final int feedback_message = 2131951812;
        public static final int feedback_sent_successfully = 2131951813;
        public static final int feedback_title = 2131951814;
        public static final int follow_the_steps_below = 2131951815;
        public static final int gcm_defaultSenderId = 2131951816;
        public static final int get_started = 2131951817;
        public static final int google_api_key = 2131951818;
        public static final int google_app_id = 2131951819;
        public static final int google_crash_reporting_api_key = 2131951820;
        public static final int google_storage_bucket = 2131951821;
        public static final int hi_there = 2131951822;
        public static final int home_easy_captcha = 2131951824;
        public static final int home_hard_captcha = 2131951825;
        public static final int home_normal = 2131951826;
        public static final int home_timer = 2131951827;
        public static final int home_timer_captcha = 2131951828;
        public static final int home_timer_easy = 2131951829;
        public static final int home_timer_hard = 2131951830;
        public static final int how_it_works = 2131951831;
        public static final int invite_friends = 2131951833;
        public static final int login_via_google = 2131951835;
        public static final int menu_Home = 2131951873;
        public static final int menu_Leaderboard = 2131951874;
        public static final int menu_Profile = 2131951875;
        public static final int menu_Rewards = 2131951876;
        public static final int menu_Settings = 2131951877;
        public static final int minimum_payout = 2131951878;
        public static final int more_details = 2131951879;
        public static final int more_points = 2131951880;
        public static final int msg_empty = 2131951881;
        public static final int my_transactions = 2131951944;
        public static final int no_data = 2131951948;
        public static final int no_internet = 2131951949;
        public static final int no_internet_message = 2131951950;
        public static final int no_ref_code = 2131951951;
        public static final int not_verified = 2131951952;
        public static final int not_verified_msg = 2131951953;
        public static final int paid = 2131951964;
        public static final int payment_name = 2131951970;
        public static final int payments_history = 2131951971;
        public static final int pending = 2131951972;
        public static final int play = 2131951973;
        public static final int play_again = 2131951974;
        public static final int privacy_policy = 2131951975;
        public static final int project_id = 2131951976;
        public static final int rate_us = 2131951977;
        public static final int refer_friends = 2131951978;
        public static final int refer_msg = 2131951979;
        public static final int referral_code = 2131951980;
        public static final int referral_section = 2131951981;
        public static final int registered = 2131951982;
        public static final int rejected = 2131951983;
        public static final int request = 2131951984;
        public static final int request_sent = 2131951985;
        public static final int retry = 2131951986;
        public static final int same_device = 2131951994;
        public static final int section_msg = 2131951999;
        public static final int sharing_the_referral_code = 2131952000;
        public static final int start = 2131952003;
        public static final int submit = 2131952005;
        public static final int terms_of_service = 2131952006;
        public static final int title_empty = 2131952007;
        public static final int toolbar_captcha_cpu = 2131952008;
        public static final int toolbar_contact_us = 2131952009;
        public static final int toolbar_feedback = 2131952010;
        public static final int toolbar_leaderboard = 2131952011;
        public static final int toolbar_my_profile = 2131952012;
        public static final int toolbar_my_transaction = 2131952013;
        public static final int toolbar_payment_history = 2131952014;
        public static final int toolbar_policy = 2131952015;
        public static final int toolbar_refer = 2131952016;
        public static final int toolbar_referrals = 2131952017;
        public static final int toolbar_rewards = 2131952018;
        public static final int username = 2131952019;
        public static final int using_your_referral_code = 2131952020;
        public static final int verified = 2131952021;
        public static final int version = 2131952022;
        public static final int welcome = 2131952024;
        public static final int went_wrong = 2131952025;
        public static final int wrong_captcha = 2131952026;
        public static final int you_both_will_earn = 2131952027;
        public static final int you_both_will_earn_100_coins = 2131952028;
        public static final int you_lost_ai_challenge = 2131952029;
        public static final int you_lost_cpu_challenge = 2131952030;
        public static final int you_won = 2131952031;
        public static final int you_won_ai_challenge = 2131952032;
        public static final int you_won_cpu_challenge = 2131952033;
        public static final int zero = 2131952034;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2132017194;
        public static final int CustomDialog = 2132017470;
        public static final int CustomDialogAnimation = 2132017471;
        public static final int CustomProgressBar = 2132017472;
        public static final int EditText_Blue = 2132017473;
        public static final int EditText_Flat_Grey = 2132017474;
        public static final int EditText_Flat_Grey_Small = 2132017475;
        public static final int EditText_Grey = 2132017476;
        public static final int RippleStyleBlack = 2132017512;
        public static final int RippleStyleWhite = 2132017513;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int network_security_config = 2132148228;
    }
}
