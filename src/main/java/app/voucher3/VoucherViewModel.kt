package app.voucher3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onSuccessAsync
import app.factories.GetTime
import app.bellalix.BellaLixEvents
import app.tresult.onFailure
import app.tresult.onSuccess
import app.voucher2.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.temporal.ChronoUnit
import app.logger.Logger as Logger2
import voucher2.GetVoucher
import voucher2.GetVouchers
import voucher2.RedeemVoucher
import voucher3.VoucherCountdownFormatter
import voucher3.VoucherTextModelMapper
import voucher4.VoucherTextDisplay

/**
 * Holds the voucher list, the selection, the countdown texts and the screen text as LiveData. As a
 * lifecycle observer, it stops the selected voucher's countdown when the screen pauses and
 * restarts it when the screen resumes.
 */
class VoucherViewModel(
    private val getVouchersUseCase: GetVouchers,
    private val redeemVoucherUseCase: RedeemVoucher,
    private val timeUseCase: GetTime,
    private val textModelMapper: VoucherTextModelMapper,
    private val countDownTimeMapper: VoucherCountdownFormatter,
    private val tracker: BellaLixEvents,
    private val getVoucherUseCase: GetVoucher,
) : ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Counts resumes minus pauses. onPause stops the selected voucher's countdown only when this
     * count drops back to zero.
     */
    private var resumeCount: Int = 0

    private val mutableUiState = MutableLiveData<VoucherTextDisplay?>()
    val uiState: LiveData<VoucherTextDisplay?> = mutableUiState

    /**
     * Maps each voucherId to its formatted remaining-time text and is refreshed from timerTexts on
     * every tick.
     */
    private val mutableTexts = MutableLiveData<Map<String, String>?>()
    val texts: LiveData<Map<String, String>?> = mutableTexts

    private val mutableCurrentVoucher = MutableLiveData<Voucher?>()
    val currentVoucher: LiveData<Voucher?> = mutableCurrentVoucher

    /**
     * Set to null when a refresh starts, and set to Unit only when loading fails.
     */
    private val mutableRefreshed = MutableLiveData<Unit?>()
    val refreshed: LiveData<Unit?> = mutableRefreshed

    private val mutableVouchers = MutableLiveData<List<Voucher>?>()
    val vouchers: LiveData<List<Voucher>?> = mutableVouchers

    private val mutableSelectedVoucher = MutableLiveData<Voucher?>()
    val selectedVoucher: LiveData<Voucher?> = mutableSelectedVoucher

    /**
     * Per-voucher flag keyed by voucherId. It is true while a countdown loop runs, so a second
     * startTimer for the same id returns at once. Setting it to false ends the loop at its next
     * check.
     */
    private var timerActive: MutableMap<String, Boolean>? = mutableMapOf()
    private var timerTexts: MutableMap<String, String>? = mutableMapOf()


    /**
     * Loading starts as soon as the view model is created, before any lifecycle callback arrives.
     */
    init {
        refreshVouchers()
    }

    private fun refreshVouchers() {
        // This runs on the IO dispatcher, so every LiveData write in this block goes through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            mutableRefreshed.postValue(null)
            val returnResult = getVouchersUseCase.getVouchers()
            returnResult
                .onSuccess { vouchers ->
                    mutableVouchers.postValue(vouchers)
                    mutableTexts.postValue(null)
                    mutableCurrentVoucher.postValue(null)
                    // Each voucher is posted as the selection in turn, so the selection ends on
                    // the last voucher in the list. An empty list leaves the selection unchanged.
                    vouchers.forEach { voucher ->
                        mutableSelectedVoucher.postValue(voucher)
                        if (voucher.isRedeemed) {
                            // startTimer reads and writes the timer maps and the vouchers value,
                            // so it is launched on the main dispatcher.
                            viewModelScope.launch(Dispatchers.Main) { startTimer(voucher) }
                        } else {
                            tracker.trackStepOne(voucher.hotelName)
                        }
                    }
                }
                .onFailure {
                    mutableRefreshed.postValue(Unit)
                    Logger2.e(it)
                }
        }
    }


    private fun startTimer(voucherData: Voucher) {
        // Stops a second loop from starting for a voucher whose countdown is already running.
        if (timerActive?.get(voucherData.voucherId) == true) return
        timerActive?.put(voucherData.voucherId, true)
        viewModelScope.launch {
            // The deadline is the redemption time plus expiryTimeMinutes. With no redemption time,
            // the coroutine ends without counting down.
            val timeLimit = voucherData.redeemedDateTime?.plusMinutes(
                voucherData.expiryTimeMinutes
            ) ?: return@launch
            // Seconds left until the deadline. For example, redeemed at 10:00 with 15 minutes of
            // expiry and a current time of 10:14:30 gives 30.
            var timeBetween = ChronoUnit.SECONDS.between(timeUseCase(), timeLimit)
            while (timerActive?.get(voucherData.voucherId) == true) {
                // The count is decremented before formatting, so a gap of 30 first shows the text
                // for 29.
                timeBetween--
                timerTexts?.put(
                    voucherData.voucherId,
                    countDownTimeMapper.formatCountdown(timeBetween)
                )
                mutableTexts.postValue(timerTexts)
                // When time runs out, the flag is cleared so the loop ends after this pass. The
                // voucher in the list is then replaced by a copy whose redeemedDateTime is the
                // current time.
                if (timeBetween <= 0L) {
                    timerActive?.put(voucherData.voucherId, false)
                    val mutable = mutableVouchers.value?.toMutableList()
                    // The old entry is removed by Voucher equality, and the copy is appended at
                    // the end of the list.
                    mutable?.remove(voucherData)
                    mutable?.add(
                        voucherData.copy(
                            redeemedDateTime =
                                timeUseCase()
                        )
                    )
                    mutableVouchers.postValue(mutable)
                    // Posts the voucher as it was passed in, not the copy with the new time.
                    mutableCurrentVoucher.postValue(voucherData)
                }
                // One tick per second. Remaining time is counted by ticks and not by rereading the
                // clock.
                delay(DELAY_ONE_SECOND)
            }
        }
    }

    fun redeemVoucherClicked(id: String) {
        viewModelScope.launch {
            // Each onSuccess receives the same redeemed voucher, and the steps run in the order
            // written.
            redeemVoucherUseCase.redeem(id)
                .onSuccess { new -> mutableSelectedVoucher.postValue(new) }
                .onSuccess { currentVoucher -> startTimer(currentVoucher) }
                .onSuccess { currentVoucher ->
                    val voucher = mutableVouchers.value?.toMutableList()
                    // Replaces the entry equal to the current selectedVoucher value with the
                    // redeemed voucher, which is appended at the end.
                    voucher?.remove(selectedVoucher.value)
                    voucher?.add(currentVoucher)
                    mutableVouchers.postValue(voucher)
                }.onSuccess { currentVoucher ->
                    for (item in 0 until currentVoucher.people) {
                        tracker.trackClaimed(currentVoucher.hotelName)
                    }
                }
                .onFailure { failure -> Logger2.e(failure) }
        }
    }

    fun setCurrentVoucher(id: String) {
        viewModelScope.launch {
            // Posts the loaded voucher as the selection, then posts the mapper's text model as
            // uiState.
            getVoucherUseCase.getVoucherById(id)
                .onSuccess { println(it.isRedeemed) }
                .onSuccess { mutableSelectedVoucher.postValue(it) }
                .onSuccessAsync { mutableUiState.postValue(textModelMapper.mapTextModel(it)) }
                .onFailure { failure ->
                    Logger2.e(failure)
                }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Paired with the increment in onResume.
        resumeCount--
        if (resumeCount == 0) {
            selectedVoucher.value?.let { timerActive?.put(it.voucherId, false) }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeCount++
        if (mutableSelectedVoucher.value != null) {
            // With a selection, only a redeemed voucher restarts its countdown, and startTimer
            // returns at once if that countdown is already running. With no selection, the list is
            // reloaded.
            if (selectedVoucher.value?.isRedeemed == true) {
                startTimer(selectedVoucher.value!!)
            }
        } else {
            refreshVouchers()
        }
    }

    private companion object {
        /**
         * Milliseconds passed to delay, giving one tick per second.
         */
        const val DELAY_ONE_SECOND = 1000L
    }
}
