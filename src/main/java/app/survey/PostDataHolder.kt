/*
 * Keeps one PostDataService, created when this object is first touched.
 */
package app.survey

import com.oblanor.oblanor_android_sdk.data.network.services.PostDataService

object PostDataHolder {
    val postDataService: PostDataService = PostDataService()
}
