/*
 * Binds the fragment_news layout, holding four plain views plus three bindings for included
 * sub-layouts. bind finds each included root by id as an untyped View, then passes it to that
 * sub-layout's own bind. The outer binding therefore exposes nested binding objects rather than
 * raw views for no_content, no_saved_news and rlProgressBar. The lookups stop at the first missing
 * id, which is named in a NullPointerException, and nothing partly built is returned.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class FragmentNewsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView categoriesTab;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView newsRv;

    /**
     * Holds a binding object, not a view. It is built from the view found under R.id.no_content.
     */
    @NonNull
    public final IncludeNoContentBinding noContent;

    @NonNull
    public final IncludeNoSavedNewsBinding noSavedNews;

    /**
     * Despite its name, this field holds an IncludeLoadMoreBinding built from the view with id
     * rlProgressBar, not the view itself.
     */
    @NonNull
    public final IncludeLoadMoreBinding rlProgressBar;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Private; bind is the only caller, and it has already null-checked each view and built each
     * nested binding.
     */
    private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView categoriesTab, @NonNull ConstraintLayout container,
            @NonNull RecyclerView newsRv, @NonNull IncludeNoContentBinding noContent,
            @NonNull IncludeNoSavedNewsBinding noSavedNews,
            @NonNull IncludeLoadMoreBinding rlProgressBar,
            @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.categoriesTab = categoriesTab;
        this.container = container;
        this.newsRv = newsRv;
        this.noContent = noContent;
        this.noSavedNews = noSavedNews;
        this.rlProgressBar = rlProgressBar;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is this layout's top view. parent only contributes
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Always set to the id being looked up, so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.categories_tab;
            RecyclerView categoriesTab = ViewBindings.findChildViewById(rootView, id);
            if (categoriesTab == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.news_rv;
            RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
            if (newsRv == null) {
                break missingId;
            }

            id = R.id.no_content;
            // Fetched as a plain View because it is handed straight to the included layout's bind,
            // which does its own typed lookups.
            View noContent = ViewBindings.findChildViewById(rootView, id);
            if (noContent == null) {
                break missingId;
            }
            // This nested bind runs before the next id is checked. Any error it raises about the
            // included layout's own views comes out before no_saved_news and later ids are looked
            // at.
            IncludeNoContentBinding binding_noContent = IncludeNoContentBinding.bind(noContent);

            id = R.id.no_saved_news;
            View noSavedNews = ViewBindings.findChildViewById(rootView, id);
            if (noSavedNews == null) {
                break missingId;
            }
            IncludeNoSavedNewsBinding binding_noSavedNews = IncludeNoSavedNewsBinding.bind(noSavedNews);

            id = R.id.rlProgressBar;
            View rlProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressBar == null) {
                break missingId;
            }
            // The View under rlProgressBar becomes the root of an IncludeLoadMoreBinding. Only
            // that binding is kept in the field.
            IncludeLoadMoreBinding binding_rlProgressBar = IncludeLoadMoreBinding.bind(rlProgressBar);

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // Reached only when all seven ids were found and all three nested binds returned.
            // rootView must be a ConstraintLayout, or the cast throws.
            return new FragmentNewsBinding((ConstraintLayout) rootView, categoriesTab, container, newsRv,
                    binding_noContent, binding_noSavedNews, binding_rlProgressBar, swipeContainer);
        }
        // Example: if swipeContainer is missing, the six earlier lookups and the three nested
        // binds succeed and id becomes R.id.swipeContainer. The message then ends with the
        // resource name for id/swipeContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
