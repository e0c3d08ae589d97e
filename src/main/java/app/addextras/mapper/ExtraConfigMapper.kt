/*
 * Holds a Translate instance and an app-constants use case, with an empty companion object.
 */
package app.addextras.mapper

import app.config.AppConstantKeysUseCase
import app.translate.Translate

class ExtraConfigMapper(
    private val translate: Translate,
    private val getAppConfigConstants: AppConstantKeysUseCase
) {
    companion object
}
