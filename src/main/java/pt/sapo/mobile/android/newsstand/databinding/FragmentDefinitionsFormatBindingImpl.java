/*
 * Connects the definitions-format screen's views to a DefinitionsFormatFragment so that
 * back-button clicks and switch toggles reach the fragment. The constructor collects the inflated
 * views into an indexed array, passes them to the superclass, and creates two callback objects
 * that call back into this instance. A single long of dirty bits records what must be rebound:
 * invalidateAll and setFragment set bits and request a rebind, and executeBindings takes and
 * clears the bits under a lock. Listeners are attached only when the full-invalidation bit 0x2 is
 * set. The handlers read mFragment when an event fires, so replacing the fragment needs no new
 * listener.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.sapo.mobile.android.newsstand.R;

/**
 * Implements both listener interfaces so that the two callback objects can hand each event, tagged
 * with its source id, back to this binding.
 */
public class FragmentDefinitionsFormatBindingImpl extends FragmentDefinitionsFormatBinding implements pt.sapo.mobile.android.newsstand.generated.callback.OnCheckedChangeListener.Listener, pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, using slots 3 to 19; slots 0 to 2 (root, back
     * button, switch) are located by mapBindings without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.definitions_format_title, 5);
        sViewsWithIds.put(R.id.app_version, 6);
        sViewsWithIds.put(R.id.definitions_title, 7);
        sViewsWithIds.put(R.id.vCard, 8);
        sViewsWithIds.put(R.id.constraintLayout4, 9);
        sViewsWithIds.put(R.id.title_1, 10);
        sViewsWithIds.put(R.id.text_1, 11);
        sViewsWithIds.put(R.id.title_2, 12);
        sViewsWithIds.put(R.id.text_2, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.seek_bar, 15);
        sViewsWithIds.put(R.id.category_title, 16);
        sViewsWithIds.put(R.id.small_a, 17);
        sViewsWithIds.put(R.id.big_a, 18);
        sViewsWithIds.put(R.id.hint_text, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentDefinitionsFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 sizes the bindings array for indices 0 to 19; any new slot above 19 needs
        // this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDefinitionsFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false. The casts must follow the superclass parameter order; for example,
        // bindings[6] is the app_version view according to sViewsWithIds.
        super(bindingComponent, root, 0
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[6]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[18]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[5]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[19]
            , (com.warkiz.tickseekbar.TickSeekBar) bindings[15]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[17]
            , (android.widget.Switch) bindings[2]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[11]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[13]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[10]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[14]
            );
        // Tags on bound views are only needed while mapBindings locates them, so they are cleared
        // here.
        this.fabBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchFormat.setTag(null);
        // Stores this binding on the root view so it can be retrieved later from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new pt.sapo.mobile.android.newsstand.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback20 = new pt.sapo.mobile.android.newsstand.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-rebind bit,
                // which is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; the all-ones initial value is replaced by
            // invalidateAll in the constructor.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the fragment; any other id returns false, which tells the caller this
        // layout does not use that variable.
        if (3 == variableId) {
            setFragment((pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFormatFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFormatFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 records a fragment change; executeBindings tests only 0x2, so this pass
            // attaches nothing new, and the handlers pick up the new fragment when an event fires.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 3 that the fragment has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no outside change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a change made during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFormatFragment fragment = mFragment;

        if ((dirtyFlags & 0x2L) != 0) {

            this.fabBack.setOnClickListener(mCallback20);
            // Passing a null inverse listener installs only the checked-change callback, with no
            // two-way binding of the switch state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFormat, mCallback21, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFormatFragment fragment = mFragment;



        // With no fragment set, a toggle is ignored; callbackArg_1 is the switch's new checked
        // state, which the fragment receives.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onCheckedChanged(callbackArg_1);
        }
    }
    /**
     * Back-button clicks are dropped while mFragment is null; otherwise the fragment receives the
     * clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        pt.sapo.mobile.android.newsstand.ui.definitions.DefinitionsFormatFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onBackClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
