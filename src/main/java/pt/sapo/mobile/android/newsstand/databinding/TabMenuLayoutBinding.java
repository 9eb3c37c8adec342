/*
 * Wraps an inflated tab_menu_layout tree with direct references to its icon and to the tab root.
 * The inflate overloads inflate the layout and pass the root to bind. bind requires one child,
 * nav_icon, and throws a NullPointerException naming the id if it is absent.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

/**
 * View binding for the {@code tab_menu_layout} layout.
 */
public final class TabMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navIcon;

  /**
   * Same object as rootView, since bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout navTab;

  private TabMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView navIcon,
      @NonNull ConstraintLayout navTab) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.navTab = navTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is optional and done afterwards, so
    // bind receives the layout's root.
    View root = inflater.inflate(R.layout.tab_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block. Reaching the code after it means nav_icon was missing.
    missingId: {
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout navTab = (ConstraintLayout) rootView;

      return new TabMenuLayoutBinding((ConstraintLayout) rootView, navIcon, navTab);
    }
    // getResourceName yields the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
