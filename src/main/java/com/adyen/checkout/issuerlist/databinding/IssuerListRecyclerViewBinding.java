/*
 * Binds a layout holding a single RecyclerView of issuers. inflate attaches the layout into the
 * given parent and binds with that parent as root. bind throws an exception naming the view's
 * resource when the RecyclerView is absent.
 */
package com.adyen.checkout.issuerlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.issuerlist.R;

import views.ViewFinder;

public final class IssuerListRecyclerViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerIssuers;

  private IssuerListRecyclerViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerIssuers) {
    this.rootView = rootView;
    this.recyclerIssuers = recyclerIssuers;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuerListRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime, so a null parent fails here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent here, so parent is the root that bind searches and that
    // getRoot returns.
    inflater.inflate(R.layout.issuer_list_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IssuerListRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_issuers;
      RecyclerView recyclerIssuers = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerIssuers == null) {
        break missingId;
      }

      return new IssuerListRecyclerViewBinding(rootView, recyclerIssuers);
    }
    // Only the one lookup can break out of the block, so id here is always R.id.recycler_issuers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
