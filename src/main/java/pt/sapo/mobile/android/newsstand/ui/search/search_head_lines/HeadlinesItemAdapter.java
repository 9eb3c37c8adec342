/*
 * Binds headline entries (NewspaperEntity) to card views in a RecyclerView, loading each card's
 * image with Glide and sizing it to the aspect ratio of the entry's first headline. The adapter
 * keeps the list reference it is given, which the fragment takes from the ViewModel. The ViewModel
 * therefore fills the list, and the fragment only calls firstPage, newPage or clearData to tell
 * the view what changed. Card clicks are forwarded, with the adapter position, to the
 * HeadlineListItemClicked listener.
 */
package pt.sapo.mobile.android.newsstand.ui.search.search_head_lines;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.ui.decorators.PlaceHolderDecorator;
import pt.sapo.mobile.android.newsstand.utils.DateUtils;

@SuppressWarnings("WeakerAccess")
public class HeadlinesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "HeadlinesItemAdapter";
    public List<NewspaperEntity> headlines;
    private Context context;
    private GradientDrawable gradientDrawable;
    private final HeadlineListItemClicked listener;

    /**
     * One ConstraintSet reused by every holder; it is cloned from the container on each bind, so
     * constraints from earlier items do not carry over.
     */
    private ConstraintSet set = new ConstraintSet();

    public interface HeadlineListItemClicked {
        void onHeadlineListItemClicked(int index, View v);
    }

    public HeadlinesItemAdapter(Context context, List<NewspaperEntity> headlines, HeadlineListItemClicked listener) {
        this.context = context;
        this.headlines = headlines;
        this.listener = listener;
        // The placeholder is created once and shared by all image loads.
        this.gradientDrawable = PlaceHolderDecorator.getPlaceHolder(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HeadlinesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_search_headlines, parent, false));
    }

    /**
     * Clears the shared list itself, so the ViewModel's backing list is emptied too.
     */
    public void clearData() {
        headlines.clear();
        notifyDataSetChanged();
    }

    /**
     * Ignores its arguments and only refreshes the whole list.
     */
    void firstPage(boolean hasUsResponsibilityView, boolean hasAds, String category) {

        notifyDataSetChanged();
    }

    public void firstPage() {
        notifyDataSetChanged();
    }

    /**
     * Expects the last itemsLoaded entries to be the ones just appended: a list of 30 after a page
     * of 10 notifies 10 rows from position 20.
     */
    public void newPage(int itemsLoaded) {
        //Number only X items because the rest is the same
        notifyItemRangeInserted(headlines.size() - (itemsLoaded), itemsLoaded);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        NewspaperEntity headLinesEntity = headlines.get(position);
        ((HeadlinesViewHolder) holder).init(headLinesEntity);
    }


    @Override
    public long getItemId(int position) {
        // Position 0 always gets id 0; other positions use the hash of the entry's id.
        return (position > 0 ? headlines.get(position).getId().hashCode() : position);
    }

    @Override
    public int getItemCount() {
        return headlines.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports the same view type, so a single holder type is created.
        return R.layout.card_covers;
    }

    public class HeadlinesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout coverContainer;
        ImageView image;
        TextView lead;
        TextView feed;
        TextView date;
        CardView vCard;

        HeadlinesViewHolder(View itemView) {
            super(itemView);

            coverContainer = itemView.findViewById(R.id.headline_container);
            image = itemView.findViewById(R.id.iv_headline);
            lead = itemView.findViewById(R.id.card_headline_lead);
            feed = itemView.findViewById(R.id.card_headline_feed);
            date = itemView.findViewById(R.id.card_headline_date);
            vCard = itemView.findViewById(R.id.vCard);
            vCard.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION (-1) during layout changes; the fragment's handler
            // ignores negative positions.
            listener.onHeadlineListItemClicked(getAdapterPosition(), v);
        }

        public void init(NewspaperEntity headLinesEntity) {

            Glide.with(context)
                    .load(headLinesEntity.getHeadLineImage())
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(gradientDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);

            // If the first headline or its graphic params are missing, the exception is logged and
            // reported, and the image keeps its previous ratio.
            try {
                // Image aspect ratio taken from the first headline's graphic params
                String dimensions = String.format("%d:%d", (int) headLinesEntity.getHeadLines().get(0).getGraphicParams().getWidth(), (int) headLinesEntity.getHeadLines().get(0).getGraphicParams().getHeight());

                // Casts truncate, so a width of 300.7 and a height of 200 give "300:200".
                set.clone(coverContainer);
                set.setDimensionRatio(image.getId(), dimensions);
                set.applyTo(coverContainer);
            }  catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.d(TAG, e.toString());
            }


            lead.setText(headLinesEntity.getHeadLines().get(0).getText());
            feed.setText(headLinesEntity.getTitle());
            // The date string is parsed first and then formatted for display by DateUtils.
            date.setText(DateUtils.parseDate(DateUtils.parseStringDate(headLinesEntity.getDateTime())));
        }
    }
}
