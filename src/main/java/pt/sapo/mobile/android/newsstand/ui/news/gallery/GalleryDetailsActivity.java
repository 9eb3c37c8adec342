/*
 * Shows a full-screen, swipeable pager of photos passed in through the intent, opening at a given
 * index, with a floating close button. Each page is a PhotoViewFragment that reports zoom, tap and
 * drag events back through PhotoViewCallback. The activity responds by locking or unlocking paging
 * on the pager and by showing or hiding the close button.
 */
package pt.sapo.mobile.android.newsstand.ui.news.gallery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;
import pt.sapo.mobile.android.newsstand.databinding.ActivityGalleryDetailsBinding;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoViewFragment;

public class GalleryDetailsActivity extends AppCompatActivity implements PhotoViewFragment.PhotoViewCallback{

    /**
     * These are the intent extra keys. ITEMS must hold a serializable ArrayList of PhotoEntity,
     * and POSITION holds the index to open, which falls back to 0 when absent.
     */
    public static final String ITEMS = "items";
    public static final String POSITION = "position";


    public ActivityGalleryDetailsBinding activityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_details);

        activityBinding = ActivityGalleryDetailsBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        postponeEnterTransition();

        activityBinding.includeAddView.publisherAdView.setVisibility(View.GONE);

        // The sender must have put an ArrayList of PhotoEntity under ITEMS for this unchecked cast
        // to hold.
        final ArrayList<PhotoEntity> items = (ArrayList<PhotoEntity>) getIntent().getSerializableExtra(ITEMS);
        GalleryPhotoPagerAdapter galleryPhotoPagerAdapter = new GalleryPhotoPagerAdapter(getSupportFragmentManager(), items, getIntent().getIntExtra(POSITION, 0));
        activityBinding.vpGalleryDetails.setAdapter(galleryPhotoPagerAdapter);
        // The same POSITION value goes to both the adapter and the pager, so the page that opens
        // matches the photo that was picked.
        activityBinding.vpGalleryDetails.setCurrentItem(getIntent().getIntExtra(POSITION, 0));

        activityBinding.fabClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void setLocked(boolean lock) {
        // Passes a page's lock request on to the pager, which then stops or allows swiping between
        // photos.
        activityBinding.vpGalleryDetails.setLocked(lock);
    }

    @Override
    public void onScaled(boolean isScaled) {
        // Zooming in hides the close button, and returning to normal scale shows it again.
        if (isScaled)
            hideElementsWhenScaled();
        else
            showElements();
    }

    @Override
    public void onTap(boolean isScaled) {
        hideElements(isScaled);
    }

    @Override
    public void onDrag(boolean isScaled) {
        hideElements(isScaled);
    }

    /**
     * Taps and drags only ever show the close button, and only when the photo is not zoomed. When
     * the photo is zoomed, the button is left as it is.
     */
    public void hideElements(boolean isScaled) {
        if (!isScaled)
            activityBinding.fabClose.show();
    }

    public void hideElementsWhenScaled() {
        activityBinding.fabClose.hide();
    }

    public void showElements() {
        activityBinding.fabClose.show();
    }


    public void onClose() {
        onBackPressed();
    }
}
