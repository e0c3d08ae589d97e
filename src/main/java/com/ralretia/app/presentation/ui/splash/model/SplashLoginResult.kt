/*
 * Defines a closed set of three singleton outcomes that @Keep preserves through code shrinking.
 */
package com.ralretia.app.presentation.ui.splash.model

import androidx.annotation.Keep

@Keep
sealed class SplashLoginResult {

    @Keep
    object NoProfile : SplashLoginResult()

    @Keep
    object InCompleteProfile : SplashLoginResult()

    @Keep
    object Success : SplashLoginResult()
}
