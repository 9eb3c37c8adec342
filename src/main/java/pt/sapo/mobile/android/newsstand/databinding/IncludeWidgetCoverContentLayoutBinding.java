/*
 * Binds the widget cover-content layout, a RelativeLayout with a ProgressBar, a ListView and two
 * nested included layouts, each wrapped in its own binding class. bind looks up the four children
 * in order. For each include it finds the included root by id and passes it to that binding's own
 * bind, so the nested children are resolved within this call. The binding is built only after all
 * four succeed.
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

public final class IncludeWidgetCoverContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView widgetContainer;

  /**
   * A nested binding whose root is the view found under R.id.widget_no_content.
   */
  @NonNull
  public final IncludeWidgetNoContentBinding widgetNoContent;

  @NonNull
  public final IncludeWidgetNoFavoritesBinding widgetNoFavorites;

  private IncludeWidgetCoverContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull ListView widgetContainer,
      @NonNull IncludeWidgetNoContentBinding widgetNoContent,
      @NonNull IncludeWidgetNoFavoritesBinding widgetNoFavorites) {
    this.rootView = rootView;
    this.progress = progress;
    this.widgetContainer = widgetContainer;
    this.widgetNoContent = widgetNoContent;
    this.widgetNoFavorites = widgetNoFavorites;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetCoverContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetCoverContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_widget_cover_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetCoverContentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss breaks out and reports its id.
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
      // Looked up as a plain View because this included root is handed to its own binding rather
      // than stored directly.
      View widgetNoContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetNoContent == null) {
        break missingId;
      }
      // This call is outside any try, so an exception it throws leaves this method unchanged
      // instead of being mapped to an id of this layout.
      IncludeWidgetNoContentBinding binding_widgetNoContent = IncludeWidgetNoContentBinding.bind(widgetNoContent);

      id = R.id.widget_no_favorites;
      View widgetNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (widgetNoFavorites == null) {
        break missingId;
      }
      // The nested binds run in order: if the widget_no_content bind throws, this one is never
      // reached, and that earlier failure is the one seen.
      IncludeWidgetNoFavoritesBinding binding_widgetNoFavorites = IncludeWidgetNoFavoritesBinding.bind(widgetNoFavorites);

      return new IncludeWidgetCoverContentLayoutBinding((RelativeLayout) rootView, progress,
          widgetContainer, binding_widgetNoContent, binding_widgetNoFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
