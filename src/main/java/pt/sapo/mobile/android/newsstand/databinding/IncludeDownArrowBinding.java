/*
 * Binds a layout whose whole content is a single ImageView, so the root and listItemArrow are the
 * same view. inflate builds it from R.layout.include_down_arrow, and bind only casts, with no id
 * lookups.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pt.sapo.mobile.android.newsstand.R;

public final class IncludeDownArrowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView listItemArrow;

  private IncludeDownArrowBinding(@NonNull ImageView rootView, @NonNull ImageView listItemArrow) {
    this.rootView = rootView;
    this.listItemArrow = listItemArrow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDownArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDownArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_down_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDownArrowBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView before the cast. A
    // non-null root that is not an ImageView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView listItemArrow = (ImageView) rootView;

    return new IncludeDownArrowBinding((ImageView) rootView, listItemArrow);
  }
}
