// Stand-in for the iPlayer library's resource class (the library is not served here). Its names
// are those app/player/view reads; they point at this app's stand-in resources (res/layout/iplayer_*,
// res/mipmap/iplayer_*), so they clash with none of the app's own short resource names.
package com.android.iplayer.widget;

public final class R {
    public static final class id {
        public static int Q = com.belnolio.moto.R.id.iplayer_control_bar;
        public static int R = com.belnolio.moto.R.id.iplayer_close_window;
        public static int S = com.belnolio.moto.R.id.iplayer_buffering_bar;
        public static int T = com.belnolio.moto.R.id.iplayer_next_button;
        public static int U = com.belnolio.moto.R.id.iplayer_progress_bar;
        public static int V = com.belnolio.moto.R.id.iplayer_prev_button;
        public static int W = com.belnolio.moto.R.id.iplayer_play_button;
        public static int X = com.belnolio.moto.R.id.iplayer_center_play_icon;
    }

    public static final class layout {
        public static int c = com.belnolio.moto.R.layout.iplayer_completion_view;
        public static int i = com.belnolio.moto.R.layout.iplayer_control_view;
    }

    public static final class mipmap {
        public static int y = com.belnolio.moto.R.mipmap.iplayer_ic_playing;
        public static int z = com.belnolio.moto.R.mipmap.iplayer_ic_paused;
    }
}
