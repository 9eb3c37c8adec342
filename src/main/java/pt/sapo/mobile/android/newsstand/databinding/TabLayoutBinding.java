/*
 * Holds the views of one inflated tab_layout tree in fields, so callers can reach the tab's icon
 * and label without looking them up again. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the two required children, or throws if one is absent, and then builds
 * the instance. bind can also wrap a root that was inflated some other way.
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
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

/**
 * View binding for the {@code tab_layout} layout.
 */
public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ProximaNovaTextView navLabel;

  /**
   * This is not a child lookup: bind stores the root view here, so navTab and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout navTab;

  private TabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView navIcon,
      @NonNull ProximaNovaTextView navLabel, @NonNull ConstraintLayout navTab) {
    this.rootView = rootView;
    this.navIcon = navIcon;
    this.navLabel = navLabel;
    this.navTab = navTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have nothing to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that fitting layout params are built. Attaching is done by hand
    // below, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. A break therefore leaves id naming the first
    // required view that was not found.
    missingId: {
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_label;
      ProximaNovaTextView navLabel = ViewBindings.findChildViewById(rootView, id);
      if (navLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout navTab = (ConstraintLayout) rootView;

      return new TabLayoutBinding((ConstraintLayout) rootView, navIcon, navLabel, navTab);
    }
    // This turns the numeric id into its full resource name, ending in e.g. "id/nav_label", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
