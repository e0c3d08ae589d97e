package checkin.keycard

import result.TResult

/**
 * Passes the scan result through unchanged to callOnKeyCardDiscovered.
 */
private suspend fun CheckinKeyCardViewModel.scanKeyCardCollector(tr: TResult<Long>) = callOnKeyCardDiscovered(tr)
