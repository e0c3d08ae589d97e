/*
 * Binds the eleven views of a shopper-details form into one object of final fields: a country
 * picker, four text inputs with their TextInputLayout wrappers, and a container. inflate attaches
 * the layout's content straight into the given parent and then runs bind on that parent, so the
 * parent itself becomes the binding root. bind checks the views one at a time in a fixed order. It
 * throws an exception naming the first view it cannot find, so a binding only exists when all
 * eleven are present.
 */
package com.adyen.checkout.econtext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.adyen.checkout.econtext.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import views.ViewFinder;

public final class EcontextViewBinding {
  /**
   * Typed as plain View and never cast, because with inflate the root is the caller's parent
   * container, whose class the layout does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextViewCountry;

  @NonNull
  public final AdyenTextInputEditText editTextEmailAddress;

  @NonNull
  public final AdyenTextInputEditText editTextFirstName;

  @NonNull
  public final AdyenTextInputEditText editTextLastName;

  @NonNull
  public final AdyenTextInputEditText editTextMobileNumber;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutEmailAddress;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutMobileNumber;

  private EcontextViewBinding(@NonNull View rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewCountry,
      @NonNull AdyenTextInputEditText editTextEmailAddress,
      @NonNull AdyenTextInputEditText editTextFirstName,
      @NonNull AdyenTextInputEditText editTextLastName,
      @NonNull AdyenTextInputEditText editTextMobileNumber,
      @NonNull LinearLayout layoutContainer, @NonNull TextInputLayout textInputLayoutCountry,
      @NonNull TextInputLayout textInputLayoutEmailAddress,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutMobileNumber) {
    this.rootView = rootView;
    this.autoCompleteTextViewCountry = autoCompleteTextViewCountry;
    this.editTextEmailAddress = editTextEmailAddress;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMobileNumber = editTextMobileNumber;
    this.layoutContainer = layoutContainer;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutEmailAddress = textInputLayoutEmailAddress;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutMobileNumber = textInputLayoutMobileNumber;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EcontextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime. A null parent fails here
    // with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so each call adds the layout's views
    // to parent again. The returned view is ignored because parent is the root.
    inflater.inflate(R.layout.econtext_view, parent);
    // bind searches under parent, which works only because the line above has just made the
    // layout's views descendants of parent.
    return bind(parent);
  }

  @NonNull
  public static EcontextViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After any break it names the view that was not
    // found, and the code after the block reports it.
    int id;
    missingId: {
      // Lookups stop at the first null result. For example, if every view exists except
      // editText_lastName, the first three lookups succeed and id is left as
      // R.id.editText_lastName. The remaining seven views are never looked up.
      id = R.id.autoCompleteTextView_country;
      // Each cast assumes the view with that id has the matching class. A view of another class
      // throws ClassCastException rather than reaching the missing-id report.
      AppCompatAutoCompleteTextView autoCompleteTextViewCountry = (AppCompatAutoCompleteTextView) ViewFinder.findChildViewById(rootView, id);
      if (autoCompleteTextViewCountry == null) {
        break missingId;
      }

      id = R.id.editText_emailAddress;
      AdyenTextInputEditText editTextEmailAddress = (AdyenTextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.editText_firstName;
      AdyenTextInputEditText editTextFirstName = (AdyenTextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editText_lastName;
      AdyenTextInputEditText editTextLastName = (AdyenTextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editText_mobileNumber;
      AdyenTextInputEditText editTextMobileNumber = (AdyenTextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.textInputLayout_country;
      TextInputLayout textInputLayoutCountry = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (textInputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.textInputLayout_emailAddress;
      TextInputLayout textInputLayoutEmailAddress = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (textInputLayoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout_firstName;
      TextInputLayout textInputLayoutFirstName = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_lastName;
      TextInputLayout textInputLayoutLastName = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.textInputLayout_mobileNumber;
      TextInputLayout textInputLayoutMobileNumber = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (textInputLayoutMobileNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every field of the binding is
      // set.
      return new EcontextViewBinding(rootView, autoCompleteTextViewCountry, editTextEmailAddress,
          editTextFirstName, editTextLastName, editTextMobileNumber, layoutContainer,
          textInputLayoutCountry, textInputLayoutEmailAddress, textInputLayoutFirstName,
          textInputLayoutLastName, textInputLayoutMobileNumber);
    }
    // getResourceName returns the full package:type/entry name, so in the trace above the message
    // ends in id/editText_lastName. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
