package app.base.peltator

import app.common.extension.isRelease
import order.status.OrderStatusCondition
import storage.KeyValueStore

/**
 * DEBUG FLAG: lets a non-release build use the production key and origin for food and beverages
 */
class AccFnbAsProdFlag(private val storageRepository: KeyValueStore) : OrderStatusCondition {
    /**
     * Release builds always return false whatever is stored. Other builds return false until
     * "acc_as_prod" is set.
     */
    override operator fun invoke() = when (isRelease("release")) {
        true -> false
        false -> storageRepository.getBoolean("acc_as_prod", false)
    }
}
