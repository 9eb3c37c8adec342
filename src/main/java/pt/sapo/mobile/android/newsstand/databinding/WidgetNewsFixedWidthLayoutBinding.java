/*
 * Wraps a widget_news_fixed_width_layout tree, exposing only its root RelativeLayout. inflate
 * inflates the layout, optionally adds it to a parent, and hands it to bind. bind needs no child
 * ids: it null-checks and casts the root, then stores that one view in both fields.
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
 * View binding for the {@code widget_news_fixed_width_layout} layout.
 */
public final class WidgetNewsFixedWidthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as rootView, filled from the cast root rather than found by id.
   */
  @NonNull
  public final RelativeLayout widgetMainContainer;

  private WidgetNewsFixedWidthLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetNewsFixedWidthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsFixedWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The manual add below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.widget_news_fixed_width_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsFixedWidthLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, because casting null would not fail and would store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    RelativeLayout widgetMainContainer = (RelativeLayout) rootView;

    return new WidgetNewsFixedWidthLayoutBinding((RelativeLayout) rootView, widgetMainContainer);
  }
}
