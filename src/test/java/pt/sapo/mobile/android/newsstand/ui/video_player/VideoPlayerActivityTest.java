/*
 * Opens the news list, taps the item at index 4 and its video on the details page. It then checks
 * that the player is given the item's mp4 URL and set to play once ready, and that the close
 * button finishes the player.
 */
package pt.sapo.mobile.android.newsstand.ui.video_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsDetailsActivityTest;

public class VideoPlayerActivityTest extends AppTest {

    @Test
    public void itemVideoPlaysItsUrlAndCloseReturns() {
        // Reuses the news details test's helpers, handing them this test's launch and next.
        NewsDetailsActivityTest.tapNewsItem(NewsDetailsActivityTest.openNewsList(() -> launch(null), this::next), 4);
        Activity details = next("the news details");
        NewsDetailsActivityTest.page(details).findViewById(R.id.im_video).performClick();
        Activity video = next("the video player");
        assertTrue(video instanceof VideoPlayerActivity);
        Player player = ((PlayerView) video.findViewById(R.id.video_view)).getPlayer();
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString()
                .endsWith("/video/congresso-ciencia.mp4"));
        assertTrue(player.getPlayWhenReady());

        video.findViewById(R.id.close_button).performClick();
        assertTrue(video.isFinishing());
    }
}
