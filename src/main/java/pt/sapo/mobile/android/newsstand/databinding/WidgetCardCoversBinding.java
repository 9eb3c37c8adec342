/*
 * Binds a widget_card_covers tree so a cover image, a date text and a title text can be reached as
 * fields. inflate inflates the layout, optionally adds it to a parent, and then calls bind. bind
 * resolves the three children in a fixed order and stops at the first one that is missing. The
 * root RelativeLayout is exposed both through getRoot() and through widgetCoverContainer.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

/**
 * View binding for the {@code widget_card_covers} layout.
 */
public final class WidgetCardCoversBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView wideIvCover;

  @NonNull
  public final TextView widgetCardCoversDate;

  @NonNull
  public final TextView widgetCardTitleText;

  /**
   * This is not looked up by id: it is the cast root view, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetCoverContainer;

  private WidgetCardCoversBinding(@NonNull RelativeLayout rootView, @NonNull ImageView wideIvCover,
      @NonNull TextView widgetCardCoversDate, @NonNull TextView widgetCardTitleText,
      @NonNull RelativeLayout widgetCoverContainer) {
    this.rootView = rootView;
    this.wideIvCover = wideIvCover;
    this.widgetCardCoversDate = widgetCardCoversDate;
    this.widgetCardTitleText = widgetCardTitleText;
    this.widgetCoverContainer = widgetCoverContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The parent only supplies
    // layout params unless attachToParent asks for the manual add below.
    View root = inflater.inflate(R.layout.widget_card_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardCoversBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, date, title. If both the date and the title were missing,
    // the error names only the date, because the first break wins.
    missingId: {
      id = R.id.wide_iv_cover;
      ImageView wideIvCover = ViewBindings.findChildViewById(rootView, id);
      if (wideIvCover == null) {
        break missingId;
      }

      id = R.id.widget_card_covers_date;
      TextView widgetCardCoversDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardCoversDate == null) {
        break missingId;
      }

      id = R.id.widget_card_title_text;
      TextView widgetCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardTitleText == null) {
        break missingId;
      }

      // The cast comes only after every child has been found. A missing child is therefore
      // reported before a root of the wrong type, which would throw ClassCastException here.
      RelativeLayout widgetCoverContainer = (RelativeLayout) rootView;

      return new WidgetCardCoversBinding((RelativeLayout) rootView, wideIvCover,
          widgetCardCoversDate, widgetCardTitleText, widgetCoverContainer);
    }
    // id still holds the id of the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
