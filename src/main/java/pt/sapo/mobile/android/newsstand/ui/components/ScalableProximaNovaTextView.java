package pt.sapo.mobile.android.newsstand.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;

/**
 * Scalable TextView component that uses a custom asset typeface
 *
 */
@SuppressWarnings("unused")
public class ScalableProximaNovaTextView extends AppCompatTextView {
    private static final String TAG = "ScalableProximaNovaTextView";

    private float scaledDensity;
    int modifier;

    /**
     * Instantiates a new Scalable proxima nova text view.
     *
     * @param context the context
     */
    public ScalableProximaNovaTextView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Scalable proxima nova text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ScalableProximaNovaTextView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(attrs);
        // Only this constructor sets scaledDensity and modifier and rescales the text. The other
        // two constructors keep the size from the XML unchanged.
        scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        // The saved text size index must be within the bounds of the text_size_modifier array. The
        // value read is a whole number of sp added to the base size.
        modifier = getContext().getResources().getIntArray(R.array.text_size_modifier)[SharedPrefsManager.INSTANCE.getTextSizeIndex()];
        // Must run after both fields are set, because pixelsToSp divides by scaledDensity.
        myTextSize();

    }

    /**
     * Instantiates a new Scalable proxima nova text view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ScalableProximaNovaTextView(Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(attrs);
    }

    private void setCustomFont(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProximaNovaText);
        // Index 0 is the first attribute of the ProximaNovaText styleable. It is null when the XML
        // does not set it, and then setCustomFont(String) keeps the current typeface if loading
        // fails.
        String customFont = a.getString(0);
        setCustomFont(customFont);
        a.recycle();
    }

    /**
     * Sets a predefined custom font
     *
     * @param asset the asset font .ttf name
     * @return true if font was set correctly
     */
    public boolean setCustomFont(String asset) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(getContext().getAssets(), asset);
        }
        catch (Exception e) {
            // The failure is recorded and the current typeface is left unchanged.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        setTypeface(tf);
        return true;
    }

    private void myTextSize(){
        // getTextSize returns pixels. For example, 28px with scaledDensity 2.0 gives 14sp, and a
        // modifier of 2 makes it 16sp.
        float textSizeSP = getTextSizeModifier(getTextSize());

        // setTextSize(float) reads its argument as sp, which is why the size was converted from
        // pixels first.
        setTextSize(textSizeSP);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }

    private float getTextSizeModifier(float textSize){
        return pixelsToSp(textSize) + (modifier);
    }

    private float pixelsToSp( float px) {
        return (px / scaledDensity);
    }

}
