/*
 * Binds a MediaOverviewCastingOptionsDisplay and a CastDevice selection callback to a
 * CastingOptionsView built in code, as one Epoxy item. Callers chain display, onOptionSelected and
 * id, then add the model; addTo throws unless display was set. A first bind pushes both values to
 * the view, while a rebind against an earlier model of this class pushes only those that changed.
 * equals and hashCode cover the same two fields, which the base class uses for diffing and for
 * catching changes after adding.
 */
package com.ralretia.app.presentation.ui.media.overview.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.hotel4.CastDevice;
import app.media.overview.model.MediaOverviewCastingOptionsDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model implementation of a {@link CastingOptionsView}
 */
public class MediaOverviewCastingOptionsModel extends EpoxyModel<CastingOptionsView> implements GeneratedModel<CastingOptionsView>, MediaOverviewCastingOptionsModelBuilder {
  /**
   * Bit 0 records that display was set, and addTo checks it.
   */
  private final BitSet flags = new BitSet(2);

  @NonNull
  private MediaOverviewCastingOptionsDisplay display;

  private Function1<? super CastDevice, Unit> onOptionSelected = null;


  @Override
  public MediaOverviewCastingOptionsModel onOptionSelected(
      Function1<? super CastDevice, Unit> onOptionSelected) {
    // Called before the write so the base class can refuse changes to a model already added to a
    // controller when debug validation is on.
    onMutation();
    this.onOptionSelected = onOptionSelected;
    return this;
  }

  @Override
  public void bind(CastingOptionsView view) {
    super.bind(view);
    view.setSelectionListener(onOptionSelected);
    view.bind(display);
  }

  @Override
  public void bind(CastingOptionsView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof MediaOverviewCastingOptionsModel)) {
      bind(view);
      return;
    }
    MediaOverviewCastingOptionsModel that = (MediaOverviewCastingOptionsModel) previousModel;
    super.bind(view);
    // Callbacks count only as present or absent, here and in equals, so swapping one non-null
    // callback for another does not reach the view on rebind.
    if ((onOptionSelected == null) != (that.onOptionSelected == null)) {
      view.setSelectionListener(onOptionSelected);
    }
    // Null-safe equals check, so an unchanged display skips view.bind.
    if (display != null ? !display.equals(that.display) : that.display != null) {
      view.bind(display);
    }
  }

  @Override
  public CastingOptionsView buildView(ViewGroup parent) {
    CastingOptionsView v = new CastingOptionsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final CastingOptionsView object, int position) {
    // The base class compares the current hash code with the one recorded at adding, so a field
    // changed during bind throws.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CastingOptionsView object,
      final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always the full span count, so the item fills its grid row.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created " +
        "programmatically.");
  }

  @Override
  public MediaOverviewCastingOptionsModel display(
      @NonNull MediaOverviewCastingOptionsDisplay display) {
    // Checked before the flag or field changes, so a null argument leaves the model as it was.
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    this.flags.set(0);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public MediaOverviewCastingOptionsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediaOverviewCastingOptionsModel id(Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public void unbind(CastingOptionsView view) {
    super.unbind(view);
    // Clears the listener so a recycled view no longer calls this model's callback.
    view.setSelectionListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value check runs only after the model has been handed to the controller.
    addWithDebugValidation(controller);
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for display");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaOverviewCastingOptionsModel)) return false;
    if (!super.equals(o)) return false;
    MediaOverviewCastingOptionsModel that = (MediaOverviewCastingOptionsModel) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
    if ((onOptionSelected == null) != (that.onOptionSelected == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // With super hash h, display hash d and a listener set, the result is (h*28629151 + d)*31 + 1,
    // wrapping on int overflow.
    result = result + (display != null ? display.hashCode() : 0);
    result = 31 * result + (onOptionSelected != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaOverviewCastingOptionsModel_{"
        + "display_MediaOverviewCastingOptionsDisplay=" + display
        + "}"
        + super.toString();
  }
}
