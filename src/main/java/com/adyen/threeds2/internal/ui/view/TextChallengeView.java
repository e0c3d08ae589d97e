/*
 * Collects a free-text answer for a native text challenge and passes it to the challenge listener.
 * The constructor looks up the input field and the continue button once. Binding links the info
 * label to the field, sets the button caption from the challenge and routes the button's clicks to
 * this view. A click on that button disables it and then submits either the typed text or a
 * no-input notice, each with the whitelist status.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.NativeChallenge;
import com.adyen.threeds2.internal.api.challenge.model.TextChallenge;
import com.adyen.threeds2.internal.ui.listener.TextChallengeListener;

/**
 * Challenge view holding a TextChallenge, which displays a text input to reply to the authenticator.
 */
public final class TextChallengeView extends NativeChallengeView {

    /**
     * Edit text for user response.
     */
    private final EditText editText;

    /**
     * Button for continuing.
     */
    private final Button submitButton;

    public TextChallengeView(final Context context) {
        this(context, null);
    }

    public TextChallengeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextChallengeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = (EditText) findViewById(R.id.editText_text);
        submitButton = (Button) findViewById(R.id.button_continue);
    }

    @Override
    protected void bindChallengeImpl(final NativeChallenge challenge) {
        // The cast requires a TextChallenge, and any other NativeChallenge subtype throws
        // ClassCastException here.
        bindChallengeImpl((TextChallenge) challenge);
    }

    protected void bindChallengeImpl(final TextChallenge challenge) {
        setInfoLabelFor(editText.getId());
        submitButton.setText(challenge.getSubmitAuthenticationLabel());
        // Registering this view as the listener sends button presses to onClick below.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void bindChallenge(final NativeChallenge challenge) {
        super.bindChallenge(challenge);
    }

    @Override
    protected int getChallengeLayoutId() {
        return R.layout.a3ds2_view_challenge_text;
    }

    @Override
    public void onClick(final View view) {
        // The base handling runs for every click, and only a click on the continue button reaches
        // the submit logic.
        super.onClick(view);
        // With no listener set, the click does nothing further and the button stays enabled.
        if (getChallengeListener() != null) {
            if (view.equals(submitButton)) {
                // Disable the button before submitting
                submitButton.setEnabled(false);
                String textInput = editText.getText().toString();
                // TextUtils.isEmpty treats an empty field as no input, so "" goes to
                // submitNoInput, while "  " counts as text and is submitted as typed.
                if (!TextUtils.isEmpty(textInput)) {
                    ((TextChallengeListener) getChallengeListener()).submitTextChallenge(textInput, getWhitelistStatus());
                } else {
                    ((TextChallengeListener) getChallengeListener()).submitNoInput(getWhitelistStatus());
                }
            }
        }
    }
}
