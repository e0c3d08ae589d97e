/*
 * Shows one hotel's housekeeping information screen: text fields and a video, supplied by a view
 * model that is loaded with the hotel code from the navigation arguments. onViewCreated sets up
 * insets, registers observers on the view lifecycle, hooks up back navigation, attaches the player
 * to the fragment lifecycle, and then calls init on the view model. Each content emission fills
 * the text views and starts playback of the media URL, while loading emissions show or hide a
 * loading view. The binding exists only between onCreateView and onDestroyView, and every helper
 * dereferences it with !!, so they must run only while the view is alive.
 */
package com.ralretia.app.presentation.ui.housekeeping_daily.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.housekeeping6.HousekeepingInfoDisplay
import app.ui.binding.VideoDetailBinding
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import extensions.applyInsets
import extensions.navigateBack
import extensions.observeNonNull
import housekeeping4.HousekeepingPerDayInfoFragmentArgs
import housekeeping4.HouseKeepingPerDayInfoViewModel as HousekeepingPerDayInfoViewModel
import app.video.PlayerController

class HousekeepingPerDayInfoFragment : Fragment() {

    /**
     * Fetched once when the fragment object is constructed, before any lifecycle callback, and
     * used only by the view model factory.
     */
    private val presentationComponent: PresentationComponent =
        PresentationComponentProvider.getPresentationComponent()

    /**
     * The factory ignores modelClass and returns the component's instance through an unchecked
     * cast. ViewModelProviders keeps the result in this fragment's store, so the factory runs only
     * when the store holds no instance, and the same view model survives view recreation.
     */
    private val viewModel: HousekeepingPerDayInfoViewModel by lazy {
        ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    presentationComponent.housekeepingPerDayInfoViewModel() as T
            }
        ).get(HousekeepingPerDayInfoViewModel::class.java)
    }

    /**
     * requireContext throws if the fragment is not attached; the first access is in onViewCreated,
     * where the player is registered as a lifecycle observer.
     */
    private val player by lazy { PlayerController(requireContext()) }

    private val args by navArgs<HousekeepingPerDayInfoFragmentArgs>()

    private var binding: VideoDetailBinding? = null

    private fun observeState() {
        viewModel.content.observeNonNull(viewLifecycleOwner, ::setDisplay)
        viewModel.loading.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding!!.loadingView.isVisible = isLoading
        }
    }

    /**
     * Runs on every content emission, so each update rebinds the player to the view and restarts
     * playback of the given URL.
     */
    private fun setDisplay(display: HousekeepingInfoDisplay) = with(binding!!) {
        footerText.text = display.title
        subtitleText.text = display.description
        sixthNoteText.text = display.movementTitle
        firstNoteText.text = display.movementDescription
        fifthNoteText.text = display.raisedTitle
        fourthNoteText.text = display.monthlyAmount
        thirdNoteText.text = display.monthlyText
        seventhNoteText.text = display.yearlyAmount
        eighthNoteText.text = display.yearlyText
        headingText.text = display.cleaningInfoHeader
        firstInfoText.text = display.cleaningInfoLightHeader
        secondInfoText.text = display.cleaningInfoLightDescription
        detailText.text = display.cleaningInfoFullHeader
        priceText.text = display.cleaningInfoFullDescription

        playVideo(display.moreInfoMedia)

        secondNoteText.text = display.moreInfoText
    }

    private fun playVideo(url: String) {
        binding!!.playerView.player = player.player()
        player.playUrl(url)
    }

    /**
     * System back and the on-screen back frame both route to onBackClick; the dispatcher callback
     * is tied to the view lifecycle.
     */
    private fun setupBackNavigation() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackClick() }
        binding!!.backButtonFrame.onBackPressed = ::onBackClick
    }

    /**
     * The lambda adds the top and bottom system window insets to the padding value it receives and
     * leaves left and right unchanged.
     */
    private fun setupInsets() {
        binding!!.contentLayout.applyInsets { view, insets, padding, _ ->
            view.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
                bottom = padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    private fun onBackClick() {
        findNavController().navigateBack(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VideoDetailBinding.inflate(inflater, container, false)
        return binding?.rootFrame
    }

    /**
     * After this, any helper that dereferences binding with !! would throw, so nothing may touch
     * the views past this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        observeState()
        setupBackNavigation()
        lifecycle.addObserver(player)

        // Called last, once the observers and the player are in place.
        viewModel.init(args.hotelCode)
    }
}
