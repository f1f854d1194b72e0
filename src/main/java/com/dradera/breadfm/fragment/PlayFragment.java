/*
 * Mirrors the shared AudioPlayer on screen and sends the user's taps to it. initView wires the
 * buttons and the seek bar, then registers the fragment as a player listener; onDestroyView
 * removes it again. initData fills the views once from the current music. After that the player's
 * callbacks keep them current: onChange for a new chapter, onPlayerStart and onPlayerPause for the
 * button, and onPublish and onBufferingUpdate for the bar.
 */
package com.dradera.breadfm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.OnPlayerEventListener;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.UIUtils;

/**
 * Full-screen player laid over its host's content: the playing chapter with cover, position bar
 * and play/pause, previous and next. The back arrow hands back to the host, which hides it.
 */
public class PlayFragment extends BaseFragment implements OnPlayerEventListener {

    private ImageView ivCover;
    private ImageView ivPlay;
    private TextView tvChapterName;
    private TextView tvAlbumName;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private SeekBar sbProgress;
    /**
     * True while the user holds the seek bar thumb; it stops onPublish from moving the thumb under
     * the finger.
     */
    private boolean isDraggingProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_layout;
    }

    @Override
    protected void initView(View view) {
        // The page covers the host's views, so touches must not fall through to them.
        view.setClickable(true);
        ivCover = view.findViewById(R.id.iv_cover);
        ivPlay = view.findViewById(R.id.iv_play);
        tvChapterName = view.findViewById(R.id.tv_chapter_name);
        tvAlbumName = view.findViewById(R.id.tv_album_name);
        tvCurrentTime = view.findViewById(R.id.tv_current_time);
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        sbProgress = view.findViewById(R.id.sb_progress);
        // Goes through the activity's back handling, so the back arrow and the system back key
        // behave the same.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> activity.onBackPressed());
        ivPlay.setOnClickListener(v -> AudioPlayer.get().playPause());
        view.findViewById(R.id.iv_prev).setOnClickListener(v -> AudioPlayer.get().prev());
        view.findViewById(R.id.iv_next).setOnClickListener(v -> AudioPlayer.get().next());
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user drags and player updates, so the time label follows the thumb
                // while dragging.
                tvCurrentTime.setText(UIUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDraggingProgress = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking, so the next onPublish can move the bar again.
                isDraggingProgress = false;
                // A seek is sent only while a track is playing or paused; in any other state the
                // bar snaps back to 0.
                if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                    AudioPlayer.get().seekTo(seekBar.getProgress());
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        // Paired with the removal in onDestroyView; without it the player would keep calling into
        // views that no longer exist.
        AudioPlayer.get().addOnPlayEventListener(this);
    }

    @Override
    protected void initData() {
        // Fills the screen without waiting for a callback, since the player may already be playing
        // when the page opens.
        onChange(AudioPlayer.get().getPlayMusic());
    }

    @Override
    public void onDestroyView() {
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroyView();
    }

    @Override
    public void onChange(Music music) {
        // With nothing loaded, the views keep the values from the layout.
        if (music == null) {
            return;
        }
        tvChapterName.setText(music.getChapterName());
        tvAlbumName.setText(music.getAlbumName());
        Glide.with(activity).load(music.getAlbumCover())
                .apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(ivCover);
        // The bar counts in the same units as the player's position and duration, and formatTime
        // shows both, so the max and the progress stay comparable.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        tvTotalTime.setText(UIUtils.formatTime(music.getDuration()));
        // Preparing counts as playing, so the pause icon shows while a chapter is still loading.
        showPlaying(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
    }

    @Override
    public void onPlayerStart() {
        showPlaying(true);
    }

    @Override
    public void onPlayerPause() {
        showPlaying(false);
    }

    private void showPlaying(boolean playing) {
        ivPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onPublish(int progress) {
        // Ignored while dragging; the released thumb position is applied by onStopTrackingTouch
        // instead.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Scales a percentage onto the bar: with max 200000 and percent 50, the secondary progress
        // is 200000 * 50 / 100 = 100000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }
}
