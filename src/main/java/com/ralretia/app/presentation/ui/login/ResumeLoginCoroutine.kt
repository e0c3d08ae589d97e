package com.ralretia.app.presentation.ui.login

import app.profile.navigation.CompleteProfileForm
import result.onFailureAsync
import result.onFinishedConcurrently
import result.onSuccessAsync
import social.auth.SocialPlatform
import social.auth.SocialProfileInfo

suspend fun LoginViewModel.resumeLoginCoroutine(
    socialPlatform: SocialPlatform?,
    socialToken: String?,
    form: CompleteProfileForm
) {
    // Without both a platform and a token there is nothing to resume, so navigation happens at
    // once and the loading flag is never raised.
    if (socialPlatform == null || socialToken == null) {
        navigateAfterLogin(form)
        return
    }

    mutableLoading.postValue(true)

    loginRepository.resumeLoginCitizen(
        SocialProfileInfo(
            platform = socialPlatform,
            firstname = form.firstName,
            lastname = form.lastName,
            socialToken = socialToken,
        )
    )
        .onSuccessAsync {
            navigateAfterLogin(form, delayMillis = 400)
        }
        .onFinishedConcurrently {
            mutableLoading.postValue(false)
        }
        .onFailureAsync {
            onLoginFailed(it)
        }
}
