package pt.sapo.mobile.android.newsstand.ui.video_player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.databinding.ActivityVideoPlayerBinding;

/**
 * Full-screen player for the video at the "url" extra; the close button returns to the news.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private ActivityVideoPlayerBinding activityBinding;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        activityBinding.closeButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
    }

    /**
     * The player lives between onStart and onStop, so it is released while the screen is hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        player = new SimpleExoPlayer.Builder(this).build();
        activityBinding.videoView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityBinding.videoView.setPlayer(null);
        player.release();
        player = null;
    }
}
