/*
 * Connects the news screen to an included load-more layout (rlProgressBar), forwarding a load-more
 * string and icon into that child binding. Each setter sets its own dirty bit and requests a
 * rebind. executeBindings takes the bits, pushes only the changed values to the child, and then
 * runs the child's pending bindings in the same pass. Invalidation, the pending check and the
 * lifecycle owner all cascade to the child, keeping parent and child in step. The view model is
 * stored, but it sets no bit and nothing reads it.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.sapo.mobile.android.newsstand.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 9 binding slots. The include sits inside the slot 1 container, and its
        // child binding goes into slot 5 using the include_load_more layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_load_more"},
            new int[] {5},
            new int[] {R.layout.include_load_more});
        // Id-only views take slots 3, 4, 6, 7 and 8; slots 0, 1 and 2 are bound containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_saved_news, 3);
        sViewsWithIds.put(R.id.no_content, 4);
        sViewsWithIds.put(R.id.categories_tab, 6);
        sViewsWithIds.put(R.id.swipeContainer, 7);
        sViewsWithIds.put(R.id.news_rv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers indices 0 to 8, matching the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observable local field, the included binding, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBinding) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one so that changes in the child can reach the
        // parent.
        setContainedBinding(this.rlProgressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit; both masks in executeBindings (0x18 and 0x12)
                // include it, so a full invalidation pushes both values.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well so that its own views are rebound on the same pass.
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
        // Pending work in the child counts as pending for this binding too.
        if (rlProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6 and 4 select the string, the view model and the icon; any other id returns
        // false.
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

    @Override
    public void setLoadMoreString(@Nullable java.lang.String LoadMoreString) {
        this.mLoadMoreString = LoadMoreString;
        synchronized(this) {
            // Bit 0x2 marks the string as changed, which drives the 0x12 test in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable pt.sapo.mobile.android.newsstand.ui.main.MainViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because no binding reads the view model.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLoadMoreIcon(@Nullable android.graphics.drawable.Drawable LoadMoreIcon) {
        this.mLoadMoreIcon = LoadMoreIcon;
        synchronized(this) {
            // Bit 0x8 marks the icon as changed, which drives the 0x18 test in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner so that its observation follows the same
        // lifecycle.
        rlProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is rlProgressBar, the single field registered through the
                // superclass count of 1.
                return onChangeRlProgressBar((pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlProgressBar(pt.sapo.mobile.android.newsstand.databinding.IncludeLoadMoreBinding RlProgressBar, int fieldId) {
        // Field id 0 is treated as a change to the whole child. Returning true asks for a rebind;
        // bit 0x1 gates nothing in executeBindings, but that pass still runs executeBindingsOn.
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

        // Example: after setLoadMoreIcon alone the dirty value is 0x8, so 0x8 & 0x18 is non-zero
        // and the icon is pushed, while 0x8 & 0x12 is zero and the string is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            this.rlProgressBar.setLoadMoreIcon(loadMoreIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.rlProgressBar.setLoadMoreString(loadMoreString);
        }
        // Runs the child's pending bindings now, after the new values have been pushed, so the
        // child shows them in this pass.
        executeBindingsOn(rlProgressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlProgressBar
        flag 1 (0x2L): loadMoreString
        flag 3 (0x8L): loadMoreIcon
        flag 4 (0x10L): null
    flag mapping end*/
}
