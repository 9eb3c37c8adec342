/*
 * Binds a widget_cover_layout tree whose only exposed view is its root RelativeLayout. Either
 * inflate overload inflates the layout and passes the root to bind. bind checks for null, casts
 * the root, and stores it in both fields.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pt.sapo.mobile.android.newsstand.R;

/**
 * View binding for the {@code widget_cover_layout} layout.
 */
public final class WidgetCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not an id lookup: this holds the same RelativeLayout as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout widgetMainContainer;

  private WidgetCoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetMainContainer) {
    this.rootView = rootView;
    this.widgetMainContainer = widgetMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. The parent, when given, is
    // used for layout params and for the optional add below.
    View root = inflater.inflate(R.layout.widget_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoverLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException before the cast, since a cast of null would
    // succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
    RelativeLayout widgetMainContainer = (RelativeLayout) rootView;

    return new WidgetCoverLayoutBinding((RelativeLayout) rootView, widgetMainContainer);
  }
}
