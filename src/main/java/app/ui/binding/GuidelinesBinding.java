/*
 * Binds a layout with a LinearLayout, two Guidelines and a text view. inflate adds the layout's
 * views directly to the given parent and then binds against that parent, so the lookups in bind
 * search the parent's tree. Lookups run in a fixed order and stop at the first one that returns
 * null. That null becomes a NullPointerException naming the view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class GuidelinesBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatTextView textView;

  private GuidelinesBinding(@NonNull View rootView, @NonNull LinearLayout layout,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.textView = textView;
  }

  @NonNull
  public static GuidelinesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each search, so after a break it names the first missing view. For
    // example, if both guidelines are absent, the message reports only guidelineStart.
    missingId: {
      id = ErrorCodes.guidelinesLayout;
      LinearLayout layout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ErrorCodes.guidelinesGuidelineStart;
      Guideline guidelineStart = (Guideline) ViewFinder.findChildView(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ErrorCodes.guidelinesGuidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewFinder.findChildView(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ErrorCodes.guidelinesTextView;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GuidelinesBinding(rootView, layout, guidelineStart, guidelineEnd, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // No attach flag is taken, because with a non-null parent this form of inflate attaches the
    // new views to parent.
    inflater.inflate(LayoutIds.guidelines, parent);
    return GuidelinesBinding.bind(parent);
  }
}
