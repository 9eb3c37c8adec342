/*
 * RecyclerView adapter that shows each Category as a card with its title and icon, and reports
 * taps back through the callback by adapter position. It keeps the caller's list as given rather
 * than copying it.
 */
package pt.sapo.mobile.android.newsstand.ui.main.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.Category;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

    private List<Category> categories;
    private callback listener;

    /**
     * Receives the adapter position of the tapped card; the caller maps it back to its own list.
     */
    interface callback {
        void onItemClicked(int position);
    }

    CategoriesAdapter(List<Category> categoryList, callback listener) {
        this.categories = categoryList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getTitle());
        LayoutUtils.setViewIcon(category.getIconImageName(), holder.icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (categories != null) {
            return categories.size();

        } else {
            return 0;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name;
        ViewGroup container;

        MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.category_icon);
            name = view.findViewById(R.id.category_title);
            container = view.findViewById(R.id.container);

            // Only the container receives clicks. The reported position is looked up when the
            // click happens, through getAdapterPosition, rather than stored at bind time.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClicked(getAdapterPosition());
        }
    }
}
