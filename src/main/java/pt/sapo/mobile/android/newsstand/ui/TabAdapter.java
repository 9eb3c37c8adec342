/*
 * Feeds a RecyclerView one fixed menu row at adapter position 0, followed by one tab row per
 * category. Each view type is a layout resource ID, so onCreateViewHolder inflates the layout it
 * receives. Binding and clicks subtract categoryMenu to turn adapter positions into list indices.
 * Selected categories are drawn flat with white text. Other categories get green text, elevation,
 * an outline built after layout and a ripple foreground. Clicks go to the OnListItemClicked
 * listener, and callers call updateItems after changing the list they passed in.
 */
package pt.sapo.mobile.android.newsstand.ui;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.Category;
import pt.sapo.mobile.android.newsstand.helpers.LayoutOutlineProvider;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CountryEntity";

    public interface OnListItemClicked {

        void onListItemClicked(int position);

        void onMenuClicked(int position);
    }

    /**
     * Kept as the reference the caller passed, so later changes to that list show only after
     * updateItems rebinds.
     */
    private List<? extends Category> categories;
    private OnListItemClicked listener;
    private Context context;
    /**
     * Count of leading non-category rows. Adapter position minus this gives the category index, so
     * position 3 maps to categories.get(2).
     */
    private int categoryMenu = 1;

    public TabAdapter(Context context, List<? extends Category> categories, OnListItemClicked listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns layout IDs, so the view type also names the layout to inflate.
        if (viewType == R.layout.tab_menu_layout) {
            return new MenuViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tab_menu_layout, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tab_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The menu row has no data to bind, so only tab rows are filled.
        if (holder.getItemViewType() == R.layout.tab_layout) {
            Category category = categories.get(position - categoryMenu);
            ((MyViewHolder) holder).init(category);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, hiding even the menu. An empty list yields one row, the
        // menu alone.
        return (categories != null ? categories.size() + categoryMenu : 0);
    }

    public void updateItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.tab_menu_layout;
        } else {
            return R.layout.tab_layout;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout tab;
        ImageView icon;
        TextView label;

        MyViewHolder(View view) {
            super(view);
            tab = view.findViewById(R.id.nav_tab);
            icon = view.findViewById(R.id.nav_icon);
            label = view.findViewById(R.id.nav_label);
            view.setOnClickListener(this);
        }

        public void init(final Category category) {
            // View.setForeground exists only from API 23 (M). Clearing it here resets whatever an
            // earlier bind left on a reused holder.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                icon.setForeground(null);
            }

            // Both branches set every style property, so a recycled holder never keeps the
            // previous category's look.
            if (category.isSelected()) {
                label.setVisibility(View.VISIBLE);
                label.setText(category.getTitle());
                label.setTextColor(context.getResources().getColor(R.color.white));
                tab.setBackground(context.getResources().getDrawable(R.drawable.tab_selected));
                tab.setElevation(0);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tab.setForeground(null);
                }

            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(category.getTitle());
                label.setTextColor(context.getResources().getColor(R.color.green));
                tab.setBackground(context.getResources().getDrawable(R.drawable.tab_indicator_default));
                tab.setElevation(20);
                // Drops any earlier outline until the posted runnable installs one sized to this
                // layout.
                tab.setOutlineProvider(null);
                // The outline needs the measured size, so it is set after layout
                tab.post(() -> {
                    LayoutOutlineProvider provider = new LayoutOutlineProvider(tab.getMeasuredWidth(), tab.getMeasuredHeight(), 200);
                    tab.setOutlineProvider(provider);
                });

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tab.setForeground(context.getDrawable(R.drawable.ripple_bg_green));
                }
            }
            // Icon tint follows the same selected flag as the label and background.
            LayoutUtils.setViewIconWithColor(category.isSelected(), category.getIconImageName(), icon);
        }

        @Override
        public void onClick(View v) {
            // Reports the category index, not the adapter position: tapping row 2 reports 1.
            listener.onListItemClicked(getAdapterPosition() - categoryMenu);
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MenuViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the raw adapter position, which is 0 for the single menu row.
            listener.onMenuClicked(getAdapterPosition());
        }
    }
}
