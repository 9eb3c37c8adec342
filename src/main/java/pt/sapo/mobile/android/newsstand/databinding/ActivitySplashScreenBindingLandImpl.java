/*
 * Binds the splash screen layout's views to a SplashScreenViewModel. The view model's animate
 * observable drives an animation helper on the main image and the title, and its showProgress
 * LiveData sets the progress bar's visibility. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose bits were set. The constructor maps the root's views once
 * into a bindings array, hands them typed to the superclass, and calls invalidateAll so the first
 * pass writes every bound view.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pt.sapo.mobile.android.newsstand.R;

public class ActivitySplashScreenBindingLandImpl extends ActivitySplashScreenBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by resource id take slots 4 and 5 of the bindings array; slots 0 to 3
        // hold views tagged for binding, with slot 0 as the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_loading, 4);
        sViewsWithIds.put(R.id.card_container, 5);
    }

    public ActivitySplashScreenBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplashScreenBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 is animate and id 1 is
        // showProgress, the same ids used by onFieldChange and the registration calls. Each array
        // slot must hold the view type its cast expects, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (pt.sapo.mobile.android.newsstand.helpers.components.ProximaNovaTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then ties
        // the root view to this binding.
        this.mainLayout.setTag(null);
        this.progress.setTag(null);
        this.splashMainImg.setTag(null);
        this.splashTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag for a full pass. Every mask in executeBindings (0xd, 0xe and
                // 0xf) contains it, so both animate and showProgress are re-read and rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewModel; any other id returns false, which tells the caller
        // that this layout has no such variable.
        if (6 == variableId) {
            setViewModel((pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new view model makes the binding
            // re-read and re-register both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnimate(androidx.databinding.ObservableBoolean ViewModelAnimate, int fieldId) {
        // Only fieldId 0 marks animate dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the same lock, so a change that arrives
            // during the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelAnimateGet = false;
        androidx.databinding.ObservableBoolean ViewModelAnimate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = false;
        java.lang.Boolean ViewModelShowProgressGet = null;
        pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel viewModel = mViewModel;
        int viewModelShowProgressViewGONEViewVISIBLEInteger = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is animate (0x1) | viewModel (0x4) | full pass (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animate
                        ViewModelAnimate = viewModel.getAnimate();
                    }
                    // Registering the current observable, even when it is null, replaces whatever
                    // slot 0 watched before. Changes on a previous view model's animate therefore
                    // stop marking this binding dirty.
                    updateRegistration(0, ViewModelAnimate);


                    if (ViewModelAnimate != null) {
                        // read viewModel.animate.get()
                        ViewModelAnimateGet = ViewModelAnimate.get();
                    }
            }
            // 0xe is showProgress (0x2) | viewModel (0x4) | full pass (0x8).
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showProgress
                        ViewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Slot 1 holds the LiveData, so its value changes arrive in onFieldChange as
                    // localFieldId 1.
                    updateLiveDataRegistration(1, ViewModelShowProgress);


                    if (ViewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        ViewModelShowProgressGet = ViewModelShowProgress.getValue();
                    }


                    // read ViewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowProgressGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
                    viewModelShowProgressViewGONEViewVISIBLEInteger = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The bar is GONE when showProgress holds true and VISIBLE otherwise. A missing view model
        // or an unset LiveData unboxes to false, so in those cases the bar is shown.
        if ((0xeL & dirtyFlags) != 0) {

            this.progress.setVisibility(viewModelShowProgressViewGONEViewVISIBLEInteger);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The static helper on the view model class receives the same flag for both the image
            // and the title. With no view model that flag is false.
            pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel.setAnimate(this.splashMainImg, ViewModelAnimateGet);
            pt.sapo.mobile.android.newsstand.ui.splash.SplashScreenViewModel.setAnimate(this.splashTitle, ViewModelAnimateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.animate
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): ViewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
