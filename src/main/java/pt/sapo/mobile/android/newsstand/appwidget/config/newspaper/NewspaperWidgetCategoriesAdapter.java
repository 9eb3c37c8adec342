/*
 * Shows newspaper categories as an expandable list, with CategoryGroup rows for categories and
 * child rows for their subcategories. A group row shows title and icon, plus an arrow only when it
 * has subcategories. Tapping a group that has children expands or collapses it through the base
 * class. Tapping a childless group or a subcategory calls the listener with the Covers section.
 * Binding and clicks cast each group to CategoryGroup, so every group passed in must be one. Child
 * holders copy their bound values into fields, so a click reports what the row last showed.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.newspaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.data.Constants;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableGroup;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.viewholders.ChildViewHolder;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.viewholders.GroupViewHolder;
import pt.sapo.mobile.android.newsstand.utils.LayoutUtils;
import pt.sapo.mobile.android.newsstand.utils.MyAnimationUtils;

/**
 * Adapter for the categories expandable list
 */
public class NewspaperWidgetCategoriesAdapter extends ExpandableRecyclerViewAdapter<NewspaperWidgetCategoriesAdapter.CategoriesViewHolder, NewspaperWidgetCategoriesAdapter.SubCategoriesViewHolder> {

    /**
     * categoryName is always the parent category's title. categoryDescription repeats that title
     * for a childless group, or joins category and subcategory for a child row.
     */
    public interface OnNewspaperWidgetCategoriesAdapterClicked {
        void adapterItemClicked(String categoryName, String categoryDescription, String namedRequest, String operation, String section);
    }

    /**
     * Assigned only in the constructor and called on every selection that is not an expand or
     * collapse.
     */
    private OnNewspaperWidgetCategoriesAdapterClicked listener;

    /**
     * Replaces the groups inside the base class's expandableList, then redraws every row.
     */
    public void setItems(List<? extends ExpandableGroup> groups) {
        this.expandableList.groups = groups;
        notifyDataSetChanged();
    }


    /**
     * Primary constructor.
     *
     * @param groups   The initial {@link List} of {@link ExpandableGroup}s
     *                 for this Adapter.
     * @param listener Receives the selected category
     */
    public NewspaperWidgetCategoriesAdapter(List<? extends ExpandableGroup> groups, OnNewspaperWidgetCategoriesAdapterClicked listener) {
        super(groups);
        this.listener = listener;
    }

    @Override
    public CategoriesViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_config_category, parent, false);
        return new CategoriesViewHolder(view);
    }

    @Override
    public SubCategoriesViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_spinner_item, parent, false);
        return new SubCategoriesViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SubCategoriesViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex counts within this group's own items, not across the flat list. The cast is
        // needed because the group arrives as a raw ExpandableGroup.
        NewspaperSubCategoryEntity subCategoryEntity = (NewspaperSubCategoryEntity) group.getItems().get(childIndex);
        holder.setSubCategory(subCategoryEntity.getTitle());
        // The title is both shown and kept as a string, since the click handler builds its
        // description from it.
        holder.setSubCategoryTitle(subCategoryEntity.getTitle());
        holder.setNamedRequest(subCategoryEntity.getNamedRequest());
        // The parent's title is stored on the child so a click can report the category without
        // looking the group up again.
        holder.setCategoryTitle(group.getTitle());
        holder.setOperation(subCategoryEntity.getOperation());
    }

    @Override
    public void onBindGroupViewHolder(CategoriesViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setTitle(group);
        // This is a flat position that counts child rows of expanded groups above. The click
        // handler does not use it and recomputes the group index itself.
        holder.setIndex(flatPosition);
        holder.hr.setVisibility(View.GONE);
        // An arrow marks groups that expand. With zero subcategories the arrow is hidden and a tap
        // selects the group instead.
        if (group.getItemCount() > 0) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }
        LayoutUtils.setViewIcon(((CategoryGroup) group).getIconImageName(), holder.icon);
    }

    /**
     * ViewHolder for a category
     */
    public class CategoriesViewHolder extends GroupViewHolder {

        private TextView title;
        private ImageView icon;
        private ImageView arrow;
        private View hr;

        /**
         * Set at bind time to the row's flat position.
         */
        int index;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.spinner_text);
            // The title and the icon each take their own taps, so both are made to pass them on.
            title.setOnClickListener(this);
            hr = itemView.findViewById(R.id.hr);
            icon = itemView.findViewById(R.id.category_icon);
            icon.setOnClickListener(this);
            arrow = itemView.findViewById(R.id.list_item_arrow);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Taps on the icon or title are re-issued as a click on the row, so they are
                // handled like a tap on the row itself.
                case R.id.category_icon:
                case R.id.spinner_text: {
                    itemView.setPressed(true);
                    itemView.setPressed(false);
                    itemView.performClick();
                    break;
                }
                default: {
                    // Groups with children expand or collapse through the base class and notify
                    // nobody. Childless groups report their own title, named request and operation
                    // under the Covers section. The row's flat position counts the child rows of
                    // expanded groups above it, so it is turned into the group's index.
                    int groupIndex = expandableList.getUnflattenedPosition(getAdapterPosition())[0];
                    if (expandableList.groups.get(groupIndex).getItemCount() > 0) {
                        super.onClick(view);
                    } else {
                        // A childless group reports its title both as the name and as the
                        // description.
                        listener.adapterItemClicked(expandableList.groups.get(groupIndex).getTitle(),
                                expandableList.groups.get(groupIndex).getTitle(),
                                ((CategoryGroup) expandableList.groups.get(groupIndex)).getNamedRequest(),
                                ((CategoryGroup) expandableList.groups.get(groupIndex)).getOperation(),
                                SharedPrefsManager.ActiveDrawerSection.Covers.name());
                    }
                    break;
                }
            }
        }

        @Override
        public void expand() {
            // Only the arrow is turned here, with 90 degrees on expand against 270 on collapse.
            MyAnimationUtils.rotateView(arrow, 90.0f);
        }

        @Override
        public void collapse() {
            MyAnimationUtils.rotateView(arrow, 270.0f);
        }

        public void setTitle(ExpandableGroup group) {
            title.setText(group.getTitle());
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * ViewHolder for a subcategory
     */
    public class SubCategoriesViewHolder extends ChildViewHolder implements View.OnClickListener {

        private TextView subCategory;
        private String subCategoryTitle;
        private String namedRequest;
        private String categoryTitle;
        private String operation;

        public SubCategoriesViewHolder(View itemView) {
            super(itemView);
            subCategory = itemView.findViewById(R.id.spinner_text);
            subCategory.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void setSubCategory(String subCategory) {
            this.subCategory.setText(subCategory);
        }

        public void setSubCategoryTitle(String subCategoryTitle) {
            this.subCategoryTitle = subCategoryTitle;
        }

        public void setNamedRequest(String namedRequest) {
            this.namedRequest = namedRequest;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // A tap on the text is re-issued on the row, so it is reported once through the
                // default branch.
                case R.id.spinner_text: {
                    itemView.setPressed(true);
                    itemView.setPressed(false);
                    itemView.performClick();
                    break;
                }
                default: {
                    // The description joins the two titles with the separator: category "Sport"
                    // and subcategory "Football" give "Sport • Football".
                    listener.adapterItemClicked(categoryTitle,
                            categoryTitle + Constants.CATEGORY_NAME_SEPARATOR + subCategoryTitle,
                            namedRequest,
                            operation,
                            SharedPrefsManager.ActiveDrawerSection.Covers.name());
                }
            }
        }
    }
}
