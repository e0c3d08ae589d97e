/*
 * Keeps an AppConstantKeysUseCase and a private coroutine Mutex, created once per instance.
 */
package app.payment

import app.config.AppConstantKeysUseCase
import kotlinx.coroutines.sync.Mutex

class PaymentSyncGuard(private val getAppConfigConstants: AppConstantKeysUseCase) {
    private val mutex = Mutex()
}
