/*
 * Runs the closing sequence inside one coroutine. It swaps the navigation buttons for the await
 * button in its sent state, waits 1500 ms, notifies closedAction's listener with form-hidden
 * metrics and no post model or exception, logs, and then dismisses the dialog.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments

import android.view.View
import com.oblanor.oblanor_android_sdk.core.ex.logging
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun MainFormDialogFragment.closeFormButtonAnimationAndUILogic(coroutineScope: CoroutineScope) {
    coroutineScope.launch {
        binding.btnContinueOrSend.visibility = View.GONE
        binding.awaitButton.setSentFormUX()
        binding.awaitButton.visibility = View.VISIBLE
        binding.btnPrevious.visibility = View.GONE

        // delay suspends rather than blocks, so if coroutineScope is cancelled during the wait,
        // the listener and dismiss never run.
        delay(1500)
        MainFormDialogFragment.closedAction.listener.invoke(
            this@closeFormButtonAnimationAndUILogic,
            null,
            viewModel.provideMetrics(MainFormDialogViewModel.MetricEvent.FormHidden().eventName),
            null
        )
        logging("MainFormDialogFragment.kt", "Form closed by termination process.")
        this@closeFormButtonAnimationAndUILogic.dismiss()
    }
}
