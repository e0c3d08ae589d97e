package app.nav

import android.view.View
import androidx.navigation.NavController

/**
 * All lookup is left to Reservation.
 */
fun View.findNavController(): NavController = Reservation.findNavController(this)
