/*
 * Gives typed access to the fragment_categories layout: a CoordinatorLayout root with a header, a
 * RecyclerView list, a close button and a title. Both inflate methods inflate the layout detached,
 * attach it only on request, and pass the root to bind. bind looks up the four children in a fixed
 * order and either builds the binding with all of them or throws, naming the first ID not found.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class FragmentCategoriesBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root returned by getRoot. Unlike some other layouts, no field refers to
   * it again.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout categoriesHeader;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ProximaNovaTextView headerTitle;

  private FragmentCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout categoriesHeader, @NonNull RecyclerView categoriesList,
      @NonNull FloatingActionButton fabClose, @NonNull ProximaNovaTextView headerTitle) {
    this.rootView = rootView;
    this.categoriesHeader = categoriesHeader;
    this.categoriesList = categoriesList;
    this.fabClose = fabClose;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment produce a root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is done by addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id naming the first view that
    // is missing. For example, a layout without fab_close reports that ID even if header_title is
    // also absent.
    missingId: {
      id = R.id.categories_header;
      ConstraintLayout categoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeader == null) {
        break missingId;
      }

      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.header_title;
      ProximaNovaTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new FragmentCategoriesBinding((CoordinatorLayout) rootView, categoriesHeader,
          categoriesList, fabClose, headerTitle);
    }
    // id still holds the ID that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
