/*
 * Remote endpoints and path fragments for the feedback service.
 */
package com.oblanor.oblanor_android_sdk.data.constants

object ApiConstants {
    const val OBLANOR_APP_DOMAIN = "app.feedbackvendor.example"

    const val OBLANOR_POST_URL = "https://survey.feedbackvendor.example/api/1/data"

    const val OBLANOR_POST_SCREENSHOT_B64 = "https://screens.feedbackvendor.example/screen/mobile"

    const val OBLANOR_METRICS_URL = "https://metrics.feedbackvendor.example/datapoints"

    const val BASE_URL_NOT_USED = "http://localhost"

    /**
     * The deployment path is relative, so it has to be joined to a base address.
     */
    const val COMPACT_DEPLOYMENT_PATH_URL = "config/mobile/"
    /**
     * Ends in "key=", so the form key is added straight after it.
     */
    const val FORM_PATH_URL = "survey/public/json-stream?key="
}
