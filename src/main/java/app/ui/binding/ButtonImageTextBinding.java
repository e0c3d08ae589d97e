/*
 * Holds typed references to the views of an inflated layout: a root frame layout, a constraint
 * layout, a button, a top and a bottom text view, an icon and a footer text view. Callers get an
 * instance either from inflate, which builds the layout and then binds it, or from bind on a view
 * tree they already have. bind resolves each view by ID in a fixed order and either returns a
 * fully populated instance or throws, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class ButtonImageTextBinding {
  /**
   * Same object as contentRoot; kept private and exposed through getRoot.
   */
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CMButton button;

  @NonNull
  public final AppCompatTextView textTop;

  @NonNull
  public final AppCompatTextView textBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBackButtonFrameLayout contentRoot;

  @NonNull
  public final AppCompatTextView footerText;

  private ButtonImageTextBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CMButton button, @NonNull AppCompatTextView textTop,
      @NonNull AppCompatTextView textBottom, @NonNull ImageView icon,
      @NonNull ProgressBackButtonFrameLayout contentRoot,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.layout = layout;
    this.button = button;
    this.textTop = textTop;
    this.textBottom = textBottom;
    this.icon = icon;
    this.contentRoot = contentRoot;
    this.footerText = footerText;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so when a lookup returns null and the block is left,
   * id still names the view that was not found; for example, if textBottom is absent, the
   * exception message carries the resource name for ViewIds.textBottom.
   */
  @NonNull
  public static ButtonImageTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.buttonImageTextLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.buttonImageTextButton;
      CMButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.textTop;
      AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = ViewIds.textBottom;
      AppCompatTextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = ViewIds.buttonImageTextIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast needs no lookup and throws ClassCastException if rootView is not a
      // ProgressBackButtonFrameLayout; it runs before the footer lookup, so a root of the wrong
      // type fails here even when the footer is also absent.
      ProgressBackButtonFrameLayout contentRoot = (ProgressBackButtonFrameLayout) rootView;

      id = ViewIds.buttonImageTextFooterText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ButtonImageTextBinding((ProgressBackButtonFrameLayout) rootView, layout, button, textTop, textBottom, icon, contentRoot, footerText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonImageTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // returning the inflated root itself; parent must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(LayoutIds.buttonImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
