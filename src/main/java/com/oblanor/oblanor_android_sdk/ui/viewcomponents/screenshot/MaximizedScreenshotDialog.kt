/*
 * Shows a screenshot enlarged in a dialog whose size comes from the display height. create is how
 * the dialog is built: it sets the bitmap and height directly on the instance and keeps that
 * instance across activity rebuilds. onCreateDialog inflates the binding and passes the image to
 * setScreenshot, which waits until the view is attached before sizing it. onStart then makes the
 * window wrap its content and gives it a transparent background.
 */
package com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.percentOf
import com.oblanor.oblanor_android_sdk.databinding.MaximizedScreenshotDialogBinding

class MaximizedScreenshotDialog: DialogFragment() {

    companion object {

        fun create(
            screenshot: Bitmap,
            displayHeight: Int
        ): MaximizedScreenshotDialog {

            return MaximizedScreenshotDialog().apply {
                this.screenshot = screenshot
                this.displayHeight = displayHeight
                // The screenshot is too large for the saved state, so the instance is kept when a
                // rotation rebuilds the activity and its new dialog shows the same screenshot.
                @Suppress("DEPRECATION")
                retainInstance = true
            }
        }
    }

    private var _binding: MaximizedScreenshotDialogBinding? = null
    private val binding get() = _binding!!
    private var screenshot: Bitmap?=null
    private var displayHeight = 0

    /**
     * Does nothing when no screenshot was set. The width is half the height returned by percentOf,
     * so a height of 1200 gives a width of 600.
     */
    private fun setScreenshot() {

        screenshot?.let{ screenshot ->

            val macScreenHeight = 75.percentOf(displayHeight)
            val macScreenWidth = macScreenHeight / 2

            binding.root.apply {
                // This is deferred because the root has no layoutParams until the dialog adds it
                // to a parent, which happens after onCreateDialog returns.
                post {
                    val pictureData = this.layoutParams
                    pictureData.height = macScreenHeight
                    pictureData.width = macScreenWidth
                    this.layoutParams = pictureData

                    binding.ivMaximizedScreenshot.let {
                        it.setImageBitmap(screenshot)
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Must run before setScreenshot, which reads binding and would throw while _binding is
        // null.
        _binding = MaximizedScreenshotDialogBinding.inflate(layoutInflater)

        setScreenshot()

        return AlertDialog.Builder(requireActivity(), R.style.DialogFragmentTheme)
            .setView(binding.root)
            .setCancelable(true)
            .create()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            // Wrap content lets the window take the size that setScreenshot gives the root view.
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // set the background to see your base layout and make the corners visible
            val win: Window? = dialog.getWindow()
            win?.setLayout(width, height)
            win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
