package top.lorrenia.model_ui;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int alipay = 2131230807;
        public static final int callme = 2131230938;
        public static final int ccc_border = 2131230939;
        public static final int coin_2 = 2131230943;
        public static final int copy = 2131230944;
        public static final int d2e8f9_bg_share = 2131230947;
        public static final int f3e7cb_bg_share = 2131230957;
        public static final int giff = 2131230962;
        public static final int green_border = 2131230963;
        public static final int iv_coin = 2131230992;
        public static final int ivyh = 2131230993;
        public static final int logo = 2131231202;
        public static final int logo222 = 2131231203;
        public static final int me_03 = 2131231233;
        public static final int me_back = 2131231234;
        public static final int me_info_bg = 2131231235;
        public static final int me_tip_reward = 2131231237;
        public static final int n0 = 2131231260;
        public static final int n1 = 2131231261;
        public static final int n2 = 2131231262;
        public static final int n3 = 2131231263;
        public static final int n4 = 2131231264;
        public static final int n5 = 2131231265;
        public static final int n6 = 2131231266;
        public static final int n7 = 2131231267;
        public static final int n8 = 2131231268;
        public static final int n9 = 2131231269;
        public static final int nx = 2131231284;
        public static final int origin_bg_share = 2131231289;
        public static final int qb_05 = 2131231358;
        public static final int qb_10 = 2131231359;
        public static final int red_bg = 2131231365;
        public static final int red_bg_share = 2131231366;
        public static final int shape_f7f7f7_45 = 2131231383;
        public static final int shape_theme_45 = 2131231390;
        public static final int shape_white_top_5 = 2131231393;
        public static final int share_bg3 = 2131231395;
        public static final int share_info_bg = 2131231396;
        public static final int team_bgbg = 2131231438;
        public static final int team_bgbg2 = 2131231439;
        public static final int tixianhongbao = 2131231442;
        public static final int to_next = 2131231443;
        public static final int top2 = 2131231447;
        public static final int weixin_apply = 2131231493;
        public static final int white_bg_blue_border2_null_content = 2131231496;
        public static final int white_bg_blue_border2_null_content_top = 2131231497;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cl01 = 2131296699;
        public static final int clApplyLog = 2131296700;
        public static final int clAvatar = 2131296701;
        public static final int clAvatarName = 2131296702;
        public static final int clBg = 2131296703;
        public static final int clSel = 2131296713;
        public static final int clSelRoot = 2131296714;
        public static final int clYHXY = 2131296724;
        public static final int clYSZC = 2131296725;
        public static final int edCode = 2131296805;
        public static final int edName = 2131296810;
        public static final int edNumber = 2131296811;
        public static final int edPhone = 2131296812;
        public static final int fRoot = 2131296839;
        public static final int flAd = 2131296850;
        public static final int ivAvatar = 2131296924;
        public static final int ivBack = 2131296925;
        public static final int ivBg = 2131296926;
        public static final int ivBg01 = 2131296927;
        public static final int ivBg2 = 2131296928;
        public static final int ivBtnGet = 2131296929;
        public static final int ivCopy = 2131296932;
        public static final int ivInputCode = 2131296944;
        public static final int ivLevel = 2131296945;
        public static final int ivLine = 2131296946;
        public static final int ivLogo = 2131296947;
        public static final int ivLogout = 2131296948;
        public static final int ivRedTip = 2131296952;
        public static final int ivShare = 2131296954;
        public static final int ivTip = 2131296958;
        public static final int ivToAliApply = 2131296959;
        public static final int ivToApply = 2131296960;
        public static final int ivTop02 = 2131296961;
        public static final int ivTopBg = 2131296962;
        public static final int ivYH = 2131296963;
        public static final int iv_ewm = 2131296971;
        public static final int llBg = 2131297605;
        public static final int llBottom = 2131297606;
        public static final int llCode = 2131297608;
        public static final int llCoin = 2131297609;
        public static final int llLeft = 2131297617;
        public static final int llReward = 2131297627;
        public static final int llRight = 2131297628;
        public static final int recyclerViewItem = 2131297839;
        public static final int recyclerViewSel = 2131297840;
        public static final int toShare2 = 2131298083;
        public static final int toolBar = 2131298088;
        public static final int totalBalance = 2131298096;
        public static final int tvApply = 2131298128;
        public static final int tvApplyTip = 2131298129;
        public static final int tvBalance = 2131298131;
        public static final int tvBind = 2131298132;
        public static final int tvBindName = 2131298133;
        public static final int tvBindNum = 2131298134;
        public static final int tvBindText = 2131298135;
        public static final int tvCallBackMoney = 2131298136;
        public static final int tvCanBalance = 2131298138;
        public static final int tvCode = 2131298144;
        public static final int tvCoin = 2131298145;
        public static final int tvInvCode = 2131298168;
        public static final int tvLevel = 2131298170;
        public static final int tvLogin = 2131298171;
        public static final int tvMe = 2131298174;
        public static final int tvMeCoin = 2131298175;
        public static final int tvMoney = 2131298176;
        public static final int tvNameId = 2131298178;
        public static final int tvNum = 2131298181;
        public static final int tvPhone = 2131298195;
        public static final int tvReward = 2131298200;
        public static final int tvRight = 2131298201;
        public static final int tvShare = 2131298211;
        public static final int tvStatus = 2131298212;
        public static final int tvTeam = 2131298218;
        public static final int tvTeamCode = 2131298219;
        public static final int tvTeamInvNum = 2131298220;
        public static final int tvTeamNum = 2131298221;
        public static final int tvText = 2131298222;
        public static final int tvTip = 2131298226;
        public static final int tvTip2 = 2131298227;
        public static final int tvTitle = 2131298235;
        public static final int tvWxLogin = 2131298247;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_me = 2131492902;
        public static final int activity_me_apply_log = 2131492903;
        public static final int activity_me_team_v2 = 2131492904;
        public static final int activity_me_toapply = 2131492905;
        public static final int activity_share_info = 2131492913;
        public static final int activity_splash = 2131492914;
        public static final int activity_test_demo = 2131492916;
        public static final int adapter_money_item_v2 = 2131492929;
        public static final int adapter_money_sel = 2131492930;
        public static final int adapter_team_v2 = 2131492939;
        public static final int dialog_bind_inv = 2131493056;
        public static final int dialog_bind_phone = 2131493057;
        public static final int dialog_error = 2131493058;
        public static final int dialog_login = 2131493060;
        public static final int dialog_reward_2 = 2131493062;
        public static final int dialog_share = 2131493063;
        public static final int dialog_start_redpacket = 2131493064;
        public static final int layout_test = 2131493238;

        private layout() {
        }
    }

    public static final class style {
        public static final int AnimBottom = 2131886087;
        public static final int AnimCenter = 2131886088;
        public static final int AnimFade = 2131886089;
        public static final int AnimTop = 2131886090;
        public static final int MyTheme = 2131886404;
        public static final int OblAppTheme_Fix = 2131886405;
        public static final int dialog_custom = 2131886993;

        private style() {
        }
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 2132017152;
        public static final int anythink_bk_tt_file_path = 2132017153;

        private xml() {
        }
    }
}
