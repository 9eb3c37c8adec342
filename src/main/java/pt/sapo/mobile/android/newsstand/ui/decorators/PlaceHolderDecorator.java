/*
 * Builds a plain rectangle filled with the placeholder gray color, for use while images load; each
 * call returns a new drawable.
 */
package pt.sapo.mobile.android.newsstand.ui.decorators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;

/**
 * Provides a place holder drawable for the image loading
 */
public class PlaceHolderDecorator {
    public static GradientDrawable getPlaceHolder(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        try {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(ContextCompat.getColor(context, R.color.placeholder_gray));

        } catch (NullPointerException e) {
            // If the compat color lookup throws NullPointerException, the exception is reported to
            // Crashlytics and the color is read straight from the resources instead.
            FirebaseCrashlytics.getInstance().recordException(e);
            drawable.setColor(context.getResources().getColor(R.color.placeholder_gray));
        }

        return drawable;
    }
}
