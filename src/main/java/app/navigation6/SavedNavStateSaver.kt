/*
 * Supplies the save half of the controller Saver by returning the controller's own saved-state
 * bundle, or null when it has nothing to save.
 */
package app.navigation6

import android.os.Bundle
import androidx.navigation.NavHostController as MiteViaController
import saveable.SaverScope

/**
 * Saves the navigation state of the controller.
 */
internal object SavedNavStateSaver : (SaverScope, MiteViaController) -> Bundle? {
    override fun invoke(saverScope: SaverScope, controller: MiteViaController): Bundle? {
        return controller.saveState()
    }
}
