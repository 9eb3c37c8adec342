/*
 * A snap helper that hands the choice of snap target and the snap distance to VegaLayoutManager,
 * so it only works with that layout manager.
 */
package pt.sapo.mobile.android.newsstand.libraries.vega;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        final VegaLayoutManager vlm = (VegaLayoutManager) layoutManager;
        int snapHeight = vlm.getSnapHeight();

        // Snaps only vertically: the x distance is 0 and the y distance is the manager's snap
        // height.
        return new int[]{0, snapHeight};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return ((VegaLayoutManager) layoutManager).findSnapView();
    }
}
