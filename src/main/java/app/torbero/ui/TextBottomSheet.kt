/*
 * A bottom-sheet dialog in the AppTheme_BottomSheetDialog style that shows an inflated
 * TitledContainerBinding layout. showText writes the given string into its titleText view.
 */
package app.torbero.ui

import android.content.Context
import android.view.LayoutInflater
import app.R
import app.databinding.TitledContainerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class TextBottomSheet(context: Context) : BottomSheetDialog(context, R.style.AppTheme_BottomSheetDialog) {
    private val binding: TitledContainerBinding = TitledContainerBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    fun showText(text: String) {
        binding.titleText.text = text
    }
}
