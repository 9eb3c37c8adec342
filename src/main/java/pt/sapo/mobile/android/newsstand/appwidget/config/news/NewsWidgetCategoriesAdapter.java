/*
 * Shows a flat list of news categories for widget setup, each row with the category title and icon
 * and with its caret hidden. A tap anywhere on a row ends in the default branch of
 * MyViewHolder.onClick. That branch hands the tapped category's title, named request, history
 * request and operation to the listener, always tagged with the News drawer section. The adapter
 * reads the same list reference on every count, bind and click, so setItems swaps what all three
 * see at once.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public class NewsWidgetCategoriesAdapter extends RecyclerView.Adapter<NewsWidgetCategoriesAdapter.MyViewHolder> {

    /**
     * Receives one call per row selection; in this adapter the section argument is always the name
     * of the News drawer section.
     */
    public interface OnAdapterItemClicked {
        void adapterItemClicked(String categoryName, String namedRequest, String namedRequestHistory, String operation, String section);
    }

    /**
     * Holds the caller's list by reference, not a copy, and is replaced wholesale by setItems.
     */
    private List<NewsCategoryEntity> list;
    private final OnAdapterItemClicked listener;

    /**
     * No per-item diff is worked out, so notifyDataSetChanged rebinds every visible row against
     * the new list.
     */
    public void setItems(List<NewsCategoryEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public NewsWidgetCategoriesAdapter(List<NewsCategoryEntity> categories, OnAdapterItemClicked listener) {
        this.list = categories;
        this.listener = listener;
    }

    @Override
    public NewsWidgetCategoriesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_config_category, parent, false);

        return new NewsWidgetCategoriesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsWidgetCategoriesAdapter.MyViewHolder holder, int position) {
        // Rows map one to one onto list entries, so the adapter position indexes the list
        // directly.
        NewsCategoryEntity categoryEntity = list.get(position);
        // Do not display the caret icon
        holder.caret.setVisibility(View.GONE);
        // Set category title
        holder.text.setText(categoryEntity.getTitle());
        // Set category icon
        LayoutUtils.setViewIcon(categoryEntity.getIconImageName(), holder.icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text;
        ImageView caret;
        ImageView icon;

        MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.spinner_text);
            icon = itemView.findViewById(R.id.category_icon);
            caret = itemView.findViewById(R.id.spinner_small_right);
            // Both the whole row and its title text listen, because the title view takes its own
            // taps and would otherwise swallow them.
            itemView.setOnClickListener(this);
            text.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // A tap on the title flashes the row's pressed state and re-issues the click on
                // the row itself. That click arrives here again with the row's id and is handled
                // once, in the default branch.
                case R.id.spinner_text: {
                    itemView.setPressed(true);
                    itemView.setPressed(false);
                    itemView.performClick();
                    break;
                }
                default: {
                    // Notify listener
                    NewsCategoryEntity categoryEntity = list.get(getAdapterPosition());
                    listener.adapterItemClicked(
                            categoryEntity.getTitle(),
                            categoryEntity.getNamedRequest(),
                            categoryEntity.getNamedRequestHistory(),
                            categoryEntity.getOperation(),
                            SharedPrefsManager.ActiveDrawerSection.News.name());
                    break;
                }
            }
        }
    }
}
