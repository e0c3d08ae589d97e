/*
 * View binding for the sign-in form: bind() looks up each required child of the inflated root by
 * id, in a fixed order, and keeps them in final fields that callers read directly. Both inflate
 * overloads inflate R.layout.login_form and pass the root to bind(), so every binding comes from
 * that one lookup. A missing child stops bind() with an exception that names the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;

/**
 * Binding of the sign-in screen's layout (R.layout.login_form), which LoginFragment inflates.
 */
public final class FormBinding implements ViewBinding {
  /**
   * The layout's top view; bind() casts it to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CMStaticSnackbar loginRecentTorbeRo;

  @NonNull
  public final FormInputLayout loginEmailInputLayout;

  @NonNull
  public final CMEditText loginEmailField;

  /**
   * textField holds the view with id login_password_field.
   */
  @NonNull
  public final EditText textField;

  @NonNull
  public final CMButton loginLoginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Button appleButton;

  @NonNull
  public final Button oktaButton;

  @NonNull
  public final View loginLoadingWhiteout;

  /**
   * Private, so instances come only from bind(), after every view has been found.
   */
  private FormBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull CMStaticSnackbar loginRecentTorbeRo,
      @NonNull FormInputLayout loginEmailInputLayout, @NonNull CMEditText loginEmailField,
      @NonNull EditText textField, @NonNull CMButton loginLoginButton,
      @NonNull TextView titleText, @NonNull Button googleButton, @NonNull Button appleButton,
      @NonNull Button oktaButton, @NonNull View loginLoadingWhiteout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.loginRecentTorbeRo = loginRecentTorbeRo;
    this.loginEmailInputLayout = loginEmailInputLayout;
    this.loginEmailField = loginEmailField;
    this.textField = textField;
    this.loginLoginButton = loginLoginButton;
    this.titleText = titleText;
    this.googleButton = googleButton;
    this.appleButton = appleButton;
    this.oktaButton = oktaButton;
    this.loginLoadingWhiteout = loginLoadingWhiteout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; passing parent still
    // lets it build the root's layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the login_form root: its children are searched, not rootView itself.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so after a break it names the missing one.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, and the lookups
    // stop at the first missing view; if login_email_field and login_okta_button were both absent,
    // only login_email_field would be reported.
    missingId: {
      id = R.id.login_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.login_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.login_recent_torbe_ro;
      CMStaticSnackbar loginRecentTorbeRo = ViewBindings.findChildViewById(rootView, id);
      if (loginRecentTorbeRo == null) {
        break missingId;
      }

      id = R.id.login_email_input_layout;
      FormInputLayout loginEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.login_email_field;
      CMEditText loginEmailField = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailField == null) {
        break missingId;
      }

      id = R.id.login_password_field;
      EditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.login_login_button;
      CMButton loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.login_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.login_google_button;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.login_apple_button;
      Button appleButton = ViewBindings.findChildViewById(rootView, id);
      if (appleButton == null) {
        break missingId;
      }

      id = R.id.login_okta_button;
      Button oktaButton = ViewBindings.findChildViewById(rootView, id);
      if (oktaButton == null) {
        break missingId;
      }

      id = R.id.login_loading_whiteout;
      View loginLoadingWhiteout = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingWhiteout == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast to FrameLayout fails if the root
      // is of another type.
      return new FormBinding((FrameLayout) rootView, contentLayout, subtitleText,
          loginRecentTorbeRo, loginEmailInputLayout, loginEmailField, textField, loginLoginButton,
          titleText, googleButton, appleButton, oktaButton, loginLoadingWhiteout);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name, such as the login_okta_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
