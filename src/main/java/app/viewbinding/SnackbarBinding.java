/*
 * Binds the six views of the snackbar layout: action button, action icon, description, emoji,
 * message and title. inflate(inflater) builds a detached root, while the three-argument form
 * inflates against the parent for layout params and adds the root to it only when attachToParent
 * is set. Both forms then bind the new root, not the parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the snackbar layout, which its view inflates into itself.
 */
public final class SnackbarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView snackbarActionButton;

  @NonNull
  public final AppCompatImageView snackbarActionIcon;

  @NonNull
  public final AppCompatTextView snackbarDescription;

  @NonNull
  public final AppCompatTextView snackbarEmoji;

  @NonNull
  public final AppCompatTextView snackbarMessage;

  @NonNull
  public final AppCompatTextView snackbarTitle;

  private SnackbarBinding(@NonNull View rootView, @NonNull AppCompatTextView snackbarActionButton, @NonNull AppCompatImageView snackbarActionIcon, @NonNull AppCompatTextView snackbarDescription, @NonNull AppCompatTextView snackbarEmoji, @NonNull AppCompatTextView snackbarMessage, @NonNull AppCompatTextView snackbarTitle) {
    this.rootView = rootView;
    this.snackbarActionButton = snackbarActionButton;
    this.snackbarActionIcon = snackbarActionIcon;
    this.snackbarDescription = snackbarDescription;
    this.snackbarEmoji = snackbarEmoji;
    this.snackbarMessage = snackbarMessage;
    this.snackbarTitle = snackbarTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order action button, action icon, description, emoji, message, title. For
    // example, with both the emoji and the title missing, the lookup breaks at the emoji and the
    // exception names snackbar_emoji.
    missingId: {
      id = R.id.snackbar_action_button;
      AppCompatTextView snackbarActionButton = ViewFinder.findChildViewById(rootView, id);
      if (snackbarActionButton == null) {
        break missingId;
      }

      id = R.id.snackbar_action_icon;
      AppCompatImageView snackbarActionIcon = ViewFinder.findChildViewById(rootView, id);
      if (snackbarActionIcon == null) {
        break missingId;
      }

      id = R.id.snackbar_description;
      AppCompatTextView snackbarDescription = ViewFinder.findChildViewById(rootView, id);
      if (snackbarDescription == null) {
        break missingId;
      }

      id = R.id.snackbar_emoji;
      AppCompatTextView snackbarEmoji = ViewFinder.findChildViewById(rootView, id);
      if (snackbarEmoji == null) {
        break missingId;
      }

      id = R.id.snackbar_message;
      AppCompatTextView snackbarMessage = ViewFinder.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      AppCompatTextView snackbarTitle = ViewFinder.findChildViewById(rootView, id);
      if (snackbarTitle == null) {
        break missingId;
      }

      return new SnackbarBinding(rootView, snackbarActionButton, snackbarActionIcon, snackbarDescription, snackbarEmoji, snackbarMessage, snackbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root that has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is what bind must receive here.
    View root = inflater.inflate(R.layout.snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
