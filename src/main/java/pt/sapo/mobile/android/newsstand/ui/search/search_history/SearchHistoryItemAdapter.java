/*
 * Binds a list of search-term strings to RecyclerView rows and reports taps on a row's text to a
 * listener. The list is held by reference, not copied, so its owner changes it and then calls
 * notifyDataSetChanged. The holder reads the tapped term back from its TextView, so the reported
 * value is whatever was last bound to that row.
 */
package pt.sapo.mobile.android.newsstand.ui.search.search_history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;

public class SearchHistoryItemAdapter extends RecyclerView.Adapter<SearchHistoryItemAdapter.SearchHistoryViewHolder> {

    private OnSearchHistoryItemClicked listener;

    private List<String> items;

    /**
     * Implemented by the owner to receive the text of a tapped row.
     */
    public interface OnSearchHistoryItemClicked {
        void searchHistoryItemClicked(String item);
    }

    class SearchHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView searchTermView;

        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            searchTermView = itemView.findViewById(R.id.item);
            // Only the TextView gets the click listener, so taps elsewhere in the row layout do
            // nothing.
            searchTermView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.searchHistoryItemClicked(searchTermView.getText().toString());
        }
    }

    /**
     * Stores the caller's list itself; changes the caller makes appear after the caller notifies
     * the adapter.
     */
    SearchHistoryItemAdapter(List<String> itemsList, OnSearchHistoryItemClicked listener) {
        items = itemsList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_serach_history, parent, false);
        return new SearchHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryViewHolder holder, int position) {
        String item = items.get(position);
        holder.searchTermView.setText(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
