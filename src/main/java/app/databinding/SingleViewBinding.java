/*
 * Binds a single view, typed only as View, from a layout merged into a parent. inflate attaches
 * the layout, and bind finds the view under the start guideline ID or throws naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class SingleViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so any view class carrying the ID is accepted, and callers must cast for
   * anything more specific.
   */
  @NonNull
  public final View content;

  private SingleViewBinding(@NonNull View rootView, @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static SingleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // This is the same ID that FilterTraitChipGroupBinding binds as its start guideline.
      id = NavigationIds.startGuidelineId;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new SingleViewBinding(rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.singleViewLayout, parent);
    return bind(parent);
  }
}
