/*
 * Resolves an incoming deep link (intent URI and extras, plus an optional AppsFlyer link) into
 * navigation actions on a background coroutine, then posts them to three event holders and a uid
 * holder. On success the factory's destination goes to all three holders and tracking runs, unless
 * its class matches the one already held. On failure the navigation holders are cleared and uid
 * carries the mapped error message. The emit methods later overwrite only the final holder.
 */
package app.deeplink3

import livedata.SingleLiveEvent
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.convenience.model.ReservationNavigationAction
import app.convenience.model.DeeplinkDestination
import app.deeplink.arguments.DeeplinkArguments
import app.dashboard.mapper.DeeplinkDestinationFactory
import app.dashboard.navigation.NavigationSection
import app.deeplink.tracking.DeeplinkEventTracker
import com.appsflyer.deeplink.DeepLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import presentation.error.CMErrorMessageMapper

class DeepLinkViewModel(
  private val deeplinkDestinationFactory: DeeplinkDestinationFactory,
  private val errorMapper: CMErrorMessageMapper,
  private val deeplinkTracker: DeeplinkEventTracker
) : ViewModel() {

  /**
   * Despite the name, this class only posts null here after a success or a mapped error message
   * after a failure; trackUid does not post to it.
   */
  private val uidState: SingleLiveEvent<String> = SingleLiveEvent()
  val uid: LiveData<String> = uidState

  private val destinationEventsState: SingleLiveEvent<ReservationNavigationAction> =
    SingleLiveEvent()
  val destinationEventsLiveData: LiveData<ReservationNavigationAction> =
    destinationEventsState

  private val flowDestinationsState: SingleLiveEvent<ReservationNavigationAction> =
    SingleLiveEvent()
  val flowDestinationsLiveData: LiveData<ReservationNavigationAction> = flowDestinationsState

  private val finalDestinationsState: SingleLiveEvent<ReservationNavigationAction> =
    SingleLiveEvent()
  val finalDestinationsLiveData: LiveData<ReservationNavigationAction> = finalDestinationsState

  fun trackUid(uID: String) {
    deeplinkTracker.trackAppsFlyerId(uID)
  }

  fun launchDeepLink(
    deepLinkArguments: DeeplinkArguments?,
    intent: Intent?,
    appFlyerDeepLink: DeepLink? = null
  ) {
    // Everything below runs on Dispatchers.IO, so every update uses postValue; LiveData allows
    // setValue only on the main thread.
    viewModelScope.launch(Dispatchers.IO) {
      val uri = intent?.data
      val bundle = intent?.extras
      val result = deeplinkDestinationFactory.create(
        arguments = deepLinkArguments, uri,
        bundle, appFlyerDeepLink
      )
      // Example: if the held action is a BookingLanding and the factory yields another
      // BookingLanding, only flow and final get null and nothing is tracked. A null destination
      // against a null held value also takes the else branch.
      result.onSuccessAsync { resultType: DeeplinkDestination? ->
        // Only emit when the destination type differs from the current one
        if (destinationEventsState.value?.javaClass != resultType?.convenienceDestination?.javaClass) {
          destinationEventsState.postValue(resultType?.convenienceDestination)
          flowDestinationsState.postValue(resultType?.convenienceDestination)
          finalDestinationsState.postValue(resultType?.convenienceDestination)
          // Campaign and conversion events are sent only for AppsFlyer links; plain intents record
          // just the open event.
          if (appFlyerDeepLink != null) {
            deeplinkTracker.trackCampaignDetails(appFlyerDeepLink)
            deeplinkTracker.trackConversion(appFlyerDeepLink)
          }
          deeplinkTracker.trackDeeplinkOpened(
            destination = resultType,
            intentData = uri,
            intentExtras = bundle,
            details = appFlyerDeepLink?.campaign
          )
        } else {
          // destinationEventsState is left unchanged so the next comparison still sees the
          // previous action.
          flowDestinationsState.postValue(null)
          finalDestinationsState.postValue(null)
        }
        uidState.postValue(null)
      }
        .onFailureAsync {
          destinationEventsState.postValue(null)
          flowDestinationsState.postValue(null)
          finalDestinationsState.postValue(null)
          uidState.postValue(errorMapper.map(it))
        }
    }
  }

  /**
   * Only the final holder changes; the destination and flow holders keep their last posted values.
   */
  fun emitFinalResult(data: NavigationSection.BookingSection) {
    finalDestinationsState.postValue(data.directions)
  }

  fun emitFinalDirections(directions: ReservationNavigationAction.BookingLanding) {
    finalDestinationsState.postValue(directions)
  }
}
