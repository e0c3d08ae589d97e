/*
 * Wraps the action_buttons layout in an object that holds typed references to its two text views,
 * three buttons and root container. Both inflate entry points inflate the layout and pass the
 * resulting root to bind. bind looks up each required child by id, then either builds the binding
 * or throws, naming the first id that was missing. The root is held twice, privately as rootView
 * for getRoot and publicly as container, and both point at the same ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

public final class ActionButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CMButton cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CMButton proceedButton;

  @NonNull
  public final CMButton resetButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  /**
   * Arguments arrive by position from bind. title and title2 share a type, and so do the three
   * CMButtons, so swapping two of them would still compile and would silently mislabel views.
   */
  private ActionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title2, @NonNull CMButton cancelButton,
      @NonNull ConstraintLayout container, @NonNull CMButton proceedButton,
      @NonNull CMButton resetButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.proceedButton = proceedButton;
    this.resetButton = resetButton;
    this.title = title;
    this.title2 = title2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and bind receives the
    // inflated root rather than the parent. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup yields null, the break leaves id holding the
    // resource id that was missing, so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_2;
      AppCompatTextView title2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      CMButton cancelButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root itself serves as the container. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException instead of the missing-view exception, and it runs only after
      // the three earlier lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.proceed_button;
      CMButton proceedButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      CMButton resetButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new ActionButtonsBinding(container, title, title2, cancelButton, container,
          proceedButton, resetButton);
    }
    // getResourceName expands the numeric id into its full package:type/entry name. For example, a
    // missing reset button gives a message ending in id/reset_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
