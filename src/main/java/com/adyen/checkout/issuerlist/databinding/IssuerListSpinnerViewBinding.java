/*
 * Binds a layout holding a single AppCompatSpinner of issuers. inflate attaches the layout into
 * the given parent, then binds with that parent as root. bind throws an exception naming the
 * missing id when the spinner is not found.
 */
package com.adyen.checkout.issuerlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.adyen.checkout.issuerlist.R;

import views.ViewFinder;

public final class IssuerListSpinnerViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSpinner spinnerIssuers;

  private IssuerListSpinnerViewBinding(@NonNull View rootView,
      @NonNull AppCompatSpinner spinnerIssuers) {
    this.rootView = rootView;
    this.spinnerIssuers = spinnerIssuers;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuerListSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime. A null parent fails here
    // with the message "parent", before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent is the root that bind
    // searches and that getRoot returns.
    inflater.inflate(R.layout.issuer_list_spinner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IssuerListSpinnerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_issuers;
      AppCompatSpinner spinnerIssuers = (AppCompatSpinner) ViewFinder.findChildViewById(rootView, id);
      if (spinnerIssuers == null) {
        break missingId;
      }

      return new IssuerListSpinnerViewBinding(rootView, spinnerIssuers);
    }
    // Only the spinner lookup can break out of the block, so this always names
    // R.id.spinner_issuers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
