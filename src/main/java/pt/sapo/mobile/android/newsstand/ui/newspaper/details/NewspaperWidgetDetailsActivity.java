/*
 * Shows newspaper covers in a pager opened from a home-screen widget. onCreate reads the widget
 * id, builds the widget view model through the factory and, on first creation, calls getData. Each
 * covers emission is appended to the activity's own newspapers list, then a new adapter is built,
 * the pager jumps to the intent position, and the star and headlines are synced. The option
 * handlers read newspapers at the current item rather than the LiveData. The enter transition is
 * postponed at the start of onCreate and started again at its end.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoViewFragment;

public class NewspaperWidgetDetailsActivity extends BaseNewspaperDetailsActivity implements ViewPager.OnPageChangeListener, PhotoViewFragment.PhotoViewCallback {

    public static final String TAG = "NewspaperFragment";
    public static final String NEWSPAPER = "newspaper";
    public static final String EXTRA_NEWSPAPER_APP_WIDGET_ID = "APP_WIDGET_ID";
    protected NewspaperWidgetDetailsViewModel viewModel;
    /**
     * Filled only by the covers observer, with each emission appended; the handlers index this
     * list directly.
     */
    private List<NewspaperEntity> newspapers;
    private int widgetId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        postponeEnterTransition();

        // The id is INVALID_APPWIDGET_ID when the extra is missing.
        widgetId = getIntent().getIntExtra(EXTRA_NEWSPAPER_APP_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        newspapers = new ArrayList<>();

        showElements();

        NewspaperDetailsViewModelFactory factory = new NewspaperDetailsViewModelFactory(widgetId,NewspaperDetailsViewModelFactory.ViewModelInstance.WIDGET);
        viewModel = new ViewModelProvider(this,factory).get(NewspaperWidgetDetailsViewModel.class);

        if (savedInstanceState != null) {
            restoreState();
        }

        activityBinding.vpCoverDetails.addOnPageChangeListener(this);
        activityBinding.fabClose.setOnClickListener(view -> onBackPressed());

        // Appends rather than replaces: after two emissions of 5 covers the list, and the
        // adapter's copy of it, holds 10.
        viewModel.getCovers().observe(this, newspaperEntityList -> {

            this.newspapers.addAll(newspaperEntityList);
            coversAdapter = new NewspaperPhotoPagerAdapter(
                    getSupportFragmentManager(),
                    newspapers,
                    getIntent().getIntExtra("position", 0),
                    getIntent().getStringExtra("category"),
                    getIntent().getStringExtra("sub_category") != null ?
                            getIntent().getStringExtra("sub_category") : ""
            );
            activityBinding.vpCoverDetails.setAdapter(coversAdapter);

            activityBinding.vpCoverDetails.setCurrentItem(
                    getIntent().getIntExtra("position", 0)
            );

            changeFavoritesState(
                    newspapers.get(activityBinding.vpCoverDetails.getCurrentItem()),
                    activityBinding.starCovers
            );

            // Headlines use the current item, which ViewPager has already clamped to the adapter's
            // range.
            changeHeadLinesVisibility(
                    newspapers.get(activityBinding.vpCoverDetails.getCurrentItem())
            );

        });

        // Data is requested only on first creation; a view model kept across a configuration
        // change redelivers its last list to the new observer.
        if (savedInstanceState == null) {
            viewModel.getData();
        }

        startPostponedEnterTransition();
    }

    @Override
    BaseNewspaperViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Unlike the list screen, optionsContainer is left as it is before going back.
     */
    @Override
    public void onBackPressed() {

        hideElementsWhenScaled();
        activityBinding.fabOptionsClose.hide();

        super.onBackPressed();
    }

    private void restoreState() {
        showElements();
    }

    /**
     * An INVISIBLE panel opens; otherwise hideElements(false) closes it and shows the close
     * button.
     */
    public void onOptionsClicked(View view) {

        if (activityBinding.optionsContainer.getVisibility() == View.INVISIBLE)
            optionsClicked();
        else
            hideElements(false);
    }

    @Override
    public void setLocked(boolean isScaled) {
        activityBinding.vpCoverDetails.setLocked(isScaled);
    }

    @Override
    public void onScaled(boolean isScaled) {
        if (isScaled) {
            hideElementsWhenScaled();
        } else {
            showElements();
        }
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
     * hideOptions always gets false here, then the close button is shown only when not zoomed.
     */
    public void hideElements(boolean isScaled) {

        hideOptions(false);

        // show the close button only when the screen is not scaled

        if (!isScaled) {
            activityBinding.fabClose.show();
        }
    }

    public void onHistoryClicked(View view) {
        historyClicked(newspapers.get(activityBinding.vpCoverDetails.getCurrentItem()));
    }

    public void onOpenOnBrowser(View view) {
        openOnBrowser(newspapers.get(activityBinding.vpCoverDetails.getCurrentItem()));
    }

    /**
     * No RxBus update is posted after the toggle here, unlike the list screen.
     */
    public void onFavoriteClicked(View view) {
        favoriteClicked(newspapers.get(activityBinding.vpCoverDetails.getCurrentItem()), view);
    }

    public void onShareClicked(View view) {
        shareClicked(newspapers.get(activityBinding.vpCoverDetails.getCurrentItem()));
    }

    public void onHeadLinesClicked(View view) {
        headLinesClicked(newspapers.get(activityBinding.vpCoverDetails.getCurrentItem()));
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Headline visibility and the favourites star follow the page.
        changeFavoritesState(newspapers.get(position), activityBinding.starCovers);
        // position is the newly selected page and indexes newspapers directly.
        changeHeadLinesVisibility(newspapers.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
