/*
 * Turns booking-flow links and analytics callbacks from the booking screen into LiveData events
 * and shared flows. handleDeepLinkIntent and handleWebAppLinks both pass a Uri to handleAppLinks.
 * It asks the action mapper for a typed action and posts the matching events. A deep link the
 * mapper does not recognise is handed back as its original intent. trackEvent saves the checkout
 * URL, and checkSuccessfulBooking later pairs it with a success URL to post a purchase
 * confirmation. So the "checkout|2" event must arrive before the success URL is checked.
 */
package app.booking.details

import livedata.SingleLiveEvent
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralretia.app.domain.booking.model.keep.BookingCartUrlData
import app.ui.extensions.launchInViewModelScope
import screen.GetCurrentScreenCategory
import app.booking.analytics.BookingAnalytics
import app.booking.analytics.BookingPurchaseEvent
import app.hotel2.HotelByCodeUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import booking.UrlBookingInfo
import t00.BookingDetailsActionMapper
import t00.EcommerceParamsMapper
import app.booking.details.action.BookingDetailsAction as AppLinkResult
import app.tresult.getOrNull
import app.logger.Logger as AppLogger

class BookingDetailsViewModel(
  private val actionMapper: BookingDetailsActionMapper,
  private val bookingTracker: BookingAnalytics,
  private val bookingAnalyticsMapper: EcommerceParamsMapper,
  private val getCurrentScreenCategory: GetCurrentScreenCategory,
  private val getHotelByCode: HotelByCodeUseCase,
) : ViewModel() {

  /**
   * Set by the "checkout|2" event and cleared by checkSuccessfulBooking, so each saved checkout
   * gives at most one confirmation.
   */
  private var checkoutUrl: String? = null
  private var bookingStartUrl: String? = null
  private var initialUrl: String? = null

  private val _appLinkUrl = SingleLiveEvent<String>()
  val appLinkUrl: LiveData<String> get() = _appLinkUrl

  private val _closeEvent = SingleLiveEvent<Unit>()
  val closeEvent: LiveData<Unit> = _closeEvent

  /**
   * Has no replay or buffer, so a cart emitted while nothing is collecting is dropped.
   */
  private val _cartUrlFlow = MutableSharedFlow<BookingCartUrlData>()
  val cartUrlFlow: SharedFlow<BookingCartUrlData> = _cartUrlFlow.asSharedFlow()

  /**
   * A replay of one lets a collector that subscribes late still get the latest URL from
   * trackEvent.
   */
  private val _urlFlow = MutableSharedFlow<String>(1)
  val urlFlow = _urlFlow.asSharedFlow()

  private val _closeEventSignal = SingleLiveEvent<Unit>()
  val closeEventSignal: LiveData<Unit> = _closeEventSignal

  private val _errorMessage = MutableLiveData<String>()
  val errorMessage = _errorMessage as LiveData<String>

  private val _bookingConfirmation = SingleLiveEvent<BookingPurchaseEvent>()
  val bookingConfirmation: LiveData<BookingPurchaseEvent> = _bookingConfirmation

  private val _hotelInfo = SingleLiveEvent<UrlBookingInfo>()
  val hotelInfo = _hotelInfo as LiveData<UrlBookingInfo>

  private val _webUrl = SingleLiveEvent<String>()
  val webUrl = _webUrl as LiveData<String>

  private val _message = SingleLiveEvent<String>()
  val message: LiveData<String> = _message

  private val _intentEvent = SingleLiveEvent<Intent>()
  val intentEvent: LiveData<Intent> = _intentEvent

  fun handleDeepLinkIntent(intent: Intent) {
    viewModelScope.launch {
      // An intent without data is dropped and is not forwarded.
      val data = intent.data ?: return@launch
      // Links the mapper does not recognise go back to the screen unchanged as an intent event.
      if (!handleAppLinks(data)) {
        _intentEvent.postValue(intent)
      }
    }
  }

  fun handleWebAppLinks(uri: Uri) {
    viewModelScope.launch {
      handleAppLinks(uri)
    }
  }

  // Returns false when the link is not one of the known app links.
  private suspend fun handleAppLinks(uri: Uri): Boolean {
    AppLogger.log("booking flow app link: $uri")
    val action = actionMapper.mapAction(uri)
    // Every known action returns true, even when it posts nothing; only the else branch returns
    // false.
    return when (action) {
      is AppLinkResult.SuccessfulBooking -> {
        _appLinkUrl.postValue(action.url)
        _closeEvent.postValue(Unit)
        true
      }
      is AppLinkResult.Error -> {
        _closeEventSignal.postValue(Unit)
        _errorMessage.postValue(action.message)
        true
      }
      is AppLinkResult.DateSelector -> {
        _closeEventSignal.postValue(Unit)
        _hotelInfo.postValue(action.bookingView)
        true
      }
      is AppLinkResult.PaymentRedirect -> {
        _message.postValue(action.url)
        true
      }
      is AppLinkResult.BookingStart -> {
        // Runs in its own coroutine, so a suspended emit does not delay the true result.
        viewModelScope.launch {
          _cartUrlFlow.emit(BookingCartUrlData(action.cartId, action.arrivalDate, action.departureDate, action.nrRooms, action.nrAdultsPerRoom))
        }
        true
      }
      is AppLinkResult.HotelSearch -> {
        val hotelCode = action.hotelCode
        if (hotelCode != null) {
          // A failed lookup or a missing hotel falls through to the city fallback below.
          val hotel = getHotelByCode.fetchByCode(hotelCode).getOrNull()
          if (hotel != null) {
            // Prefers the map query and falls back to the street when the query is null.
            _webUrl.postValue(hotel.location.googleMapsAddressQuery ?: hotel.location.street)
            return true
          }
        }
        val fallbackUrl = action.city
        // When both the hotel lookup and the city give nothing, no event is posted, but the link
        // still counts as handled.
        if (fallbackUrl != null) {
          _webUrl.postValue(fallbackUrl)
        }
        true
      }
      else -> false
    }
  }

  fun initVM(url: String) {
    initialUrl = url
    AppLogger.log("booking flow initial url: $url")
    // The initial URL goes out on the same message channel that PaymentRedirect uses.
    viewModelScope.launch { _message.postValue(url) }
  }

  fun resetPendingState() {
    // Posting null replaces any pending hotel info or error, so observers must allow null.
    _hotelInfo.postValue(null)
    _errorMessage.postValue(null)
  }

  fun trackEvent(name: String, url: String?) {
    AppLogger.log("booking analytics: $name $url")
    // Strips the prefix, so "ecommerce_begin_checkout" matches "begin_checkout". "checkout|2" is
    // only stored and emitted, not sent to the tracker. screen_view is tracked only when the
    // mapper returns a screen for the URL.
    when (val eventName = name.replace("ecommerce_", "")) {
      "checkout|2" -> if (url != null) {
        checkoutUrl = url
        launchInViewModelScope { _urlFlow.emit(url) }
      }
      "begin_checkout" -> if (url != null) {
        bookingTracker.trackEvent(eventName, url)
        bookingStartUrl = url
        launchInViewModelScope { _urlFlow.emit(url) }
      }
      "screen_view" -> url?.let { bookingAnalyticsMapper.getFirebaseScreen(it) }
        ?.let { bookingTracker.trackScreen(it, getCurrentScreenCategory()) }
      else -> bookingTracker.trackEvent(eventName, url)
    }
  }

  fun checkSuccessfulBooking(url: String) {
    // Needs a checkout URL saved earlier by trackEvent; otherwise the success URL is ignored.
    if (url.contains("successfulBooking") && checkoutUrl != null) {
      val booking = bookingAnalyticsMapper.mapPurchase(checkoutUrl!!, url)
      if (booking != null) {
        _bookingConfirmation.postValue(booking)
      }
      // Cleared even when mapPurchase returns null, so a repeated success URL posts nothing.
      checkoutUrl = null
    }
  }
}
