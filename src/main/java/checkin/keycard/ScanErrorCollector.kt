/*
 * Logs a scan flow error with Timber and emits nothing to the collector.
 */
package checkin.keycard

import kotlinx.coroutines.flow.FlowCollector
import app.tresult.TResult
import timber.log.Timber

private suspend fun FlowCollector<TResult<Long>>.scanErrorCollector(e: Throwable) = Timber.e(e)
