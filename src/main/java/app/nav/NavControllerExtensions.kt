package app.nav

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * All lookup is left to Navigation.
 */
fun View.findNavController(): NavController = Navigation.findNavController(this)
