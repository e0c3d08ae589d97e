/*
 * Routes the check-in flow to its next screen. navigateToNextStep maps an IxmeRenStep and the
 * current reservation state to a navigation action; for the location step, it instead runs a
 * location-settings check followed by a permission request. Every route first pops the back stack
 * down to the reservation details overview and then navigates from there, so each step screen is
 * pushed on top of that overview rather than on top of the previous step. The optional reverse
 * animations are built once per call and handed to whichever helper is chosen. The location path
 * is asynchronous: the Play services settings task reports back through listeners after
 * navigateToNextStep has returned.
 */
package checkin.navigation

import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.permission2.PermissionsManager
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import app.resources.R
import app.theme.R as ThemeR
import app.checkin4.CheckinStatesData
import app.checkin4.isNoRoomsStatus
import selection.FeatureSelection
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Holds the activity, which is used as the host for the location-settings check and its resolution
 * dialog, and the permissions manager that launches location permission requests.
 */
class IxmeRenNavigator(
    private val activity: AppCompatActivity,
    private val permissionProvider: PermissionsManager,
) {

    companion object {}

    /**
     * Only pops back to the reservation details overview through setBottomBarHidden; the fragment
     * is used just to find its NavController.
     */
    fun hideBottomBar(currentFragment: Fragment) {
        val navController = currentFragment.findNavController()

        setBottomBarHidden(navController)
    }

    fun navigateToNextStep(
        nextStep: IxmeRenStep?,
        currentFragment: Fragment,
        roomOptions: FeatureSelection?,
        statesData: CheckinStatesData?,
        resultLauncher: PermissionLauncher<Array<String>>?,
        locationCallback: (Boolean) -> Unit,
        reverseAnimations: Boolean,
    ) {
        // Reverse animations replace all four transitions. When they are not requested, null
        // NavOptions leaves each action's own options from the navigation graph in effect.
        val animationOption = if (reverseAnimations) {
            NavOptions.Builder()
                .setEnterAnim(ThemeR.anim.reverse_enter)
                .setExitAnim(R.anim.reverse_exit)
                .setPopEnterAnim(ThemeR.anim.reverse_pop_enter)
                .setPopExitAnim(R.anim.reverse_exit).build()
        } else {
            null
        }
        val navController = currentFragment.findNavController()
        when (nextStep) {
            IxmeRenStep.LOCATION_SETTINGS -> {
                // Without a launcher, the location step does nothing: there is no settings check,
                // no callback and no navigation.
                if (resultLauncher != null) {
                    requestLocationSettings(
                        resultLauncher,
                        locationCallback,
                    )
                }
            }

            // Key creation is handled before the no-rooms check, so it proceeds even when no rooms
            // are available. The flag tells the destination whether a second card is being made.
            IxmeRenStep.CREATE_KEY -> navigateToCreateKey(navController, false, animationOption)
            IxmeRenStep.CREATE_SECOND_KEY -> navigateToCreateKey(navController, true, animationOption)

            else -> {
                // The == true comparison lets a null statesData or a null availability fall
                // through to the step routing. Only a confirmed no-rooms status diverts every
                // remaining step, null included, to the overview action.
                if (statesData?.areRoomsAvailable?.isNoRoomsStatus() == true) {
                    navigateToDetailsOverview(
                        navController,
                        animationOption,
                    )
                    // Returning here skips the step routing below, so only one navigation happens.
                    return
                }

                // Any step not listed here, including a null nextStep, just pops back to the
                // reservation details overview without pushing a new screen.
                when (nextStep) {
                    IxmeRenStep.CHECK_DETAILS ->
                        navigateToCheckDetails(
                            navController,
                            animationOption,
                            statesData?.previousReservation != null,
                        )

                    IxmeRenStep.MANDATORY_INVOICE_ADDRESS ->
                        navigateToMandatoryInvoiceAddress(
                            navController,
                            animationOption,
                            statesData,
                        )

                    // Success steps share one generic success destination, and the step itself is
                    // passed along as its argument.
                    IxmeRenStep.OPEN_BALANCE_PAYMENT_SUCCESS -> navigateToStep(
                        navController,
                        nextStep,
                        animationOption,
                    )

                    IxmeRenStep.OPEN_BALANCE_PAYMENT -> navigateToOpenBalancePayment(
                        navController,
                        animationOption,
                    )

                    IxmeRenStep.HOUSE_RULES -> navigateToTalraTo(
                        navController,
                        animationOption,
                    )

                    IxmeRenStep.PASSPORT_VERIFICATION_SUCCESS -> navigateToStep(
                        navController,
                        nextStep,
                        animationOption,
                    )

                    IxmeRenStep.PASSPORT_VERIFICATION_GUEST_SELECTION ->
                        navigateToPassportGuestSelection(
                            navController,
                            animationOption,
                        )

                    // All three guest kinds open the same destination with no argument naming
                    // which guest kind was requested.
                    IxmeRenStep.PASSPORT_VERIFICATION_PRIMARY_GUEST,
                    IxmeRenStep.PASSPORT_VERIFICATION_SECOND_GUEST,
                    IxmeRenStep.PASSPORT_VERIFICATION_CHILD,
                    ->
                        navigateToPassportGuest(
                            navController,
                            animationOption,
                        )

                    IxmeRenStep.SELECT_ROOM_SUCCESS -> navigateToStep(
                        navController,
                        nextStep,
                        animationOption,
                    )

                    // A missing statesData counts as not being a new room selection.
                    IxmeRenStep.SELECT_ROOM -> navigateToSelectRoom(
                        navController,
                        statesData?.isNewRoomSelection ?: false,
                        roomOptions,
                        animationOption,
                    )

                    IxmeRenStep.BLOCKED_PASSPORT -> navigateToBlockedPassport(navController, animationOption)
                    else -> navController.popBackStack(
                        destinationId = R.id.reservationDetailsOverview,
                        inclusive = false,
                    )
                }
            }
        }
    }

    private fun navigateToBlockedPassport(navController: NavController, navOptions: NavOptions?) {
        setBottomBarHidden(navController)
        navController.navigate(
            ReservationDetailsOverviewDirections.toAction5(),
            navOptions = navOptions,
        )
    }

    private fun navigateToCheckDetails(
        navController: NavController,
        navOptions: NavOptions?,
        isReturnCheckin: Boolean,
    ) {
        setBottomBarHidden(navController)
        // A previous reservation marks a returning check-in. For example, statesData with
        // previousReservation set goes to toAction11, while a null statesData counts as a first
        // check-in and goes to toAction9.
        if (isReturnCheckin) {
            navController.navigate(
                ReservationDetailsOverviewDirections.toAction11(),
                navOptions,
            )
        } else {
            navController.navigate(
                ReservationDetailsOverviewDirections.toAction9(),
                navOptions,
            )
        }
    }

    private fun navigateToCreateKey(
        navController: NavController,
        isSecondCard: Boolean,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        navController.navigate(
            ReservationDetailsOverviewDirections.toCheckInSelectRoom(isSecondCard),
            navOptions,
        )
    }

    /**
     * Performs two navigations in a row. First it opens toAction4 on top of the overview. Then,
     * only when statesData is present, it opens the invoice address editor with
     * statesData.invoiceAddress. That second navigation's popUpTo removes the back stack entries
     * down to and including currentReservationFlowFragment before the editor is pushed.
     */
    private fun navigateToMandatoryInvoiceAddress(
        navController: NavController,
        navOptions: NavOptions?,
        statesData: CheckinStatesData?,
    ) {
        setBottomBarHidden(navController)
        navController.navigate(ReservationDetailsOverviewDirections.toAction4(), navOptions)

        statesData?.let {
            navController.navigate(
                directions = ProfileFragmentDirections.actionToEditProfile(
                    addressType = AddressFormType.RALBELOR_ITALY_INVOICE,
                    ralbelorInvoiceAddress = statesData.invoiceAddress,
                    editType = EditProfileType.ADDRESS,
                ),
                navOptions = if (navOptions == null) {
                    // With no animations given, only the pop-up rule is set, so the default
                    // transitions apply.
                    NavOptions.Builder()
                        .setPopUpTo(
                            destinationId = R.id.currentReservationFlowFragment,
                            inclusive = true,
                        ).build()
                } else {
                    // A built NavOptions cannot be changed, so the caller's four animations are
                    // copied into a new builder next to the pop-up rule.
                    NavOptions.Builder()
                        .setEnterAnim(navOptions.enterAnim)
                        .setExitAnim(navOptions.exitAnim)
                        .setPopEnterAnim(navOptions.popEnterAnim)
                        .setPopExitAnim(navOptions.popExitAnim)
                        .setPopUpTo(
                            destinationId = R.id.currentReservationFlowFragment,
                            inclusive = true,
                        )
                        .build()
                },
            )
        }
    }

    private fun navigateToStep(
        navController: NavController,
        step: IxmeRenStep,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        navController.navigate(
            directions = ReservationDetailsOverviewDirections.toGenericSuccess(step),
            navOptions = navOptions,
        )
    }

    private fun navigateToTalraTo(navController: NavController, navOptions: NavOptions?) {
        setBottomBarHidden(navController)
        navController.navigate(
            ReservationDetailsOverviewDirections.toTalraToConsent(),
            navOptions,
        )
    }

    /**
     * LocationManagerCompat gives a single location-enabled check that works across Android API
     * levels.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun navigateToDetailsOverview(
        navController: NavController,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        navController.navigate(
            ReservationDetailsOverviewDirections.toAction2(),
            navOptions,
        )
    }

    private fun navigateToOpenBalancePayment(
        navController: NavController,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        // This path always opens the balance screen in check-in mode with progress shown.
        navController.navigate(
            ReservationDetailsOverviewDirections.toOpenBalance(
                type = BalanceType.CHECK_IN,
                showProgress = true,
            ),
            navOptions,
        )
    }

    private fun requestLocationSettings(
        resultLauncher: PermissionLauncher<Array<String>>,
        locationCallback: (Boolean) -> Unit,
    ) {
        val context = activity.baseContext
        // The snapshot is taken before the settings task starts, so a resolution dialog shown
        // later cannot change what the callback reports.
        val wasGPSEnabledBefore = isLocationEnabled(context)

        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())

        // The callback runs before the permission request, and it receives the location state from
        // before the check rather than the current one.
        task.addOnSuccessListener {
            locationCallback.invoke(wasGPSEnabledBefore)
            permissionProvider.requestLocationPermissions(resultLauncher)
        }
        // The failure path never invokes locationCallback; it either shows a resolution dialog or
        // goes straight to the permission request.
        task.addOnFailureListener { exception ->
            onLocationSettingsFailure(resultLauncher, exception)
        }
    }

    private fun onLocationSettingsFailure(
        resultLauncher: PermissionLauncher<Array<String>>,
        exception: Exception,
    ) {
        // Only a ResolvableApiException can show the system dialog that lets the user turn
        // location on. Any other failure, or a dialog that cannot be launched, falls back to
        // requesting permissions directly.
        if (exception is ResolvableApiException) {
            // The dialog's outcome is delivered to the activity's onActivityResult under this
            // request code, and no permission request is made from here on this path.
            try {
                // Request code for the location settings resolution dialog
                exception.startResolutionForResult(
                    activity,
                    9045,
                )
            } catch (sendEx: IntentSender.SendIntentException) {
                permissionProvider.requestLocationPermissions(resultLauncher)
            }
        } else {
            permissionProvider.requestLocationPermissions(resultLauncher)
        }
    }

    private fun navigateToPassportGuestSelection(
        navController: NavController,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        navController.navigate(
            ReservationDetailsOverviewDirections.toAction7(),
            navOptions = navOptions,
        )
    }

    private fun navigateToPassportGuest(
        navController: NavController,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        navController.navigate(
            ReservationDetailsOverviewDirections.toAction6(),
            navOptions = navOptions,
        )
    }

    // Pops the back stack back to the reservation details overview
    private fun setBottomBarHidden(navController: NavController) {
        // The pop is not inclusive, so the overview itself stays on the stack as the base for the
        // next navigation. If the overview is not on the back stack, popBackStack returns false
        // and nothing is popped.
        navController.popBackStack(R.id.reservationDetailsOverview, false)
    }

    private fun navigateToSelectRoom(
        navController: NavController,
        isNewRoomSelection: Boolean,
        roomOptions: FeatureSelection?,
        navOptions: NavOptions?,
    ) {
        setBottomBarHidden(navController)
        // Branch order decides the screen: new-room selection wins, then whether a floor and a
        // view are chosen.
        val directions = when {
            // For example, isNewRoomSelection true opens toAction3 even when roomOptions is fully
            // filled in.
            isNewRoomSelection -> ReservationDetailsOverviewDirections.toAction3()

            // With no floor chosen, a room still has to be picked. With a floor but no view, the
            // reservation is verified. Otherwise, the room can be changed.
            roomOptions?.roomSelection == null ->
                ReservationDetailsOverviewDirections.toAction8()
            // Reaching this branch means roomOptions and its roomSelection are both non-null,
            // which lets featureCriteria be read without a safe call.
            roomOptions.featureCriteria == null ->
                ReservationDetailsOverviewDirections.toAction10()
            else -> ReservationDetailsOverviewDirections.toAction12()
        }

        navController.navigate(directions, navOptions)
    }
}
