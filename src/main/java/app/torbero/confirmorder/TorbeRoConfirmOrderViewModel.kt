/*
 * Backs the order confirmation screen. It holds the reservation menu and order passed to init,
 * plus the service option and payment the user picks. Each change to that selection goes through
 * setPayments and updateDisplay, which feed displayMapper and publish orderState. placeOrder turns
 * the same state into a request via placeOrderRequestMapper and sends it through
 * placeTorbeRoOrder. The user form is checked first, but only when validation was switched on in
 * init. init must run before the other calls have any effect.
 */
package app.torbero.confirmorder

import analytics5.TorbeRoTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountProfile
import app.auth.state.AuthStateObserver
import livedata.SingleLiveEvent
import app.dining.payment.PaymentMethodResolver
import app.torbero.confirmorder2.ConfirmOrderDisplayMapper
import app.torbero.confirmorder2.TorbeRoConfirmOrderRequestMapper
import app.torbero.confirmorder2.TorbeRoValidationErrorMapper
import app.torbero.legacy2.selectOrderMenu
import app.torbero.legacy4.TorbeRoLegacyMenuWithOrder
import app.torbero.legacy4.TorbeRoLegacyReservationMenu
import app.torbero.legacy4.ServiceType
import app.torbero.usecase.GetOrderSummaryUseCase
import app.torbero.usecase.PlaceTorbeRoLegacyOrder
import app.fnb.ordersource.OrderDataSource
import app.instant3.InstantAppChecker
import app.logger.Logger as Logger2
import androidx.navigation.NavDirections
import app.order.GetHotel
import app.tresult.getOrNull
import app.tresult.onFailure
import app.tresult.onSuccess
import torbero.confirm.display.TorbeRoConfirmOrderDisplay
import torbero.confirm.display.TorbeRoUserFormErrorStatus
import kotlinx.coroutines.launch
import order.PaymentType

class ConfirmOrderViewModel(
    private val paymentOptionsProvider: PaymentMethodResolver,
    private val displayMapper: ConfirmOrderDisplayMapper,
    private val placeOrderRequestMapper: TorbeRoConfirmOrderRequestMapper,
    private val placeTorbeRoOrder: PlaceTorbeRoLegacyOrder,
    private val tracker: TorbeRoTracker,
    private val hasRegisteredAccount: AuthStateObserver,
    private val formValidationErrorMapper: TorbeRoValidationErrorMapper,
    private val getUserForm: GetOrderSummaryUseCase,
    private val isInstantApp: InstantAppChecker,
    private val instantConstantsRepository: OrderDataSource,
    private val getHotelDetails: GetHotel,
) : ViewModel() {

    private val mutableOrderState = MutableLiveData<TorbeRoConfirmOrderDisplay>()
    val orderState: LiveData<TorbeRoConfirmOrderDisplay> = mutableOrderState

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val navigationEvents = SingleLiveEvent<NavDirections>()
    val navigation: LiveData<NavDirections> = navigationEvents

    private val mutableFormValidationEnabled = MutableLiveData<Boolean>()
    val formValidationEnabled: LiveData<Boolean> = mutableFormValidationEnabled

    private val mutableFormErrors = MutableLiveData<TorbeRoUserFormErrorStatus>()
    val formErrors: LiveData<TorbeRoUserFormErrorStatus> = mutableFormErrors

    private val mutableUserForm = MutableLiveData<AccountProfile>()
    val userFormState: LiveData<AccountProfile> = mutableUserForm

    /**
     * Selection state shared by init, selectOption, selectPayment, placeOrder and updateDisplay.
     * Everything starts null, and each reader returns early while anything it needs is still
     * missing.
     */
    private var order: TorbeRoLegacyMenuWithOrder? = null
    private var selectedOption: ServiceType? = null
    private var selectedPayment: PaymentType? = null
    private var payments: List<PaymentType>? = null
    private var reservationMenu: TorbeRoLegacyReservationMenu? = null

    fun init(
        reservationMenu: TorbeRoLegacyReservationMenu,
        order: TorbeRoLegacyMenuWithOrder,
    ) {
        this.reservationMenu = reservationMenu
        this.order = order

        // Loads the stored user form in parallel with the rest of init, so userFormState may
        // arrive after the first display update.
        viewModelScope.launch {
            getUserForm.getOrderSummary().onSuccess {
                mutableUserForm.postValue(it)
            }
        }

        // This reuses an option chosen before init. On a fresh instance selectedOption is null, so
        // payments and selectedPayment both become null until selectOption runs.
        setPayments(
            selectedOption?.let {
                paymentOptionsProvider.resolvePaymentMethods(it, reservationMenu.reservationInHouse == true)
            }
        )

        // Validation is on for instant apps, or when the auth state resolves to exactly false. A
        // failed lookup gives null, which does not enable it.
        mutableFormValidationEnabled.postValue(isInstantApp.isInstantApp() || hasRegisteredAccount.observeAuthState().getOrNull() == false)
        updateDisplay()
    }

    fun onPrivacyButtonClick() {
        viewModelScope.launch {
            instantConstantsRepository.getOrderNumber().onSuccess {
                navigationEvents.postValue(
                    TorbeRoConfirmOrderDirections.actionToWebView(it)
                )
            }
        }
    }

    fun placeOrder(
        roomNumberInput: String,
        comment: String,
        userForm: AccountProfile,
    ) {
        // If any required piece is missing, the call does nothing: no loading flag, no error and
        // no navigation.
        val reservationMenu = reservationMenu ?: return
        val menuInfo = reservationMenu.menuInfo ?: return
        val hotelDetails = menuInfo.hotelDetails ?: return
        val order = order ?: return
        val selectedMenu = menuInfo.selectOrderMenu() ?: return
        val option = selectedOption ?: return
        val type = option.type ?: return
        val payment = selectedPayment ?: return

        viewModelScope.launch {
            val canPlaceOrder = checkUserForm(userForm)
            // False means validation ran and found errors, which checkUserForm has already posted
            // to formErrors. Null (validation off) falls through and places the order.
            if (canPlaceOrder == false) return@launch
            mutableLoading.postValue(true)

            val request = placeOrderRequestMapper.map(
                hotelDetails = hotelDetails,
                roomNumberInput = roomNumberInput,
                menuWithOrders = order,
                comment = comment,
                menu = selectedMenu,
                orderOption = option,
                serviceType = type,
                payment = payment,
            )

            placeTorbeRoOrder.placeOrder(
                order = request,
                orderApiUrl = selectedMenu.orderApiUrl,
                anonData = if (canPlaceOrder != null) {
                    userForm
                } else {
                    null
                },
            ).onSuccess {
                // Tracking runs before navigation, and both run only when placing the order
                // succeeds.
                tracker.trackOrder(request)
            }.onSuccess {
                navigationEvents.postValue(
                    TorbeRoConfirmOrderDirections.actionOpenDefaultWebView()
                )
            }.onFailure {
                // A failure is only logged, so the user sees the loading flag clear and stays on
                // the screen.
                Logger2.d(it)
            }

            // Runs after either outcome because the result handlers above do not return early.
            mutableLoading.postValue(false)
        }
    }

    fun selectOption(option: ServiceType) {
        this.selectedOption = option
        // If reservationMenu is still null, the guest is treated as not in-house.
        setPayments(
            paymentOptionsProvider.resolvePaymentMethods(
                orderOption = option,
                isInHouseGuest = reservationMenu?.reservationInHouse == true,
            )
        )
        updateDisplay()
    }

    fun selectPayment(payment: PaymentType) {
        this.selectedPayment = payment
        updateDisplay()
    }

    /**
     * Keeps the current payment if the new list still contains it, otherwise selects the first
     * entry. For example, with CASH selected, [CARD, CASH] keeps CASH, [CARD] switches to CARD,
     * and an empty list or null clears the selection.
     */
    private fun setPayments(value: List<PaymentType>?) {
        payments = value
        val currentPayment = selectedPayment
        if (currentPayment == null || value == null || !value.contains(currentPayment)) {
            selectedPayment = value?.firstOrNull()
        }
    }

    private fun updateDisplay() {
        // A new display is published only when all six values are present. For example, choosing a
        // payment before any option changes nothing on screen.
        val option = selectedOption ?: return
        val selectedType = option.type ?: return
        val reservationMenu = reservationMenu ?: return
        val order = order ?: return
        val payments = payments ?: return
        val payment = selectedPayment ?: return

        viewModelScope.launch {
            mutableOrderState.postValue(
                displayMapper.map(
                    orderOption = option,
                    serviceType = selectedType,
                    reservationMenu = reservationMenu,
                    menuWithOrders = order,
                    payments = payments,
                    selectedPayment = payment,
                )
            )
        }
    }

    // Returns null when form validation is not enabled, otherwise whether the form is complete.
    private suspend fun checkUserForm(userForm: AccountProfile): Boolean? {
        // The status is computed even when validation is off, but it is only used when validation
        // is enabled.
        val status = formValidationErrorMapper.map(userForm)
        // Reads the value that init posted with postValue, so it reflects the flag only once that
        // post has been delivered.
        val responseNeeded = mutableFormValidationEnabled.value == true
        return when {
            !responseNeeded -> null
            status.isComplete() -> true
            else -> {
                mutableFormErrors.postValue(status)
                false
            }
        }
    }
}
