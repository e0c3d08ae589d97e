/*
 * Binds a row layout with a title, a subtitle, a first icon, a label and a second icon. inflate
 * attaches the layout to a parent, and the views are then looked up from that parent. The holder
 * exposes the text views under field names that differ from the lookup names, so the constructor
 * is where the two sets are matched up.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.Ids;
import app.resources2.Menus;
import views.ViewFinder;

public final class IconTextRowBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView ralretiaRadioButtonTitle;

  @NonNull
  public final AppCompatTextView ralretiaRadioButtonDescription;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final AppCompatTextView ralretiaRadioButtonLabelEnd;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Parameters map to fields by position: titleText, subtitleText and label go to the title,
   * description and end-label text fields. The constructor is private, so only bind creates
   * instances.
   */
  private IconTextRowBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView firstIcon,
      @NonNull AppCompatTextView label, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.ralretiaRadioButtonTitle = titleText;
    this.ralretiaRadioButtonDescription = subtitleText;
    this.firstIcon = firstIcon;
    this.ralretiaRadioButtonLabelEnd = label;
    this.secondIcon = secondIcon;
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in constructor order, and the first null one ends the block with id still
    // set, so the message names that view. For example, if the title, subtitle and first icon were
    // found but the label was not, the label's id is reported.
    missingId: {
      id = Ids.iconRowTitleText;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.iconRowSubtitleText;
      AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.iconRowFirstIcon;
      ImageView firstIcon = ViewFinder.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = Ids.iconRowLabel;
      AppCompatTextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = Ids.iconRowSecondIcon;
      ImageView secondIcon = ViewFinder.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      return new IconTextRowBinding(rootView, titleText, subtitleText, firstIcon, label, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Menus.iconTextRow, parent);
    return bind(parent);
  }
}
