/*
 * Shows the details of one passport badge. Its view model is shared with the hosting activity and
 * receives the badge code from the navigation arguments. Its loading, badge state and result
 * streams feed the loading view, error view and details view. The binding exists only between
 * onCreateView and onDestroyView, so every helper that touches it is called from onViewCreated.
 * Back presses from the activity dispatcher and from the root view both lead to navigateBack.
 */
package com.ralretia.app.presentation.ui.passport.badgedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.PassportBadgeDetailsBinding
import app.di5.PresentationComponentProvider
import extensions.doOnApplyWindowInsets
import extensions.navigateBack
import extensions.observeNonNull
import extensions.observeNullable
import localization.loadLocalizedTexts
import passport.badgedetails.PassportBadgeDetailsFragmentArgs
import passport.badgedetails.PassportBadgeDetailsViewModel
import app.errors.LayoutIds
import transition.beginTransition

class PassportBadgeDetailsFragment : Fragment(LayoutIds.fragmentPassportBadgeDetails) {

    private val component = PresentationComponentProvider.getPresentationComponent()
    /**
     * The view model is scoped to the activity rather than the fragment. Any later instance of
     * this screen in the same activity gets the same view model, and the factory ignores
     * modelClass and returns the component's view model.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.passportBadgeDetailsViewModel() as T
        }).get(PassportBadgeDetailsViewModel::class.java)
    }

    private val args: PassportBadgeDetailsFragmentArgs by navArgs()

    private var _binding: PassportBadgeDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    private fun setupBackCallback() {
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // re-creating the view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            onBackClick()
        }

        binding.root.onBackPressed = {
            onBackClick()
        }
    }

    private fun setupInsets() {
        // Insets are added to the padding value passed into this callback rather than to the
        // view's current padding, so repeated dispatches do not add up.
        binding.badgeDetails.doOnApplyWindowInsets { view, insets, padding, _ ->
            view.setPadding(
                view.paddingLeft,
                padding.top + insets.systemWindowInsetTop,
                view.paddingRight,
                padding.bottom + insets.systemWindowInsetBottom,
            )
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loadingView.beginTransition()
        binding.loadingView.isVisible = isLoading
    }

    private fun observeState() {
        viewModel.loading.observeNonNull(viewLifecycleOwner, ::setLoading)
        viewModel.badgeState.observeNullable(viewLifecycleOwner, binding.errorView::setError)
        viewModel.result.observeNonNull(viewLifecycleOwner, binding.badgeDetails::setDisplay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PassportBadgeDetailsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLocalizedTexts(binding.errorView, binding.loadingView.carousel)

        observeState()
        setupBackCallback()
        setupInsets()
        // Runs on every view creation, after the observers are registered.
        viewModel.init(args.code)
    }
}
