/*
 * RecyclerView adapter whose single category code, fixed at construction, picks the view holder
 * class for every row. All four holder classes inflate the card_covers layout and keep no views or
 * data. The category constants declared here are also the codes that SearchActivity passes to its
 * view model and to SearchHistoryFragment.
 */
package pt.sapo.mobile.android.newsstand.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pt.sapo.mobile.android.newsstand.R;

public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Category codes 0 to 3, shared with SearchActivity and the view model.
     */
    public static final int SEARCH_HISTORY = 0;
    public static final int SEARCH_COVERS = 1;
    public static final int SEARCH_HEAD_LINES = 2;
    public static final int SEARCH_NEWS = 3;

    private int seachType;


    public SearchItemAdapter(int type) {
        this.seachType = type;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any code outside 0 to 2 reaches the default branch and gets a SearchNewsViewsHolder.
        switch (seachType){
            case SEARCH_HISTORY:
                return new SearchHistoryViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_covers, parent, false));
            case SEARCH_COVERS:
                return new SearchCoversViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_covers, parent, false));

            case SEARCH_HEAD_LINES:
                return new SearchHeadlinesViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_covers, parent, false));

            case SEARCH_NEWS:
            default:
                return new SearchNewsViewsHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_covers, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Falls through: each type also runs the initializers of the types after it
        switch (seachType){
            // Entry for SEARCH_HISTORY, which runs all four initializers in the order history,
            // covers, headlines, news. SEARCH_HEAD_LINES runs the last two, and SEARCH_NEWS or an
            // unknown code runs only initSearchNews.
            case SEARCH_HISTORY:
                initSearchHistory();
            case SEARCH_COVERS:
                initSearchCovers();
            case SEARCH_HEAD_LINES:
                initSearchHeadLines();
            case SEARCH_NEWS:
            default:
                initSearchNews();
        }

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    /**
     * The four holder classes have identical code; only their class tells the rows apart.
     */
    class SearchNewsViewsHolder extends RecyclerView.ViewHolder {

        public SearchNewsViewsHolder(View itemView) {
            super(itemView);
        }

    }

    class SearchHeadlinesViewHolder extends RecyclerView.ViewHolder {

        public SearchHeadlinesViewHolder(View itemView) {
            super(itemView);
        }

    }

    class SearchCoversViewHolder extends RecyclerView.ViewHolder {

        public SearchCoversViewHolder(View itemView) {
            super(itemView);
        }

    }

    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
        }

    }

    private void initSearchNews() {
    }

    private void initSearchHeadLines() {
    }

    private void initSearchCovers() {
    }

    private void initSearchHistory() {
    }
}
