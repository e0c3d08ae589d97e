/*
 * Maps the legacy price layout's two price containers, two labels, two values and a guideline to
 * typed fields. inflate puts the layout's views directly into the given parent and binds against
 * that parent, so the parent serves as root and is held in a private field. bind resolves the
 * seven children in a fixed order and throws with the resource name of the first one it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view.TorbeRoLegacyOrderPriceContainer;

public final class TorbeRoLegacyPriceBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TorbeRoLegacyOrderPriceContainer priceContainer;

  /**
   * Shares priceContainer's type but is found by a separate id.
   */
  @NonNull
  public final TorbeRoLegacyOrderPriceContainer secondPriceContainer;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView valueFirst;

  @NonNull
  public final AppCompatTextView valueSecond;

  private TorbeRoLegacyPriceBinding(@NonNull View rootView,
      @NonNull TorbeRoLegacyOrderPriceContainer priceContainer,
      @NonNull TorbeRoLegacyOrderPriceContainer secondPriceContainer,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
      @NonNull Guideline guideline, @NonNull AppCompatTextView valueFirst,
      @NonNull AppCompatTextView valueSecond) {
    this.rootView = rootView;
    this.priceContainer = priceContainer;
    this.secondPriceContainer = secondPriceContainer;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.guideline = guideline;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
  }

  @NonNull
  public static TorbeRoLegacyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root and no attach flag adds the views to parent, which is why bind
    // receives parent rather than a returned view.
    inflater.inflate(resources.LayoutIds.callelio_legacy_price, parent);
    return bind(parent);
  }

  @NonNull
  public static TorbeRoLegacyPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // findChildViewById returns a generic type, so the cast to TorbeRoLegacyOrderPriceContainer
      // happens at this assignment; a view of another type under this id would fail here with a
      // ClassCastException.
      id = resources.NavigationIds.legacy_price_container;
      TorbeRoLegacyOrderPriceContainer priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = resources.NavigationIds.legacy_price_second_container;
      TorbeRoLegacyOrderPriceContainer secondPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceContainer == null) {
        break missingId;
      }

      id = resources.NavigationIds.legacy_price_label_first;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = resources.NavigationIds.legacy_price_label_second;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = resources.NavigationIds.legacy_price_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = resources.NavigationIds.legacy_price_value_first;
      AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = resources.NavigationIds.legacy_price_value_second;
      AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      // Reached only once all seven lookups return non-null views, so the constructor never
      // receives null.
      return new TorbeRoLegacyPriceBinding(rootView, priceContainer, secondPriceContainer,
          labelFirst, labelSecond, guideline, valueFirst, valueSecond);
    }
    // The failed id is resolved to a name for the message; if only the guideline is absent, both
    // label lookups succeed and the message names the guideline's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
