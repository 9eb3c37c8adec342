/*
 * Shows a titled vertical list of past search terms for one search category and hands a tapped
 * term to the activity-scoped SearchViewModel. newInstance stores the category in the arguments;
 * onCreateView reads it to build the title, attaches an adapter that shares the fragment's items
 * list, and observes the view model's history so that list is refilled from getHistoryItems on
 * each emission. Local history is requested only on a fresh creation. A tap reaches
 * searchHistoryItemClicked through the adapter's callback interface.
 */
package pt.sapo.mobile.android.newsstand.ui.search.search_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.databinding.FragmentSearchHistoryBinding;
import pt.sapo.mobile.android.newsstand.ui.search.SearchViewModel;

public class SearchHistoryFragment extends Fragment implements SearchHistoryItemAdapter.OnSearchHistoryItemClicked {

    public static final String TAG = "SearchHistoryFragment";

    /**
     * Argument key for the category int: newInstance writes it and onCreateView reads it, falling
     * back to 1.
     */
    public static final String SEARCH_CATEGORY = "search_category";

    private SearchHistoryItemAdapter adapter;

    /**
     * Kept on the fragment instance and passed by reference to each adapter built in onCreateView,
     * so the observer's clear and addAll change exactly what the adapter shows.
     */
    private List<String> items;

    protected SearchViewModel viewModel;

    public static SearchHistoryFragment newInstance(int category) {
        Bundle arguments = new Bundle();
        arguments.putInt(SEARCH_CATEGORY, category);
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing the activity gives the ViewModel instance held by that activity, so history and
        // the chosen query are shared with its other fragments.
        viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
        FragmentSearchHistoryBinding fragmentBinding = FragmentSearchHistoryBinding.inflate(inflater);

        Bundle arguments = getArguments();
        int category = arguments.getInt(SEARCH_CATEGORY, 1);
        String formattedString = getFormattedString(category);
        fragmentBinding.searchHistoryTitle.setText(formattedString);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        fragmentBinding.rvContainer.setLayoutManager(layoutManager);
        // Created only once, so a recreated view reuses the same list object, which the new
        // adapter then wraps.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter = new SearchHistoryItemAdapter(items, this);
        fragmentBinding.rvContainer.setAdapter(adapter);
        viewModel.getSearchHistory().observe(getViewLifecycleOwner(), s -> {
            // The emitted value is ignored. Items are read from getHistoryItems and replace the
            // list, so a value redelivered to a new view is not shown twice.
            items.clear();
            items.addAll(viewModel.getHistoryItems());
            adapter.notifyDataSetChanged();
        });

        // A non-null bundle means the fragment is being restored, so the request is skipped and
        // the observer relies on LiveData redelivering its latest value to the new observer.
        if (savedInstanceState == null) {
            viewModel.getLocalSearchHistory(category);
        }

        return fragmentBinding.getRoot();
    }

    @Override
    public void searchHistoryItemClicked(String item) {
        // Passes the tapped term's text to the view model, which acts on it as a query value.
        viewModel.setHistoricQueryValue(item);
    }

    private String getFormattedString(int category) {
        int stringSubCategory;
        // default sits with case 1, so any category other than 2 or 3, for example 0 or 7, gets
        // the covers title.
        switch (category) {
            default:
            case 1:
                stringSubCategory = R.string.action_covers;
                break;
            case 2:
                stringSubCategory = R.string.action_headlines;
                break;
            case 3:
                stringSubCategory = R.string.action_news;
                break;
        }
        // Looks up the sub-category name first and formats it into search_history_list_title as
        // its argument.
        return getResources().getString(R.string.search_history_list_title, getResources().getString(stringSubCategory));
    }
}
