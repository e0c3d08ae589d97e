/*
 * Binds a screen layout with fifteen child views: a content layout, two guidelines, title and
 * subtitle texts, an animation image, a back button, a footer layout, three label texts, three
 * value texts and a list view. inflate attaches the layout under the given parent and then binds
 * the parent itself, so every lookup runs below that parent. bind fetches the views one by one in
 * a fixed order and stops at the first absent one. Only when all fifteen are present does it hand
 * them to the private constructor. The resulting object just holds these references and does no
 * work on the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

import resources.LayoutIds;
import resources.NavigationIds;

public final class RecyclerScreenBinding {
  /**
   * Holds the view that bind received; when created through inflate, this is the caller's parent
   * and not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CMAnimationImageView animationImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NavigationArrowButton backButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The three labels are fetched as plain TextView, while the three values are AppCompatTextView.
   * If the layout uses a different class under one of these ids, the cast inserted at the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each argument is
   * non-null; the references are stored without further checks.
   */
  private RecyclerScreenBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView titleText, @NonNull CMAnimationImageView animationImage,
      @NonNull AppCompatTextView subtitleText, @NonNull NavigationArrowButton backButton,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue,
      @NonNull AppCompatTextView thirdValue, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.animationImage = animationImage;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.footerLayout = footerLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked despite the annotation because the layout is attached into it and it is
    // then used as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent,
    // which is why the next line binds parent and not the result of inflate.
    inflater.inflate(LayoutIds.recyclerScreen, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView but not rootView itself,
    // and it returns null when rootView is not a ViewGroup. In that case the very first lookup
    // fails and the content layout id is reported.
    missingId: {
      id = NavigationIds.recyclerScreenContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenStartGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenEndGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenAnimationImage;
      CMAnimationImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenBackButton;
      NavigationArrowButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The lookup order decides which id the error names. For example, if both the footer layout
      // and the list view are absent, the block is left here with the footer id, and the list is
      // never looked up.
      id = NavigationIds.recyclerScreenFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenFirstValue;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenSecondValue;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenThirdValue;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = NavigationIds.recyclerScreenRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups above returned a view.
      return new RecyclerScreenBinding(rootView, contentLayout, startGuideline, endGuideline,
          titleText, animationImage, subtitleText, backButton, footerLayout, firstLabel,
          secondLabel, thirdLabel, firstValue, secondValue, thirdValue, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the message. If the
    // resources do not know the id at all, getResourceName throws Resources.NotFoundException
    // before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
