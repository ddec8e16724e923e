package com.dalvivo.mck.nativehelper;

/**
 * Class holding strings visible from java code.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f040000;
    }
}
