/*
 * Binds a screen whose root is a ProgressBackButtonFrameLayout holding a continue button, a
 * content ConstraintLayout, a divider, two radio buttons, a title and a message text. inflate
 * creates the layout from LayoutIds.progressBackButton, optionally adds it to a parent, and hands
 * the root to bind. bind collects the seven children and exposes the root through getRoot. A
 * missing child ends binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMRadioButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class ProgressBackButtonBinding {
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final CMButton continueButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CMRadioButton radioOne;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final CMRadioButton radioTwo;

  private ProgressBackButtonBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull CMButton continueButton, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull CMRadioButton radioOne, @NonNull AppCompatTextView titleText,
      @NonNull TextView messageText, @NonNull CMRadioButton radioTwo) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.radioOne = radioOne;
    this.titleText = titleText;
    this.messageText = messageText;
    this.radioTwo = radioTwo;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBackButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break from this block leaves it pointing at the
    // first child not found, which the error path turns into a resource name.
    missingId: {
      id = ErrorCodes.progressContinueButton;
      CMButton continueButton = (CMButton) ViewFinder.findChildView(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ErrorCodes.progressContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ErrorCodes.progressDivider;
      View divider = ViewFinder.findChildView(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ErrorCodes.progressRadioOne;
      CMRadioButton radioOne = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ErrorCodes.progressTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorCodes.progressMessageText;
      // messageText is a plain TextView, unlike the AppCompatTextView title, so any TextView
      // subclass passes this cast.
      TextView messageText = (TextView) ViewFinder.findChildView(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ErrorCodes.progressRadioTwo;
      CMRadioButton radioTwo = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException only when every child exists.
      return new ProgressBackButtonBinding((ProgressBackButtonFrameLayout) rootView, continueButton,
          contentLayout, divider, radioOne, titleText, messageText, radioTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null and only supplies layout params here. Attaching happens below when
    // attachToParent asks for it.
    View root = inflater.inflate(LayoutIds.progressBackButton, parent, false);
    if (attachToParent) {
      // With attachToParent true, this needs a non-null parent.
      parent.addView(root);
    }
    return ProgressBackButtonBinding.bind(root);
  }
}
