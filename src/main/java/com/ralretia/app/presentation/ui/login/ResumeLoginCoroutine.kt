/*
 * Finishes a social sign-in using the names entered in the form, then completes the profile.
 * Loading is shown while the resume call runs. If the social data is missing, the resume step is
 * skipped.
 */
package com.ralretia.app.presentation.ui.login

import app.profile.navigation.CompleteProfileForm
import app.common.extension.onFailureAsync
import app.common.extension.onFinishedConcurrently
import app.common.extension.onSuccessAsync
import social.auth.SocialPlatform
import social.auth.SocialProfileInfo

suspend fun LoginViewModel.resumeLoginCoroutine(
    socialPlatform: SocialPlatform?,
    socialToken: String?,
    form: CompleteProfileForm
) {
    // Both values are needed to build the profile info, so the form is completed at once and
    // loading is never shown.
    if (socialPlatform == null || socialToken == null) {
        completeProfile(form, delayMillis = 0)
        return
    }

    mutableLoading.postValue(true)

    resumeLoginCitizen.resume(
        SocialProfileInfo(
            platform = socialPlatform,
            givenName = form.firstName,
            familyName = form.lastName,
            tokens = socialToken,
        )
    )
        .onSuccessAsync {
            // Runs only after a successful resume, 400 ms later rather than with no delay.
            completeProfile(form, delayMillis = 400)
        }
        .onFinishedConcurrently {
            mutableLoading.postValue(false)
        }
        .onFailureAsync {
            handleLoginError(it)
        }
}
