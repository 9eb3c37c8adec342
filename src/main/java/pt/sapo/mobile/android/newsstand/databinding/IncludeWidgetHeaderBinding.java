/*
 * Binds the widget header layout, a RelativeLayout also exposed as header, with category and title
 * text views and a refresh ImageButton. bind casts the root before entering the lookup block, then
 * finds widget_category, widget_refresh and widget_title in turn. The binding is constructed only
 * when all three exist; otherwise bind throws naming the first one missing.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

public final class IncludeWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root under another name; bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView widgetCategory;

  @NonNull
  public final ImageButton widgetRefresh;

  @NonNull
  public final TextView widgetTitle;

  private IncludeWidgetHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView widgetCategory,
      @NonNull ImageButton widgetRefresh, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.header = header;
    this.widgetCategory = widgetCategory;
    this.widgetRefresh = widgetRefresh;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetHeaderBinding bind(@NonNull View rootView) {
    // The cast sits before the labelled block, so a root that is not a RelativeLayout throws
    // ClassCastException before any child is looked up.
    RelativeLayout header = (RelativeLayout) rootView;

    // Each required child is looked up in turn; a miss breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.widget_category;
      TextView widgetCategory = ViewBindings.findChildViewById(rootView, id);
      if (widgetCategory == null) {
        break missingId;
      }

      id = R.id.widget_refresh;
      // findChildViewById returns null when no matching child exists; a null here breaks out with
      // id set to R.id.widget_refresh.
      ImageButton widgetRefresh = ViewBindings.findChildViewById(rootView, id);
      if (widgetRefresh == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new IncludeWidgetHeaderBinding((RelativeLayout) rootView, header, widgetCategory,
          widgetRefresh, widgetTitle);
    }
    // Only a break reaches this line; the thrown NullPointerException names the missing entry, for
    // example one ending in widget_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
