/*
 * Binds a layout holding a NavigationArrowButton, two AppCompatTextViews, two ImageViews and a
 * ConstraintLayout Guideline. inflate adds the layout's views to a required parent and binds that
 * parent. bind can also be called on any view whose descendants carry these six IDs, and it throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class NavigationArrowBinding {
  /**
   * The view passed to bind, which is parent when the binding is created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NavigationArrowButton arrowButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView leftImage;

  /**
   * A ConstraintLayout Guideline is not drawn and only serves as an anchor for constraints, yet
   * bind still fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  private NavigationArrowBinding(@NonNull View rootView,
                                 @NonNull NavigationArrowButton arrowButton,
                                 @NonNull AppCompatTextView titleText,
                                 @NonNull ImageView leftImage, @NonNull Guideline guideline,
                                 @NonNull ImageView rightImage,
                                 @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.arrowButton = arrowButton;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.guideline = guideline;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static NavigationArrowBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
    // Explicit check, since the annotation alone does not stop a null parent; the message is
    // "parent".
    if (parent == null) {
      throw new java.lang.NullPointerException("parent");
    }
    // The inflated views are attached to parent, so parent becomes the binding's root.
    inflater.inflate(LayoutIds.navigationArrow, parent);
    return NavigationArrowBinding.bind(parent);
  }

  @NonNull
  public static NavigationArrowBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in this order, each setting id first; the first null breaks out with id
    // still naming that view.
    missingId: {
      id = ErrorCodes.arrowButton;
      NavigationArrowButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = ErrorCodes.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorCodes.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ErrorCodes.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ErrorCodes.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ErrorCodes.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new NavigationArrowBinding(rootView, arrowButton, titleText, leftImage, guideline,
          rightImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
