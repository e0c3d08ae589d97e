package checkin.keycard

import app.tresult.TResult

/**
 * Passes the scan result through unchanged to onKeyCardDiscovered.
 */
private suspend fun CheckinKeyCardViewModel.scanKeyCardCollector(tr: TResult<Long>) = onKeyCardDiscovered(tr)
