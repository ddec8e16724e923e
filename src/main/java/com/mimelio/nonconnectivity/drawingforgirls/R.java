package com.mimelio.nonconnectivity.drawingforgirls;

/**
 * Class holding IDs accessible from java code.
 */
public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int native_share_custom_dialog_holder = 0x7f020000;
        public static final int native_share_grid_element = 0x7f020001;
        public static final int native_share_grid_view = 0x7f020002;
    }

    public static final class id {
        private id() {
        }

        public static final int native_share_app_icon = 0x7f010000;
        public static final int native_share_app_name = 0x7f010001;
        public static final int native_share_grid_view_holder = 0x7f010002;
        public static final int unitySurfaceView = 0x7f010003;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int app_icon = 0x7f030000;
        public static final int app_icon_round = 0x7f030001;
        public static final int ic_launcher_background = 0x7f030002;
        public static final int ic_launcher_foreground = 0x7f030003;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f040000;
        public static final int game_view_content_description = 0x7f040001;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseUnityTheme = 0x7f050000;
        public static final int Theme_NativeShareTransparent = 0x7f050001;
        public static final int UnityThemeSelector = 0x7f050002;
        public static final int UnityThemeSelector_Translucent = 0x7f050003;
    }

    public static final class xml {
        private xml() {
        }

        public static final int provider_paths = 0x7f060000;
    }
}
