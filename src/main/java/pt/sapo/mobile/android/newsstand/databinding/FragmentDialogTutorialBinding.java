/*
 * Wraps the fragment_dialog_tutorial layout, resolving four child views by id into final fields.
 * The inflate overloads build the tree and delegate to bind, which calls the private constructor
 * only if every lookup succeeds. Otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import pt.sapo.mobile.android.newsstand.R;

public final class FragmentDialogTutorialBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabClose;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SpringDotsIndicator tabCounter;

    @NonNull
    public final ViewPager vpContainer;

    /**
     * Called only from bind, with all four views already checked for null.
     */
    private FragmentDialogTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabClose, @NonNull Guideline guideline,
            @NonNull SpringDotsIndicator tabCounter, @NonNull ViewPager vpContainer) {
        this.rootView = rootView;
        this.fabClose = fabClose;
        this.guideline = guideline;
        this.tabCounter = tabCounter;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned root is the layout's own. Attaching happens
        // below only on request, and that request needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogTutorialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab_close;
            FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
            if (fabClose == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tabCounter;
            SpringDotsIndicator tabCounter = ViewBindings.findChildViewById(rootView, id);
            if (tabCounter == null) {
                break missingId;
            }

            id = R.id.vp_container;
            ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException
            // is thrown.
            return new FragmentDialogTutorialBinding((ConstraintLayout) rootView, fabClose,
                    guideline, tabCounter, vpContainer);
        }
        // Example: if vp_container is missing, the first three lookups succeed and the message
        // ends with the resource name for id/vp_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
