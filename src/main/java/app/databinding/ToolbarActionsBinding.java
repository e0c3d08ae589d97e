/*
 * Binds three text labels and three image buttons that are inflated into a parent the caller
 * supplies. inflate attaches the layout and calls bind on parent. bind looks up the labels first
 * and then the buttons, stops at the first missing id, and throws with its resource name. All six
 * references and the root are final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.button.CMImageButton;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class ToolbarActionsBinding {
  /**
   * The parent passed to inflate, or whatever view bind was given; kept private with no getter.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final CMImageButton firstButton;

  @NonNull
  public final CMImageButton secondButton;

  @NonNull
  public final CMImageButton thirdButton;

  private ToolbarActionsBinding(@NonNull View rootView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel,
      @NonNull CMImageButton firstButton, @NonNull CMImageButton secondButton,
      @NonNull CMImageButton thirdButton) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @NonNull
  public static ToolbarActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected with the message "parent" before inflating, since the layout is attached to it and
    // bind searches from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.toolbarActions, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarActionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, and id still names the view that was
    // missing.
    missingId: {
      id = NavigationIds.toolbarFirstLabel;
      AppCompatTextView firstLabel = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = NavigationIds.toolbarSecondLabel;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = NavigationIds.toolbarThirdLabel;
      AppCompatTextView thirdLabel = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Buttons are checked only after all three labels are found, so a missing label is reported
      // ahead of a missing button.
      id = NavigationIds.toolbarFirstButton;
      CMImageButton firstButton = (CMImageButton) ViewFinder.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = NavigationIds.toolbarSecondButton;
      CMImageButton secondButton = (CMImageButton) ViewFinder.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = NavigationIds.toolbarThirdButton;
      CMImageButton thirdButton = (CMImageButton) ViewFinder.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      return new ToolbarActionsBinding(rootView, firstLabel, secondLabel, thirdLabel, firstButton,
          secondButton, thirdButton);
    }
    // For example, with all labels present but secondButton missing, the message names
    // toolbarSecondButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
