/*
 * Shows one news article as a pager page. onCreateView reads the item and its two positions from
 * the arguments, then fills the title, lead, HTML body, producer, date, save-button tint and
 * header image, and wires the buttons. Each text field prefers the item's detailed content and
 * falls back to the item's own field when the content is missing or that field is empty. The save,
 * share and browser buttons go through the hosting BaseNewsDetailsActivity. The save button reads
 * the saved state again afterwards to choose its tint and snackbar. The image and its two icons
 * open the video player or the photo gallery.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.Screen;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.databinding.NewsDetailsFragmentBinding;
import pt.sapo.mobile.android.newsstand.helpers.GlideDetailsRequestListenerHelper;
import pt.sapo.mobile.android.newsstand.ui.news.gallery.NewsGalleryActivity;
import pt.sapo.mobile.android.newsstand.ui.video_player.VideoPlayerActivity;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public abstract class BaseNewsDetailsFragment extends Fragment implements Screen {

    public static final String TAG = "NewspaperFragment";
    public static String ANALYTICS_TAG = "news_details";
    /**
     * Argument keys. POSITION is this page's index and LIST_POSITION is the index of the item
     * opened from the list; comparing the two decides the shared-element names and is passed to
     * the image listeners.
     */
    protected static final String POSITION = "position";
    protected static final String LIST_POSITION = "list_position";
    protected static final String NEWS_ITEM = "newsItem";
    protected static final String CATEGORY = "category";
    protected NewsDetailsFragmentBinding fragmentBinding;
    /**
     * Last snackbar shown by the save button, kept so onPause can dismiss it.
     */
    private Snackbar savedSnackBar;
    /**
     * Hosting activity, assigned in onActivityCreated, which runs after onCreateView, so nothing
     * called from onCreateView may use it.
     */
    protected BaseNewsDetailsActivity callback;
    protected NewsEntity newsItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callback = (BaseNewsDetailsActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentBinding = NewsDetailsFragmentBinding.inflate(inflater);

        final int position = getArguments().getInt(POSITION);
        final int listPosition = getArguments().getInt(LIST_POSITION);

        // The item must be read before the steps below, since each of them dereferences newsItem.
        newsItem = (NewsEntity) getArguments().getSerializable(NEWS_ITEM);

        initializeData();

        setObservers();
        setTransitionAnimation(position, listPosition);

        setImageViewRation();

        changeSaveState();

        parseDate();

        // Makes the links in the HTML body set by initializeData respond to taps.
        fragmentBinding.newsBody.setMovementMethod(LinkMovementMethod.getInstance());
        setImage(position, listPosition);

        return fragmentBinding.getRoot();
    }

    @Override
    public void setObservers() {

        fragmentBinding.ivNewsDetails.setOnClickListener(v -> onImageClicked());
        fragmentBinding.imGallery.setOnClickListener(v -> onImageClicked());
        fragmentBinding.imVideo.setOnClickListener(v -> onImageClicked());

        fragmentBinding.actionSave.setOnClickListener(v -> onSaveClicked());
        fragmentBinding.actionShare.setOnClickListener(v -> onShareClicked());
        fragmentBinding.actionBrowser.setOnClickListener(v -> onOpenOnBrowser());

    }

    protected void initializeData() {
        // The content producer's name wins unless it is the empty string; with a content producer
        // named "" the item's own producer name is shown instead.
        fragmentBinding.newsFeed.setText(((newsItem.getContent() != null && newsItem.getContent().getProducer() != null) && !newsItem.getContent().getProducer().getName().equals("")) ? newsItem.getContent().getProducer().getName() : newsItem.getProducer().getName());
        // The header image is only clickable when a photo gallery exists; the gallery and video
        // icons have their own listeners and are shown or hidden below.
        fragmentBinding.ivNewsDetails.setClickable(newsItem.getContent() != null && newsItem.getContent().getPhotoGallery() != null);
        fragmentBinding.imGallery.setVisibility((newsItem.getContent() == null || newsItem.getContent().getPhotoGallery() == null) ? View.GONE : View.VISIBLE);
        fragmentBinding.imVideo.setVisibility((newsItem.getVideo() == null) ? View.GONE : View.VISIBLE);
        fragmentBinding.newsTitle.setText((newsItem.getContent() != null && !newsItem.getContent().getTitle().equals("")) ? newsItem.getContent().getTitle() : newsItem.getTitle());
        fragmentBinding.newsLead.setText((newsItem.getContent() != null && !newsItem.getContent().getLead().equals("")) ? newsItem.getContent().getLead() : newsItem.getLead());
        // The test checks the raw body for emptiness, but the formatted body is what gets
        // rendered, as HTML.
        fragmentBinding.newsBody.setText(Html.fromHtml((newsItem.getContent() != null && !newsItem.getContent().getBody().equals("")) ? newsItem.getContent().getFormattedBody() : newsItem.getFormattedBody()));
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");

        // The snackbar sits in the activity's shared container, so a page leaving the resumed
        // state dismisses its own snackbar rather than leave it over the next page.
        if (savedSnackBar != null && savedSnackBar.isShownOrQueued()) {
            savedSnackBar.dismiss();
            savedSnackBar = null;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    protected void parseDate() {
        // Uses the content date unless it is the empty string, else the item's date; both go
        // through the same parse and format steps.
        fragmentBinding.date.setText(
                (newsItem.getContent() != null && !newsItem.getContent().getDateTime().equals("")) ? DateUtils.parseNewsDate(DateUtils.parseStringDate(newsItem.getContent().getDateTime())) : DateUtils.parseNewsDate(DateUtils.parseStringDate(newsItem.getDateTime())));
    }

    protected void setImageViewRation() {
        // The image view keeps the photo's width-to-height ratio inside the container only when
        // the photo's dimensions are known; otherwise its layout is left unchanged.
        if (newsItem.getPhoto() != null && newsItem.getPhoto().getDimension() != null) {
            LayoutUtils.setRatio(newsItem.getPhoto().getDimension().getWidth(), newsItem.getPhoto().getDimension().getHeight(), new ConstraintSet(), fragmentBinding.container, fragmentBinding.ivNewsDetails.getId());
        }
    }

    protected void setTransitionAnimation(final int position, final int listPosition) { // transition animation to show for first image clicked
        // Only the page of the item opened from the list gets transition names. For example,
        // opening item 3 gives page 3 the names, while pages 2 and 4 built beside it get none, so
        // one page at a time carries them.
        if (position == listPosition) {
            fragmentBinding.ivNewsDetails.setTransitionName(getContext().getString(R.string.news_transition));

            if (newsItem.getContent() != null && newsItem.getContent().getPhotoGallery() != null) { // if it has image gallery
                fragmentBinding.imGallery.setTransitionName(getContext().getString(R.string.news_transition_gallery_icon));
            }

            if (newsItem.getVideo() != null) { //  if it has video
                fragmentBinding.imVideo.setTransitionName(getContext().getString(R.string.news_transition_video_icon));
            }
        }
    }

    protected void setImage(final int position, final int listPosition) { //Set glide
        if (newsItem.getPhoto() != null) {
            // Loads the full-resolution photo, showing the mid-resolution one as a thumbnail until
            // it arrives; both requests skip the memory cache and rely on the disk cache.
            Glide.with(this).load(newsItem.getPhoto().getUrl())
                    .dontAnimate()
                    .placeholder(R.drawable.news_placeholder_wp)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .thumbnail(Glide.with(this).load(newsItem.getPhoto().getMidResolutionUrl())
                            .override(fragmentBinding.ivNewsDetails.getWidth(), fragmentBinding.ivNewsDetails.getHeight())
                            .fitCenter()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .listener(new GlideDetailsRequestListenerHelper(position, listPosition, getContext(), null))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                    )
                    .listener(new GlideDetailsRequestListenerHelper(position, listPosition, getContext(), null))
                    .into(fragmentBinding.ivNewsDetails);
        } else {
            // With no photo the header image is removed from the layout.
            fragmentBinding.ivNewsDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen with the category argument and the item's producer name each time the
        // page resumes.
        MyAnalytics.getInstance().setScreen(getActivity(),
                ANALYTICS_TAG,
                TAG,
                getArguments().getString(CATEGORY),
                "",
                newsItem.getProducer().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Glide request is cleared while the binding is still set; nulling the binding first
        // would leave no view to clear.
        Glide.with(this).clear(fragmentBinding.ivNewsDetails);
        fragmentBinding = null;
    }

    // Listeners
    public void onImageClicked() { //Open the Video or Gallery depending on what icon has associated

        // The video takes priority. When both the video and gallery icons are visible, the video
        // player opens and the gallery is never reached.
        if (fragmentBinding.imVideo.getVisibility() == View.VISIBLE && newsItem.getVideo() != null) { // If the video icon is visible on the screen open video fullScreen
            final Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);

            intent.putExtra("url", newsItem.getVideo().getSecureFullUrl());
            getContext().startActivity(intent);
            if (getActivity() != null) getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } else if (fragmentBinding.imGallery.getVisibility() == View.VISIBLE && newsItem.getContent() != null && newsItem.getContent().getPhotoGallery() != null) { //If the image gallery icon is visible on screen open gallery

            final Intent intent = new Intent(getActivity(), NewsGalleryActivity.class);
            intent.putExtra(NEWS_ITEM, newsItem);
            // The gallery receives the whole item and animates from the activity's header, using
            // that header's own transition name.
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), ((BaseNewsDetailsActivity) getActivity()).activityBinding.headerContainer.header, ((BaseNewsDetailsActivity) getActivity()).activityBinding.headerContainer.header.getTransitionName()).toBundle());
        }
    }

    /**
     * Returns whether the item is saved. The button is tinted dark green when it is saved and
     * green when it is not.
     */
    protected boolean changeSaveState() {
        boolean newsSaved = isNewsItemSaved();

        if (newsSaved) {
            fragmentBinding.actionSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_green)));
        } else {
            fragmentBinding.actionSave.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
        }

        return newsSaved;
    }

    private boolean isNewsItemSaved() {
        // An item without an identifier is never reported as saved, and the app is not asked.
        if (newsItem.getIdentifier() == null) {
            return false;
        }

        return BancaApp.instance.isNewsItemSaved(newsItem.getIdentifier());
    }

    public void onSaveClicked() {

        // The activity acts first, so changeSaveState then reads the state after the change and
        // chooses the "saved" or "unsaved" message.
        callback.onSaveClicked();

        if (changeSaveState()) {
            savedSnackBar = Snackbar.make(callback.activityBinding.snackContainer, R.string.news_saved, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snack_bar_cancel, v -> {
                        callback.onSaveClicked();
                        changeSaveState();
                    });

            savedSnackBar.show();

        } else {

            savedSnackBar = Snackbar.make(callback.activityBinding.snackContainer, R.string.news_unsaved, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snack_bar_cancel, v -> {
                        callback.onSaveClicked();
                        changeSaveState();
                    });

            savedSnackBar.show();
        }
    }

    public void onShareClicked() {
        callback.onShareClicked(newsItem.getTitle(), newsItem.share(), newsItem.getProducer().getName());
    }

    public void onOpenOnBrowser() {
        // Opens the browser only when the item has detailed content or a URL.
        if (newsItem.getContent() != null || newsItem.getUrl() != null) {
            callback.onOpenOnBrowser();
        }
    }
}
