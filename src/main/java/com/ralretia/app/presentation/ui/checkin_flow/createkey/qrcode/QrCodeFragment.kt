/*
 * Fills in the BaseQrCodeFragment hooks from this fragment's own navigation arguments. Both key
 * card routes and getArgs forward isSecondCard and fromMobileKey unchanged, and a back press goes
 * through the parent view model rather than the nav stack.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import extensions.navigate
import checkin.qrcode.QrCodeViewModel
import com.ralretia.app.presentation.ui.checkin_flow.model.IxmeRenStep

class QrCodeFragment : BaseQrCodeFragment() {
    
    /**
     * navArgs reads the fragment's arguments Bundle lazily on first access and fails if the
     * fragment was started without arguments.
     */
    private val viewModel by navArgs<QrCodeFragmentArgs>()
    
    override fun onBackPressed() {
        // Back hands control to parentViewModel with the CREATE_KEY step instead of popping this
        // destination.
        parentViewModel.navigateToPendingStep(this, IxmeRenStep.CREATE_KEY)
    }
    
    override fun onNavigate(directions: NavDirections) {
        navigate(findNavController(), directions)
    }
    
    override fun getKeycardYesDirections(): NavDirections =
        QrCodeDirections.toKeyCardAction(viewModel.isSecondCard, viewModel.fromMobileKey)
    
    override fun getKeycardNoDirections(): NavDirections =
        QrCodeDirections.toMissingKeyCardAction(viewModel.isSecondCard, viewModel.fromMobileKey)
    
    override fun getMobileKeyDirections(): NavDirections = QrCodeDirections.backAction()
    
    override fun getArgs(): BaseQrCodeFragment.Args = BaseQrCodeFragment.Args(
        viewModel.isSecondCard, 
        viewModel.fromMobileKey)
}
