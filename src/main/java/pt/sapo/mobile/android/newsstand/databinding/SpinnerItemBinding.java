/*
 * Binds a spinner item layout, a RelativeLayout root holding a CardView container, a small
 * AppCompat image and a text view, to final fields. Inflate builds the tree and bind checks the
 * three children in order, throwing for the first absent one, so callers can fill an item without
 * repeated lookups.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CardView here, while SpinnerSectionBinding binds the same spinner_item_container ID
   * as a ConstraintLayout. Each binding matches its own layout, so swapping layouts between them
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final CardView spinnerItemContainer;

  @NonNull
  public final AppCompatImageView spinnerSmallRight;

  @NonNull
  public final ProximaNovaTextView spinnerText;

  private SpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView spinnerItemContainer, @NonNull AppCompatImageView spinnerSmallRight,
      @NonNull ProximaNovaTextView spinnerText) {
    this.rootView = rootView;
    this.spinnerItemContainer = spinnerItemContainer;
    this.spinnerSmallRight = spinnerSmallRight;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches the root itself, the addView below is the only attach
    // path, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.spinner_item_container;
      CardView spinnerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemContainer == null) {
        break missingId;
      }

      id = R.id.spinner_small_right;
      AppCompatImageView spinnerSmallRight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSmallRight == null) {
        break missingId;
      }

      // Reached only when both earlier children exist; a missing spinner_text then produces a
      // message ending in id/spinner_text.
      id = R.id.spinner_text;
      ProximaNovaTextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new SpinnerItemBinding((RelativeLayout) rootView, spinnerItemContainer,
          spinnerSmallRight, spinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
