/*
 * Collects typed references to a border view, four text views and two guidelines found under a
 * given parent. inflate inflates LayoutIds.guidelineText into the parent, attaching the new
 * children to it. It then binds against the parent itself, so rootView is that parent rather than
 * a separately inflated root. bind checks the IDs in a fixed order and reports the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.LayoutIds;
import app.res.ViewIds;
import views.ViewFinder;

public final class GuidelineTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView topText;

  private GuidelineTextBinding(@NonNull View rootView, @NonNull View border,
      @NonNull AppCompatTextView firstText, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView topText) {
    this.rootView = rootView;
    this.border = border;
    this.firstText = firstText;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.topText = topText;
  }

  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block to the throw at its end. Because id is reassigned
    // before each lookup, the exception names the first missing ID: for example guideEnd, when
    // border and firstText exist but guideEnd does not.
    missingId: {
      id = ViewIds.border;
      // border is kept as a plain View, so no cast can fail for it. The other lookups cast and
      // throw ClassCastException if the found view has another type.
      View border = ViewFinder.findChildById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.guideEnd;
      Guideline guideEnd = (Guideline) ViewFinder.findChildById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ViewIds.guideStart;
      Guideline guideStart = (Guideline) ViewFinder.findChildById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.topText;
      AppCompatTextView topText = (AppCompatTextView) ViewFinder.findChildById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new GuidelineTextBinding(rootView, border, firstText, guideEnd, guideStart, secondText,
          thirdText, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit check makes a null parent fail here
    // with the name "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.guidelineText, parent);
    return bind(parent);
  }
}
