/*
 * Binds two guidelines, a title and a subtitle text, a toggle and a progress bar from a layout
 * that inflate attaches directly into a given parent. bind looks up the six IDs in order under the
 * view it is given and either returns all of them or throws naming the first ID not found. The
 * searched view is kept only in the private rootView field and is not exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class ToggleProgressBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CMToggle toggle;

  @NonNull
  public final ProgressBar progressBar;

  private ToggleProgressBinding(@NonNull View rootView, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull CMToggle toggle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toggle = toggle;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ToggleProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // Order matters only for the message: with both the toggle and the progress bar absent, the
    // exception names ViewIds.toggle because it is checked first.
    missingId: {
      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.toggleTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toggleSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      CMToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ToggleProgressBinding(rootView, guidelineStart, guidelineEnd, titleText, subtitleText, toggle, progressBar);
    }
    // getResourceName maps id to its resource name for the message, and throws
    // Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToggleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check rejects a null parent before inflation, since the @NonNull
    // annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Inflating with parent as root attaches the views to it, so bind is called on parent rather
    // than on a separate root.
    inflater.inflate(LayoutIds.toggleProgress, parent);
    return bind(parent);
  }
}
