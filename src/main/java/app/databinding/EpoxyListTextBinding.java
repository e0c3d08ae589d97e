/*
 * Collects the container, five text views and an Epoxy recycler view from a layout that is
 * inflated straight into a caller-given parent. inflate attaches the layout's views to that parent
 * and then binds against the parent itself, so the binding's root is the caller's view, not a view
 * built from the layout. bind checks seven child ids in a fixed order and stops at the first one
 * it cannot find. It reports that id's resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class EpoxyListTextBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the caller's parent, which is why it
   * is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  private EpoxyListTextBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView labelText,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.footerText = footerText;
    this.labelText = labelText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static EpoxyListTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated views to parent, so the
    // next line can find them by searching from parent.
    inflater.inflate(LayoutIds.epoxy_list_text, parent);
    return bind(parent);
  }

  @NonNull
  public static EpoxyListTextBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Lookups run container, footer, label, subtitle, title, value, then recycler. If both
    // footerText and valueText were absent, only the footer id would appear in the message,
    // because the block exits at the first null.
    missingId: {
      id = NavigationIds.epoxyListTextContainer;
      ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = NavigationIds.epoxyListTextFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = NavigationIds.epoxyListTextLabelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = NavigationIds.epoxyListTextSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.epoxyListTextTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.epoxyListTextValueText;
      AppCompatTextView valueText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = NavigationIds.epoxyListTextRecyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EpoxyListTextBinding(rootView, container, footerText, labelText, recyclerView,
          subtitleText, titleText, valueText);
    }
    // Turns the stored numeric id into its resource name so the exception message can identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
