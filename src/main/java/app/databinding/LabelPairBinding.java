/*
 * Binds a title and a subtitle text view from a layout that is inflated directly into a parent the
 * caller supplies. bind searches from that parent, stores it as the root, and throws with the
 * first id it cannot find.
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

public final class LabelPairBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  private LabelPairBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static LabelPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front with the message "parent", since inflate attaches to it and bind searches
    // from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.labelPair, parent);
    return bind(parent);
  }

  @NonNull
  public static LabelPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up before the subtitle, so when both are missing the title's id is
      // reported.
      id = NavigationIds.labelPairTitle;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = NavigationIds.labelPairSubtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new LabelPairBinding(rootView, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
