/*
 * Binds a widget_news_layout tree whose only exposed view is its root RelativeLayout. The inflate
 * overloads inflate the layout and optionally attach it, then call bind. bind null-checks and
 * casts the root and stores it twice, with no child lookups.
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
 * View binding for the {@code widget_news_layout} layout.
 */
public final class WidgetNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetMainContainer;

  private WidgetNewsLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The add below runs only when attachToParent is
    // true, so bind always sees the layout root.
    View root = inflater.inflate(R.layout.widget_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException, since the cast below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException at this cast.
    RelativeLayout widgetMainContainer = (RelativeLayout) rootView;

    return new WidgetNewsLayoutBinding((RelativeLayout) rootView, widgetMainContainer);
  }
}
