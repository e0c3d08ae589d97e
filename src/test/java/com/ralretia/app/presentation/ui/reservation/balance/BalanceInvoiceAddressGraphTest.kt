package com.ralretia.app.presentation.ui.reservation.balance

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import app.errors.ErrorCodes
import com.ralretia.app.R
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import com.ralretia.app.presentation.ui.profile.edit.model.EditProfileType
import com.ralretia.app.presentation.ui.profile.show.ProfileFragmentDirections
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import com.ralretia.app.presentation.ui.reservation.details_overview.ReservationDetailsOverviewDirections
import extensions.navigateTo
import extensions.navigateWithOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Invoice address (J75): the open balance opens the invoice address form over itself and comes back to it. */
@RunWith(RobolectricTestRunner::class)
class BalanceInvoiceAddressGraphTest {

    /** Records fragment destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @Test
    fun `the balance's edit invoice address opens the form once over the balance`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            navigatorProvider.addNavigator(DialogRecorder())
            setGraph(R.navigation.ixmeRenGraph)
        }
        val screen = { (controller.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.') }
        val reservation = ReservationID.Ralbelor("R-1", 1L)

        controller.navigate(ReservationDetailsOverviewDirections.toOpenBalance(BalanceType.RESERVATION_DETAILS_OVERVIEW, reservation))
        assertEquals("BalanceDetailsFragment", screen())

        // BalanceDetailsFragment.navigateToEditInvoiceAddress
        navigateTo(controller, BalanceNavigation.createDestination())
        navigateWithOptions(
            controller,
            ProfileFragmentDirections.actionToEditProfile(
                addressType = AddressFormType.RALBELOR_INVOICE,
                hotel = "AMS",
                editType = EditProfileType.ADDRESS,
            ),
            navOptions { popUpTo(ErrorCodes.balanceDestination) },
        )
        assertEquals("EditProfileFragment", screen())
        assertEquals(AddressFormType.RALBELOR_INVOICE, controller.currentBackStackEntry!!.arguments!!.getSerializable("addressType"))
        assertEquals(1, controller.currentBackStack.value.count { it.destination.id == ErrorCodes.balanceDestination })

        controller.popBackStack()
        assertEquals("BalanceDetailsFragment", screen())
    }
}
