/*
 * Binds the header and two buttons of the dialog_confirmation layout. Unlike the bindings beside
 * it that inflate into a parent, inflate here creates a separate root view. It inflates without
 * attaching, adds the root to parent itself only when asked, and binds the new root rather than
 * the parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

/**
 * View binding of the dialog_confirmation layout (a header and two buttons), written by hand in
 * the form of its generated siblings.
 */
public final class DialogConfirmationBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMButton secondaryButton;

  private DialogConfirmationBinding(@NonNull View rootView, @NonNull AppCompatTextView header,
      @NonNull CMButton primaryButton, @NonNull CMButton secondaryButton) {
    this.rootView = rootView;
    this.header = header;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the
    // returned root carries none until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The header is checked first, then the primary and then the secondary button, and the first
    // one not found leaves its ID in id for the message.
    missingId: {
      id = R.id.dialog_confirmation_header;
      AppCompatTextView header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_primary_button;
      CMButton primaryButton = ViewFinder.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.dialog_confirmation_secondary_button;
      CMButton secondaryButton = ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new DialogConfirmationBinding(rootView, header, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
