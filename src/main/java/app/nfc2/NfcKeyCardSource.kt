/*
 * Exposes NFC key card results as a flow, and reports whether an NFC adapter exists and is turned
 * on.
 */
package app.nfc2

import android.nfc.NfcAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.reminder.ReminderStore
import app.tresult.TResult

class NfcKeyCardSource(
    private val nfcAdapter: NfcAdapter?
): ReminderStore {

    /**
     * There is no replay and one extra buffer slot, so new collectors miss earlier key cards, and
     * with no collectors an emitted card is not kept.
     */
    private val keyCardFlow = MutableSharedFlow<TResult<Long>>(0, 1)

    override fun observeReservationIds(): Flow<TResult<Long>> = keyCardFlow.asSharedFlow()

    override suspend fun checkReminderDue(): Boolean = nfcAdapter != null

    override fun isRemindersEnabled(): Boolean = nfcAdapter?.isEnabled == true

    @ExperimentalCoroutinesApi
    suspend fun emitKeyCard(keyCard: TResult<Long>) {
        // emit suspends while the buffered slot is still full, so the key card waits for room.
        keyCardFlow.emit(keyCard)
    }

}
