/*
 * Adapts a held launcher to the PermissionLauncher type, passing each launch input and its options
 * straight through unchanged.
 */
package activity

import androidx.compose.runtime.State
import androidx.core.app.e_2
import app.contract.ResultContract
import app.media.PermissionLauncher

class ContractLauncher<I, O>(
    private val launcher: LauncherHolder<I>,
    private val contract: State<out ResultContract<I, O>>,
) : PermissionLauncher<I>() {

    override fun launch(input: I, options: e_2?) {
        launcher.launch(input, options)
    }

    override fun unregister() {
        // Every call throws, so callers must never unregister this launcher themselves.
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
