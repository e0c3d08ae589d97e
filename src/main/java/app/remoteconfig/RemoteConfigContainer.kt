/*
 * Bundles translation variants looked up by string, A/B variants in list order, and both key sets.
 */
package app.remoteconfig

import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys

data class RemoteConfigContainer(
    val translationVariations: Map<String, AbTestVariant>,
    val abVariations: List<AbTestVariant>,
    val oblanorKeys: OblanorConstantKeys,
    val configKeys: AppConstantKeys
)
