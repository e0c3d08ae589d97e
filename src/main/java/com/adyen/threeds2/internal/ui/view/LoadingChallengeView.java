/*
 * Shows a challenge screen built from the container layout it returns, and ignores the challenge
 * it is given. The shorter constructors pass through to the three-argument one, which lets the
 * base view build itself and then turns off the cancel button.
 */
package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;

/**
 * LoadingChallengeView shows a loading layout for challenges.
 */
public class LoadingChallengeView extends ChallengeView<Challenge, ChallengeListener> {

    public LoadingChallengeView(final Context context) {
        this(context, null);
    }

    public LoadingChallengeView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingChallengeView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Disable cancel button
        View cancelButton = (Button) findViewById(R.id.button_cancel);
        if (cancelButton != null) {
            cancelButton.setEnabled(false);
        }
    }

    @Override
    public void bindChallenge(final Challenge challenge) {
        // NOOP
    }

    @Override
    protected int getChallengeContainerLayoutId() {
        return R.layout.a3ds2_view_challenge_loading;
    }
}
