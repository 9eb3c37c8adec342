/*
 * Binds the covers fragment layout, which includes a load-more layout whose binding,
 * rlProgressBar, receives this binding's loadMoreString and loadMoreIcon. The included binding is
 * a contained child. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * it, and executeBindings ends by running the child's own bindings. One call on this binding
 * therefore refreshes both. Setters mark dirty bits that select which child setter executeBindings
 * calls.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.sapo.mobile.android.newsstand.R;

public class FragmentCoversBindingImpl extends FragmentCoversBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size matches the 8-slot bindings array. setIncludes(0, ...) states
        // that the root, slot 0, contains include_load_more, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_load_more"},
            new int[] {4},
            new int[] {R.layout.include_load_more});
        // Views known only by id take slots 2, 3, 5, 6 and 7; slot 1 is the tagged container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_favorites, 2);
        sViewsWithIds.put(R.id.no_content, 3);
        sViewsWithIds.put(R.id.categories_tab, 5);
        sViewsWithIds.put(R.id.swipeContainer, 6);
        sViewsWithIds.put(R.id.newspapers, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCoversBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCoversBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable local field: the included binding, watched at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its property changes arrive in
        // onFieldChange as localFieldId 0.
        setContainedBinding(this.rlProgressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass flag; the 0x12 and 0x18 masks both include it, so both
                // child setters run.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so its own views are fully rebound in the same pass.
        rlProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts as pending here.
        if (rlProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 5 is loadMoreString, 6 is viewModel, 4 is loadMoreIcon; any other id
        // returns false.
        if (5 == variableId) {
            setLoadMoreString((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setViewModel((pt.sapo.mobile.android.newsstand.ui.main.MainViewModel) variable);
        }
        else if (4 == variableId) {
            setLoadMoreIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadMoreString(@Nullable java.lang.String LoadMoreString) {
        this.mLoadMoreString = LoadMoreString;
        synchronized(this) {
            // 0x2 is tested by the 0x12 mask, which pushes the string to the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable pt.sapo.mobile.android.newsstand.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setLoadMoreIcon(@Nullable android.graphics.drawable.Drawable LoadMoreIcon) {
        this.mLoadMoreIcon = LoadMoreIcon;
        synchronized(this) {
            // 0x8 is tested by the 0x18 mask, which pushes the icon to the child.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any LiveData it observes is tied to that
        // owner as well.
        rlProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlProgressBar((pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlProgressBar(pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBinding RlProgressBar, int fieldId) {
        // Only fieldId 0 marks the child dirty. Returning true schedules a pass, and that pass
        // always ends with executeBindingsOn on the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadMoreString = mLoadMoreString;
        android.graphics.drawable.Drawable loadMoreIcon = mLoadMoreIcon;
        // 0x12 is loadMoreString (0x2) | full pass (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            this.rlProgressBar.setLoadMoreString(loadMoreString);
        }
        // 0x18 is loadMoreIcon (0x8) | full pass (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.rlProgressBar.setLoadMoreIcon(loadMoreIcon);
        }
        // Runs on every pass, after the setters above, so the child applies the values it was just
        // given together with any changes of its own.
        executeBindingsOn(rlProgressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlProgressBar
        flag 1 (0x2L): loadMoreString
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): loadMoreIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
