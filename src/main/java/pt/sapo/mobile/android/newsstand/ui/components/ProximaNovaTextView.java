/*
 * Sets a typeface loaded from the app's assets. When inflated from XML, the asset name comes from
 * the ProximaNovaText styleable; any other asset can be applied later through
 * setCustomFont(String). A load that fails is recorded to Crashlytics, and the text keeps the
 * typeface it had.
 */
package pt.sapo.mobile.android.newsstand.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;

/**
 * TextView that uses the asset typeface named by the ProximaNovaText styleable.
 */
public class ProximaNovaTextView extends AppCompatTextView {

    /**
     * Built from code there are no attributes, so the default typeface stays until setCustomFont
     * is called.
     */
    public ProximaNovaTextView(Context context) {
        super(context);
    }

    public ProximaNovaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(attrs);
    }

    public ProximaNovaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(attrs);
    }

    private void setCustomFont(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProximaNovaText);
        // Index 0 is the styleable's first attribute; when it is not set, null is passed on as the
        // asset name.
        String customFont = a.getString(0);
        setCustomFont(customFont);
        // The TypedArray is recycled only after the string has been read from it.
        a.recycle();
    }

    /**
     * Sets the typeface from the given asset; on failure the current typeface stays.
     */
    public boolean setCustomFont(String asset) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(getContext().getAssets(), asset);
        } catch (Exception e) {
            // Any exception, a missing asset among them, is recorded instead of crashing, and
            // false tells the caller nothing changed.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
