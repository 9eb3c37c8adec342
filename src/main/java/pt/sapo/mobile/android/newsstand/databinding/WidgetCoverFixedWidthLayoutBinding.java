/*
 * Wraps a widget_cover_fixed_width_layout tree whose only bound view is its root RelativeLayout.
 * The inflate overloads inflate the layout, optionally add it to a parent, and call bind. bind
 * casts the root, with no child lookups and no missing-id error path.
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
 * View binding for the {@code widget_cover_fixed_width_layout} layout.
 */
public final class WidgetCoverFixedWidthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout widgetMainContainer;

  private WidgetCoverFixedWidthLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetCoverFixedWidthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoverFixedWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root reaches bind. The parent only shapes
    // layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.widget_cover_fixed_width_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoverFixedWidthLayoutBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with a short message, instead of letting
    // the cast below pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    RelativeLayout widgetMainContainer = (RelativeLayout) rootView;

    return new WidgetCoverFixedWidthLayoutBinding((RelativeLayout) rootView, widgetMainContainer);
  }
}
