/*
 * Wraps one MediaPlayer that plays a raw resource or a URL, shared through a lazily created
 * singleton bound to the application context. Both play methods reset the player, set a new source
 * and call prepareAsync. The prepared callback then starts playback and calls the listener's
 * onStart. On completion stopPlayback stops the player and calls onStop. release frees the player,
 * nulls it and clears the singleton so the next getInstance builds a fresh one; playRawResource
 * has no null check, so it needs a player that has not been released.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;

import logging.LogUtils;

/**
 * The lint suppression covers keeping a Context reachable from the static instance. getInstance
 * only ever passes the application context.
 */
@SuppressLint("StaticFieldLeak")
public class AudioPlayer {
    public final Context context;
    public MediaPlayer player;
    public PlayerListener listener;
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    public static volatile AudioPlayer instance;

    /**
     * The listeners are attached once here and stay in force across every reset() in the play
     * methods.
     */
    public AudioPlayer(Context context) {
        this.context = context;
        this.player = new MediaPlayer();
        this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts here rather than in the play methods because prepareAsync
                // returns before the source is ready.
                mp.start();
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayback();
            }
        });
        this.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false tells MediaPlayer the error was not handled, so it then calls
                // the completion listener, which routes to stopPlayback and onStop.
                return false;
            }
        });
        this.player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {

            }
        });
    }

    /**
     * Once an instance exists, the context argument of later calls is ignored.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void release() {
        if (player != null) {
            // Stops playback before releasing the native player. Nulling the field afterwards
            // makes isPlaying, playUrl and stopPlayback return early.
            player.pause();
            player.stop();
            player.release();
            player = null;
        }
        // Clearing the singleton forces the next getInstance to build a new player. The listener
        // still receives a final onStop.
        instance = null;
        if (listener != null) {
            listener.onStop();
        }
    }

    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    public AudioPlayer setListener(PlayerListener onMeidaPlayerUtilsListener) {
        this.listener = onMeidaPlayerUtilsListener;
        // Returns the static instance. This is the same object only when it came from getInstance
        // and has not been released.
        return instance;
    }

    public void playRawResource(int resId) {
        try {
            // 重置MediaPlayer，准备播放新的资源
            player.reset();
            // 打开文件资源（通过AssetFileDescriptor处理）
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            if (afd == null) {
                LogUtils.error("MediaPlayerUitls", "资源文件不存在: resId=" + resId, null);
                return;
            }
            // 设置文件描述符给MediaPlayer
            player.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),  // 资源文件在APK中的起始偏移量
                    afd.getLength()        // 资源文件长度
            );
            // MediaPlayer does not need the descriptor once setDataSource returns, so it is closed
            // before preparing.
            afd.close();
            player.prepareAsync();
        } catch (IOException e) {
            LogUtils.error("MediaPlayerUitls", "播放资源文件失败: " + e.getMessage(), e);
        }
    }

    public void playUrl(String url) {
        // Blank or whitespace-only URLs, and a released player, are ignored without any listener
        // call.
        if (StringUtils.isTrimEmpty(url)) {
            return;
        }
        if (player == null) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            LogUtils.error("MediaPlayerUitls", e.getMessage(), e);
        }
    }

    public void stopPlayback() {
        if (player != null) {
            // stop leaves the player in the Stopped state. The next play call resets it, so the
            // object can be reused.
            player.stop();
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    /**
     * onStart fires when prepared playback begins. onStop fires on completion, on errors routed
     * through completion, on explicit stop, and on release.
     */
    public interface PlayerListener {
        void onStart();

        void onStop();
    }
}
