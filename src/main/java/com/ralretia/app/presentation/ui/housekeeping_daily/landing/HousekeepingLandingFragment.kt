/*
 * Landing screen for daily housekeeping that offers two routes: the primary button opens the
 * per-day screen with the reservation id, and the secondary button opens the info screen with the
 * hotel code, both taken from the navigation arguments. Texts are requested from a localization
 * view model and filled in when a matching text object arrives, and margins are adjusted for
 * system window insets. Each onViewCreated also reports the screen to the tracker. The binding
 * lives between onCreateView and onDestroyView, and the helpers dereference it with !!.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.GuidelineButtonBinding3
import app.di5.PresentationComponentProvider
import extensions.applyInsets
import extensions.navigateBack
import extensions.navigateTo
import extensions.observeNonNull
import extensions.setMargins
import housekeeping5.HousekeepingLandingFragmentArgs
import housekeeping.landing.text.HousekeepingLandingText
import housekeeping.landing.text.toAsync
import app.housekeeping.tracking.HousekeepingTracker
import app.localization2.LocalizationViewModel
import app.keycard.viewmodel.FragmentViewModelInitializer

class HousekeepingLandingFragment : Fragment() {

    private val args by navArgs<HousekeepingLandingFragmentArgs>()

    /**
     * Resolved on first access, which is the tracking call at the end of onViewCreated.
     */
    private val presenter: HousekeepingTracker by lazy {
        PresentationComponentProvider.getPresentationComponent().notificationFeature
    }

    private var binding: GuidelineButtonBinding3? = null

    private fun setupClickListeners() = with(binding!!) {
        primaryButton.setOnClickListener {
            findNavController().navigateTo(
                action = HousekeepingLandingDirections.actionToHousekeepingPerDay(
                    reservationId = args.reservationId
                )
            )
        }

        secondaryButton.setOnClickListener {
            findNavController().navigateTo(
                action = HousekeepingLandingDirections.actionToHousekeepingPerDayInfo(
                    hotelCode = args.hotelCode
                )
            )
        }
    }

    /**
     * Only sets inset-based margins. The subtitle's top margin grows by the top system window
     * inset, and the primary button's bottom margin grows by the bottom inset, each added to the
     * margin value the lambda receives.
     */
    private fun setupTexts() = with(binding!!) {
        subtitleText.applyInsets { view, insets, _, margin ->
            val topInset = margin.top + insets.systemWindowInsetTop
            view.setMargins(top = topInset)
        }

        primaryButton.applyInsets { view, insets, _, margin ->
            val bottomInset = margin.bottom + insets.systemWindowInsetBottom
            view.setMargins(bottom = bottomInset)
        }
    }

    /**
     * The callback is tied to the view lifecycle, so it stops handling back presses once the view
     * is destroyed.
     */
    private fun setupBackNavigation() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
    }

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = GuidelineButtonBinding3.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Source handed to translate below; the translated result is read back through
        // translations.
        val textSource = HousekeepingLandingText().toAsync()

        val handler = PresentationComponentProvider.getPresentationComponent()

        // A local lazy delegate, so the view model is created on its first use in the observe call
        // below.
        val viewModel: LocalizationViewModel by lazy(FragmentViewModelInitializer(this, handler))

        // Only the first HousekeepingLandingText in the emitted list is rendered; an emission
        // without one leaves the current texts unchanged.
        viewModel.translations.observeNonNull(viewLifecycleOwner) { texts ->
            texts.filterIsInstance<HousekeepingLandingText>().firstOrNull()?.let {
                renderTexts(it)
            }
        }

        // The translation request is made after the observer is registered.
        viewModel.translate(textSource)

        setupTexts()

        setupBackNavigation()

        setupClickListeners()

        // Runs each time the view is created, so recreating the view reports the screen again.
        presenter.trackLandingScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called only from the translations observer, which is bound to the view lifecycle.
     */
    private fun renderTexts(text: HousekeepingLandingText) = with(binding!!) {
        subtitleText.text = text.title
        titleText.text = text.description
        secondaryButton.text = text.learnMore
        primaryButton.text = text.continueCTAText
    }

}
