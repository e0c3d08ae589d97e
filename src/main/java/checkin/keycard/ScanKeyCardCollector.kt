package checkin.keycard

import app.tresult.TResult

/**
 * Passes the scan result through unchanged to callOnKeyCardDiscovered.
 */
private suspend fun CheckinKeyCardViewModel.scanKeyCardCollector(tr: TResult<Long>) = callOnKeyCardDiscovered(tr)
