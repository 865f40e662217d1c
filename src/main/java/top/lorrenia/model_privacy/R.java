package top.lorrenia.model_privacy;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130772036;
        public static final int fade_out = 2130772037;
        public static final int slide_in_bottom = 2130772091;
        public static final int slide_in_center = 2130772092;
        public static final int slide_in_from_bottom = 2130772093;
        public static final int slide_in_from_end = 2130772094;
        public static final int slide_in_from_top = 2130772095;
        public static final int slide_in_top = 2130772096;
        public static final int slide_out_bottom = 2130772097;
        public static final int slide_out_center = 2130772098;
        public static final int slide_out_to_bottom = 2130772099;
        public static final int slide_out_to_end = 2130772100;
        public static final int slide_out_to_top = 2130772101;
        public static final int slide_out_top = 2130772102;
        public static final int slide_to_left_slow = 2130772104;
        public static final int splash_fade_in = 2130772106;
        public static final int splash_fade_out = 2130772107;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099710;
        public static final int color1b = 2131099743;
        public static final int color80 = 2131099754;
        public static final int transparent = 2131100203;
        public static final int ttt_color_333 = 2131100212;
        public static final int ttt_color_666 = 2131100213;
        public static final int ttt_color_999 = 2131100214;
        public static final int ttt_color_title = 2131100215;
        public static final int white = 2131100247;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back_black = 2131230918;
        public static final int ic_page_back_white = 2131230985;
        public static final int white_bg_5 = 2131231494;
        public static final int white_bg_5_trans = 2131231495;
        public static final int white_bg_origin = 2131231498;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ivBack = 2131296925;
        public static final int llMain = 2131297620;
        public static final int tvClose = 2131298143;
        public static final int tvContent = 2131298146;
        public static final int tvSure = 2131298215;
        public static final int top_bar_other = 2131298093;

        private id() {
        }
    }

    public static final class integer {
        public static final int animation_default_duration = 2131361794;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_web_cus = 2131492921;
        public static final int dialog_yinshi = 2131493065;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820687;

        private string() {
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
}
