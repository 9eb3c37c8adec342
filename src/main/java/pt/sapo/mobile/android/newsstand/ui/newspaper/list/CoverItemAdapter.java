/*
 * A RecyclerView adapter that lists newspaper cover cards, optionally preceded by one native ad
 * slot at position 0. The numberOfAds field (0 or 1) is the offset between adapter positions and
 * indices into newspapers: item count, binding, item ids and click callbacks all add or subtract
 * it. The ad holder builds an AdLoader lazily on its first bind and keeps the latest NativeAd in
 * the adapter. If loading fails, loadAdsError is set and numberOfAds drops to 0, so the list
 * redraws without the slot. Each cover bind reads the adapter's edit and hideTitle flags and the
 * shared ConstraintSet.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.list;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;

public class CoverItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CoverItemAdapter";
    public final static String NATIVE_TAG = "native_tag";

    /**
     * Public and mutated in place by clearData; newPage expects callers to have already appended
     * the new items to this same list.
     */
    public List<NewspaperEntity> newspapers;

    private boolean edit;
    private boolean hideTitle;
    private boolean loadAds;
    private Context context;
    private OnCoverListItemClicked listener;
    /**
     * One instance shared by every cover holder; each bind clones the card's own layout into it
     * before changing the ratio.
     */
    private ConstraintSet set = new ConstraintSet();
    /**
     * Once set by a failed ad load, firstPage(boolean, boolean, String) keeps the ad count at 0;
     * no shown code sets it back to false.
     */
    private boolean loadAdsError = false;
    private int numberOfAds;
    private AdLoader adLoader;
    private String categoryAds = "";
    /**
     * The most recently loaded ad; it is destroyed when a newer one arrives and in destroyAds.
     */
    private NativeAd nativeAd;
    /**
     * The holder bound most recently; the loader callback fills this holder rather than the one
     * that built the loader, since views are recycled.
     */
    private AdsCoverViewHolder adsHolder;

    public CoverItemAdapter(Context context, List<NewspaperEntity> covers, OnCoverListItemClicked listener, boolean newsPaperHistory, boolean loadAds) {
        this.context = context;
        this.newspapers = covers;
        this.listener = listener;
        this.hideTitle = newsPaperHistory;
        this.edit = false;
        this.loadAds = loadAds;
        // With ads on, position 0 is reserved from the start, before any ad has loaded.
        setNumberOfAds(loadAds);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type is a layout resource id, so it also picks the layout to inflate; every
        // other type gets the ad card.
        if (viewType == R.layout.card_covers) {
            return new CoverViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_covers, parent, false), edit);
        } else {
            return new AdsCoverViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_ads_cover, parent, false));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The ad card needs all four conditions; for example, after a failed load loadAdsError is
        // true and numberOfAds is 0, so position 0 is a cover.
        if (position == 0 && loadAds && !loadAdsError && numberOfAds > 0) {
            return R.layout.card_ads_cover;
        } else {
            return R.layout.card_covers;
        }
    }

    /**
     * A redraw is requested only in the favorites section; elsewhere the new flag takes effect as
     * cards are bound again.
     */
    void setEdit(boolean edit) {
        if (edit != this.edit) {
            this.edit = edit;
            if (isFavorite) {
                notifyDataSetChanged();
            }
        }
    }

    private boolean isFavorite;

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * Empties the list object the adapter was constructed with, so the caller's reference sees it
     * empty too.
     */
    public void clearData() {
        this.newspapers.clear();
        notifyDataSetChanged();
    }

    /**
     * Clearing adLoader makes the next refreshAd build a fresh loader.
     */
    void destroyAds() {
        if (nativeAd != null)
            nativeAd.destroy();
        Log.d(NATIVE_TAG, "destroyAds");
        if (adLoader != null) {
            adLoader = null;
        }
    }

    void firstPage(boolean adsOnFirstPage, boolean sectionFavorite, String categoryAds) {
        this.loadAds = adsOnFirstPage;
        this.isFavorite = sectionFavorite;
        this.categoryAds = categoryAds;
        // The redraw is requested before the ad count is recomputed below; the count read during
        // the following layout pass is the one set here.
        notifyDataSetChanged();
        if (loadAdsError) {
            numberOfAds = 0;
            return;
        }
        setNumberOfAds(adsOnFirstPage);
    }

    /**
     * Drops the ad slot without changing loadAds.
     */
    public void firstPage() {
        setNumberOfAds(false);
        notifyDataSetChanged();
    }

    public void newPage(int size) {
        // The range starts at the old list size: a list grown from 20 to 30 with size 10 notifies
        // positions 20 to 29.
        notifyItemRangeInserted(newspapers.size() - size, size);
    }

    private void setNumberOfAds(boolean hasAds) {
        this.numberOfAds = hasAds ? 1 : 0;
    }

    public int getNumberOfAds() {
        return numberOfAds;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own type, which getItemViewType set when it was created.
        if (holder.getItemViewType() == R.layout.card_covers) {
            // Converts the adapter position to a list index: with numberOfAds 1, position 3 reads
            // newspapers index 2.
            NewspaperEntity newspaper = newspapers.get(position - numberOfAds);
            CoverViewHolder coverHolder = (CoverViewHolder) holder;
            coverHolder.init(newspaper);
            // The transition name carries the list index, so each card gets a distinct
            // shared-element name.
            coverHolder.image.setTransitionName(context.getString(R.string.gallery_transition) + (position - numberOfAds));

        } else {
            Log.d(NATIVE_TAG, "onBindViewHolder refreshAd");
            AdsCoverViewHolder adsCoverViewHolder = (AdsCoverViewHolder) holder;
            // Each bind of the ad slot sends a new ad request.
            adsCoverViewHolder.refreshAd();
        }
    }

    @Override
    public long getItemId(int position) {
        // Position 0 always gets id 0, whether it holds the ad or a cover; other positions use the
        // hash of the newspaper id.
        if (position > 0) {
            return newspapers.get(position - numberOfAds).getId().hashCode();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // For example, 12 covers with the ad slot give 13 items.
        return newspapers.size() + numberOfAds;
    }

    public boolean loadAds() {
        return loadAds;
    }

    public void setLoadAds(boolean loadAds) {
        this.loadAds = loadAds;
    }

    public interface OnCoverListItemClicked {
        /**
         * Both callbacks receive list indices with the ad offset already removed.
         */
        void onCoverListItemClicked(int clickedItemIndex, View adapter);

        void onRemoveItemClicked(int clickedItemIndex);

    }

    public class CoverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout coverContainer;
        TextView title;
        TextView date;
        public ImageView image;
        public ImageView favorite;
        FloatingActionButton remove;
        CardView vCard;
        /**
         * Per-holder timestamp for the one-second click guard in onClick.
         */
        private long mLastClickTime = 0;
        CoverViewHolder(View view,boolean edit) {
            super(view);
            coverContainer = view.findViewById(R.id.cover_container);
            image = view.findViewById(R.id.iv_cover);
            title = view.findViewById(R.id.pub_title_text);
            date = view.findViewById(R.id.card_covers_date);
            favorite = view.findViewById(R.id.favorite);
            remove = view.findViewById(R.id.fab_remove);
            vCard = view.findViewById(R.id.vCard);
            remove.setOnClickListener(this);
            vCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // ignore repeated clicks within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The remove button and the card map to the two listener methods; the cover image is
            // passed as the view argument.
            if (v.getId() == R.id.fab_remove)
                listener.onRemoveItemClicked(getAdapterPosition() - numberOfAds);
            else if (v.getId() == R.id.vCard)
                listener.onCoverListItemClicked(getAdapterPosition() - numberOfAds, image);
        }
        public void init(NewspaperEntity newspaper) {
            Glide.with(context)
                    .load(newspaper.getImage().getMidResolutionUrl())
                    .placeholder(R.drawable.ic_place_holder)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);

            // Prefetches the full image into Glide's cache using the application context, so the
            // download is not tied to this card's view.
            Glide.with(BancaApp.instance.getApplicationContext())
                    .downloadOnly()
                    .load(newspaper.getImage().getSecureUrl()).submit();

            // In edit mode the card ignores taps and only the remove button acts.
            if (edit) {
                vCard.setClickable(false);
                remove.show();
            } else {
                vCard.setClickable(true);
                remove.hide();
            }

            // Builds a width:height ratio string such as "800:1000", so the image height follows
            // its width inside the ConstraintLayout.
            String imageRatio = String.format("%d:%d", newspaper.getImage().getDimension().getWidth(),
                    newspaper.getImage().getDimension().getHeight());
            set.clone(coverContainer);
            set.setDimensionRatio(image.getId(), imageRatio);
            set.applyTo(coverContainer);

            // With hideTitle the title is hidden and the date gets a top padding from
            // card_text_padding.
            if (hideTitle) {
                title.setVisibility(View.GONE);
                date.setPadding(date.getPaddingLeft(), (int) context.getResources().getDimension(R.dimen.card_text_padding),
                        date.getCompoundPaddingRight(), date.getCompoundPaddingBottom());

            } else {
                title.setText(newspaper.getTitle());
                // Favorites get a visible marker and green title text; the else branch resets
                // both, because recycled cards keep their previous state.
                if (BancaApp.instance.isFavorite(newspaper.getId())) {
                    favorite.setVisibility(View.VISIBLE);
                    title.setTextColor(context.getResources().getColor(R.color.green));

                } else {
                    favorite.setVisibility(View.GONE);
                    title.setTextColor(context.getResources().getColor(R.color.black));
                }
            }


            date.setText(DateUtils.parseDate(DateUtils.parseStringDate(newspaper.getDateTime())));
            // Applies or clears the greyscale filter for this edition's expire date.
            isOutDated(image, newspaper.getExpireDate());
        }
    }

    /**
     * Expired editions are drawn in greyscale by setting saturation to 0; with a null or empty
     * expire date the filter is cleared.
     */
    private void isOutDated(ImageView imageView, String expire) {
        if (expire != null && !expire.equals("")) {
            Date newspaperExpireDate = DateUtils.parseStringDate(expire);
            if (DateUtils.isEditionOutDated(newspaperExpireDate)) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                imageView.setColorFilter(filter);
            } else {
                // Clearing matters because a recycled ImageView may still carry the filter from an
                // expired cover.
                imageView.setColorFilter(null);
            }
        } else {
            imageView.setColorFilter(null);
        }
    }


    public class AdsCoverViewHolder extends RecyclerView.ViewHolder {
        private MediaView mediaView;
        private NativeAdView adView;
        private ConstraintLayout container;

        AdsCoverViewHolder(View v) {
            super(v);

            mediaView = v.findViewById(R.id.ad_media);
            adView = v.findViewById(R.id.native_ad_View);
            container = v.findViewById(R.id.cover_container);
        }

        private void populateNativeAdView(NativeAd nativeAd) {
            adView.setMediaView(mediaView);

            try {
                // A 175 dp slot converted to pixels: at density 2 this is 350 px, and an aspect
                // ratio of 0.7 gives a height of 500 px.
                int imageWidth = 175;
                int screenWidth = (int) (imageWidth * context.getResources().getDisplayMetrics().density);

                // requireNonNull throws when the ad has no media content; the catch below records
                // it and the MediaView keeps its current size.
                int imageHeight = (int) (screenWidth / Objects.requireNonNull(nativeAd.getMediaContent()).getAspectRatio());
                ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                params.height = imageHeight;
                mediaView.setLayoutParams(params);
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            } catch (Exception e) {
                // Logs the response id when one exists, then records the exception; the ad is
                // still bound below.
                if (nativeAd.getResponseInfo() != null)
                    FirebaseCrashlytics.getInstance().log("Exception on getting image size on ads " + nativeAd.getResponseInfo().getResponseId());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Makes the card container visible if it is currently gone.
            if (container != null && container.getVisibility() == View.GONE) {
                container.setVisibility(View.VISIBLE);
            }

            // Media is set up first, then the ad is attached to its view.
            adView.setNativeAd(nativeAd);
            if (nativeAd.getMediaContent() != null) {
                VideoController vc = nativeAd.getMediaContent().getVideoController();
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
                }

            }
        }

        private void refreshAd() {
            Log.d(NATIVE_TAG, "refreshAd");
            // Updated on every bind, so the loader callback always fills the latest ad holder.
            adsHolder = this;
            // The loader is built once and reused by later binds until destroyAds clears it.
            if (adLoader == null) {
                Log.d(NATIVE_TAG, "adLoader == null");
                AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.ad_unit_id_native));
                builder.forNativeAd(nativeAd -> {
                    // The previous ad is destroyed before the new one replaces it.
                    if (CoverItemAdapter.this.nativeAd != null)
                        CoverItemAdapter.this.nativeAd.destroy();

                    CoverItemAdapter.this.nativeAd = nativeAd;
                    adsHolder.populateNativeAdView(nativeAd);
                });

                adLoader = builder.withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // On failure the slot is removed: numberOfAds 0 makes every cover move up
                        // one position on redraw.
                        loadAdsError = true;
                        numberOfAds = 0;
                        notifyDataSetChanged();
                        notifyDataSetChanged();
                        Log.d(NATIVE_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        Log.d(NATIVE_TAG, "onAdFailedToLoad: " + loadAdError.getCode());
                        Log.d(NATIVE_TAG, "onAdFailedToLoad: " + loadAdError.getCause());

                    }
                }).build();
            }
            // No request is sent while the app has no request delegate, although the loader is
            // still built.
            if (BancaApp.instance.adsRequestDelegate != null) {
                adLoader.loadAd(BancaApp.instance.adsRequestDelegate.getAddRequest("Home View", "Cover", categoryAds));
            }
        }


    }
}
