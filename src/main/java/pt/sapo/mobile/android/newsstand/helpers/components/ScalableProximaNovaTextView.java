/*
 * Text view that loads a typeface from an asset path named in an XML attribute. When created from
 * XML through the two-argument constructor, it also shifts its text size by a user-chosen sp step.
 * That step is read from a resource array at the index stored in shared preferences. The
 * three-argument constructor applies only the font, and the one-argument constructor applies
 * neither.
 */
package pt.sapo.mobile.android.newsstand.helpers.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;

public class ScalableProximaNovaTextView extends AppCompatTextView {

    private static final String TAG = "ScalableProximaNovaTextView";
    /**
     * Offset in sp added to the XML text size, taken from R.array.text_size_modifier; it stays 0
     * unless the two-argument constructor ran.
     */
    int modifier;
    private float scaledDensity;

    public ScalableProximaNovaTextView(Context context) {
        super(context);
    }

    public ScalableProximaNovaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(attrs);

        // Must be read before myTextSize runs, because pixelsToSp divides by it.
        scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        // The saved index must lie within the resource array, or the lookup throws and
        // construction fails.
        modifier = getContext().getResources().getIntArray(R.array.text_size_modifier)[SharedPrefsManager.getInstance(getContext())
                .getTextSizeIndex()];
        myTextSize();
    }

    public ScalableProximaNovaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(attrs);
    }

    private void setCustomFont(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ProximaNovaText);
        // Reads the first attribute of the ProximaNovaText styleable as an asset path; this is
        // null when the attribute is absent.
        String customFont = arr.getString(0);
        setCustomFont(customFont);
        // TypedArray instances are pooled, so this one is recycled once its value has been read.
        arr.recycle();
    }

    public boolean setCustomFont(String asset) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(getContext().getAssets(), asset);
        }
        catch (Exception e) {
            // Any failure to load the asset is reported to Crashlytics, and the view keeps its
            // current typeface.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        setTypeface(tf);
        return true;
    }

    private void myTextSize() {
        // getTextSize is in pixels, while setTextSize(float) takes sp. For example, 42 px at
        // scaledDensity 3.0 is 14 sp, a modifier of 2 gives 16 sp, and the view renders 48 px.
        setTextSize(getTextSizeModifier(getTextSize()));
    }

    @Override
    public void setTextSize(float size) {
            super.setTextSize(size);
    }

    /*
     * Bigger single digit number modifier = Bigger digits
     */
    private float getTextSizeModifier(float textSize) {
        return pixelsToSp(textSize) + modifier;
    }

    private float pixelsToSp(float px) {
        return px / scaledDensity;
    }
}
