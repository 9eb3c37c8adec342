/*
 * Shows one newspaper's details screen: the cover, title, periodicity, date and a vertical list of
 * its headlines, with buttons for archive, favourite, share and opening the producer's site.
 * onCreate reads the NewspaperEntity from the intent, logs the view to analytics, fills the header
 * and hands the headlines to HeadLinesItemAdapter. Every action button is disabled up front when
 * the newspaper field it needs is null, and each click handler checks the same field again. The
 * collapsing header shrinks and fades the cover card as the user scrolls, unless deactivateScroll
 * has run because every headline already fits on screen.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.headlines;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.data.repositories.FavoritesRepository;
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository;
import pt.sapo.mobile.android.newsstand.databinding.ActivityHeadlinesBinding;
import pt.sapo.mobile.android.newsstand.eventbus.RxBus;
import pt.sapo.mobile.android.newsstand.ui.newspaper.DetailsActivity;
import pt.sapo.mobile.android.newsstand.ui.tutorials.TutorialsKt;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils;

public class HeadLinesActivity extends DetailsActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Screen name sent to analytics along with ANALYTICS_TAG.
     */
    public static final String TAG = HeadLinesActivity.class.getSimpleName();
    public static final String ANALYTICS_TAG = "headlines";
    /**
     * Intent extra keys: CATEGORY and SUB_CATEGORY are read again for each analytics, share and
     * browser event, and NEWSPAPER_EXTRA carries the serialized newspaper.
     */
    public static final String CATEGORY = "category";
    public static final String NEWSPAPER_EXTRA = "newspaper";
    public static final String SUB_CATEGORY = "sub_category";
    public static final String VIEW_PAGER_INDEX = "vp_index";

    private ActivityHeadlinesBinding activityBinding;

    private boolean animate;
    public NewspaperEntity newspaper;

    /**
     * Set once by deactivateScroll; after that onOffsetChanged leaves the cover card as it is.
     */
    private boolean scrollDeactivated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = ActivityHeadlinesBinding.inflate(getLayoutInflater());
        View mainView = activityBinding.getRoot();
        setContentView(mainView);

        getWindow().setEnterTransition(TransitionInflater.from(getApplicationContext())
                .inflateTransition(R.transition.main_fade_transition));

        MyAnimationUtils.headerEnterAnimation(activityBinding.header, activityBinding.fabClose, activityBinding.headerTitle, MyAnimationUtils.USE_DEFAULT_DURATION);
        // The intent must carry a NewspaperEntity under NEWSPAPER_EXTRA, because the lines below
        // call methods on it straight away.
        newspaper = (NewspaperEntity) getIntent().getSerializableExtra(NEWSPAPER_EXTRA);
        activityBinding.scrollContainer.setFocusableInTouchMode(true);
        activityBinding.scrollContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        MyAnalytics.getInstance().setScreen(this, ANALYTICS_TAG, TAG, getIntent().getStringExtra(CATEGORY), getIntent().getStringExtra(SUB_CATEGORY));

        HashMap<String, String> params = new HashMap<>();
        params.put("newspaper", newspaper.getTitle());
        params.put("category", getIntent().getStringExtra(CATEGORY));
        params.put("subcategory", getIntent().getStringExtra(SUB_CATEGORY));
        MyAnalytics.getInstance().addEventWithParamsArray("headlines_viewed", params);


        activityBinding.headerTitle.setText(newspaper.getTitle());
        activityBinding.newspaperTitle.setText(newspaper.getTitle());
        // Periodicity may be null, so an empty label is shown in that case.
        activityBinding.periodicity.setText(newspaper.getPeriodicity() != null ? newspaper.getPeriodicity().getDescriptionPT() : "");
        activityBinding.date.setText(DateUtils.parseHeadLinesDate(DateUtils.parseStringDate(newspaper.getDateTime())));
        activityBinding.header.addOnOffsetChangedListener(this);

        loadCover();
        // A dark green circle marks a newspaper that is already a favourite, the same background
        // addToFavorites sets.
        if (BancaApp.instance.getFavorite(newspaper.getId()) != null)
            activityBinding.favorite.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_dark_green));

        initButtonsState();

        // These fades replace the enter transition inflated above.
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        activityBinding.headlinesList.setLayoutManager(layoutManager);

        HeadLinesItemAdapter adapter = new HeadLinesItemAdapter(newspaper.getHeadLines());
        activityBinding.headlinesList.setAdapter(adapter);
        // Nested scrolling is off so the list moves as part of the outer scroll container and the
        // app bar, not on its own.
        activityBinding.headlinesList.setNestedScrollingEnabled(false);

        // The 500 ms delay lets the screen appear before the archive tutorial is drawn over it.
        if (SharedPrefsManager.INSTANCE.getShowTutorialArchive()) new Handler().postDelayed(() -> TutorialsKt.showTutorial(this, TutorialsKt.TUTORIAL_SCOPE_ARCHIVE), 500);

        activityBinding.fabClose.setOnClickListener(view -> {
            onHeadLinesCloseClicked(view);
        });

        // Once laid out, stop the header from collapsing if all headlines already fit on screen
        activityBinding.coverImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so the check runs on the first layout pass
                        // only.
                        activityBinding.coverImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (isLastVisible()) deactivateScroll();
                    }
                });
    }

    /**
     * Greys out and blocks the buttons whose data is missing: archive and favourite both need a
     * source, share needs a share URL, and open-in-browser needs a producer. The white overlay
     * uses View.setForeground, which only exists from API 23, so older devices just lose
     * clickability.
     */
    private void initButtonsState() {
        if (newspaper.getSource() == null) {
            activityBinding.archive.setClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activityBinding.archive.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.semi_white)));
            }
        }

        if (newspaper.getSource() == null) {
            activityBinding.favorite.setClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activityBinding.favorite.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.semi_white)));
            }
        }

        if (newspaper.getShareURL() == null) {
            activityBinding.share.setClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activityBinding.share.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.semi_white)));
            }
        }

        if (newspaper.getProducer() == null) {
            activityBinding.openBrowser.setClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activityBinding.openBrowser.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.semi_white)));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lays the content out behind the status bar; it runs again on every resume so the flags
        // hold after the window regains focus.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Clearing every scroll flag pins the collapsing toolbar open, so the app bar no longer
     * collapses when the list is scrolled.
     */
    private void deactivateScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) activityBinding.collapsingToolbarLayout.getLayoutParams();
        params.setScrollFlags(0);
        activityBinding.collapsingToolbarLayout.setLayoutParams(params);
        activityBinding.collapsingToolbarLayout.setActivated(false);
        scrollDeactivated = true;
    }

    private boolean isLastVisible() {
        try {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) activityBinding.headlinesList.getLayoutManager());
            // True when the last completely visible position reaches the final index: with 5
            // headlines and position 4 fully shown, 4 >= 4. With no headlines the count gives -1,
            // and RecyclerView.NO_POSITION is also -1, so it is true as well.
            return layoutManager.findLastCompletelyVisibleItemPosition() >= activityBinding.headlinesList.getAdapter().getItemCount() - 1;
        } catch (Exception e) {
            // Any failure, such as a missing layout manager or adapter, is reported to Crashlytics
            // and treated as "not all visible", so scrolling stays on.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onOpenOnBrowser(View v) {
        if (newspaper.getProducer() != null) {
            openBrowser(newspaper.getProducer().getUrl(), "newspaper_open_browser", getIntent().getStringExtra(CATEGORY), getIntent().getStringExtra(SUB_CATEGORY), newspaper.getTitle());
        }
    }

    private void loadCover() {
        // RGB_565 uses 2 bytes per pixel instead of 4, halving the cover bitmap's memory; the
        // placeholder shows until the image loads.
        Glide.with(this)
                .load(newspaper.getImage().getMidResolutionUrl())
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.ic_place_holder)
                .into(activityBinding.coverImage);

    }


    public void onHistoricClicked(View v) {
        if (newspaper.getSource() != null) startHistoryActivity(newspaper);
    }

    /**
     * Toggles the favourite state and offers an undo in a snackbar that applies the opposite
     * action.
     */
    public void onFavoriteClicked(View v) {
        if (newspaper.getSource() != null) {
            FavoritesEntity favorite = BancaApp.instance.getFavorite(newspaper.getId());
            if (favorite != null) {
                removeFromFavorites(v, favorite);
                Snackbar.make(activityBinding.snack, R.string.cover_unfavorited, 0).setAction(R.string.snack_bar_cancel, view -> {
                    // Undoing a removal builds a fresh favourite entity instead of reusing the
                    // deleted one.
                    addToFavorites(v);
                }).show();
            } else {
                addToFavorites(v);
                Snackbar.make(activityBinding.snack, R.string.cover_favorited, 0).setAction(R.string.snack_bar_cancel, view -> {
                    // The favourite is looked up again here, so undo removes whatever entry is
                    // registered for this newspaper id when the action is tapped.
                    removeFromFavorites(v, BancaApp.instance.getFavorite(newspaper.getId()));
                }).show();

            }
        }
    }

    /**
     * Keeps three stores in step: the newspaper repository, the favourites table and the in-memory
     * list held by BancaApp. The star icon stays the same, and only the background changes back to
     * the green rectangle.
     */
    private void removeFromFavorites(View v, FavoritesEntity favorite) {
        v.setBackground(ContextCompat.getDrawable(this, R.drawable.circular_rectangle_green));
        ((ImageView) v).setImageResource(R.drawable.ic_star_vd);

        NewspaperRepository.getInstance().removeFavorite(newspaper);
        FavoritesRepository.getInstance().deleteFavorite(favorite);
        BancaApp.instance.getFavorites().remove(favorite);
        RxBus.Companion.getSubject();
    }

    private void addToFavorites(View v) {
        v.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_dark_green));
        ((ImageView) v).setImageResource(R.drawable.ic_star_vd);

        FavoritesEntity favoritesEntity = new FavoritesEntity();
        // The entity's id comes from the source's item id, with the newspaper id stored
        // separately, so a newspaper without a source cannot reach this point through
        // onFavoriteClicked.
        favoritesEntity.setId(newspaper.getSource().getItemID());
        favoritesEntity.setNewspaperId(newspaper.getId());
        FavoritesRepository.getInstance().insertFavorites(favoritesEntity);
        BancaApp.instance.getFavorites().add(favoritesEntity);
        RxBus.Companion.getSubject();
    }

    public void onShareClicked(View v) {
        if (newspaper.getShareURL() != null)
            shareItem(newspaper.getTitle(), newspaper.getFormat(), newspaper.getShareURL(), "newspaper_share", getIntent().getStringExtra(CATEGORY), getIntent().getStringExtra(SUB_CATEGORY));
    }

    public void onHeadLinesCloseClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The header exit animation starts before the activity finishes, so it plays during the
        // fade-out.
        MyAnimationUtils.headerExitAnimation(activityBinding.header, activityBinding.fabClose, activityBinding.headerTitle, MyAnimationUtils.USE_DEFAULT_DURATION);
        super.onBackPressed();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (!scrollDeactivated) {
            // verticalOffset is zero when expanded and negative while collapsing, so its absolute
            // value equals the total scroll range only when fully collapsed; then the cover card
            // shrinks to nothing over 3 seconds.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                activityBinding.imageCard.animate().scaleX(0).setDuration(3000);
                activityBinding.imageCard.animate().scaleY(0).setDuration(3000);
                activityBinding.imageCard.animate().alpha(1).setDuration(0);
            } else if (verticalOffset == 0) {
                // When fully expanded again, the card snaps back to full size in 100 ms.
                activityBinding.imageCard.animate().scaleX(1).setDuration(100);
                activityBinding.imageCard.animate().scaleY(1).setDuration(100);
                activityBinding.imageCard.animate().alpha(1).setDuration(0);
            } else {
                animate = true;
                // The scale shrinks linearly with the collapsed fraction, down to 0.2 at most:
                // with a 400 px range and an offset of -200, the fraction is 0.5, giving 1 - 0.5 *
                // 0.8 = 0.6 for scale and alpha.
                float value = (1 - ((float) -verticalOffset / (float) appBarLayout.getTotalScrollRange()) * 0.8f);
                activityBinding.imageCard.animate().scaleX(value);
                activityBinding.imageCard.animate().scaleY(value);
                activityBinding.imageCard.animate().alpha(value);
            }
        }
    }
}
