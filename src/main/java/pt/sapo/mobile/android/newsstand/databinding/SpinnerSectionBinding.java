/*
 * Binds a spinner section layout, a RelativeLayout root with a ConstraintLayout container and a
 * text view, to final fields. Inflate builds the tree and bind resolves both children in order,
 * throwing with the resource name of the first one absent.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class SpinnerSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same ID name as the CardView in SpinnerItemBinding, but bound here as a ConstraintLayout, so
   * the section layout must use that class or a subclass under spinner_item_container.
   */
  @NonNull
  public final ConstraintLayout spinnerItemContainer;

  @NonNull
  public final ProximaNovaTextView spinnerText;

  private SpinnerSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout spinnerItemContainer, @NonNull ProximaNovaTextView spinnerText) {
    this.rootView = rootView;
    this.spinnerItemContainer = spinnerItemContainer;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params here. The inflater does not attach, so
    // attachment depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.spinner_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and lands on the throw, carrying in id the lookup that failed.
    missingId: {
      id = R.id.spinner_item_container;
      ConstraintLayout spinnerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemContainer == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      ProximaNovaTextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new SpinnerSectionBinding((RelativeLayout) rootView, spinnerItemContainer,
          spinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
