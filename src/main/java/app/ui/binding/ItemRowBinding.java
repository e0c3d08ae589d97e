/*
 * Holds typed references to the views of one item row layout. Unlike the other bindings, its root
 * is whatever ViewGroup the caller passes in, and the layout's views are merged into that parent.
 * inflate adds the layout to the parent and then binds the parent. bind checks eight children in a
 * fixed order and throws a NullPointerException naming the first one that is missing. The root is
 * kept as a plain View, so no cast is needed and any root type is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ItemRowBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * The constructor takes five AppCompatTextView parameters and two Guideline parameters, matched
   * by position. A swap among those compiles without error and silently binds the wrong view, so
   * keep this list aligned with the call in bind.
   */
  private ItemRowBinding(
      @NonNull View rootView,
      @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleText,
      @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups run in this order: container, title, the start and end guidelines, subtitle,
    // price, detail and action. The first null breaks out with id still set to that view's
    // identifier. For example, a missing price reports ViewIds.itemRowPrice even if the detail and
    // action views are also absent.
    missingId: {
      id = ViewIds.itemRowContainer;
      LinearLayout container = ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.itemRowTitle;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemRowStartGuideline;
      Guideline startGuideline = ViewFinder.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.itemRowEndGuideline;
      Guideline endGuideline = ViewFinder.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.itemRowSubtitle;
      AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.itemRowPrice;
      AppCompatTextView priceText = ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.itemRowDetail;
      AppCompatTextView detailText = ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.itemRowAction;
      AppCompatTextView actionText = ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ItemRowBinding(rootView, container, titleText, startGuideline, endGuideline,
          subtitleText, priceText, detailText, actionText);
    }
    // getResourceName converts the numeric id into the resource's registered name, so the
    // exception message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but this check still rejects a null parent at runtime,
    // before any inflation happens. The exception message is simply "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into parent, so parent is the bound root.
    inflater.inflate(LayoutIds.itemRow, parent);
    return bind(parent);
  }
}
