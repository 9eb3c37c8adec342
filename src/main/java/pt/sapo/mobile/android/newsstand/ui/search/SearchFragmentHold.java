/*
 * Shows a search box, a close button and the same three-tab bar as SearchActivity. Here tab clicks
 * only repaint the bar, and typed or submitted text is not acted on. Its SearchViewModel is scoped
 * to this fragment, not to the activity, so it shares no query or category with SearchActivity's
 * fragments. Closing pops the back stack up to and including the entry named by TAG.
 */
package pt.sapo.mobile.android.newsstand.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.Screen;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSearchHoldBinding;

public class SearchFragmentHold extends Fragment implements Screen {

    public static final String TAG = "SearchFragmentHold";

    public static SearchFragmentHold newInstance() {
        return new SearchFragmentHold();
    }
    FragmentSearchHoldBinding fragmentBinding;
    SearchViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentBinding = FragmentSearchHoldBinding.inflate(inflater);
        // ViewModelProviders.of(this) gives a view model tied to this fragment. initViewModel runs
        // on each view creation.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.initViewModel();

        setDefaultTab(fragmentBinding.searchCovers);

        // Both callbacks return false, so SearchView keeps its default behaviour and nothing else
        // happens.
        fragmentBinding.itvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return fragmentBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setObservers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    /**
     * The Screen hook: wires the three tab buttons to onTabClicked and the close button to
     * onClose.
     */
    @Override
    public void setObservers() {
        fragmentBinding.searchNews.setOnClickListener(this::onTabClicked);
        fragmentBinding.searchHeadlines.setOnClickListener(this::onTabClicked);
        fragmentBinding.searchCovers.setOnClickListener(this::onTabClicked);
        fragmentBinding.fabClose.setOnClickListener(v -> onClose());
    }

    public void onClose() {
        // Pops every entry above the one named TAG and that entry too. If no entry has that name,
        // nothing is popped.
        getActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Uses the same color scheme as SearchActivity's tab setters. Covers falls back to
     * setDefaultTab.
     */
    public void onTabClicked(View v) {
            int id = v.getId();
            if(id == R.id.search_covers){
                setDefaultTab(v);
            } else if(id == R.id.search_headlines){
                v.setBackgroundColor(getResources().getColor(R.color.light_gray));
                fragmentBinding.searchNews.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_right));
                fragmentBinding.searchCovers.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_left));
            } else if(id == R.id.search_news){
                v.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_dark_right));
                fragmentBinding.searchHeadlines.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
                fragmentBinding.searchCovers.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_left));
            }
    }

    /**
     * Dark left shape on the given button, lighter gray on headlines and the plain right shape on
     * news. Callers pass the covers button.
     */
    private void setDefaultTab(View targetBtn) {
        targetBtn.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_dark_left));
        fragmentBinding.searchHeadlines.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
        fragmentBinding.searchNews.setBackground(getResources().getDrawable(R.drawable.circular_rectangle_right));
    }

}
