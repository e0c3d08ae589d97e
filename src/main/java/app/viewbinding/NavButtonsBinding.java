/*
 * Gathers the back, close, primary and secondary buttons plus the title and subtitle texts of a
 * layout that inflate attaches to a parent, and exposes them through one immutable holder. bind
 * looks them up in that order from the given root and either returns all six views or throws. The
 * button fields carry names that differ from their lookup ids, and the constructor matches them by
 * position.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.Ids;
import app.resources2.Menus;
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton;
import views.ViewFinder;

public final class NavButtonsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMBackButton fullScreenErrorBack;

  @NonNull
  public final CMCloseButton fullScreenErrorClose;

  @NonNull
  public final CMButton fullScreenErrorPrimaryButton;

  @NonNull
  public final CMButton fullScreenErrorSecondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Parameters map to fields by position: backButton and closeButton fill the back and close
   * fields, and primaryButton and secondaryButton fill the two CMButton fields. Because those two
   * share a type, swapping the arguments in bind would still compile but would swap the buttons.
   */
  private NavButtonsBinding(@NonNull View rootView, @NonNull CMBackButton backButton,
      @NonNull CMCloseButton closeButton, @NonNull CMButton primaryButton,
      @NonNull CMButton secondaryButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.fullScreenErrorBack = backButton;
    this.fullScreenErrorClose = closeButton;
    this.fullScreenErrorPrimaryButton = primaryButton;
    this.fullScreenErrorSecondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static NavButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable, and the first null breaks out with id still set. For
    // example, a missing subtitle after five found views reports the subtitle's id.
    missingId: {
      id = Ids.navBackButton;
      CMBackButton backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.navCloseButton;
      CMCloseButton closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = Ids.navPrimaryButton;
      CMButton primaryButton = ViewFinder.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Ids.navSecondaryButton;
      CMButton secondaryButton = ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Ids.navTitleText;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.navSubtitleText;
      AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new NavButtonsBinding(rootView, backButton, closeButton, primaryButton, secondaryButton,
          titleText, subtitleText);
    }
    // getResourceName throws its own not-found exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Menus.navButtons, parent);
    return bind(parent);
  }
}
