// Stand-in for an obfuscated Play services ads flag table (each flag carries its default value).
package com.google.android.gms.internal.ads;

public final class mi {
    /** A named flag with its default. */
    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Flag C0 = new Flag("gads:webview_text_zoom_fixed", Boolean.FALSE);

    public static final Flag Za = new Flag("gads:click_url_updater:enabled", Boolean.FALSE);

    public static final Flag t6 = new Flag("gads:analytics_events:enabled", Boolean.FALSE);

    public static final hi Ba = new hi("gads:lmd_overlay:token_ignored", Boolean.FALSE);

    public static final hi O8 = new hi("gads:sdk_core_signals:enabled", Boolean.FALSE);
    public static final hi P8 = new hi("gads:sdk_core_signals:max_init_attempts", 3);

    private mi() {
    }
}
