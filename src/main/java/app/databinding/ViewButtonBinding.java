/*
 * Binds two plain views, a button and two text views from a layout that inflate attaches directly
 * into a required parent. The parent is then passed to bind and kept as the root. bind looks up
 * five ids in order, and the first one missing stops the lookup and is reported in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class ViewButtonBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View and fetched without a cast, so a view of any type with this id satisfies
   * the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CMButton button;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewButtonBinding(@NonNull View rootView, @NonNull View bottomView,
      @NonNull CMButton button, @NonNull AppCompatTextView footerText, @NonNull View topView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.button = button;
    this.footerText = footerText;
    this.topView = topView;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, which is why bind receives
    // parent itself.
    inflater.inflate(LayoutIds.view_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // Lookups run bottom view, button, footer, top view, then title. If only titleText is
      // missing, four lookups succeed and the error names viewButtonTitleText.
      id = NavigationIds.viewButtonBottomView;
      View bottomView = ViewFinder.findChildView(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = NavigationIds.viewButtonButton;
      CMButton button = (CMButton) ViewFinder.findChildView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = NavigationIds.viewButtonFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = NavigationIds.viewButtonTopView;
      View topView = ViewFinder.findChildView(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = NavigationIds.viewButtonTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewButtonBinding(rootView, bottomView, button, footerText, topView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
