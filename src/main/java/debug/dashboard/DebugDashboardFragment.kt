package debug.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di5.PresentationComponentProvider
import app.ui.extensions.observeNonNull
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import com.ralretia.app.presentation.ui.debug.DebugNavigationDirections
import com.ralretia.app.presentation.ui.debuglogs.DebugLogActivity
import resources.R

/**
 * The debug dashboard (action_dashboard_to_debug, from the version text of the profile tab in
 * builds other than release). No other screen shows DebugDashboardViewModel: this is its
 * plainest form, one control for each of the view model's actions and its values,
 * and the ways to the other debug screens.
 */
class DebugDashboardFragment : Fragment() {

    private val viewModel: DebugDashboardViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.debugDashboardViewModel() as T
        })[DebugDashboardViewModel::class.java]
    }

    private lateinit var column: LinearLayout
    private var reservationId: ReservationID? = null

    private fun button(text: String, onClick: () -> Unit): Button =
        Button(requireContext()).also {
            it.text = text
            it.setOnClickListener { onClick() }
            column.addView(it)
        }

    private fun switch(text: String, value: LiveData<Boolean>, onChange: (Boolean) -> Unit) {
        val switch = Switch(requireContext())
        switch.text = text
        column.addView(switch)
        val listener = CompoundButton.OnCheckedChangeListener { _, checked -> onChange(checked) }
        switch.setOnCheckedChangeListener(listener)
        value.observeNonNull(viewLifecycleOwner) {
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = it
            switch.setOnCheckedChangeListener(listener)
        }
    }

    private fun input(hint: String, action: String, onSubmit: (String) -> Unit) {
        val field = EditText(requireContext())
        field.hint = hint
        column.addView(field)
        button(action) { onSubmit(field.text.toString()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()

        val reservation = TextView(requireContext())
        column.addView(reservation)
        viewModel.reservationIdLive.observeNonNull(viewLifecycleOwner) {
            reservationId = it
            reservation.text = "In-house reservation: ${it.ID}"
        }

        button("Dashboard") { navController.navigate(DebugNavigationDirections.dashboardAction()) }
        button("Checkout of the in-house reservation") {
            reservationId?.let {
                navController.navigate(
                    DebugNavigationDirections.checkoutAction().actionId,
                    bundleOf("reservationId" to it)
                )
            }
        }
        button("Checkout success of the in-house reservation") {
            reservationId?.let {
                navController.navigate(DebugNavigationDirections.checkoutSuccessDestination(it))
            }
        }
        button("Button look-book") { navController.navigate(R.id.debug_button_look_book_fragment) }
        button("A-B test variations") { navController.navigate(R.id.debug_ab_test_fragment) }
        button("Logs") { startActivity(Intent(requireContext(), DebugLogActivity::class.java)) }

        val clearMasterData = button("Clear master data") { viewModel.clearMasterData() }
        viewModel.masterDataClearingLive.observeNonNull(viewLifecycleOwner) {
            clearMasterData.isEnabled = !it
        }
        button("Add check-in progress to the in-house booking") { viewModel.addElterexToInHouseBooking() }
        button("Add voucher to the in-house booking") { viewModel.addVoucherToInHouseBooking() }
        button("Invalidate token") { viewModel.invalidateToken() }
        button("Reset Spotify auto-open player") { viewModel.resetSpotifyAutoOpenPlayer() }
        button("Show badge") { viewModel.showBadge() }
        input("Token", "Set token") { viewModel.setToken(it) }
        input("H:mm", "Set app time") { viewModel.setAppTime(it) }

        switch("Accessibility debug key", viewModel.accessibilityDebugKeyLive) {
            viewModel.setAccessibilityDebugKey(it)
        }
        switch("Production account for food and drinks", viewModel.prodAccFnbLive) {
            viewModel.toggleProdAccFnB(it)
        }
        switch("Forced in hotel", viewModel.inHotelLive) { viewModel.toggleForcedInHotel(it) }

        viewModel.initVM()
    }
}
