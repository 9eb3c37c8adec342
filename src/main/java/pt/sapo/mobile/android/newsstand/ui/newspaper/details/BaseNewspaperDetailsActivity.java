/*
 * Abstract base for cover detail screens. It inflates the shared cover-details layout and loads an
 * adaptive banner ad once the ad view has been laid out. It stores the ad's load result in the
 * subclass ViewModel so that showElements knows whether to restore the banner. Lifecycle callbacks
 * resume, pause and destroy the ad. The favorite, share, browser, history and headlines handlers
 * read CATEGORY and SUB_CATEGORY from the launching intent and log analytics. Subclasses supply
 * the ViewModel through getViewModel.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.databinding.ActivityCoverDetailsBinding;
import pt.sapo.mobile.android.newsstand.helpers.TransitionHelper;
import pt.sapo.mobile.android.newsstand.ui.ads.AdsAdaptiveBannerDelegate;
import pt.sapo.mobile.android.newsstand.ui.ads.AdsRequestDelegate;
import pt.sapo.mobile.android.newsstand.ui.base.photo_gallery.PhotoPagerAdapter;
import pt.sapo.mobile.android.newsstand.ui.newspaper.DetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.newspaper.headlines.HeadLinesActivity;

/**
 * Every subclass of this class has a view with ad banner at the bottom that must be handle.
 */
public abstract class BaseNewspaperDetailsActivity extends DetailsActivity {

    public static final String TAG = BaseNewspaperDetailsActivity.class.getSimpleName();
    // Publisher tag.
    public static final String PUB_TAG = "Cover Full Screen View";
    // Publisher Category.
    public static final String SECTION = "Covers";

    protected ActivityCoverDetailsBinding activityBinding;
    protected PhotoPagerAdapter coversAdapter;
    protected Snackbar favoritesSnackBar;

    /**
     * Both delegates are resolved from Koin only when getValue() is first called. The banner
     * delegate is set to null in onDestroy, so no ad call may follow that point.
     */
    private Lazy<AdsAdaptiveBannerDelegate> adsAdaptiveBannerDelegate = KoinJavaComponent.inject(AdsAdaptiveBannerDelegate.class);
    protected Lazy<AdsRequestDelegate> adsRequestDelegate = KoinJavaComponent.inject(AdsRequestDelegate.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind activity variable to the layout
        activityBinding = ActivityCoverDetailsBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());

        // Besides toggling the container, the outcome is saved in the ViewModel.
        // hideElementsWhenScaled hides the container unconditionally, and showElements brings it
        // back only if setIsBannerLoaded(true) was recorded here.
        final AdListener mAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("AD-manager", TAG + " - onAdLoaded");
                activityBinding.includeAddView.addContainer.setVisibility(View.VISIBLE);
                getViewModel().setIsBannerLoaded(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("AD-manager", TAG + " - onAdFailedToLoad: " + "code: " + loadAdError.getCode() + " message: " + loadAdError.getMessage() + " cause: " + loadAdError.getCause());
                activityBinding.includeAddView.addContainer.setVisibility(View.GONE);
                getViewModel().setIsBannerLoaded(false);
            }
        };

        // The banner load waits for the first layout pass so the ad view has its size when the
        // delegate loads it. The listener removes itself first, so the load happens only once even
        // though global layout fires repeatedly.
        activityBinding.includeAddView.publisherAdView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityBinding.includeAddView.publisherAdView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                try {
                    adsAdaptiveBannerDelegate.getValue().loadBanner(adsRequestDelegate.getValue().getAddRequest(PUB_TAG,
                            "Banner", getIntent().getStringExtra(NAMED_REQUEST), SECTION),
                            getWindowManager(), activityBinding.includeAddView.publisherAdView, null);
                } catch (Exception e) {
                    // A failure here is only logged; unlike other catches in this class it is not
                    // sent to Crashlytics.
                    Log.d(TAG, "Newspaper Details no add request available");
                }
            }
        });

        // This runs synchronously in onCreate, before the first layout pass reaches loadBanner, so
        // the listener is in place before any load result can arrive.
        adsAdaptiveBannerDelegate.getValue().getAdView().setAdListener(mAdListener);

        // On tablets the options container becomes wrap-content and its end constraint is cleared,
        // so it no longer stretches to the parent's end.
        if (getResources().getBoolean(R.bool.isTablet)) {
            ViewGroup.LayoutParams layoutParams = activityBinding.optionsContainer.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            ((ConstraintLayout.LayoutParams) layoutParams).endToEnd = ConstraintLayout.LayoutParams.UNSET;
            activityBinding.optionsContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsAdaptiveBannerDelegate.getValue().resumeAd();
    }

    @Override
    protected void onPause() {
        // The ad is paused before super.onPause, mirroring onResume, where it is resumed after
        // super.onResume.
        adsAdaptiveBannerDelegate.getValue().pauseAd();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad view is detached from its parent before the ad is destroyed. Then the binding,
        // adapter and banner delegate are cleared. A later callback that touches activityBinding
        // would throw, which the catches in hideOptions and showElements absorb.
        if (activityBinding.includeAddView.publisherAdView.getParent() != null) {
            ((ViewGroup) activityBinding.includeAddView.publisherAdView.getParent()).removeView(activityBinding.includeAddView.publisherAdView);
        }
        adsAdaptiveBannerDelegate.getValue().destroyAd();
        activityBinding = null;
        coversAdapter = null;
        TransitionHelper.removeActivityFromTransitionManager(this);
        adsAdaptiveBannerDelegate = null;
        super.onDestroy();
    }

    // ****************************** Listeners ******************************** //

    public void optionsClicked() {
        // The panel is nudged down 20 px, then animated up to translationY 0 and alpha 1 over 200
        // ms, the reverse of hideOptions. setListener(null) drops the end listener that
        // hideOptions may have left on the animator, which would otherwise set the panel INVISIBLE
        // when this animation ends.
        activityBinding.optionsContainer.setY(activityBinding.optionsContainer.getY() + 20);
        activityBinding.fabOptionsClose.setAlpha(1.0f);
        activityBinding.fabOptions.setAlpha(0.0f);
        activityBinding.optionsContainer.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setDuration(200)
                .setListener(null)
                .start();

        activityBinding.optionsContainer.setVisibility(View.VISIBLE);
        activityBinding.fabClose.hide();
    }

    public void historyClicked(NewspaperEntity newspaper) {
        startHistoryActivity(newspaper);
    }

    public void openOnBrowser(NewspaperEntity newspaper) {
        // The "newspaper_open_browser" event makes openBrowser log the newspaper, category and
        // subcategory keys. Here SUB_CATEGORY is passed as read, without the null-to-""
        // substitution used in favoriteClicked and shareClicked.
        openBrowser(newspaper.getProducer().getUrl(), "newspaper_open_browser", getIntent().getStringExtra(CATEGORY), getIntent().getStringExtra(SUB_CATEGORY), newspaper.getTitle());
    }

    public void favoriteClicked(NewspaperEntity newspaper, View favoritesButton) {
        // A non-null entity from getFavorite means the newspaper is already a favorite, so the tap
        // removes it. changeFavoritesState re-runs the same lookup after each ViewModel call, so
        // the icon follows whatever getFavorite returns at that moment.
        FavoritesEntity favoritesEntity = BancaApp.instance.getFavorite(newspaper.getId());
        HashMap<String, String> param = new HashMap<>();

        if (favoritesEntity != null) {
            // Delete
            getViewModel().deleteFavorites(favoritesEntity, newspaper);
            changeFavoritesState(newspaper, favoritesButton);
            param.put("action", "unfav");

            favoritesSnackBar = Snackbar.make(activityBinding.snackContainer, R.string.cover_unfavorited, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snack_bar_cancel, view -> {
                        getViewModel().insertFavorites(newspaper);
                        changeFavoritesState(newspaper, favoritesButton);
                    })
                    .setBackgroundTint(ContextCompat.getColor(this, R.color.colorPrimary));
            favoritesSnackBar.show();

        } else {
            getViewModel().insertFavorites(newspaper);
            changeFavoritesState(newspaper, favoritesButton);
            param.put("action", "fav");

            favoritesSnackBar =  Snackbar.make(activityBinding.snackContainer, R.string.cover_favorited, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snack_bar_cancel, view -> {
                        FavoritesEntity newFavoritesEntity = BancaApp.instance.getFavorite(newspaper.getId());
                        getViewModel().deleteFavorites(newFavoritesEntity, newspaper);
                        changeFavoritesState(newspaper, favoritesButton);
                    })
                    .setBackgroundTint(ContextCompat.getColor(this, R.color.colorPrimary));
            favoritesSnackBar.show();
        }
        param.put("newspaper", newspaper.getTitle());
        param.put("category", getIntent().getStringExtra(CATEGORY));
        // A null SUB_CATEGORY is logged as "", so the analytics map never holds null for that key.
        param.put("subcategory", getIntent().getStringExtra(SUB_CATEGORY) != null ? getIntent().getStringExtra(SUB_CATEGORY) : "");
        MyAnalytics.getInstance().addEventWithParamsArray("newspaper_favorite", param);
    }

    public void shareClicked(NewspaperEntity newspaper) {
        // "newspaper_share" selects the newspaper key set in shareItem, and the entity's format
        // decides between the magazine and newspaper subject.
        shareItem(newspaper.getTitle(), newspaper.getFormat(), newspaper.getShareURL(), "newspaper_share", getIntent().getStringExtra(CATEGORY), getIntent().getStringExtra(SUB_CATEGORY) != null ? getIntent().getStringExtra(SUB_CATEGORY) : "");
    }

    protected void headLinesClicked(NewspaperEntity newspaper) {
        Intent intent = new Intent(this, HeadLinesActivity.class);
        // The literal keys "category" and "sub_category" match the CATEGORY and SUB_CATEGORY
        // constants.
        intent.putExtra("newspaper", newspaper);
        intent.putExtra("category", getIntent().getStringExtra(CATEGORY));
        intent.putExtra("sub_category", getIntent().getStringExtra(SUB_CATEGORY) != null ? getIntent().getStringExtra(SUB_CATEGORY) : "");
        intent.putExtra("sub_category", getIntent().getStringExtra(SUB_CATEGORY) != null ? getIntent().getStringExtra(SUB_CATEGORY) : "");
        intent.putExtra("vp_index", activityBinding.vpCoverDetails.getCurrentItem());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    // ****************************** UI ******************************** //

    /**
     * Change UI for favorites button state.
     */
    protected void changeFavoritesState(NewspaperEntity newspaper, View favoritesButton) {

        // Both states use ic_star_vd and differ only in background and tint: no background with a
        // green tint when not a favorite, a green circle with a white tint when it is.
        // favoritesButton must be an ImageView or the cast throws.
        if (BancaApp.instance.getFavorite(newspaper.getId()) == null) {
            // Change icon to not on favorite
            favoritesButton.setBackground(null);
            ((ImageView) favoritesButton).setImageResource(R.drawable.ic_star_vd);
            ((ImageView) favoritesButton).setColorFilter(getResources().getColor(R.color.green));

        } else {
            // Change icon to on favorite
            favoritesButton.setBackground(getResources().getDrawable(R.drawable.circle_green));
            ((ImageView) favoritesButton).setColorFilter(getResources().getColor(R.color.white));
            ((ImageView) favoritesButton).setImageResource(R.drawable.ic_star_vd);
        }
    }

    /**
     * Change headlines button UI visibility.
     */
    protected void changeHeadLinesVisibility(NewspaperEntity newspaper) {
        // Disable button until we receive data
        if (newspaper.getHeadLines() == null) {
            // While headlines are null, a semi-white foreground covers the board and clicks are
            // off. Calling this again once the headlines arrive removes the mask and re-enables
            // the board.
            activityBinding.coverDetailBoardMask.setForeground(new ColorDrawable(getResources().getColor(R.color.semi_white)));
            activityBinding.coverDetailBoard.setClickable(false);
        } else {
            // Enable button once data is available
            activityBinding.coverDetailBoardMask.setForeground(null);
            activityBinding.coverDetailBoard.setClickable(true);
        }
    }

    /**
     * The ViewModel's banner flag is left unchanged here, so showElements can restore the ad
     * container later if a banner had loaded. The options panel is made INVISIBLE rather than
     * GONE, so it keeps its layout space.
     */
    public void hideElementsWhenScaled() {
        activityBinding.fabOptions.hide();
        activityBinding.fabOptionsClose.hide();
        activityBinding.fabClose.hide();
        activityBinding.includeAddView.addContainer.setVisibility(View.GONE);
        activityBinding.optionsContainer.setVisibility(View.INVISIBLE);
    }

    public void showElements() {
        try {
            activityBinding.fabOptions.show();
            activityBinding.fabOptionsClose.show();
            activityBinding.fabClose.show();

            // The container comes back only when the last ad callback reported a successful load.
            if (getViewModel().isBannerLoaded()) {
                activityBinding.includeAddView.addContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Package-private, so only subclasses in this package can provide it. The ViewModel it returns
     * holds the banner state and applies favorite inserts and deletes.
     */
    abstract BaseNewspaperViewModel getViewModel();

    /**
     * Fade animation to hide the options menu, unless showing history.
     */
    public void hideOptions(boolean availableForHistoric) {
        // With true the options are left untouched. Otherwise the FAB alphas swap and the panel
        // fades to alpha 0 while sliding 20 px down over 200 ms. It is set INVISIBLE only when the
        // fade ends, and that step is caught if onDestroy has already cleared the binding.
        if (!availableForHistoric) {
            activityBinding.fabOptions.setAlpha(1.0f);
            activityBinding.fabOptionsClose.setAlpha(0.0f);
            activityBinding.optionsContainer.animate()
                    .alpha(0.0f)
                    .translationY(20)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                activityBinding.optionsContainer.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                Log.d(TAG, "message: " + e.getMessage());
                            }
                        }
                    })
                    .start();
        }
    }
}
