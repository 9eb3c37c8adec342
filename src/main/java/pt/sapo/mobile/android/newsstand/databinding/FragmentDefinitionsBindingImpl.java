/*
 * Wires five clickable views of the definitions layout to a DefinitionsFragment. No displayed
 * value depends on data, so the binding observes no fields and onFieldChange returns false. Its
 * work is to attach the five listeners on the first full pass. Each listener is a callback
 * OnClickListener built with this binding and a source id from 1 to 5. A click comes back to
 * _internalCallbackOnClick, which switches on that id, reads mFragment at that moment and calls
 * the matching fragment method. It does nothing when no fragment is set.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.sapo.mobile.android.newsstand.R;

public class FragmentDefinitionsBindingImpl extends FragmentDefinitionsBinding implements pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views known only by id take slots 6 to 17; slots 0 to 5 hold tagged views, with slot 0
        // as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.definitions_title, 8);
        sViewsWithIds.put(R.id.app_version, 9);
        sViewsWithIds.put(R.id.constraintLayout4, 10);
        sViewsWithIds.put(R.id.settings_active_section, 11);
        sViewsWithIds.put(R.id.activated_switch1, 12);
        sViewsWithIds.put(R.id.switch_textView_covers, 13);
        sViewsWithIds.put(R.id.switch_textView_news, 14);
        sViewsWithIds.put(R.id.settings_formatting, 15);
        sViewsWithIds.put(R.id.ic_small_right, 16);
        sViewsWithIds.put(R.id.category_title, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public FragmentDefinitionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDefinitionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[9]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[11]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[13]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[14]
            );
        this.activatedSwitch.setTag(null);
        this.constraintLayout3.setTag(null);
        this.fabClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView5 is kept here because it is clicked but not exposed by the superclass
        // constructor.
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.switchContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 5);
        // Field numbers and source ids differ: mCallback10 to mCallback14 carry ids 1 to 5.
        // executeBindings attaches id 1 to fabClose, 2 to switchContainer, 3 to activatedSwitch, 4
        // to constraintLayout3 and 5 to mboundView5.
        mCallback12 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 3);
        mCallback13 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 4);
        mCallback10 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 1);
        mCallback11 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so only a full pass attaches the
                // listeners.
                mDirtyFlags = 0x2L;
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
            setFragment((pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x1 is not tested in executeBindings. The listeners read mFragment on each click, so
            // a new fragment takes effect without reattaching them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFragment fragment = mFragment;
        // The listener objects never change after construction, so only a full pass attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.activatedSwitch.setOnClickListener(mCallback12);
            this.constraintLayout3.setOnClickListener(mCallback13);
            this.fabClose.setOnClickListener(mCallback10);
            this.mboundView5.setOnClickListener(mCallback14);
            this.switchContainer.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId is the id each listener was built with in the constructor; an id outside 1 to 5
        // does nothing.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onCloseClicked(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mboundView5 and opens the tutorial.
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onShowTutorialClicked(callbackArg_0);
                }
                break;
            }
            // Ids 3 (activatedSwitch) and 2 (switchContainer) both call onSectionSelected with the
            // clicked view, so only that view tells the two sources apart.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onSectionSelected(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onSectionSelected(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from constraintLayout3; onClickFormat takes no view, so the clicked view
            // is not passed on.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickFormat();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
