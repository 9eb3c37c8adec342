/*
 * Binds the tutorial popup layout, a ConstraintLayout root with a guideline and a close button, to
 * final fields. Inflate creates the tree, and bind resolves both children in order, throwing with
 * the resource name of the first one absent.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;

public final class PopupTutorialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is a layout helper that is not drawn, but it is still a child
   * view, so it must exist under the guideline ID for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FloatingActionButton popupClose;

  private PopupTutorialsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull FloatingActionButton popupClose) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.popupClose = popupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent. A
    // true attachToParent then needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.popup_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTutorialsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.popup_close;
      FloatingActionButton popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even after
      // both lookups succeed.
      return new PopupTutorialsBinding((ConstraintLayout) rootView, guideline, popupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
