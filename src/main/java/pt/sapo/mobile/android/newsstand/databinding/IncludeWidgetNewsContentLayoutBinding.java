/*
 * Holds direct references to the children of the widget news-content layout: a RelativeLayout root
 * with a progress bar, a list view and a nested no-content panel. Either inflate overload inflates
 * the layout and passes its root to bind. Bind looks up every child once, throws if any is absent,
 * and builds the instance, so callers then read the final fields instead of searching the tree
 * again. The nested panel is bound through IncludeWidgetNoContentBinding, so this binding also
 * depends on that panel's children.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class IncludeWidgetNewsContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView widgetContainer;

  @NonNull
  public final IncludeWidgetNoContentBinding widgetNoContent;

  private IncludeWidgetNewsContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull ListView widgetContainer,
      @NonNull IncludeWidgetNoContentBinding widgetNoContent) {
    this.rootView = rootView;
    this.progress = progress;
    this.widgetContainer = widgetContainer;
    this.widgetNoContent = widgetNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetNewsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetNewsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root here. Attaching, if asked for,
    // happens in the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_widget_news_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetNewsContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.widget_container;
      ListView widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      id = R.id.widget_no_content;
      View widgetNoContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetNoContent == null) {
        break missingId;
      }
      // A child missing inside the nested panel makes that bind throw with the nested child's ID,
      // not with widget_no_content.
      IncludeWidgetNoContentBinding binding_widgetNoContent = IncludeWidgetNoContentBinding.bind(widgetNoContent);

      return new IncludeWidgetNewsContentLayoutBinding((RelativeLayout) rootView, progress,
          widgetContainer, binding_widgetNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
