/*
 * Wraps the single progress bar of a layout that inflate attaches to a parent, finding it by id
 * from that parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.resources2.Ids;
import app.resources2.Menus;
import views.ViewFinder;

public final class ProgressBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressStatusIndicator;

  private ProgressBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressStatusIndicator = progressBar;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means the progress bar was not found, and its id
    // is reported.
    missingId: {
      id = Ids.progressBarView;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBarBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form adds the layout to parent and returns parent, which becomes the search
    // root and the stored root view.
    inflater.inflate(Menus.progressBar, parent);
    return bind(parent);
  }
}
