/*
 * Binds a layout of two buttons, two plain divider views and three texts to typed, final fields.
 * inflate places the layout's views straight into a required parent and binds against that parent.
 * bind looks up all seven children by id in order and returns a holder, or throws with the
 * resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class ReservationButtonsBinding {
  @NonNull
  public final CMButton buttonOne;

  @NonNull
  public final CMButton buttonTwo;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  private final View root;

  private ReservationButtonsBinding(@NonNull View root, @NonNull CMButton buttonOne,
      @NonNull CMButton buttonTwo, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree) {
    this.root = root;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  public static ReservationButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check rejects a null
    // parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then receives parent
    // and finds the new children beneath it.
    inflater.inflate(LayoutIds.reservationButtons, parent);
    return bind(parent);
  }

  @NonNull
  public static ReservationButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search. A break exits this block with id naming the
    // missing view, while full success returns early and never reaches the throw.
    missingId: {
      id = ErrorCodes.reservationButtonsButtonOne;
      CMButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ErrorCodes.reservationButtonsButtonTwo;
      CMButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ErrorCodes.reservationButtonsDividerTop;
      // The dividers are typed as plain View, so any view class with these ids is accepted. The
      // button and text lookups instead fail with ClassCastException on a type mismatch.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ErrorCodes.reservationButtonsDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ErrorCodes.reservationButtonsLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ErrorCodes.reservationButtonsLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ErrorCodes.reservationButtonsLabelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new ReservationButtonsBinding(rootView, buttonOne, buttonTwo, dividerTop, dividerBottom,
          labelOne, labelTwo, labelThree);
    }
    // Reached only through a break. For example, if labelTwo is absent, the first five lookups
    // passed and the message names labelTwo's id. getResourceName throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
