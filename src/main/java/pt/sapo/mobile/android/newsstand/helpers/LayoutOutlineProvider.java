/*
 * Supplies a rounded-rectangle outline of fixed width, height and corner radius, shifted
 * vertically by two integer resources read from the app instance each time the outline is
 * requested.
 */
package pt.sapo.mobile.android.newsstand.helpers;

import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.R;

public class LayoutOutlineProvider extends ViewOutlineProvider {

    private static final String TAG = LayoutOutlineProvider.class.getSimpleName();

    private final int width;
    private final int height;
    private final float radius;

    public LayoutOutlineProvider(int width, int height, float radius) {
        this.width = width;
        this.height = height;
        this.radius = radius;

        Log.d(TAG, "Top: " + BancaApp.instance.getResources().getInteger(R.integer.outline_top) + ", Bottom: " + BancaApp.instance.getResources().getInteger(R.integer.outline_bottom));
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Top edge is outline_top and bottom is height plus outline_bottom; for example, top 4,
        // bottom 8 and height 100 give an outline spanning y from 4 to 108.
        outline.setRoundRect(0, BancaApp.instance.getResources().getInteger(R.integer.outline_top), width, height + BancaApp.instance.getResources().getInteger(R.integer.outline_bottom), radius);
    }
}
