/*
 * Glide listener for images in a photo pager. Whether an image loads or fails, the listener may
 * resume the activity's postponed enter transition. On failure it also shows errorMessage in a
 * long toast. The context is held through a WeakReference, so once it is gone or is not an
 * Activity, neither step runs.
 */
package pt.sapo.mobile.android.newsstand.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;

/**
 * Like GlideRequestListenerHelper for pager pages: only the page the pager opened on
 * (position == listPosition) resumes the postponed enter transition, on success or failure.
 */
public class GlideDetailsRequestListenerHelper implements RequestListener<Drawable> {

    private final int position;
    private final int listPosition;
    private WeakReference<Context> context;
    private String errorMessage;

    public GlideDetailsRequestListenerHelper(int position, int listPosition, Context context, String errorMessage) {
        this.position = position;
        this.listPosition = listPosition;
        this.context = new WeakReference<>(context);
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        startPostponedEnterTransition();
        // A null errorMessage keeps failures silent.
        if (errorMessage != null && context.get() != null) {
            Toast.makeText(context.get(), errorMessage, Toast.LENGTH_LONG).show();
        }
        // Returning false lets Glide carry on and hand the failure to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        startPostponedEnterTransition();
        return false;
    }

    private void startPostponedEnterTransition() {
        // With listPosition 3, only the listener for page 3 resumes the transition; pages 2 and 4
        // leave it alone.
        if (position == listPosition && context.get() instanceof Activity) {
            ActivityCompat.startPostponedEnterTransition((Activity) context.get());
        }
    }
}
