/*
 * Holds typed references to the views of the activity_headlines layout, so callers can reach them
 * without searching the view tree themselves. Both inflate variants build the layout and pass its
 * root to bind. bind looks up 22 child views by id in a fixed order, stops at the first lookup
 * that returns null, and throws a NullPointerException naming that id. Only when every lookup
 * succeeds does bind cast the root to ConstraintLayout and pass all references to the private
 * constructor, so every public field of a returned binding is non-null. The fields are final, so a
 * binding keeps pointing at the views it was built with.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. One instance matches one inflated or bound view tree.
 */
public final class ActivityHeadlinesBinding implements ViewBinding {
  /**
   * This is the layout root, exposed only through getRoot. It is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archive;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Here container is a child found by R.id.container, not the root. The root is held separately
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProximaNovaTextView date;

  @NonNull
  public final FloatingActionButton fabClose;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final ProximaNovaTextView headerTitle;

  @NonNull
  public final RecyclerView headlinesList;

  @NonNull
  public final CardView horizontalLine;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final ProximaNovaTextView newspaperTitle;

  @NonNull
  public final ImageView openBrowser;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final ProximaNovaTextView periodicity;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final CardView snack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given. The argument order must match the order bind passes them in,
   * so adding a view means changing the field list, this signature and the call in bind together.
   */
  private ActivityHeadlinesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView archive,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout container, @NonNull ImageView coverImage,
      @NonNull ProximaNovaTextView date, @NonNull FloatingActionButton fabClose,
      @NonNull ImageView favorite, @NonNull AppBarLayout header,
      @NonNull ProximaNovaTextView headerTitle, @NonNull RecyclerView headlinesList,
      @NonNull CardView horizontalLine, @NonNull CardView imageCard,
      @NonNull ConstraintLayout innerContainer, @NonNull CoordinatorLayout mainCoordinator,
      @NonNull ProximaNovaTextView newspaperTitle, @NonNull ImageView openBrowser,
      @NonNull ConstraintLayout optionsContainer, @NonNull ProximaNovaTextView periodicity,
      @NonNull NestedScrollView scrollContainer, @NonNull ImageView share, @NonNull CardView snack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.archive = archive;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.coverImage = coverImage;
    this.date = date;
    this.fabClose = fabClose;
    this.favorite = favorite;
    this.header = header;
    this.headerTitle = headerTitle;
    this.headlinesList = headlinesList;
    this.horizontalLine = horizontalLine;
    this.imageCard = imageCard;
    this.innerContainer = innerContainer;
    this.mainCoordinator = mainCoordinator;
    this.newspaperTitle = newspaperTitle;
    this.openBrowser = openBrowser;
    this.optionsContainer = optionsContainer;
    this.periodicity = periodicity;
    this.scrollContainer = scrollContainer;
    this.share = share;
    this.snack = snack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent, if given, then only supplies layout
    // params, and the returned view is the layout root rather than the parent. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_headlines, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on one returned by inflate.
   */
  @NonNull
  public static ActivityHeadlinesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Only the return
    // inside the block leaves bind normally.
    missingId: {
      // The lookup order decides which id is reported. For example, if both archive and toolbar
      // are absent, the error names archive because its check runs first.
      id = R.id.archive;
      // findChildViewById returns a generic type. A view that has this id but another class
      // therefore fails this assignment with a ClassCastException instead of yielding null.
      ImageView archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.date;
      ProximaNovaTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      ProximaNovaTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headlines_list;
      RecyclerView headlinesList = ViewBindings.findChildViewById(rootView, id);
      if (headlinesList == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      CardView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.main_coordinator;
      CoordinatorLayout mainCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (mainCoordinator == null) {
        break missingId;
      }

      id = R.id.newspaper_title;
      ProximaNovaTextView newspaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (newspaperTitle == null) {
        break missingId;
      }

      // openBrowser is written in camelCase, unlike most ids here, and R.id.openBrowser is the
      // exact id looked up.
      id = R.id.openBrowser;
      ImageView openBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openBrowser == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.periodicity;
      ProximaNovaTextView periodicity = ViewBindings.findChildViewById(rootView, id);
      if (periodicity == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.snack;
      CardView snack = ViewBindings.findChildViewById(rootView, id);
      if (snack == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 22 references are known to be non-null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type therefore fails
      // with a ClassCastException only after all 22 children have been found.
      return new ActivityHeadlinesBinding((ConstraintLayout) rootView, archive,
          collapsingToolbarLayout, container, coverImage, date, fabClose, favorite, header,
          headerTitle, headlinesList, horizontalLine, imageCard, innerContainer, mainCoordinator,
          newspaperTitle, openBrowser, optionsContainer, periodicity, scrollContainer, share, snack,
          toolbar);
    }
    // id still holds the value set just before the lookup that failed. getResourceName turns it
    // into a name of the form package:id/entry, for example ending in id/snack when snack was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
