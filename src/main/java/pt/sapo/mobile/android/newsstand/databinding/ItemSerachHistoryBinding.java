/*
 * Binds one search-history row layout, a LinearLayout root with a ProximaNovaTextView and a plain
 * View, to final fields so callers can fill the row without searching its tree. Inflate creates
 * the row and bind checks both children, throwing on the first one missing.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class ItemSerachHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProximaNovaTextView item;

  /**
   * Typed as a plain View, so the layout may use any view class under this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View view;

  private ItemSerachHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ProximaNovaTextView item, @NonNull View view) {
    this.rootView = rootView;
    this.item = item;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerachHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerachHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serach_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerachHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item;
      // The lookup result is cast to ProximaNovaTextView on assignment, so a view of another class
      // under id item throws ClassCastException rather than reaching the null check.
      ProximaNovaTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSerachHistoryBinding((LinearLayout) rootView, item, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
