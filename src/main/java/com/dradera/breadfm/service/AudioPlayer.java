/*
 * Drives one MediaPlayer through four states (idle, preparing, playing, paused) over a shared play
 * queue, and reports every step to listeners. play(position) wraps the index, announces the track,
 * resets the player and starts async preparation; the prepared callback then calls startPlayer,
 * which begins playback, applies any stored speed and starts a position loop on the main thread.
 * pausePlayer and stopPlayer undo these steps, and the completion callback moves on through
 * next(). The single instance from get() means every screen shares one queue, one current track
 * and one listener list.
 */
package com.dradera.breadfm.service;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.constants.RotateImgStatus;
import com.dradera.breadfm.http.HttpInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player: one MediaPlayer over a play list of chapters. Listeners hear track changes,
 * start/pause, the position (ms) while playing and the buffered percent. A finished track goes on
 * to the next one in the list.
 */
public class AudioPlayer {

    /**
     * Only these four values are ever stored in state, and every public control method checks them
     * before touching the MediaPlayer.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long TIME_UPDATE = 300L;

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Music> musicList = new ArrayList<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners during a callback without breaking
     * the loop that is calling it.
     */
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private Music playMusic;
    private int state = STATE_IDLE;
    private float speed = 1f;

    /**
     * Publishes the position and reposts itself every TIME_UPDATE ms; the loop ends by itself on
     * the first run after the state leaves playing.
     */
    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    public static AudioPlayer get() {
        return INSTANCE;
    }

    private AudioPlayer() {
        // A load cancelled through stopPlayer has already left the state idle, so a late prepared
        // event does not start playback.
        mediaPlayer.setOnPreparedListener(mp -> {
            if (isPreparing()) {
                startPlayer();
            }
        });
        // After the last track, play wraps the index to 0, so the queue loops from the start.
        mediaPlayer.setOnCompletionListener(mp -> next());
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        });
        // A track that cannot be played stops the player instead of running on to the next one.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlayer();
            return true;
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public List<Music> getMusicList() {
        return musicList;
    }

    public Music getPlayMusic() {
        return playMusic;
    }

    /**
     * Plays the track, adding it to the end of the list when it is not in it.
     */
    public void addAndPlay(Music music) {
        int position = musicList.indexOf(music);
        if (position < 0) {
            musicList.add(music);
            position = musicList.size() - 1;
        }
        play(position);
    }

    private void play(int position) {
        if (musicList.isEmpty()) {
            return;
        }
        // Out-of-range indexes wrap: with 3 tracks, prev from index 0 asks for -1 and gets 2, and
        // next from index 2 asks for 3 and gets 0.
        if (position < 0) {
            position = musicList.size() - 1;
        } else if (position >= musicList.size()) {
            position = 0;
        }
        playMusic = musicList.get(position);
        for (OnPlayerEventListener listener : listeners) {
            listener.onChange(playMusic);
        }
        handler.removeCallbacks(publishRunnable);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(HttpInterceptor.rewrite(playMusic.getAudioPath()));
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync returned; a throw from reset, setDataSource or
            // prepareAsync leaves the player idle with the new track already announced.
            state = STATE_PREPARING;
        } catch (Exception e) {
            e.printStackTrace();
            state = STATE_IDLE;
        }
    }

    /**
     * Preparing cancels the load, playing pauses, paused resumes, and idle reloads the current
     * track, or index 0 when there is none or it has left the queue.
     */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(Math.max(musicList.indexOf(playMusic), 0));
        }
    }

    public void startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        if (speed != 1f && isSupportSpeed()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
        }
        // The other version's screens turn the playing cover while it plays.
        RxBus.get().post("change_home_img", new RotateImgStatus(true, playMusic.getCoverPath()));
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
        RxBus.get().post("change_home_img", new RotateImgStatus(false, playMusic.getCoverPath()));
    }

    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        // pausePlayer acts only while playing, so stopping a preparing or paused player sends no
        // pause event and posts no cover status.
        pausePlayer();
        mediaPlayer.reset();
        state = STATE_IDLE;
    }

    public void next() {
        // Uses the current track's queue index; if it has left the queue, indexOf gives -1, so
        // next plays index 0 and prev asks for -2 and plays the last track.
        play(musicList.indexOf(playMusic) + 1);
    }

    public void prev() {
        play(musicList.indexOf(playMusic) - 1);
    }

    /**
     * @param msec position in milliseconds
     */
    public void seekTo(int msec) {
        // Ignored while idle or preparing; listeners get the new position at once instead of
        // waiting for the next loop run.
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : listeners) {
                listener.onPublish(msec);
            }
        }
    }

    public void forward15Sec() {
        if (isPlaying() || isPausing()) {
            // Clamped to the duration: at 100000 ms in a 110000 ms track it seeks to 110000, not
            // 115000.
            seekTo((int) Math.min(getAudioPosition() + 15000, mediaPlayer.getDuration()));
        }
    }

    public void backward15Sec() {
        // No state check is needed here: while idle getAudioPosition is 0 and seekTo ignores the
        // call.
        seekTo((int) Math.max(getAudioPosition() - 15000, 0));
    }

    /**
     * Play position in milliseconds, 0 when nothing is loaded.
     */
    public long getAudioPosition() {
        if (isPlaying() || isPausing()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Playback speed needs Android 6.0.
     */
    public boolean isSupportSpeed() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Applies at once while playing, otherwise from the next start.
     */
    public void setPlayerSpeed(float speed) {
        this.speed = speed;
        if (isPlaying() && isSupportSpeed()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }
}
