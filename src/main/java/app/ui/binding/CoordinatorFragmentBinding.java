/*
 * Binds a layout whose root is a CoordinatorLayout containing one FragmentContainerView. inflate
 * and inflateWithParent both end in bind. bind casts the root, finds the container by ID and
 * throws with the ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CoordinatorFragmentBinding {
  /**
   * Same object as coordinatorLayout, since bind passes the cast root twice.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private CoordinatorFragmentBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull CoordinatorLayout coordinatorLayout,
                                     @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated detached and gets no
    // layout params from a parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CoordinatorFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                             ViewGroup parent,
                                                             boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.coordinatorFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CoordinatorFragmentBinding.bind(root);
  }

  @NonNull
  public static CoordinatorFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of another type throws ClassCastException even
    // when the container exists.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    missingId: {
      id = ErrorCodes.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new CoordinatorFragmentBinding(coordinatorLayout, coordinatorLayout, fragmentContainer);
    }
    // id can only hold the container's ID here, because that is the single lookup bind makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
