/*
 * Binds news items to cards showing the title, producer name, date, an optional lead, a photo, and
 * icons for video, gallery and saved state. Each text is taken from the item's content when that
 * content is present and non-empty, and otherwise from the item's own fields. The adapter keeps
 * the list reference it was given and changes it in place. setItems diffs the list against a new
 * one, while firstPage and newPage only send notifications and rely on the caller having already
 * changed that shared list. In edit mode a remove button replaces card clicks, and both kinds of
 * click reach OnNewsListItemClicked through a one-second debounce per holder.
 */
package pt.sapo.mobile.android.newsstand.ui.news.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.ui.decorators.PlaceHolderDecorator;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public class NewsItemAdapter extends RecyclerView.Adapter<NewsItemAdapter.MyViewHolder> {

    public static final String TAG = "NewsItemAdapter";
    private Context context;
    private List<NewsEntity> newsList;
    private OnNewsListItemClicked listener;
    /**
     * When edit is true, cards are not clickable and show the remove button. showLead is fixed at
     * construction.
     */
    private boolean edit;
    private boolean showLead;

    private ConstraintSet set;
    private GradientDrawable gradientDrawable;

    public NewsItemAdapter(Context context, List<NewsEntity> newsList, OnNewsListItemClicked listener, boolean edit, boolean showLead) {
        this.context = context;
        this.newsList = newsList;
        this.listener = listener;
        this.edit = edit;
        this.showLead = showLead;
        this.set = new ConstraintSet();
        this.gradientDrawable = PlaceHolderDecorator.getPlaceHolder(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_news, parent, false);
        return new MyViewHolder(view, edit);
    }

    /**
     * Rebinds every row only when the mode actually changes, because each holder reads edit again
     * in onBindViewHolder.
     */
    void setEdit(boolean edit) {
        if (edit != this.edit) {
            this.edit = edit;
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list object in place, so any list the caller shares with this adapter is emptied
     * too.
     */
    public void clearData() {
        this.newsList.clear();
        notifyDataSetChanged();
    }


    public void firstPage() {
        Log.d(TAG, "firstPage");
        notifyDataSetChanged();
    }



    /**
     * Expects the new items to have been appended already. For example, if 10 items are added to
     * make a size of 30, positions 20 through 29 are notified.
     */
    public void newPage(int numInsertedItems) {
        notifyItemRangeInserted(newsList.size() - numInsertedItems, numInsertedItems);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        NewsEntity newsItem = newsList.get(position);
        Log.d(TAG, "onBindViewHolder, newsItem =" + newsItem.getTitle());


        // Applies the ratio from the stored dimension before the load starts, so the card has its
        // final shape while the placeholder shows. The ratio is applied again when the image
        // arrives.
        if (newsItem.getPhoto() != null && newsItem.getPhoto().getDimension() != null)
            LayoutUtils.setRatio(newsItem.getPhoto().getDimension().getWidth(), newsItem.getPhoto().getDimension().getHeight(), set, holder.newsContainer, holder.image.getId());

        if (newsItem.getPhoto() != null) {
            Log.d(TAG, newsItem.getPhoto().getMidResolutionUrl());
            holder.image.setVisibility(View.VISIBLE);
            // This uses ARGB_8888, keeping full color and alpha for news photos, unlike the
            // gallery grid's RGB_565.
            Glide.with(context)
                    .load(newsItem.getPhoto().getMidResolutionUrl())
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .fitCenter()
                    .placeholder(gradientDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Replaces the ratio with the decoded image's actual size. Returning
                            // false leaves Glide to set the drawable.
                            LayoutUtils.setRatio(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), set, holder.newsContainer, holder.image.getId());
                            return false;
                        }
                    })
                    .into(holder.image);
        } else {
            // Hiding the image means a recycled holder never shows the previous row's picture.
            holder.image.setVisibility(View.GONE);
        }


        // Both branches set every piece of state explicitly, because holders are recycled between
        // rows in either mode.
        if (edit) {
            holder.vCard.setClickable(false);
            holder.remove.show();
        } else {
            holder.vCard.setClickable(true);
            holder.remove.hide();
        }

        holder.videoIcon.setVisibility(newsItem.getVideo() != null ? View.VISIBLE : View.GONE);

        holder.lead.setVisibility(showLead ? View.VISIBLE : View.GONE);

        // Uses the content title, and falls back to the item's own title when the content or its
        // title is null.
        holder.title.setText(((newsItem.getContent() != null) && newsItem.getContent().getTitle() != null) ? newsItem.getContent().getTitle() : newsItem.getTitle());
        // Any exception is reported to Crashlytics, and the feed view is then cleared so it shows
        // no text from the recycled holder.
        try {
            // The content producer's name is used unless it is empty. Otherwise the item's own
            // producer name is used. For example, a null name on the content producer throws on
            // equals and lands in the catch.
            holder.feed.setText((newsItem.getContent() != null) && newsItem.getContent().getProducer() != null && !newsItem.getContent().getProducer().getName().equals("") ? newsItem.getContent().getProducer().getName() : newsItem.getProducer().getName());
        } catch (Exception e) {
            holder.feed.setText("");
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.d(TAG, e.getMessage() != null ? e.getMessage() : "feed.setText");
        }
        // The content date is used when content exists and its string is non-empty. Whichever date
        // string is chosen is parsed and then formatted by DateUtils.
        holder.date.setText((newsItem.getContent() != null) && !newsItem.getContent().getDateTime().equals("") ? DateUtils.parseNewsDate(DateUtils.parseStringDate(newsItem.getContent().getDateTime())) : DateUtils.parseNewsDate(DateUtils.parseStringDate(newsItem.getDateTime())));
        // The lead text is filled only when the lead is shown, so hidden rows skip the lookup.
        if (holder.lead.getVisibility() == View.VISIBLE)
            holder.lead.setText((newsItem.getContent() != null) && !newsItem.getContent().getLead().equals("") ? newsItem.getContent().getLead() : newsItem.getLead());

        if (newsItem.getContent() != null) {
            holder.galleryIcon.setVisibility(newsItem.getContent().getPhotoGallery() != null ? View.VISIBLE : View.GONE);
        } else
            holder.galleryIcon.setVisibility(View.GONE);

        // An item whose identifier is in the app-wide saved set shows the archive icon and a green
        // title. Every other item gets a black title, so a recycled holder never keeps the wrong
        // color.
        if (BancaApp.instance.getSavedNewsIds() != null && BancaApp.instance.getSavedNewsIds().contains(newsItem.getIdentifier())) {
            holder.archive.setVisibility(View.VISIBLE);
            holder.title.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.archive.setVisibility(View.GONE);
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void setItems(final List<NewsEntity> items) {
        // The diff is computed before newsList is replaced, because its callbacks read the old
        // entries from newsList. Swapping the lists first would compare the new list against
        // itself.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return newsList.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
                // Rows match by identifier, while contents are compared with equals. A changed
                // item with the same identifier is therefore rebound in place rather than removed
                // and reinserted.
                return newsList.get(oldItemPosition).getIdentifier().equals(items.get(newItemPosition).getIdentifier());
            }

            @Override
            public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
                return newsList.get(oldItemPosition).equals(items.get(newItemPosition));
            }
        });

        // The new items are copied into the existing list object instead of swapping the
        // reference, so a list shared with the caller stays in step. Updates are dispatched only
        // after the copy, so the list already matches when the notifications arrive.
        newsList.clear();
        newsList.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout newsContainer;
        ImageView image;
        TextView title, lead, feed, date;
        ImageView galleryIcon, videoIcon, archive;
        FloatingActionButton remove;
        CardView vCard;

        /**
         * The time is kept per holder, so the debounce covers the remove button and the card
         * together on this card only.
         */
        private long mLastClickTime = 0;


        MyViewHolder(View view, boolean edit) {
            super(view);
            newsContainer = view.findViewById(R.id.news_container);
            image = view.findViewById(R.id.iv_news);
            title = view.findViewById(R.id.card_news_title);
            lead = view.findViewById(R.id.card_news_lead);
            feed = view.findViewById(R.id.card_news_feed);
            date = view.findViewById(R.id.card_news_date);
            galleryIcon = view.findViewById(R.id.gallery);
            videoIcon = view.findViewById(R.id.video);
            archive = view.findViewById(R.id.archive);
            remove = view.findViewById(R.id.fab_remove);
            vCard = view.findViewById(R.id.vCard);

            remove.setOnClickListener(this);
            vCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                return;

            // The time is recorded only when a click passes. For example, taps at 0, 600 and 1200
            // ms are handled, ignored and handled, because the third tap is measured from 0 rather
            // than from 600.
            mLastClickTime = SystemClock.elapsedRealtime();

            // The position may be NO_POSITION (-1) while a layout change is pending, and it is
            // passed on as is.
            if (view.getId() == R.id.fab_remove) {
                listener.onRemoveItemClicked(getAdapterPosition());
            } else if (view.getId() == R.id.vCard) {

                // Hands over the image view and both icon views, so the listener can work with the
                // views that are on screen.
                listener.onNewsListItemClicked(getAdapterPosition(), this.image, this.galleryIcon, this.videoIcon);
            }
        }
    }

    /**
     * Each index is the holder's adapter position at the moment of the click.
     */
    public interface OnNewsListItemClicked {
        void onRemoveItemClicked(int index);

        void onNewsListItemClicked(int index, View image, View gallery, View video);
    }
}
