/*
 * Binds a layout whose root is a ConstraintLayout holding a title, two material texts and a footer
 * text. inflate creates the tree detached, optionally adds it to the parent, and binds from the
 * new root itself rather than from the parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.Ids;
import app.resources2.Menus;
import com.google.android.material.textview.MaterialTextView;
import views.ViewFinder;

public final class ConstraintTextBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialTextView firstMaterialText;

  @NonNull
  public final MaterialTextView secondMaterialText;

  @NonNull
  public final AppCompatTextView footerText;

  private ConstraintTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView titleText,
      @NonNull MaterialTextView firstMaterialText, @NonNull MaterialTextView secondMaterialText,
      @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.titleText = titleText;
    this.firstMaterialText = firstMaterialText;
    this.secondMaterialText = secondMaterialText;
    this.footerText = footerText;
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootLayout) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of a missing-view message. The same object later fills both
    // rootLayout and the public layout field.
    ConstraintLayout layoutView = (ConstraintLayout) rootLayout;

    int id;
    // The first null lookup ends the block with id naming that view. For example, a missing footer
    // text reports the footer id after the other three views were found.
    missingId: {
      id = Ids.constraintTextTitle;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootLayout, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.constraintTextFirstMaterialText;
      MaterialTextView firstMaterialText = ViewFinder.findChildViewById(rootLayout, id);
      if (firstMaterialText == null) {
        break missingId;
      }

      id = Ids.constraintTextSecondMaterialText;
      MaterialTextView secondMaterialText = ViewFinder.findChildViewById(rootLayout, id);
      if (secondMaterialText == null) {
        break missingId;
      }

      id = Ids.constraintTextFooter;
      AppCompatTextView footerText = ViewFinder.findChildViewById(rootLayout, id);
      if (footerText == null) {
        break missingId;
      }

      return new ConstraintTextBinding((ConstraintLayout) rootLayout, layoutView, titleText,
          firstMaterialText, secondMaterialText, footerText);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view out of parent while still letting parent shape its layout
    // params. When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(Menus.constraintText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
