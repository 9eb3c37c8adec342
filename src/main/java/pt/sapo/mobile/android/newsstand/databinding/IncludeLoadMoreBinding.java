/*
 * Wraps the load-more layout and exposes its progressBar2 child as a typed field; the layout's
 * RelativeLayout root also serves as progressContainer. Both inflate overloads build the view tree
 * and pass it to bind, and bind can also be called on a view inflated elsewhere. bind looks up the
 * child, then either constructs the binding or throws. All references are fixed at construction.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class IncludeLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProximaNovaTextView progressBar2;

  /**
   * Same object as rootView, because bind casts the root into this field instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  private IncludeLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProximaNovaTextView progressBar2, @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.include_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.progressBar2;
      ProximaNovaTextView progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      RelativeLayout progressContainer = (RelativeLayout) rootView;

      return new IncludeLoadMoreBinding((RelativeLayout) rootView, progressBar2, progressContainer);
    }
    // Only a break reaches this line, so id still names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
