/*
 * Shows newspaper covers in a full-screen pager opened from a list, a search or the history, and
 * lets the user act on the cover on screen. onCreate reads the intent extras and builds the view
 * model through the factory. It then asks the view model to load covers (skipped for history) and
 * observes its covers LiveData. Each emission runs initData, which rebuilds the pager adapter and
 * syncs the favourites star and headlines. Option handlers work on the cover at the pager's
 * current item. finish returns that index to the caller, and onDestroy posts the view model's
 * pending deletions on RxBus.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.Constants;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.eventbus.EventActionsKt;
import pt.sapo.mobile.android.newsstand.eventbus.FavoritesUpdateEvent;
import pt.sapo.mobile.android.newsstand.eventbus.RxBus;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoViewFragment;
import pt.sapo.mobile.android.newsstand.ui.tutorials.TutorialsKt;

public class NewspaperDetailsActivity extends BaseNewspaperDetailsActivity implements ViewPager.OnPageChangeListener, PhotoViewFragment.PhotoViewCallback {

    public static final String TAG = "NewspaperDetailsActivity";
    public static final String NAMED_REQUEST = "named_request";
    public static final String NEWSPAPER_HISTORY = "history";
    public static final String PHOTO_FOCUSED_INDEX = "PHOTO_FOCUSED_INDEX";
    protected NewspaperDetailsViewModel viewModel;
    /**
     * Read from the "history" extra; when true there is no interstitial, no covers request here,
     * and the options buttons are removed by hideOptionsIfHistory.
     */
    private boolean isNewspaperHistory;
    /**
     * Id or search name handed to the view model; saved in onSaveInstanceState and read back from
     * the bundle on recreation instead of from the intent.
     */
    private String nameRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isNewspaperHistory = getIntent().getBooleanExtra(NEWSPAPER_HISTORY, false);

        if (!isNewspaperHistory) {
            adsRequestDelegate.getValue().showInterstitial(this);
        }

        NewspaperDetailsViewModelFactory factory = new NewspaperDetailsViewModelFactory(isNewspaperHistory, getIntent().getStringExtra("category"), NewspaperDetailsViewModelFactory.ViewModelInstance.BASE);
        viewModel = new ViewModelProvider(this, factory).get(NewspaperDetailsViewModel.class);
        boolean isSearch = getIntent().getBooleanExtra("search", false);

        // Both branches call showElements (restoreState only forwards to it); they differ only in
        // where nameRequest comes from.
        if (savedInstanceState != null) {
            restoreState();
            nameRequest = savedInstanceState.getString(NAMED_REQUEST);
        } else {
            nameRequest = getIntent().getStringExtra(NAMED_REQUEST);
            showElements();
        }

        hideOptionsIfHistory();

        // The adapter may not be set yet here; initData sets the same position again once the
        // adapter exists.
        activityBinding.vpCoverDetails.setCurrentItem(getIntent().getIntExtra("position", 0));
        activityBinding.fabClose.setOnClickListener(view -> onBackPressed());

        // Mostrar tutoriais de sobreposição de acordo com os dados do Shared Preferences
        if (SharedPrefsManager.INSTANCE.getShowTutorialFavorites()) {
            // The tutorial is posted 500 ms later on this thread's looper; any exception it throws
            // is recorded to Crashlytics and logged instead of crashing the screen.
            new Handler().postDelayed(
                    () -> {
                        try {
                            TutorialsKt.showTutorial(NewspaperDetailsActivity.this, TutorialsKt.TUTORIAL_SCOPE_FAVORITES);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            Log.d(TAG, "Exception: " + e.getMessage());
                        }
                    },
                500);    // tempo para aparecer o tutorial (milisegundos)
        }

        // Search covers come from the search repository, the rest from the newspaper repository;
        // in history mode nothing is requested here.
        if (!isNewspaperHistory) {
            if(isSearch){
                viewModel.initSearchCovers(nameRequest);
            }else {
                viewModel.initCovers(nameRequest);
            }
        }

        // LiveData delivers its latest value to a new observer, so covers already set before this
        // line still reach initData.
        viewModel.getCovers().observe(this, this::initData);
    }

    /**
     * Builds a new adapter for every list emitted, starting on the intent's position; a null
     * sub_category becomes "" because the adapter calls equals on it. Example: position 3 of 10
     * covers opens page 3 and the star reflects coversList.get(3).
     */
    private void initData(List<NewspaperEntity> coversList) {

        coversAdapter = new NewspaperPhotoPagerAdapter(
                getSupportFragmentManager(),
                coversList,
                getIntent().getIntExtra("position", 0),
                getIntent().getStringExtra("category"),
                getIntent().getStringExtra("sub_category") != null ?
                        getIntent().getStringExtra("sub_category") : ""
        );
        activityBinding.vpCoverDetails.setAdapter(coversAdapter);
        activityBinding.vpCoverDetails.addOnPageChangeListener(this);

        activityBinding.vpCoverDetails.setCurrentItem(
                getIntent().getIntExtra("position", 0)
        );

        // ViewPager clamps setCurrentItem to the adapter's range, so getCurrentItem gives a valid
        // index here whenever the list is not empty.
        changeFavoritesState(
                coversList.get(activityBinding.vpCoverDetails.getCurrentItem()),
                activityBinding.starCovers
        );

        // The headline lookup uses the raw intent position rather than the clamped current item,
        // so a failure there is recorded to Crashlytics and logged instead of thrown.
        try {
            changeHeadLinesVisibility(
                    coversList.get(getIntent().getIntExtra("position", 0))
            );
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d(TAG, "message: " + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Re-applies the favourite state of the current cover each time the activity becomes
        // visible; skipped while covers has no value.
        if (viewModel.covers.getValue() != null) {
            changeFavoritesState(
                    viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()),
                    activityBinding.starCovers
            );
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(NAMED_REQUEST, nameRequest);
    }

    @Override
    public void onBackPressed() {

        // The overlays are hidden before super.onBackPressed, which goes on to finish, where the
        // current index is returned.
        hideElementsWhenScaled();
        if (!isNewspaperHistory) {
            activityBinding.optionsContainer.setVisibility(View.INVISIBLE);
        }
        activityBinding.fabOptionsClose.hide();

        super.onBackPressed();
    }


    @Override
    public void finish() {
        // Hands the cover seen last back to the list, which scrolls to it on reenter.
        setResult(Constants.NEWSPAPER_DETAILS, new Intent().putExtra(PHOTO_FOCUSED_INDEX, activityBinding.vpCoverDetails.getCurrentItem()));
        super.finish();
        Log.d(TAG, "finish");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts DELETE_FAVORITES_LIST with the view model's collected covers; nothing is sent when
        // the subject or that list is null.
        if (RxBus.Companion.getSubject() != null && viewModel.getCoversToDelete() != null) {
            RxBus.Companion.getSubject().onNext(new FavoritesUpdateEvent.Action(EventActionsKt.DELETE_FAVORITES_LIST, viewModel.getCoversToDelete()));
        }
    }

    @Override
    BaseNewspaperViewModel getViewModel() {
        return viewModel;
    }

    private void restoreState() {
        showElements();
    }

    /**
     * An INVISIBLE panel counts as closed and opens it; any other state closes it with the
     * animated hide.
     */
    public void onOptionsClicked(View view) {

        if (activityBinding.optionsContainer.getVisibility() == View.INVISIBLE)
            optionsClicked();
        else
            hideElementsWithAnimation(false);
    }

    @Override
    public void setLocked(boolean isScaled) {
        activityBinding.vpCoverDetails.setLocked(isScaled);
    }

    @Override
    public void onScaled(boolean isScaled) {

        // Zooming in hides the overlays; returning to normal scale shows them again.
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
     * Passes the history flag to hideOptions, then shows the close button only when not zoomed.
     */
    public void hideElementsWithAnimation(boolean isScaled) {

        hideOptions(isNewspaperHistory);

        // show the close button only when the screen is not scaled

        if (!isScaled) {
            activityBinding.fabClose.show();
        }
    }


    /**
     * Resets the options without animation: options fab opaque, its close fab transparent, panel
     * invisible.
     */
    public void hideElements(boolean isScaled) {

        activityBinding.fabOptions.setAlpha(1f);
        activityBinding.fabOptionsClose.setAlpha(0f);
        activityBinding.optionsContainer.setVisibility(View.INVISIBLE);

        // show the close button only when the screen is not scaled

        if (!isScaled) {
            activityBinding.fabClose.show();
        }
    }

    public void onHistoryClicked(View view) {
        // Each action button works on the cover at the current page and does nothing until covers
        // has a value.
        if (viewModel.covers.getValue() != null) {
            historyClicked(viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()));
        }
    }

    public void onOpenOnBrowser(View view) {
        if (viewModel.covers.getValue() != null) {
            openOnBrowser(viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()));
        }
    }

    public void onFavoriteClicked(View view) {
        if (viewModel.covers.getValue() != null) {
            favoriteClicked(viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()), view);
            // After the favourite toggle, UPDATE_FAVORITES_LIST is posted so that RxBus
            // subscribers can refresh.
            if (RxBus.Companion.getSubject() != null) {
                RxBus.Companion.getSubject().onNext(new FavoritesUpdateEvent.Action(EventActionsKt.UPDATE_FAVORITES_LIST));
            }
        }
    }

    public void onShareClicked(View view) {
        if (viewModel.covers.getValue() != null) {
            shareClicked(viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()));
        }
    }

    public void onHeadLinesClicked(View view) {
        if (viewModel.covers.getValue() != null) {
            headLinesClicked(viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Headlines use the selected position and the star uses getCurrentItem; both name the same
        // page here. An open favourites snackbar is dismissed so it does not stay over the new
        // cover.
        if(viewModel.covers.getValue() != null) {
            changeHeadLinesVisibility(viewModel.covers.getValue().get(position));
            changeFavoritesState(
                    viewModel.covers.getValue().get(activityBinding.vpCoverDetails.getCurrentItem()),
                    activityBinding.starCovers
            );

            if (favoritesSnackBar != null && favoritesSnackBar.isShownOrQueued()) {
                favoritesSnackBar.dismiss();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d(TAG, "onPageScrollStateChanged");
    }

    /**
     * History mode removes both options containers with GONE so that they take no layout space.
     */
    private void hideOptionsIfHistory() {

        if (isNewspaperHistory) {
            activityBinding.fabOptionsContainer.setVisibility(View.GONE);
            activityBinding.optionsContainer.setVisibility(View.GONE);
        }
    }
}
