/*
 * Shows the return check-in room selection sheet, a composable, inside a plain Fragment by
 * returning a ComposeView as the fragment's view.
 */
package com.ralretia.app.presentation.ui.checkin_flow.return_checkin.selectroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.checkin.roomselect.ReturnCheckinRoomSelectionSheet as RoomSelectionDialog

class ReturnCheckinRoomSelectionDialogFragment :
    Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RoomSelectionDialog()
            }
        }
    }
}
