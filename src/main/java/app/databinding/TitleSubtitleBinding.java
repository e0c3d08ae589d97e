/*
 * Gives typed access to a title and a subtitle text view after the layout has been inflated into a
 * parent the caller supplies. bind searches from that parent, stores it as the root without
 * exposing it, and throws with the first of the two ids it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class TitleSubtitleBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private TitleSubtitleBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates and attaches in one call; bind then takes parent, not the inflated view, as its
    // root.
    inflater.inflate(LayoutIds.titleSubtitle, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = NavigationIds.titleSubtitleTitle;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = NavigationIds.titleSubtitleSubtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new TitleSubtitleBinding(rootView, title, subtitle);
    }
    // If only the subtitle is missing, id still equals titleSubtitleSubtitle and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
