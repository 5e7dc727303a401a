// Stand-in for the iPlayer library's media-player factory (the library is not served here).
// Its core decodes and renders nothing: it keeps the playback clock (position, seek, pause,
// volume) of the source it is given.
package factory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import core.AbstractMediaPlayer;

public class MediaPlayerFactory {
    public static MediaPlayerFactory create() {
        return new MediaPlayerFactory();
    }

    public AbstractMediaPlayer createPlayer(Context context) {
        return new ClockMediaPlayer();
    }

    static class ClockMediaPlayer extends AbstractMediaPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String url;
        private long position;
        private long startedAt = -1;
        private float volume = 1f;
        private boolean looping;

        @Override
        public void setDataSource(String url) {
            this.url = url;
        }

        @Override
        public void prepareAsync() {
            handler.post(() -> {
                if (listener == null) return;
                if (url == null || url.isEmpty()) {
                    listener.onError(-1, "no data source");
                } else {
                    listener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            if (startedAt < 0) startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public void pause() {
            position = getCurrentPosition();
            startedAt = -1;
        }

        @Override
        public void seekTo(long msec) {
            position = msec;
            if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
        }

        @Override
        public void setLooping(boolean loop) {
            // Only stored: this clock has no end, so nothing loops and onCompletion is never
            // called, unlike a decoding core, which reports the end of the source.
            looping = loop;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public boolean isPlaying() {
            return startedAt >= 0;
        }

        @Override
        public long getCurrentPosition() {
            return startedAt < 0 ? position : position + SystemClock.uptimeMillis() - startedAt;
        }

        @Override
        public long getDuration() {
            // Always 0 because no media is opened, where a real player core reports the length of
            // the loaded source.
            return 0;
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            startedAt = -1;
            listener = null;
        }
    }
}
