/*
 * Binds the expandable_spinner_item layout, a ConstraintLayout root holding one
 * ProximaNovaTextView. Both inflate methods inflate the layout detached, optionally attach it, and
 * then call bind. bind casts the root and then requires the spinner_text child, throwing with its
 * resource name when that child is absent. spinnerItemContainer and getRoot return the same root
 * object.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class ExpandableSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spinnerItemContainer;

  @NonNull
  public final ProximaNovaTextView spinnerText;

  private ExpandableSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spinnerItemContainer, @NonNull ProximaNovaTextView spinnerText) {
    this.rootView = rootView;
    this.spinnerItemContainer = spinnerItemContainer;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the item comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through addView below. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.expandable_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before the lookup. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID error.
      ConstraintLayout spinnerItemContainer = (ConstraintLayout) rootView;

      // id is assigned only here, which is enough for the error path, since this lookup is the
      // only way to leave the block early.
      id = R.id.spinner_text;
      // The text view is searched among the descendants of the root. Null here means the layout
      // has no spinner_text view.
      ProximaNovaTextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new ExpandableSpinnerItemBinding((ConstraintLayout) rootView, spinnerItemContainer,
          spinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
