/*
 * A Glide listener for Drawable loads that, on success or failure, resumes the activity's
 * postponed enter transition so the transition does not wait on the image. Failures are logged
 * and, when an error message was given, shown as a long toast. Both callbacks return false, so
 * Glide still delivers the result or error to its target.
 */
package pt.sapo.mobile.android.newsstand.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;

public class GlideRequestListenerHelper implements RequestListener<Drawable> {

    /**
     * Held weakly so the listener does not keep the context alive.
     */
    private WeakReference<Context> context;
    private String errorMessage;

    /**
     * The context must be an Activity because both callbacks cast it; a null errorMessage skips
     * the toast.
     */
    public GlideRequestListenerHelper(Context context, String errorMessage) {
        this.context = new WeakReference<>(context);
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.d("GlideRequestListenerHelper-error", e.getMessage());
        ActivityCompat.startPostponedEnterTransition((Activity) context.get());
        if(errorMessage != null) {
            Toast.makeText(context.get(), errorMessage, Toast.LENGTH_LONG).show();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Log.d("GlideRequestListenerHelper", "success");
        ActivityCompat.startPostponedEnterTransition((Activity) context.get());
        return false;
    }
}
