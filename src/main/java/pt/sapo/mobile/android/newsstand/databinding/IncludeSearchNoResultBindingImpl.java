/*
 * Binds the search "no results" layout, which has no data variables, to its views. The static
 * table gives slots 1 to 3 of the bindings array to the icon, the term text and the message text.
 * The constructor maps the inflated layout into a four-slot array, passes the views to the
 * superclass in slot order and marks the binding dirty. executeBindings then only clears that
 * mark, because there is nothing to bind.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.sapo.mobile.android.newsstand.R;

public class IncludeSearchNoResultBindingImpl extends IncludeSearchNoResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root ConstraintLayout, so the three listed ids take slots 1 to 3
        // and the array needs four entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_result_icon, 1);
        sViewsWithIds.put(R.id.search_no_results_term, 2);
        sViewsWithIds.put(R.id.search_no_results_text, 3);
    }

    public IncludeSearchNoResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeSearchNoResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[2]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[3]
            );
        // Clears the layout's own tag on the root view so that setRootTag can then attach this
        // binding to it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables or observable fields, the single 0x1 bit is the only dirty
                // state there is.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears under the same lock that hasPendingBindings reads, so once this runs no
            // pending bindings are reported.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
