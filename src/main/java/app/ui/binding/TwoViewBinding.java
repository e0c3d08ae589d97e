/*
 * Binds one required child, found under ErrorCodes.twoViewContent, beneath a root view. inflate
 * adds the LayoutIds.twoView content to the given parent and binds the parent, so the binding's
 * root is the parent rather than the inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class TwoViewBinding {
  @NonNull private final View rootView;

  @NonNull public final View content;

  private TwoViewBinding(
      @NonNull View rootView,
      @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static TwoViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is not needed because
    // binding starts from parent.
    inflater.inflate(LayoutIds.twoView, parent);
    return TwoViewBinding.bind(parent);
  }

  @NonNull
  public static TwoViewBinding bind(@NonNull View rootView) {
    int id;
    id = ErrorCodes.twoViewContent;
    View contentView = ViewFinder.findChildViewById(rootView, id);
    // With a single lookup the check is one branch rather than a nested chain, and the message
    // always names the content id.
    if (contentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TwoViewBinding(rootView, contentView);
  }
}
