/*
 * Shows a full-screen error whose title and description come from a translated GarsaLioText. The
 * binding lives only between onCreateView and onDestroyView. Inside that span, onViewCreated
 * subscribes to the view model's translations and then asks it to translate, and the first
 * GarsaLioText in an emitted list fills the error view.
 */
package com.ralretia.app.presentation.ui.garsalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.FullScreenErrorBinding
import app.di5.PresentationComponentProvider
import app.dialog.DialogType
import app.errors.LayoutIds
import app.ui.extensions.observeNonNull
import app.garsalio.GarsaLioText
import app.garsalio.toAsyncBuilder
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel

class GarsaLioFragment : Fragment(LayoutIds.fragmentGarsaLio) {

    private var binding: FullScreenErrorBinding? = null

    /**
     * Throws if no view exists, so call it only between onCreateView and onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun showError(text: GarsaLioText) {
        getBinding().errorView.setError(DialogType.CustomDialogType(text.description, text.title))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FullScreenErrorBinding.inflate(inflater, container, /* attachToRoot = */ false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment holds no reference to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val asyncBuilder = GarsaLioText().toAsyncBuilder()

        val presentationComponent = PresentationComponentProvider.getPresentationComponent()

        // Both getPrimaryViewModel calls below receive this same Lazy, so the initializer runs at
        // most once.
        val viewModel = lazy(
            FragmentViewModelInitializer(
                fragment = this,
                provider = presentationComponent
            )
        )

        // The observer is tied to viewLifecycleOwner, and a list without any GarsaLioText leaves
        // the error view unchanged.
        getPrimaryViewModel(viewModel)
            .translations
            .observeNonNull(viewLifecycleOwner) { list ->

                list
                    .filterIsInstance<GarsaLioText>()
                    .firstOrNull()
                    ?.let { showError(it) }
            }

        getPrimaryViewModel(viewModel).translate(asyncBuilder)
    }
}
