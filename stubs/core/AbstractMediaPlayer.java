// Stand-in for the iPlayer library's media-player core (the library is not served here).
package core;

public abstract class AbstractMediaPlayer {
    public interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(int what, String message);
    }

    protected Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void setDataSource(String url);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long msec);

    public abstract void setLooping(boolean loop);

    public abstract void setVolume(float volume);

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void release();
}
