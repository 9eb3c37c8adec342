/*
 * Binds the widget configuration layout, a ConstraintLayout root holding a RecyclerView and two
 * included layouts, into typed fields. inflate creates the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order, wraps the included header and progress
 * layouts in their own bindings, and throws if any child is absent.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.sapo.mobile.android.newsstand.R;

/**
 * A view binding class for the layout resource R.layout.activity_app_widget_config
 */
@SuppressWarnings("all")
public final class ActivityAppWidgetConfigBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView categoriesRv;

@NonNull
public final IncludeHeaderNewsBinding headerContainer;

@NonNull
public final IncludeProgressBinding progress;

private ActivityAppWidgetConfigBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView categoriesRv, @NonNull IncludeHeaderNewsBinding headerContainer,
    @NonNull IncludeProgressBinding progress) {
  this.rootView = rootView;
  this.categoriesRv = categoriesRv;
  this.headerContainer = headerContainer;
  this.progress = progress;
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
public static ActivityAppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflate a new instance of this view hierarchy from the given LayoutInflater. If {@code
 * attachToParent} is {@code true}, the inflated view is attached as a child of {@code parent}.
 */
@NonNull
public static ActivityAppWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
  // receives the layout's own root rather than the parent; parent must be non-null when
  // attachToParent is true.
  View root = inflater.inflate(R.layout.activity_app_widget_config, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Bind a view hierarchy to this class.
 */
@NonNull
public static ActivityAppWidgetConfigBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
  // naming the first view that was not found.
  missingId: {
    id = R.id.categories_rv;
    RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
    if (categoriesRv == null) {
      break missingId;
    }

    id = R.id.header_container;
    View headerContainer = ViewBindings.findChildViewById(rootView, id);
    if (headerContainer == null) {
      break missingId;
    }
    // The included header is exposed through its own binding object rather than as a plain View.
    IncludeHeaderNewsBinding binding_headerContainer = IncludeHeaderNewsBinding.bind(headerContainer);

    id = R.id.progress;
    View progress = ViewBindings.findChildViewById(rootView, id);
    if (progress == null) {
      break missingId;
    }
    IncludeProgressBinding binding_progress = IncludeProgressBinding.bind(progress);

    // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
    // ClassCastException.
    return new ActivityAppWidgetConfigBinding((ConstraintLayout) rootView, categoriesRv,
        binding_headerContainer, binding_progress);
  }
  // Reached only through a break; the resource name of the missing id goes into the exception
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
