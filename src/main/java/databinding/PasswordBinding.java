/*
 * View binding for the password step of sign-in: bind() finds twelve required children of the
 * inflated root in a fixed order and stores them, with the root itself, in final fields. The root
 * is a CMBackButtonFrameLayout and is kept twice, as rootView for getRoot() and as the public
 * backButtonRoot. inflate() creates R.layout.login_password and hands its root to bind(), which
 * throws an exception naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralretia.app.R;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

/**
 * Binding of the password screen's layout (R.layout.login_password), which PasswordFragment inflates.
 */
public final class PasswordBinding implements ViewBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  /**
   * Same object as rootView; bind() does not search for it, because the search covers only the
   * root's children.
   */
  @NonNull
  public final CMBackButtonFrameLayout backButtonRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorText;

  /**
   * editText holds the view with id login_password_email.
   */
  @NonNull
  public final CMEditText editText;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final FormInputLayout loginPasswordPasswordInputLayout;

  /**
   * inputField holds login_password_input_field, the second CMEditText next to editText.
   */
  @NonNull
  public final CMEditText inputField;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView loginPasswordError;

  @NonNull
  public final CMButton loginPasswordLoginButton;

  @NonNull
  public final CMButton loginPasswordMagicLinkButton;

  @NonNull
  public final TextView loginPasswordForgotPassword;

  @NonNull
  public final CMFullScreenError loginPasswordFullscreenError;

  /**
   * Private; bind() is the only caller and passes the root for both of the first two parameters.
   */
  private PasswordBinding(@NonNull CMBackButtonFrameLayout rootView, @NonNull CMBackButtonFrameLayout backButtonRoot, @NonNull LinearLayout container, @NonNull TextView errorText, @NonNull CMEditText editText, @NonNull LinearLayout inputContainer, @NonNull FormInputLayout loginPasswordPasswordInputLayout, @NonNull CMEditText inputField, @NonNull TextView helperText, @NonNull TextView loginPasswordError, @NonNull CMButton loginPasswordLoginButton, @NonNull CMButton loginPasswordMagicLinkButton, @NonNull TextView loginPasswordForgotPassword, @NonNull CMFullScreenError loginPasswordFullscreenError) {
    this.rootView = rootView;
    this.backButtonRoot = backButtonRoot;
    this.container = container;
    this.errorText = errorText;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.loginPasswordPasswordInputLayout = loginPasswordPasswordInputLayout;
    this.inputField = inputField;
    this.helperText = helperText;
    this.loginPasswordError = loginPasswordError;
    this.loginPasswordLoginButton = loginPasswordLoginButton;
    this.loginPasswordMagicLinkButton = loginPasswordMagicLinkButton;
    this.loginPasswordForgotPassword = loginPasswordForgotPassword;
    this.loginPasswordFullscreenError = loginPasswordFullscreenError;
  }

  @Override
  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is attached by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given must be the login_password root, since only its descendants are searched and
   * the root is cast to CMBackButtonFrameLayout.
   */
  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view, and the
    // lookups after it never run.
    missingId: {
      id = R.id.login_password_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.login_password_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.login_password_email;
      CMEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.login_password_input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.login_password_password_input_layout;
      FormInputLayout loginPasswordPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.login_password_input_field;
      CMEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.login_password_helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // login_password_error is a separate view from the login_password_error_text found above,
      // and both are required.
      id = R.id.login_password_error;
      TextView loginPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordError == null) {
        break missingId;
      }

      id = R.id.login_password_login_button;
      CMButton loginPasswordLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLoginButton == null) {
        break missingId;
      }

      id = R.id.login_password_magic_link_button;
      CMButton loginPasswordMagicLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordMagicLinkButton == null) {
        break missingId;
      }

      id = R.id.login_password_forgot_password;
      TextView loginPasswordForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_password_fullscreen_error;
      CMFullScreenError loginPasswordFullscreenError = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordFullscreenError == null) {
        break missingId;
      }

      // The root fills both rootView and backButtonRoot; if the layout's top view were not a
      // CMBackButtonFrameLayout, this cast would throw a ClassCastException.
      return new PasswordBinding((CMBackButtonFrameLayout) rootView, (CMBackButtonFrameLayout) rootView, container, errorText, editText, inputContainer, loginPasswordPasswordInputLayout, inputField, helperText, loginPasswordError, loginPasswordLoginButton, loginPasswordMagicLinkButton, loginPasswordForgotPassword, loginPasswordFullscreenError);
    }
    // getResourceName turns the id into its full name for the message; for a missing
    // login_password_magic_link_button, the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind() see a NullPointerException, not a resource error, for a layout without a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
