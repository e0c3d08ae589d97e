/*
 * Holds typed references to every control of a settings screen whose root is a ScrollView:
 * buttons, toggles with labels, text inputs, status texts, a collapsible row, a Compose host view
 * and a nested LinearLayout. bind searches the root for 33 child IDs one after another and fails
 * fast with a NullPointerException naming the first ID it cannot find. It uses the root itself as
 * usageTypeWrapper. inflate builds the tree from LayoutIds.settingsScreen, optionally adds it to
 * the parent, then delegates to bind, so both entry points produce the same fully populated
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.dropdown.CMCollapsibleRow;
import com.ralretia.app.common_presentation.ui.components.text.CMTextView;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;

import app.errors.LayoutIds;
import app.res.ViewIds;
import views.ViewFinder;

public final class SettingsScreenBinding {
  /**
   * The same object as usageTypeWrapper, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First view checked by bind, so its absence is the one reported even when every other view is
   * missing too.
   */
  @NonNull
  public final CMButton actionButton1;

  @NonNull
  public final CMButton actionButton2;

  @NonNull
  public final CMToggle autoToggle;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final CMTextView connectionStatusText;

  @NonNull
  public final CMButton dialogCancelButton;

  @NonNull
  public final CMButton dialogConfirmButton;

  @NonNull
  public final CMButton dialogResetButton;

  @NonNull
  public final CMButton dialogSaveButton;

  @NonNull
  public final CMButton lockButton;

  @NonNull
  public final CMButton readButton;

  @NonNull
  public final CMButton removeButton;

  @NonNull
  public final CMButton scanButton;

  @NonNull
  public final CMCollapsibleRow settingsToggleRow;

  /**
   * A LinearLayout found inside the root, distinct from usageTypeWrapper, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout settingsWrapper;

  @NonNull
  public final CMToggle toggle1;

  @NonNull
  public final CMTextView toggle1Label;

  @NonNull
  public final CMToggle toggle2;

  @NonNull
  public final CMTextView toggle2Label;

  @NonNull
  public final CMButton unlockButton;

  @NonNull
  public final ComposeView usageTypeComposeView;

  @NonNull
  public final CMButton usageTypeAlarmButton;

  @NonNull
  public final CMButton usageTypeRestrictButton;

  /**
   * Not a child lookup: this field is the root view itself cast to ScrollView, identical to what
   * getRoot returns.
   */
  @NonNull
  public final ScrollView usageTypeWrapper;

  @NonNull
  public final CMButton usageTypeWarningButton;

  @NonNull
  public final CMButton writeButton;

  @NonNull
  public final CMButton writeDescButton;

  @NonNull
  public final AppCompatEditText textInput;

  @NonNull
  public final CMButton inputButton1;

  @NonNull
  public final CMButton inputButton2;

  @NonNull
  public final CMButton inputButton3;

  @NonNull
  public final CMButton temperatureButton;

  @NonNull
  public final CMTextView temperatureText;

  @NonNull
  public final CMTextView velocityText;

  /**
   * Parameters are positional and many share the CMButton or CMTextView type. Swapping two
   * arguments in a call still compiles but wires fields to the wrong views, so keep the call in
   * bind aligned with this order.
   */
  private SettingsScreenBinding(@NonNull ScrollView rootView, @NonNull CMButton actionButton1,
      @NonNull CMButton actionButton2, @NonNull CMToggle autoToggle,
      @NonNull AppCompatEditText codeInput, @NonNull CMTextView connectionStatusText,
      @NonNull CMButton dialogCancelButton, @NonNull CMButton dialogConfirmButton,
      @NonNull CMButton dialogResetButton, @NonNull CMButton dialogSaveButton,
      @NonNull CMButton lockButton, @NonNull CMButton readButton, @NonNull CMButton removeButton,
      @NonNull CMButton scanButton, @NonNull CMCollapsibleRow settingsToggleRow,
      @NonNull LinearLayout settingsWrapper, @NonNull CMToggle toggle1,
      @NonNull CMTextView toggle1Label, @NonNull CMToggle toggle2,
      @NonNull CMTextView toggle2Label, @NonNull CMButton unlockButton,
      @NonNull ComposeView usageTypeComposeView, @NonNull CMButton usageTypeAlarmButton,
      @NonNull CMButton usageTypeRestrictButton, @NonNull ScrollView usageTypeWrapper,
      @NonNull CMButton usageTypeWarningButton, @NonNull CMButton writeButton,
      @NonNull CMButton writeDescButton, @NonNull AppCompatEditText textInput,
      @NonNull CMButton inputButton1, @NonNull CMButton inputButton2,
      @NonNull CMButton inputButton3, @NonNull CMButton temperatureButton,
      @NonNull CMTextView temperatureText, @NonNull CMTextView velocityText) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.autoToggle = autoToggle;
    this.codeInput = codeInput;
    this.connectionStatusText = connectionStatusText;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogResetButton = dialogResetButton;
    this.dialogSaveButton = dialogSaveButton;
    this.lockButton = lockButton;
    this.readButton = readButton;
    this.removeButton = removeButton;
    this.scanButton = scanButton;
    this.settingsToggleRow = settingsToggleRow;
    this.settingsWrapper = settingsWrapper;
    this.toggle1 = toggle1;
    this.toggle1Label = toggle1Label;
    this.toggle2 = toggle2;
    this.toggle2Label = toggle2Label;
    this.unlockButton = unlockButton;
    this.usageTypeComposeView = usageTypeComposeView;
    this.usageTypeAlarmButton = usageTypeAlarmButton;
    this.usageTypeRestrictButton = usageTypeRestrictButton;
    this.usageTypeWrapper = usageTypeWrapper;
    this.usageTypeWarningButton = usageTypeWarningButton;
    this.writeButton = writeButton;
    this.writeDescButton = writeDescButton;
    this.textInput = textInput;
    this.inputButton1 = inputButton1;
    this.inputButton2 = inputButton2;
    this.inputButton3 = inputButton3;
    this.temperatureButton = temperatureButton;
    this.temperatureText = temperatureText;
    this.velocityText = velocityText;
  }

  /**
   * Returns the root ScrollView, the same reference as usageTypeWrapper.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Accepts any View but requires it to be a ScrollView that contains every ID below. The returned
   * binding has no null fields.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves the ID
    // of the first absent view for the error message. For example, if actionButton1 and
    // actionButton2 exist but autoToggle is missing, the exception names autoToggle.
    missingId: {
      id = ViewIds.actionButton1;
      CMButton actionButton1 = (CMButton) ViewFinder.findChildById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = ViewIds.actionButton2;
      CMButton actionButton2 = (CMButton) ViewFinder.findChildById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = ViewIds.autoToggle;
      CMToggle autoToggle = (CMToggle) ViewFinder.findChildById(rootView, id);
      if (autoToggle == null) {
        break missingId;
      }

      id = ViewIds.codeInput;
      // Cast to AppCompatEditText. If the view under this ID has another class, the cast throws
      // ClassCastException, which bypasses the missing-ID message.
      AppCompatEditText codeInput = (AppCompatEditText) ViewFinder.findChildById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.connectionStatusText;
      CMTextView connectionStatusText = (CMTextView) ViewFinder.findChildById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = ViewIds.dialogCancelButton;
      CMButton dialogCancelButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = ViewIds.dialogConfirmButton;
      CMButton dialogConfirmButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = ViewIds.dialogResetButton;
      CMButton dialogResetButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (dialogResetButton == null) {
        break missingId;
      }

      id = ViewIds.dialogSaveButton;
      CMButton dialogSaveButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (dialogSaveButton == null) {
        break missingId;
      }

      id = ViewIds.lockButton;
      CMButton lockButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = ViewIds.readButton;
      CMButton readButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = ViewIds.removeButton;
      CMButton removeButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = ViewIds.scanButton;
      CMButton scanButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = ViewIds.settingsToggleRow;
      CMCollapsibleRow settingsToggleRow =
          (CMCollapsibleRow) ViewFinder.findChildById(rootView, id);
      if (settingsToggleRow == null) {
        break missingId;
      }

      id = ViewIds.settingsWrapper;
      LinearLayout settingsWrapper = (LinearLayout) ViewFinder.findChildById(rootView, id);
      if (settingsWrapper == null) {
        break missingId;
      }

      id = ViewIds.toggle1;
      // Toggles and their labels are separate views found by separate IDs, and each is required on
      // its own.
      CMToggle toggle1 = (CMToggle) ViewFinder.findChildById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      id = ViewIds.toggle1Label;
      CMTextView toggle1Label = (CMTextView) ViewFinder.findChildById(rootView, id);
      if (toggle1Label == null) {
        break missingId;
      }

      id = ViewIds.toggle2;
      CMToggle toggle2 = (CMToggle) ViewFinder.findChildById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = ViewIds.toggle2Label;
      CMTextView toggle2Label = (CMTextView) ViewFinder.findChildById(rootView, id);
      if (toggle2Label == null) {
        break missingId;
      }

      id = ViewIds.unlockButton;
      CMButton unlockButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = ViewIds.usageTypeComposeView;
      // The ComposeView is located like any other view. bind only stores the reference and sets no
      // Compose content.
      ComposeView usageTypeComposeView = (ComposeView) ViewFinder.findChildById(rootView, id);
      if (usageTypeComposeView == null) {
        break missingId;
      }

      id = ViewIds.usageTypeAlarmButton;
      CMButton usageTypeAlarmButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (usageTypeAlarmButton == null) {
        break missingId;
      }

      id = ViewIds.usageTypeRestrictButton;
      CMButton usageTypeRestrictButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (usageTypeRestrictButton == null) {
        break missingId;
      }

      // The root is cast here, after 23 lookups have succeeded, so a root that is not a ScrollView
      // throws ClassCastException only once those IDs are all present. No ID is recorded for this
      // step, so it never reaches the missing-ID message.
      ScrollView usageTypeWrapper = (ScrollView) rootView;

      // Lookups resume after the root cast, still in the same first-missing-wins order.
      id = ViewIds.usageTypeWarningButton;
      CMButton usageTypeWarningButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (usageTypeWarningButton == null) {
        break missingId;
      }

      id = ViewIds.writeButton;
      CMButton writeButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      id = ViewIds.writeDescButton;
      CMButton writeDescButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (writeDescButton == null) {
        break missingId;
      }

      // textInput is the second edit field. It is checked after the write buttons, so when both it
      // and writeButton are missing, the message names writeButton.
      id = ViewIds.textInput;
      AppCompatEditText textInput = (AppCompatEditText) ViewFinder.findChildById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ViewIds.inputButton1;
      CMButton inputButton1 = (CMButton) ViewFinder.findChildById(rootView, id);
      if (inputButton1 == null) {
        break missingId;
      }

      id = ViewIds.inputButton2;
      CMButton inputButton2 = (CMButton) ViewFinder.findChildById(rootView, id);
      if (inputButton2 == null) {
        break missingId;
      }

      // The three input buttons are looked up in numeric order, so if inputButton2 and
      // inputButton3 are both missing, the error names inputButton2.
      id = ViewIds.inputButton3;
      CMButton inputButton3 = (CMButton) ViewFinder.findChildById(rootView, id);
      if (inputButton3 == null) {
        break missingId;
      }

      id = ViewIds.temperatureButton;
      CMButton temperatureButton = (CMButton) ViewFinder.findChildById(rootView, id);
      if (temperatureButton == null) {
        break missingId;
      }

      id = ViewIds.temperatureText;
      CMTextView temperatureText = (CMTextView) ViewFinder.findChildById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // Last required view. Passing this check means all 33 lookups succeeded and none of the
      // locals can be null.
      id = ViewIds.velocityText;
      CMTextView velocityText = (CMTextView) ViewFinder.findChildById(rootView, id);
      if (velocityText == null) {
        break missingId;
      }

      // usageTypeWrapper is passed first as the root and again in its own slot, so getRoot and the
      // usageTypeWrapper field always refer to one ScrollView.
      return new SettingsScreenBinding(usageTypeWrapper, actionButton1, actionButton2,
          autoToggle, codeInput, connectionStatusText, dialogCancelButton, dialogConfirmButton,
          dialogResetButton, dialogSaveButton, lockButton, readButton, removeButton, scanButton,
          settingsToggleRow, settingsWrapper, toggle1, toggle1Label, toggle2, toggle2Label,
          unlockButton, usageTypeComposeView, usageTypeAlarmButton, usageTypeRestrictButton,
          usageTypeWrapper, usageTypeWarningButton, writeButton, writeDescButton, textInput,
          inputButton1, inputButton2, inputButton3, temperatureButton, temperatureText,
          velocityText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params and returns the new
    // root. parent may be null when attachToParent is false.
    View root = inflater.inflate(LayoutIds.settingsScreen, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the returned object is valid whether or not the
    // view was attached.
    return bind(root);
  }
}
