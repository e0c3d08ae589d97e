/*
 * Collects typed references to the detail page's divider, list and nine text views. The layout is
 * inflated straight into a parent the caller supplies, and bind then searches from that parent, so
 * the binding's root is the parent itself rather than a separate inflated view. bind looks up each
 * child in a fixed order and throws on the first id it cannot find. There is no getRoot, and
 * rootView is only stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class DetailPageBinding {
  /**
   * The view that bind searched from; after inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so bind does no cast for it and accepts a view of any class with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView footer;

  private DetailPageBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull AppCompatTextView title, @NonNull EpoxyRecyclerView list,
      @NonNull AppCompatTextView summary, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView note, @NonNull AppCompatTextView total,
      @NonNull AppCompatTextView tag, @NonNull AppCompatTextView footer) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.list = list;
    this.summary = summary;
    this.price = price;
    this.date = date;
    this.status = status;
    this.note = note;
    this.total = total;
    this.tag = tag;
    this.footer = footer;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front with the message "parent", since the layout is attached to it and bind
    // searches from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null here.
    // Its return value is not needed, since bind searches parent.
    inflater.inflate(LayoutIds.detailPage, parent);
    // Binding the parent rather than the inflated layout means the lookups run over everything
    // under parent.
    return bind(parent);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the id that failed.
    missingId: {
      id = NavigationIds.detailDivider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = NavigationIds.detailTitle;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = NavigationIds.detailList;
      EpoxyRecyclerView list = (EpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = NavigationIds.detailSummary;
      AppCompatTextView summary = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = NavigationIds.detailPrice;
      AppCompatTextView price = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = NavigationIds.detailDate;
      AppCompatTextView date = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = NavigationIds.detailStatus;
      AppCompatTextView status = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = NavigationIds.detailNote;
      AppCompatTextView note = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = NavigationIds.detailTotal;
      AppCompatTextView total = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = NavigationIds.detailTag;
      AppCompatTextView tag = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = NavigationIds.detailFooter;
      AppCompatTextView footer = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new DetailPageBinding(rootView, divider, title, list, summary, price, date, status,
          note, total, tag, footer);
    }
    // For example, if title and list are found but summary is not, id still equals
    // NavigationIds.detailSummary and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
