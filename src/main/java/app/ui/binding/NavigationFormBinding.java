/*
 * Binds a form with a header, title and subtitle, a navigation arrow, a label with an icon, four
 * value texts and an action button, placed between start and end guidelines. bind requires all
 * thirteen children, checked in declaration order. It keeps the given root as a plain View, so no
 * root type is enforced and no cast can fail. inflate attaches the layout's contents to the parent
 * and binds the parent, so the parent becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;
import views.ViewFinder;

public final class NavigationFormBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final NavigationArrowButton arrowButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final ImageView iconView;

  /**
   * The four value texts are separate fields, checked in order 1 to 4. So a layout missing values
   * 2 and 4 reports value 2.
   */
  @NonNull
  public final AppCompatTextView valueView1;

  @NonNull
  public final AppCompatTextView valueView2;

  @NonNull
  public final AppCompatTextView valueView3;

  @NonNull
  public final AppCompatTextView valueView4;

  @NonNull
  public final CMButton actionButton;

  private NavigationFormBinding(@NonNull View rootView, @NonNull LinearLayout headerLayout,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull NavigationArrowButton arrowButton, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatTextView labelView,
      @NonNull ImageView iconView, @NonNull AppCompatTextView valueView1,
      @NonNull AppCompatTextView valueView2, @NonNull AppCompatTextView valueView3,
      @NonNull AppCompatTextView valueView4, @NonNull CMButton actionButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.arrowButton = arrowButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelView = labelView;
    this.iconView = iconView;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.valueView4 = valueView4;
    this.actionButton = actionButton;
  }

  @NonNull
  public static NavigationFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ErrorCodes.navFormHeader;
      LinearLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ErrorCodes.navFormTitle;
      AppCompatTextView titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ErrorCodes.navFormSubtitle;
      AppCompatTextView subtitleView = ViewFinder.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ErrorCodes.navFormArrowButton;
      NavigationArrowButton arrowButton = ViewFinder.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = ErrorCodes.navFormStartGuideline;
      Guideline startGuideline = ViewFinder.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ErrorCodes.navFormEndGuideline;
      Guideline endGuideline = ViewFinder.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ErrorCodes.navFormLabel;
      AppCompatTextView labelView = ViewFinder.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ErrorCodes.navFormIcon;
      ImageView iconView = ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ErrorCodes.navFormValue1;
      AppCompatTextView valueView1 = ViewFinder.findChildViewById(rootView, id);
      if (valueView1 == null) {
        break missingId;
      }

      id = ErrorCodes.navFormValue2;
      AppCompatTextView valueView2 = ViewFinder.findChildViewById(rootView, id);
      if (valueView2 == null) {
        break missingId;
      }

      id = ErrorCodes.navFormValue3;
      AppCompatTextView valueView3 = ViewFinder.findChildViewById(rootView, id);
      if (valueView3 == null) {
        break missingId;
      }

      id = ErrorCodes.navFormValue4;
      AppCompatTextView valueView4 = ViewFinder.findChildViewById(rootView, id);
      if (valueView4 == null) {
        break missingId;
      }

      id = ErrorCodes.navFormActionButton;
      CMButton actionButton = ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // rootView is passed as received, without a cast, because the field is typed View.
      return new NavigationFormBinding(rootView, headerLayout, titleView, subtitleView, arrowButton, startGuideline, endGuideline, labelView, iconView, valueView1, valueView2, valueView3, valueView4, actionButton);
    }
    // Reached only through a break, so id names the first missing child. For example, a layout
    // lacking only the icon reports the icon's id after the seven lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavigationFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException naming parent before inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null root makes the inflater attach into parent. The call's return value is ignored
    // and parent is bound instead.
    inflater.inflate(LayoutIds.navigationForm, parent);
    return NavigationFormBinding.bind(parent);
  }
}
