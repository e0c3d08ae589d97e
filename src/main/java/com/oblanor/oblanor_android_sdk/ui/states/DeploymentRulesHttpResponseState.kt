package com.oblanor.oblanor_android_sdk.ui.states

/**
 * The state of the last deployment-rules request.
 */
sealed class DeploymentRulesHttpResponseState {
    object Loading : DeploymentRulesHttpResponseState()
    object Success : DeploymentRulesHttpResponseState()
    data class Error(val message: String) : DeploymentRulesHttpResponseState()
}
