/*
 * Supplies the check-in key from loaded constant keys.
 */
package elterex

import app.remoteconfig.OblanorConstantKeys
import app.tresult.TResult

class KeyCardIdProvider(
    private val result: TResult<OblanorConstantKeys>
) : () -> String {
    override fun invoke(): String {
        // Throws unless result is a Success and the key is non-null.
        val data = (result as TResult.Success).value
        return data.oblanorElterexCheckInKey!!
    }
}
