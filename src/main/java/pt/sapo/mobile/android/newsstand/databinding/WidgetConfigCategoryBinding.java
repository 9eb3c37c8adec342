/*
 * Binds a widget_config_category row: a category icon, a divider view, an arrow, a small
 * right-hand image and a custom text view, with the root ConstraintLayout also stored as
 * spinnerItemContainer. inflate inflates the layout and passes the root to bind. bind resolves the
 * required children in order and throws naming the first id it cannot find.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

/**
 * View binding for the {@code widget_config_category} layout.
 */
public final class WidgetConfigCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Typed as a plain View, so any widget class declared for hr in the layout satisfies the lookup.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final ImageView listItemArrow;

  /**
   * The root itself, taken by a cast in bind, not by an id search.
   */
  @NonNull
  public final ConstraintLayout spinnerItemContainer;

  /**
   * This is typed as AppCompatImageView. The layout's view for spinner_small_right must be that
   * class or a subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView spinnerSmallRight;

  @NonNull
  public final ProximaNovaTextView spinnerText;

  private WidgetConfigCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull View hr, @NonNull ImageView listItemArrow,
      @NonNull ConstraintLayout spinnerItemContainer, @NonNull AppCompatImageView spinnerSmallRight,
      @NonNull ProximaNovaTextView spinnerText) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.hr = hr;
    this.listItemArrow = listItemArrow;
    this.spinnerItemContainer = spinnerItemContainer;
    this.spinnerSmallRight = spinnerSmallRight;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params. Any attaching is done separately, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.widget_config_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. Example: if
    // category_icon, hr and list_item_arrow exist but spinner_text does not, the message names
    // spinner_text.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.list_item_arrow;
      ImageView listItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemArrow == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three children are found but before the last two
      // are checked.
      ConstraintLayout spinnerItemContainer = (ConstraintLayout) rootView;

      // The last two lookups run only after the root cast has succeeded.
      id = R.id.spinner_small_right;
      AppCompatImageView spinnerSmallRight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSmallRight == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      ProximaNovaTextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new WidgetConfigCategoryBinding((ConstraintLayout) rootView, categoryIcon, hr,
          listItemArrow, spinnerItemContainer, spinnerSmallRight, spinnerText);
    }
    // The failing id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
