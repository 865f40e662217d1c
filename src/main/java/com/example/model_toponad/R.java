package com.example.model_toponad;

public final class R {
    private R() {}

    public static final class id {
        public static final int adView = 2131296365;
        public static final int developer_test = 2131296777;
        public static final int flRoot = 2131296853;
        public static final int function_test = 2131296863;
        public static final int ivClose = 2131296931;
        public static final int native_ad_close = 2131297740;
        public static final int native_ad_content_image_area = 2131297741;
        public static final int native_ad_desc = 2131297742;
        public static final int native_ad_from = 2131297743;
        public static final int native_ad_image = 2131297744;
        public static final int native_ad_install_btn = 2131297745;
        public static final int native_ad_logo = 2131297746;
        public static final int native_ad_logo_container = 2131297747;
        public static final int native_ad_shake_view_container = 2131297748;
        public static final int native_ad_slide_view_container = 2131297749;
        public static final int native_ad_title = 2131297750;
        public static final int native_self_adlogo = 2131297751;
        public static final int native_selfrender_view = 2131297752;
        public static final int permission_test = 2131297803;
        public static final int privacy_test = 2131297809;
        public static final int six_info = 2131297975;
        public static final int version_test = 2131298297;

        private id() {}
    }

    public static final class layout {
        public static final int layout_native_self = 2131493232;
        public static final int layout_xinxi = 2131493239;

        private layout() {}
    }
}
