/*
 * Feeds a RecyclerView with subcategory entries and lets a search box narrow them by title. It
 * keeps two lists: the full list given at construction, and filteredItems, the copy that the rows
 * actually show. The Filter computes matches from the full list, then replaces the contents of
 * filteredItems and refreshes the view. Entries without subcategories appear as clickable items
 * and the rest as section headers, and a click on an item reports its position and entity to the
 * listener.
 */
package pt.sapo.mobile.android.newsstand.ui.main.sub_categories;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;

/**
 * Adapter to handle filtering subcategory options via a searchView
 */
public class SearchableSpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final String TAG = "SearchableSpinnerAdapter";

    private List<NewspaperSubCategoryEntity> list;
    /**
     * Starts as a copy of the full list, so every entry shows before any search. Binding and
     * clicks use positions in this list, not in the full one.
     */
    private List<NewspaperSubCategoryEntity> filteredItems = new ArrayList<>();
    private Context context;
    private OnSpinnerItemClicked listener;

    public interface OnSpinnerItemClicked {
        void spinnerItemClicked(int position, NewspaperSubCategoryEntity subCategoryEntity);

    }

    SearchableSpinnerAdapter(Context context, List<NewspaperSubCategoryEntity> spinnerItemList, OnSpinnerItemClicked listener) {
        this.context = context;
        this.list = spinnerItemList;
        this.filteredItems.addAll(spinnerItemList);
        this.listener = listener;
    }


    /**
     * Uses the spinner item and spinner section layouts as view types
     */
    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view type values, so onCreateViewHolder can choose the
        // layout by comparing against them directly. A null subcategory list marks a selectable
        // item; any non-null list, even an empty one, makes the entry a section header.
        if (filteredItems.get(position).getSubCategories() == null) {
            return R.layout.spinner_item;
        } else {
            return R.layout.spinner_section;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == R.layout.spinner_item) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spinner_item, parent, false));
        } else {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spinner_section, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.spinner_item) {
            ((MyViewHolder) holder).text.setText(filteredItems.get(position).getTitle());

            if (filteredItems.get(position).getSubCategories() == null) {
                ((MyViewHolder) holder).text.setClickable(true);
                ((MyViewHolder) holder).text.setTypeface(null, Typeface.NORMAL);
                ((MyViewHolder) holder).text.setTextColor(context.getResources().getColor(R.color.black));

                // The selected entry is drawn green and bold, and every other entry is reset to
                // black normal text. The reset matters because a recycled holder keeps the styling
                // of the entry it showed before.
                if (filteredItems.get(position).isSelected()) {
                    ((MyViewHolder) holder).text.setTextColor(context.getResources().getColor(R.color.green));
                    ((MyViewHolder) holder).text.setTypeface(null, Typeface.BOLD);
                } else {
                    ((MyViewHolder) holder).text.setTextColor(context.getResources().getColor(R.color.black));
                    ((MyViewHolder) holder).text.setTypeface(null, Typeface.NORMAL);

                }
            }
        } else {
            ((HeaderViewHolder) holder).text.setText(filteredItems.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Filter ArrayList
     * @return filter
     */
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                List<NewspaperSubCategoryEntity> filteredList;
                // An empty query restores the full list. Otherwise the query is lower-cased here
                // and matched against lower-cased titles, so matching ignores case: for example,
                // "tec" matches a title "Tecnologia".
                if (charString.length() == 0) {
                    filteredList = list;
                } else {
                    filteredList = getFilteredResults(charString.toString().toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults result) {
                // Android's Filter runs publishResults on the UI thread. It clears and refills
                // filteredItems in place before telling the RecyclerView that the data changed.
                filteredItems.clear();
                filteredItems.addAll((ArrayList<NewspaperSubCategoryEntity>) result.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Helper to return a List of filtered elements
     * @param constraint the lower-case text the titles must contain
     * @return list
     */
    private List<NewspaperSubCategoryEntity> getFilteredResults(String constraint) {
        List<NewspaperSubCategoryEntity> results = new ArrayList<>();

        // Each search runs over the full list, in its original order. Because of this, widening a
        // query brings back entries that a narrower query had hidden.
        for (NewspaperSubCategoryEntity item : list) {
            if (item.getTitle().toLowerCase().contains(constraint)) {
                results.add(item);
            }
        }
        return results;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        ImageView caret;
        CardView container;

        MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.spinner_text);
            container = view.findViewById(R.id.spinner_item_container);
            caret = view.findViewById(R.id.spinner_small_right);

            container.setOnClickListener(this);
            text.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A tap on the text is passed on to the container: its pressed state is toggled and
            // performClick is called. The listener is therefore notified once, through the
            // container branch below.
            if (view.getId() == R.id.spinner_text) {
                container.setPressed(true);
                container.setPressed(false);
                container.performClick();
                return;
            }

            listener.spinnerItemClicked(getAdapterPosition(), filteredItems.get(getAdapterPosition()));
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        HeaderViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.spinner_text);
        }
    }
}
