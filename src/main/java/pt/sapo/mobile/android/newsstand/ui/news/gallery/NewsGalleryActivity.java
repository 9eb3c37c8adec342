/*
 * Lists the photos of one news item's gallery in a vertical staggered grid and opens
 * GalleryDetailsActivity for a tapped photo. The news item arrives as a serialized intent extra.
 * The grid adapter reports each click through itemClicked with the photo index and its image view,
 * and that view becomes the shared element of the scene transition into the details screen. Each
 * resume records the screen with analytics.
 */
package pt.sapo.mobile.android.newsstand.ui.news.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.Serializable;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;

public class NewsGalleryActivity extends AppCompatActivity implements NewsGalleryItemAdapter.OnItemClicked {


    public static final String TAG = "NewsGalleryActivity";
    public static final String NEWS_ITEM = "newsItem";

    private NewsEntity newsItem;

    public static String ANALYTICS_TAG = "News gallery";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_gallery);

        // The item must carry content with a photo gallery, because that chain is read without
        // checks when the adapter is built.
        newsItem = (NewsEntity) getIntent().getSerializableExtra(NEWS_ITEM);
        RecyclerView recyclerView = findViewById(R.id.gallery_rv);

        Transition enterTransition = TransitionInflater.from(getApplicationContext()).inflateTransition(R.transition.header_transition_excludes);

        getWindow().setEnterTransition(enterTransition);

        // The column count comes from a resource, so it can change with screen configuration.
        // GAP_HANDLING_NONE keeps the grid from moving items around to fill gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.items_list_columns), StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        NewsGalleryItemAdapter adapter = new NewsGalleryItemAdapter(newsItem.getContent().getPhotoGallery().getPhotos(), this,this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, "", "");
    }


    @Override
    public void itemClicked(int index, View sharedImage) {

        Intent i = new Intent(this, GalleryDetailsActivity.class);
        // The whole photo list is sent rather than only the tapped photo, so the details pager can
        // swipe through every photo starting at index.
        i.putExtra(GalleryDetailsActivity.ITEMS, (Serializable) newsItem.getContent().getPhotoGallery().getPhotos());
        i.putExtra(GalleryDetailsActivity.POSITION, index);

        // The tapped image view and the gallery_transition name are paired to drive the
        // shared-element animation into the details screen.
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedImage, getResources().getString(R.string.gallery_transition)).toBundle();
        startActivity(i, options);

    }

    /**
     * Takes a View parameter so it can serve as a click handler, and acts like the back button.
     */
    public void onCloseClicked(View v) {
        onBackPressed();
    }

}
