/*
 * Follows a news item's gallery button to the photo grid and on to the full-screen photo pager,
 * using the news-list helpers from NewsDetailsActivityTest. Item 0 is expected to carry three
 * photos. The test checks that the pager opens on the tapped photo's index and that the close
 * button finishes the activity.
 */
package pt.sapo.mobile.android.newsstand.ui.news.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import pt.sapo.mobile.android.newsstand.AppTest;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.news.details.NewsDetailsActivityTest;

public class NewsGalleryActivityTest extends AppTest {

    @Test
    public void itemGalleryShowsItsPhotosAndAPhotoOpensThePagerAtIt() {
        NewsDetailsActivityTest.tapNewsItem(NewsDetailsActivityTest.openNewsList(() -> launch(null), this::next), 0);
        Activity details = next("the news details");
        NewsDetailsActivityTest.page(details).findViewById(R.id.im_gallery).performClick();
        Activity gallery = next("the gallery");
        assertTrue(gallery instanceof NewsGalleryActivity);
        RecyclerView grid = gallery.findViewById(R.id.gallery_rv);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Position 2 is the last of the three photos. Its holder must be bound before the image
        // inside it can be clicked.
        waitFor("the photos", () -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image).performClick();
        Activity photos = next("the photo pager");
        assertTrue(photos instanceof GalleryDetailsActivity);
        ViewPager pager = photos.findViewById(R.id.vp_gallery_details);
        assertEquals(3, pager.getAdapter().getCount());
        // The tapped grid position becomes the pager's current item, so it is 2 here.
        assertEquals(2, pager.getCurrentItem());

        photos.findViewById(R.id.fab_close).performClick();
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(photos.isFinishing());
    }
}
