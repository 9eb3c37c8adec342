/*
 * Binds the categories fragment layout: the header title shows the fragment's section LiveData,
 * and the close button forwards clicks to the fragment's onCloseClicked. setFragment and changes
 * to section only set bits in mDirtyFlags; executeBindings reads and clears those bits and then
 * updates the views. The constructor creates the single click listener once. A click is routed
 * back through _internalCallbackOnClick, which reads mFragment at click time, so a fragment set
 * after the listener was attached still receives clicks.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.sapo.mobile.android.newsstand.R;

public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding implements pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views known only by id take slots 3 and 4; slot 0 is the root CoordinatorLayout, and
        // slots 1 and 2 are the tagged close button and title.
        sViewsWithIds.put(R.id.categories_header, 3);
        sViewsWithIds.put(R.id.categories_list, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable local field: fragment.section at local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[2]
            );
        this.fabClose.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass flag. It is the only bit that attaches the click listener,
                // since that listener object never changes after construction.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the fragment variable id; any other id returns false.
        if (3 == variableId) {
            setFragment((pt.sapo.mobile.android.newsstand.ui.main.categories.CategoriesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable pt.sapo.mobile.android.newsstand.ui.main.categories.CategoriesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so a new fragment makes the binding re-read its
            // section and re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the section LiveData registered in executeBindings; no other ids are
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentSection((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentSection(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentSection, int fieldId) {
        // Only fieldId 0 counts as a change to the section value; other ids return false.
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
        androidx.lifecycle.MutableLiveData<java.lang.String> fragmentSection = null;
        pt.sapo.mobile.android.newsstand.ui.main.categories.CategoriesFragment fragment = mFragment;
        java.lang.String fragmentSectionGetValue = null;

        // 0x7 is section (0x1) | fragment (0x2) | full pass (0x4); any of them makes the binding
        // re-read fragment.section.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.section
                    fragmentSection = fragment.section;
                }
                // Registering the current LiveData, even when it is null, replaces what slot 0
                // watched before, so a previous fragment's section stops causing rebinds.
                updateLiveDataRegistration(0, fragmentSection);


                if (fragmentSection != null) {
                    // read fragment.section.getValue()
                    fragmentSectionGetValue = fragmentSection.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 is the same object on every pass, so it is attached only on a full pass.
            this.fabClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no fragment or no section value, null is passed as the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, fragmentSectionGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has a single listener with source id 1. A
        // click that arrives while no fragment is set is ignored.
        pt.sapo.mobile.android.newsstand.ui.main.categories.CategoriesFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.onCloseClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.section
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
