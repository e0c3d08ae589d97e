/*
 * Binds a list view held inside a back-button frame layout that is the layout's root. inflate
 * builds the layout detached, adds it to the parent only when asked, and binds against the new
 * root. bind finds the list, then casts the root and stores it both as rootView and as backFrame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class RecyclerBackFrameBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final CMBackButtonFrameLayout backFrame;

  private RecyclerBackFrameBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull CMBackButtonFrameLayout backFrame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.backFrame = backFrame;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBackFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.backRecyclerId;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after the list is found. A root of another type that holds the list
      // throws ClassCastException, while one without the list throws the missing-view error first.
      CMBackButtonFrameLayout backFrame = (CMBackButtonFrameLayout) rootView;
      return new RecyclerBackFrameBinding((CMBackButtonFrameLayout) rootView, recyclerView, backFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerBackFrameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; only addView dereferences it.
    View root = inflater.inflate(LayoutIds.backRecyclerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
