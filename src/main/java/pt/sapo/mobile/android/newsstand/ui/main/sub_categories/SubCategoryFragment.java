/*
 * Full-screen filter page listing the subcategories of the current category, sharing state with
 * its activity through MainViewModel. On creation it restores or reads the category name, takes
 * the normalized subcategory list from the view model, and wires the searchable adapter and search
 * box to that list. Picking an entry writes the chosen request, operation and title into the view
 * model, resets paging, clears the loaded newspapers and closes the page. The back button and the
 * close FAB close it the same way, by popping the back stack entry named TAG.
 */
package pt.sapo.mobile.android.newsstand.ui.main.sub_categories;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.Screen;
import pt.sapo.mobile.android.newsstand.analytics.MyAnalytics;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSubCategoryBinding;
import pt.sapo.mobile.android.newsstand.libraries.vega.VegaLayoutManager;
import pt.sapo.mobile.android.newsstand.ui.main.MainViewModel;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils;

public class SubCategoryFragment extends Fragment implements Screen , SearchableSpinnerAdapter.OnSpinnerItemClicked {


    public  static final String TAG = "SubCategoryFragment";
    public  static String ANALYTICS_TAG = "Sub Categories filter";
    public static  String CATEGORY = "category";

    private MainViewModel viewModel;
    private FragmentSubCategoryBinding fragmentBinding;
    private String category;


    public static SubCategoryFragment newInstance() {
        Bundle args = new Bundle();

        SubCategoryFragment fragment = new SubCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started. While it is active, a back press closes this page instead
        // of reaching the activity's default handling.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        closeFragment();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Scoped to the activity, so the selection made here reaches the screen that opened this
        // fragment through the same MainViewModel instance.
        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        // After recreation, the category saved in onSaveInstanceState is pushed back into the view
        // model as the main named request. On a first open, the category is read from the view
        // model instead.
        if(savedInstanceState!=null){
            Log.d(TAG, "onCreateView, savedInstanceState = 1, "+ savedInstanceState.getString(CATEGORY));
            viewModel.setMainNamedRequest(savedInstanceState.getString(CATEGORY));
            category = savedInstanceState.getString(CATEGORY);
        }
        else {
            Log.d(TAG, "onCreateView, savedInstanceState = 0,");
            category = viewModel.getMainNamedRequest();
        }



        List<NewspaperSubCategoryEntity> filters =viewModel.getNormalizedSubCategories();
        fragmentBinding = FragmentSubCategoryBinding.inflate(inflater);
        if(getContext() != null){
            MyAnimationUtils.headerEnterAnimation(fragmentBinding.header, fragmentBinding.fabClose, fragmentBinding.definitionsTitle,getContext().getResources().getInteger(R.integer.fragment_transition));
        }

        // With no subcategory list the page closes at once, but it still returns the inflated root
        // so that onViewCreated can bind the close button.
        if(filters == null){
            closeFragment();
            return fragmentBinding.getRoot();
        }else{
            if(getContext() != null){
                // The header uses the first entry's title as the category name, next to the
                // currently selected subcategory. This requires a non-empty list.
                fragmentBinding.categoryTitle.setText(getContext().getResources().getString(R.string.filters_category_title,filters.get(0).getTitle(), viewModel.getSelectedSubCategory()));
            }
        }

        fragmentBinding. filtersRv.setLayoutManager(new VegaLayoutManager());
        SearchableSpinnerAdapter adapter = new SearchableSpinnerAdapter(getContext(),filters,SubCategoryFragment.this);

        fragmentBinding.filtersRv.setAdapter(adapter);

        fragmentBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                fragmentBinding.searchView.clearFocus();
                // Submitting only hides the keyboard by clearing focus, since filtering already
                // runs on each text change. Returning false leaves the default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);

                return false;
            }
        });


        return this.fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setObservers();

    }

    @Override
    public void onResume() {
        super.onResume();

        MyAnalytics.getInstance().setScreen(getActivity(), ANALYTICS_TAG, TAG, "","");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutUtils.setStatusBarToGreen(getActivity());
    }



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(CATEGORY, category);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setObservers() {
        fragmentBinding.fabClose.setOnClickListener(v -> closeFragment());
    }

    private void closeFragment(){
        if (getActivity() != null) {
            if(getContext() != null){
                headerExitAnimation(fragmentBinding.header, fragmentBinding.fabClose, fragmentBinding.definitionsTitle,getContext().getResources().getInteger(R.integer.fragment_transition));
            }

            // The inclusive pop removes the back stack entry named TAG and every entry above it.
            // This assumes the fragment was added to the back stack under TAG.
            getActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        }
    }

    /**
     * Animate the header off screen.
     * @param header the header ViewGroup
     * @param close the FAB to close the page.
     * @param title the title
     * @param animationDuration animation duration
     */
    public void headerExitAnimation(ViewGroup header, FloatingActionButton close, TextView title, int animationDuration){
        AnimatorSet exitSet = new AnimatorSet();
        // The three views slide 150 pixels up or left over the same duration. The set is started
        // and the method returns without waiting for it to finish.
        exitSet.playTogether(
                ObjectAnimator.ofFloat(header,"translationY", -150f).setDuration(animationDuration),
                ObjectAnimator.ofFloat(title,"translationX", -150f).setDuration(animationDuration),
                ObjectAnimator.ofFloat(close,"translationY", -150f).setDuration(animationDuration)
        );
        exitSet.start();
    }


    @Override
    public void spinnerItemClicked(int position, NewspaperSubCategoryEntity subCategoryEntity) {
        viewModel.setNamedRequest(subCategoryEntity.getNamedRequest());
        viewModel.setOperation(subCategoryEntity.getOperation());
        viewModel.setSelectedSubCategory(subCategoryEntity.getTitle());
        viewModel.setFilterApplied(true);
        // Paging restarts at page 0 and the loaded list is cleared, so results for the new filter
        // are not mixed with those of the previous one.
        viewModel.setNewsPaperPage(0);
        viewModel.getNewspapersList().clear();
        closeFragment();


    }
}
