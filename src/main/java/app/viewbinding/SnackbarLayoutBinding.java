/*
 * Binds the emoji, title, arrow, chevron and subtitle views of the snackbar_layout layout. inflate
 * adds the layout's children into the given parent and binds the parent. Unlike SnackbarBinding,
 * no separate root is created, and getRoot() returns the parent.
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
 * Holds the views of the snackbar_layout layout, which its view inflates into itself.
 */
public final class SnackbarLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView emoji;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView twoLineSnackbarArrow;

  @NonNull
  public final AppCompatImageView twoLineSnackbarChevron;

  @NonNull
  public final AppCompatTextView twoLineSnackbarSubtitle;

  private SnackbarLayoutBinding(@NonNull View rootView, @NonNull AppCompatTextView emoji, @NonNull AppCompatTextView title, @NonNull AppCompatImageView twoLineSnackbarArrow, @NonNull AppCompatImageView twoLineSnackbarChevron, @NonNull AppCompatTextView twoLineSnackbarSubtitle) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.title = title;
    this.twoLineSnackbarArrow = twoLineSnackbarArrow;
    this.twoLineSnackbarChevron = twoLineSnackbarChevron;
    this.twoLineSnackbarSubtitle = twoLineSnackbarSubtitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order (emoji, title, arrow, chevron, subtitle), and the first one
    // that returns null ends the block with id still naming that view. For example, if only the
    // chevron is missing, the message ends with the resource name of two_line_snackbar_chevron.
    missingId: {
      id = R.id.snackbar_layout_emoji;
      AppCompatTextView emoji = ViewFinder.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.snackbar_layout_title;
      AppCompatTextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two_line_snackbar_arrow;
      AppCompatImageView twoLineSnackbarArrow = ViewFinder.findChildViewById(rootView, id);
      if (twoLineSnackbarArrow == null) {
        break missingId;
      }

      id = R.id.two_line_snackbar_chevron;
      AppCompatImageView twoLineSnackbarChevron = ViewFinder.findChildViewById(rootView, id);
      if (twoLineSnackbarChevron == null) {
        break missingId;
      }

      id = R.id.two_line_snackbar_subtitle;
      AppCompatTextView twoLineSnackbarSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (twoLineSnackbarSubtitle == null) {
        break missingId;
      }

      return new SnackbarLayoutBinding(rootView, emoji, title, twoLineSnackbarArrow, twoLineSnackbarChevron, twoLineSnackbarSubtitle);
    }
    // This line runs only after a break. The name is looked up through the root view's resources,
    // so the message shows the ID's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is turned away before inflating, since the views are added into it and then
    // found through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.snackbar_layout, parent);
    return bind(parent);
  }
}
