/*
 * Wraps the contact_component layout so callers get typed references to its root ConstraintLayout
 * and twelve required child views. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves every child by id and calls the private constructor only when all
 * twelve were found, so a binding never holds a null field. A layout missing any listed id makes
 * bind throw a NullPointerException naming that id instead of returning a partial binding.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class ContactComponentBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView atvPersonTitle;

  @NonNull
  public final ConstraintLayout clComponentSubRoot;

  @NonNull
  public final AppCompatEditText etAlternatePhoneNumber;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView ivEmailValidatedCheck;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final ProgressBar pbEmailLoader;

  @NonNull
  public final TextInputLayout tilPersonTitleDropDown;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked each
   * argument; the constructor just stores the references.
   */
  private ContactComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView atvPersonTitle,
      @NonNull ConstraintLayout clComponentSubRoot,
      @NonNull AppCompatEditText etAlternatePhoneNumber, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatImageView ivEmailValidatedCheck,
      @NonNull AppCompatImageView ivTooltip, @NonNull ProgressBar pbEmailLoader,
      @NonNull TextInputLayout tilPersonTitleDropDown, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.atvPersonTitle = atvPersonTitle;
    this.clComponentSubRoot = clComponentSubRoot;
    this.etAlternatePhoneNumber = etAlternatePhoneNumber;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivEmailValidatedCheck = ivEmailValidatedCheck;
    this.ivTooltip = ivTooltip;
    this.pbEmailLoader = pbEmailLoader;
    this.tilPersonTitleDropDown = tilPersonTitleDropDown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ContactComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so parent is used only to derive layout params and the inflater returns the
    // inflated view rather than parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.contact_component, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContactComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the failing id, and
    // only the path where all twelve lookups succeed reaches the return inside it. Example: if
    // etEmail is absent, the block exits with id equal to R.id.etEmail and the five lookups after
    // it never run.
    missingId: {
      id = R.id.atvPersonTitle;
      MaterialAutoCompleteTextView atvPersonTitle = ViewFinder.findChild(rootView, id);
      if (atvPersonTitle == null) {
        break missingId;
      }

      id = R.id.clComponentSubRoot;
      ConstraintLayout clComponentSubRoot = ViewFinder.findChild(rootView, id);
      if (clComponentSubRoot == null) {
        break missingId;
      }

      id = R.id.etAlternatePhoneNumber;
      AppCompatEditText etAlternatePhoneNumber = ViewFinder.findChild(rootView, id);
      if (etAlternatePhoneNumber == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewFinder.findChild(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = ViewFinder.findChild(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewFinder.findChild(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewFinder.findChild(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivEmailValidatedCheck;
      AppCompatImageView ivEmailValidatedCheck = ViewFinder.findChild(rootView, id);
      if (ivEmailValidatedCheck == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = ViewFinder.findChild(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.pbEmailLoader;
      ProgressBar pbEmailLoader = ViewFinder.findChild(rootView, id);
      if (pbEmailLoader == null) {
        break missingId;
      }

      id = R.id.tilPersonTitleDropDown;
      TextInputLayout tilPersonTitleDropDown = ViewFinder.findChild(rootView, id);
      if (tilPersonTitleDropDown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChild(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ContactComponentBinding((ConstraintLayout) rootView, atvPersonTitle,
          clComponentSubRoot, etAlternatePhoneNumber, etEmail, etFirstName, etLastName,
          etPhoneNumber, ivEmailValidatedCheck, ivTooltip, pbEmailLoader, tilPersonTitleDropDown,
          tvTitle);
    }
    // Reached only by a break, so id is the first id that was not found; getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
