/*
 * Shows a dialog with one radio button per language and passes the chosen language's value to a
 * callback supplied by the caller. create fills in the language list, the callback and the current
 * language on a new instance. onCreateDialog then stores the callback and current language in the
 * view model, or reads them back from it when the dialog is rebuilt. After that it inflates the
 * layout, attaches observers and the apply listener, and asks the view model to check the list.
 * Two visibility flows from the view model drive the UI, and a true value for the list rebuilds
 * the radio group with the current language checked.
 */
package com.oblanor.oblanor_android_sdk.ui.dialog.fragments.translations

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.core.ex.collectLatestSafe
import com.oblanor.oblanor_android_sdk.core.ex.getColorResource
import com.oblanor.oblanor_android_sdk.databinding.TranslationsDialogBinding
import com.oblanor.oblanor_android_sdk.domain.model.Language

class TranslationsDialogFragment : DialogFragment() {

    private var _binding: TranslationsDialogBinding? = null
    /**
     * Throws if read before onCreateDialog assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: TranslationsDialogViewModel by viewModels()

    private var languageList: List<Language> = emptyList()
    private var action = Action.Empty
    private var currentLanguage: String = "" /**
     * The language the user presently has.
     *
     * Its used in order to check the radio button of the current language and to compare
     * it with the picked one. Read -> [TranslationsDialogViewModel.isLanguageTheSame]**/

    companion object {
        /**
         * These assignments set plain properties, not arguments, so only action and
         * currentLanguage are carried through the view model when the dialog is rebuilt.
         */
        fun create(languagesList: List<Language> = emptyList(), action: Action = Action.Empty, currentLanguage: String) =
            TranslationsDialogFragment().apply {
                this.languageList = languagesList
                this.action = action
                this.currentLanguage = currentLanguage
            }
    }


    private fun addRadioButtonLanguageOptions() {
        // Clearing first means a repeated true emission rebuilds the buttons instead of adding a
        // second set.
        binding.radioGroup.removeAllViews()
        // The button list comes from the view model's list, which already holds the placeholder
        // entry added in loadTranslations.
        viewModel.languageList.forEachIndexed { index, languageElement ->
            binding.radioGroup.addView(provideRadioButton(index, languageElement))
        }

        setCurrentLanguage()
    }

    private fun initListeners() {
        binding.btnApplyLanguage.setOnClickListener {
            // Every child is cast to RadioButton, which holds because provideRadioButton creates
            // all of the group's children.
            binding.radioGroup.forEach {
                val button = it as RadioButton
                if (button.isChecked) {
                    val language = button.tag.toString()
                    // The view model compares currentLanguage with the checked button's tag value
                    // and decides whether the lambda, which calls the callback and dismisses,
                    // runs.
                    viewModel.isLanguageTheSame(currentLanguage, language){
                        action.onLanguageClickListener(language)
                        dismiss()
                    }

                    dismiss()
                }
            }
        }
    }

    private fun initObservers() {
        // When the flag is true, the apply button is hidden and the no-translations text is shown.
        // When it is false, the reverse happens.
        collectLatestSafe(
            viewModel.isNoTranslationsAvailableTextVisible,
        ) { available ->
            if (available) {
                binding.tvNoTranslationsAvailable.visibility = View.VISIBLE
                binding.btnApplyLanguage.visibility = View.GONE
            } else {
                binding.tvNoTranslationsAvailable.visibility = View.GONE
                binding.btnApplyLanguage.visibility = View.VISIBLE
            }
        }

        // Only a true value rebuilds the options. A false value leaves the group as it is.
        collectLatestSafe(
            viewModel.isRecyclerViewVisible,
        ) { visible ->
            loadTranslations(visible)
        }
    }

    private fun loadTranslations(visible: Boolean){
        if (visible) {
            // The placeholder text comes from resources and reaches the view model before the
            // group is built.
            val defaultLanguage = requireContext().getString(R.string.default_language_placeholder)
            viewModel.addDefaultPlaceHolderLanguage(defaultLanguage)
            addRadioButtonLanguageOptions()
        }
    }

    private fun provideRadioButton(
        index: Int,
        languageElement: Language,
    ): RadioButton = (RadioButton(context)).apply {
        // The button id is the list position, for example 0 for the first entry. The tag holds the
        // language value that the apply button and setCurrentLanguage read.
        id = index
        tag = languageElement.value

        text = languageElement.label
        setTextColor(
            getColorResource(
                context,
                R.color.black
            )
        )

    }

    private fun setCurrentLanguage(){
        var currentLanguageFound = false

        // A button is checked when its tag string equals currentLanguage.
        binding.radioGroup.forEach {
           val button = it as RadioButton

            if (button.tag.toString() == currentLanguage){
                button.isChecked = true
                currentLanguageFound = true
            }
        }

        /** This is for the case that we are showing the default Language
         * it picks the first Element (which is the default language) **/
        if (!currentLanguageFound){
            // If no tag matched, the first button is checked only when its label equals this exact
            // literal.
            val button = (binding.radioGroup.getChildAt(0) as RadioButton)
            if (button.text == "Default language")
                    button.isChecked = true
        }

    }


    private fun setUpDialog() {
        // The availability check runs last, after the observers and the apply listener are
        // attached.
        initObservers()
        initListeners()
        viewModel.checkIfThereAreTranslationsAvailable(languageList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system makes again lacks what create set; the view model kept it.
        if (savedInstanceState == null) {
            viewModel.action = action
            viewModel.currentLanguage = currentLanguage
        } else {
            action = viewModel.action
            currentLanguage = viewModel.currentLanguage
        }
        _binding = TranslationsDialogBinding.inflate(
            layoutInflater
        )
        setUpDialog()
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setCancelable(true)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Size and background are set in onStart, when the dialog and its window exist.
        // Wrap-content sizing plus a transparent background leaves only the inflated layout
        // visible.
        dialog?.window?.let { win ->
            win.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Wraps the callback that receives the chosen language value. Empty does nothing and is the
     * default in create.
     */
    data class Action(val onLanguageClickListener: (locale: String) -> Unit) {
        companion object {
            val Empty = Action {}
        }
    }
}
