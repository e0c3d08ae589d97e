/*
 * Binds the views of a layout that is inflated straight into a supplied parent: a back button, a
 * collapsing toolbar, a constraint layout, a recycler view and a text view. inflate adds the
 * layout's views to parent and then binds against parent itself, so bind expects the container
 * holding these children rather than a separate layout root. bind checks the five IDs in order and
 * throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMBackButton;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class CollapsingListBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMBackButton backButton;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CMEpoxyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  private CollapsingListBinding(@NonNull View rootView, @NonNull CMBackButton backButton,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull ConstraintLayout layout,
      @NonNull CMEpoxyRecyclerView recyclerView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static CollapsingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // With the toolbar absent, the message names ViewIds.collapsingToolbar even if views checked
    // later are also absent.
    missingId: {
      id = ViewIds.collapsingBackButton;
      CMBackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.collapsingLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.collapsingRecyclerView;
      CMEpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.collapsingTextView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CollapsingListBinding(rootView, backButton, toolbar, layout, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming it before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, which is why the following
    // bind searches parent.
    inflater.inflate(LayoutIds.collapsingList, parent);
    return bind(parent);
  }
}
