/*
 * Binds the cover details layout into typed fields. These are a ConstraintLayout root with a
 * HackyViewPager, image buttons for the archive, board, browser, share and star actions, floating
 * buttons, masks, an included ads layout and a snackbar container. inflate creates the tree and
 * passes it to bind, which finds each required child by id in declaration order and wraps the
 * included ads view in IncludeAdsBinding. The object is built only when every child is found; the
 * first absent id ends the search and is reported by name in a NullPointerException.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.HackyViewPager;

/**
 * A view binding class for the layout resource R.layout.activity_cover_details
 */
@SuppressWarnings("all")
public final class ActivityCoverDetailsBinding implements ViewBinding {
/**
 * The object getRoot returns; bind fills it by casting the inflated root to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageButton archive;

@NonNull
public final FrameLayout archiveMask;

/**
 * Not found by id: bind fills it with the root itself, so container and getRoot refer to the same
 * view.
 */
@NonNull
public final ConstraintLayout container;

@NonNull
public final ImageButton coverDetailBoard;

@NonNull
public final FrameLayout coverDetailBoardMask;

@NonNull
public final FloatingActionButton fabClose;

@NonNull
public final FloatingActionButton fabOptions;

@NonNull
public final FloatingActionButton fabOptionsClose;

@NonNull
public final FrameLayout fabOptionsContainer;

@NonNull
public final Guideline guideline;

/**
 * Holds the binding for the included ads layout, not its bare root view.
 */
@NonNull
public final IncludeAdsBinding includeAddView;

@NonNull
public final ImageButton openInBrowser;

@NonNull
public final ConstraintLayout optionsContainer;

@NonNull
public final ImageButton share;

@NonNull
public final CoordinatorLayout snackContainer;

@NonNull
public final ImageButton starCovers;

@NonNull
public final HackyViewPager vpCoverDetails;

private ActivityCoverDetailsBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageButton archive, @NonNull FrameLayout archiveMask,
    @NonNull ConstraintLayout container, @NonNull ImageButton coverDetailBoard,
    @NonNull FrameLayout coverDetailBoardMask, @NonNull FloatingActionButton fabClose,
    @NonNull FloatingActionButton fabOptions, @NonNull FloatingActionButton fabOptionsClose,
    @NonNull FrameLayout fabOptionsContainer, @NonNull Guideline guideline,
    @NonNull IncludeAdsBinding includeAddView, @NonNull ImageButton openInBrowser,
    @NonNull ConstraintLayout optionsContainer, @NonNull ImageButton share,
    @NonNull CoordinatorLayout snackContainer, @NonNull ImageButton starCovers,
    @NonNull HackyViewPager vpCoverDetails) {
  this.rootView = rootView;
  this.archive = archive;
  this.archiveMask = archiveMask;
  this.container = container;
  this.coverDetailBoard = coverDetailBoard;
  this.coverDetailBoardMask = coverDetailBoardMask;
  this.fabClose = fabClose;
  this.fabOptions = fabOptions;
  this.fabOptionsClose = fabOptionsClose;
  this.fabOptionsContainer = fabOptionsContainer;
  this.guideline = guideline;
  this.includeAddView = includeAddView;
  this.openInBrowser = openInBrowser;
  this.optionsContainer = optionsContainer;
  this.share = share;
  this.snackContainer = snackContainer;
  this.starCovers = starCovers;
  this.vpCoverDetails = vpCoverDetails;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflate a new instance of this view hierarchy from the given LayoutInflater.
 */
@NonNull
public static ActivityCoverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflate a new instance of this view hierarchy from the given LayoutInflater. If {@code
 * attachToParent} is {@code true}, the inflated view is attached as a child of {@code parent}.
 */
@NonNull
public static ActivityCoverDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The view is inflated unattached and then added by hand when asked, so bind is handed the
  // layout root instead of the parent, which may be null only when attachToParent is false.
  View root = inflater.inflate(R.layout.activity_cover_details, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Bind a view hierarchy to this class.
 */
@NonNull
public static ActivityCoverDetailsBinding bind(@NonNull View rootView) {
  int id;
  // Every lookup writes id first, so a break exits this labeled block with id set to the missing
  // view, and the views after it are not searched.
  missingId: {
    id = R.id.archive;
    ImageButton archive = ViewBindings.findChildViewById(rootView, id);
    if (archive == null) {
      break missingId;
    }

    id = R.id.archive_mask;
    FrameLayout archiveMask = ViewBindings.findChildViewById(rootView, id);
    if (archiveMask == null) {
      break missingId;
    }

    // The root's own id is not looked up: the root is cast and reused, so no null check applies to
    // container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    id = R.id.cover_detail_board;
    ImageButton coverDetailBoard = ViewBindings.findChildViewById(rootView, id);
    if (coverDetailBoard == null) {
      break missingId;
    }

    id = R.id.cover_detail_board_mask;
    FrameLayout coverDetailBoardMask = ViewBindings.findChildViewById(rootView, id);
    if (coverDetailBoardMask == null) {
      break missingId;
    }

    id = R.id.fab_close;
    FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
    if (fabClose == null) {
      break missingId;
    }

    id = R.id.fab_options;
    FloatingActionButton fabOptions = ViewBindings.findChildViewById(rootView, id);
    if (fabOptions == null) {
      break missingId;
    }

    id = R.id.fab_options_close;
    FloatingActionButton fabOptionsClose = ViewBindings.findChildViewById(rootView, id);
    if (fabOptionsClose == null) {
      break missingId;
    }

    id = R.id.fab_options_container;
    FrameLayout fabOptionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (fabOptionsContainer == null) {
      break missingId;
    }

    id = R.id.guideline;
    // A Guideline is a view too, so a layout without it fails binding like any other missing
    // child.
    Guideline guideline = ViewBindings.findChildViewById(rootView, id);
    if (guideline == null) {
      break missingId;
    }

    id = R.id.includeAddView;
    View includeAddView = ViewBindings.findChildViewById(rootView, id);
    if (includeAddView == null) {
      break missingId;
    }
    // Built as soon as the include is found, before the lookups that follow it.
    IncludeAdsBinding binding_includeAddView = IncludeAdsBinding.bind(includeAddView);

    id = R.id.open_in_browser;
    ImageButton openInBrowser = ViewBindings.findChildViewById(rootView, id);
    if (openInBrowser == null) {
      break missingId;
    }

    id = R.id.options_container;
    ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (optionsContainer == null) {
      break missingId;
    }

    id = R.id.share;
    ImageButton share = ViewBindings.findChildViewById(rootView, id);
    if (share == null) {
      break missingId;
    }

    id = R.id.snackContainer;
    CoordinatorLayout snackContainer = ViewBindings.findChildViewById(rootView, id);
    if (snackContainer == null) {
      break missingId;
    }

    id = R.id.star_covers;
    ImageButton starCovers = ViewBindings.findChildViewById(rootView, id);
    if (starCovers == null) {
      break missingId;
    }

    id = R.id.vp_cover_details;
    // findChildViewById returns its generic type, so a view of another class at this id would fail
    // with a ClassCastException on this assignment.
    HackyViewPager vpCoverDetails = ViewBindings.findChildViewById(rootView, id);
    if (vpCoverDetails == null) {
      break missingId;
    }

    // Passes the root twice, once as rootView and once as container, along with the ads binding
    // rather than the raw include view.
    return new ActivityCoverDetailsBinding((ConstraintLayout) rootView, archive, archiveMask,
        container, coverDetailBoard, coverDetailBoardMask, fabClose, fabOptions, fabOptionsClose,
        fabOptionsContainer, guideline, binding_includeAddView, openInBrowser, optionsContainer,
        share, snackContainer, starCovers, vpCoverDetails);
  }
  // getResourceName turns the numeric id into its package:type/name form for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
