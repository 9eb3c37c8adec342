/*
 * Connects the search screen to a SearchFragmentHold. Four click listeners, one for the close
 * button and three for the tab labels, are created with source ids 1 to 4, and all of them route
 * into one _internalCallbackOnClick that switches on the id. executeBindings attaches the
 * listeners only when the full-invalidation bit 0x4 is set, which the constructor's invalidateAll
 * guarantees for the first pass. The fragment is read when a click arrives, and the view model is
 * only stored.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.sapo.mobile.android.newsstand.R;

/**
 * Implements the click listener interface so that every callback object can hand its source id and
 * view back to this binding.
 */
public class FragmentSearchHoldBindingImpl extends FragmentSearchHoldBinding implements pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 5 to 9; slots 1 to 4 hold the clickable views, which
        // mapBindings locates without an entry here.
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.itvSearch, 6);
        sViewsWithIds.put(R.id.tabs_container, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.search_rv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentSearchHoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchHoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[2]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[3]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.fabClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchCovers.setTag(null);
        this.searchHeadlines.setTag(null);
        this.searchNews.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 2);
        mCallback17 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 3);
        mCallback15 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 1);
        mCallback18 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit, which is the bit that attaches the four
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the fragment and id 6 the view model; any other id returns false.
        if (3 == variableId) {
            setFragment((pt.sapo.mobile.android.newsstand.ui.search.SearchFragmentHold) variable);
        }
        else if (6 == variableId) {
            setViewModel((pt.sapo.mobile.android.newsstand.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable pt.sapo.mobile.android.newsstand.ui.search.SearchFragmentHold Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 records a fragment change; executeBindings tests only 0x4, and the click
            // handler reads the new fragment on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable pt.sapo.mobile.android.newsstand.ui.search.SearchViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because no binding reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change made during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pt.sapo.mobile.android.newsstand.ui.search.SearchFragmentHold fragment = mFragment;

        // Listeners are attached only on a full invalidation; a fragment change alone (0x1) leaves
        // them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fabClose.setOnClickListener(mCallback15);
            this.searchCovers.setOnClickListener(mCallback16);
            this.searchHeadlines.setOnClickListener(mCallback17);
            this.searchNews.setOnClickListener(mCallback18);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        pt.sapo.mobile.android.newsstand.ui.search.SearchFragmentHold fragment = mFragment;



        // Any source id outside 1 to 4 matches no case and is ignored; each case also ignores the
        // click while mFragment is null.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClose();
                }
                break;
            }
            // Cases 2, 3 and 4 all call onTabClicked with the tapped view, so the fragment tells
            // the three tabs apart by the view it receives, not by the source id.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onTabClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onTabClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onTabClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
