/*
 * Binds a list of photos to grid cards. Each card loads its mid-resolution image with Glide and,
 * once the image arrives, reshapes itself to the image's aspect ratio. Taps on an image go through
 * OnItemClicked with the adapter position and the image view, so the host can animate into a
 * details screen. One ConstraintSet and one placeholder drawable are created in the constructor
 * and reused for every row.
 */
package pt.sapo.mobile.android.newsstand.ui.news.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;
import pt.sapo.mobile.android.newsstand.ui.decorators.PlaceHolderDecorator;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public class NewsGalleryItemAdapter extends RecyclerView.Adapter<NewsGalleryItemAdapter.MyViewHolder> {


    private List<PhotoEntity> items;
    private OnItemClicked listener;
    private Context context;
    /**
     * This is a scratch ConstraintSet shared by all rows and handed to LayoutUtils.setRatio on
     * each image load, so no new set is allocated per bind.
     */
    private ConstraintSet set;
    private GradientDrawable gradientDrawable;

    public NewsGalleryItemAdapter(List<PhotoEntity> items, OnItemClicked listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        gradientDrawable = PlaceHolderDecorator.getPlaceHolder(context);
        set = new ConstraintSet();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_gallery, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        PhotoEntity photoItem = items.get(position);
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, giving up alpha and some color
        // depth, which halves the memory each thumbnail takes. The gradient placeholder shows
        // until the crossfade.
        Glide.with(context)
                .load(photoItem.getMidResolutionUrl())
                .format(DecodeFormat.PREFER_RGB_565)
                .fitCenter()
                .placeholder(gradientDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks leaves Glide to put the result or
                        // its failure state on the target itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Passes the decoded drawable's intrinsic size to setRatio, for example
                        // 800 and 600, so the card's container is fitted to the real photo once it
                        // is known.
                        LayoutUtils.setRatio(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), set, holder.container, holder.image.getId());
                        return false;
                    }
                })
                .into(holder.image);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        ConstraintLayout container;

        MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            container = view.findViewById(R.id.image_container);
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while an adapter change is still pending,
            // and it is passed to the listener unchanged.
            listener.itemClicked(getAdapterPosition(),image);
        }
    }


    /**
     * The host screen implements this. sharedImage is the tapped ImageView, which the host can use
     * as a transition element.
     */
    public interface OnItemClicked {
        void itemClicked(int index, View sharedImage);
    }
}
