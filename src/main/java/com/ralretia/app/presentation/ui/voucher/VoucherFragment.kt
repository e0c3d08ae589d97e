/*
 * Shows a voucher screen over a video player and fills its labels from two view models. The
 * voucher view model is shared across the activity; it supplies the selected voucher, UI state,
 * countdown texts and a refresh signal, and it receives redeem clicks. A second view model
 * translates a VoucherText request and returns its texts in a list. The binding exists only
 * between onCreateView and onDestroyView, so all setup and LiveData observers start in
 * onViewCreated, and the observers are bound to viewLifecycleOwner.
 */
package com.ralretia.app.presentation.ui.voucher

import android.animation.LayoutTransition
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
import voucher4.VoucherTextDisplay
import app.errors.ConversationSender
import app.ui.binding.VideoPlayerBinding
import app.di5.PresentationComponentProvider
import extensions.observeNonNull
import extensions.popBackStack
import extensions.setInsetsListener
import app.video.PlayerController
import app.keycard.viewmodel.FragmentViewModelInitializer
import viewmodel.getPrimaryViewModel
import app.voucher3.VoucherFragmentArgs
import app.voucher3.VoucherViewModel
import app.voucher2.Voucher
import app.voucher4.VoucherText
import app.voucher4.toAsync
import app.voucher4.toBoldHtml

class VoucherFragment : Fragment() {
    //region properties
    private var _binding: VideoPlayerBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    // The component is resolved when the fragment is created; the view model is created lazily in the activity scope.
    private val viewModel: VoucherViewModel by PresentationComponentProvider.getPresentationComponent().let { component ->
        lazy {
            // Passing the activity to ViewModelProviders.of shares one instance with the
            // activity's other fragments and keeps it when this fragment is recreated. The factory
            // runs only when no instance is stored yet.
            ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast holds because this provider is only ever asked for
                    // VoucherViewModel.
                    return component.voucherViewModel() as T
                }
            }).get(VoucherViewModel::class.java)
        }
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; the player is first
     * created in setupPlayer.
     */
    private val player by lazy { PlayerController(requireContext()) }
    //endregion

    //region overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = VideoPlayerBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val voucherText = VoucherText().toAsync()

        val textManager = lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
        // The translations list can hold several text types, so only the first VoucherText is
        // applied. An emission without one leaves the labels unchanged.
        getPrimaryViewModel(textManager).translations.observeNonNull(viewLifecycleOwner) {
            it.filterIsInstance<VoucherText>()
                .firstOrNull()
                ?.also { data -> setVoucherText(data) }
        }
        // The request is sent on every view creation, so a recreated view asks for its texts
        // again.
        getPrimaryViewModel(textManager).translate(voucherText)

        // The view model receives fragment lifecycle events before the current voucher is set from
        // the navigation argument.
        lifecycle.addObserver(viewModel)
        viewModel.setCurrentVoucher(args.voucherId)

        observeViewModel()
        setupClickListeners()
        setupPlayer()
        applyInsets()
        setupLayoutTransition()
        setupBackPress()
    }

    override fun onDestroyView() {
        // Detaching the player before dropping the binding stops the old view from keeping a
        // reference to the player.
        _binding?.playerView?.player = null
        _binding = null
        super.onDestroyView()
    }
    //endregion

    private val args by navArgs<VoucherFragmentArgs>()

    //region private functions
    private fun setupLayoutTransition() {
        // Animates the visibility changes that bindVoucher makes inside the guide layout.
        binding.playerControlsGuide.root.layoutTransition = LayoutTransition()
    }

    private fun setupPlayer() {
        // The controller receives fragment lifecycle events before it is prepared and attached to
        // the view.
        lifecycle.addObserver(player)
        player.prepare(ConversationSender.videoSource)
        binding.playerView.player = player.player()
    }

    private fun setupBackPress() {
        // This callback is removed when the view lifecycle ends, so a recreated view registers a
        // fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            close()
        }

        // The root view's own back hook also closes the screen.
        binding.root.onBackPressed = {
            close()
        }
    }

    private fun setupClickListeners() {
        binding.playerControlsButtons.secondaryButton.setOnClickListener { close() }
        binding.playerControlsButtons.primaryButton.setOnClickListener { viewModel.redeemVoucherClicked(args.voucherId) }
    }

    private fun setCountDown(voucherTime: Map<String, String>) {
        // The map is keyed by voucher id; if this screen's id is missing, the label text is set to
        // null.
        binding.playerControlsGuide.actionText.text = voucherTime[args.voucherId]
    }

    private fun applyInsets() {
        setInsetsListener(binding.playerControls) { view, insets, padding, _ ->
            view.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
                bottom = padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    private fun observeViewModel() {
        viewModel.selectedVoucher.observeNonNull(viewLifecycleOwner) {
            bindVoucher(it)
        }

        viewModel.uiState.observeNonNull(viewLifecycleOwner) {
            setTexts(it)
        }

        viewModel.texts.observeNonNull(viewLifecycleOwner) {
            setCountDown(it)
        }

        viewModel.currentVoucher.observeNonNull(viewLifecycleOwner) {
            // The card title is hidden only for the voucher this screen was opened with.
            if (it.voucherId == args.voucherId) {
                //hide the card title
                binding.playerControlsGuide.labelText.visibility = View.GONE
            }
        }

        viewModel.refreshed.observeNonNull(viewLifecycleOwner) {
            // Every emission closes the screen, whatever its value.
            close()
        }
    }

    private fun setVoucherText(voucherText: VoucherText) {
        binding.playerControlsButtons.titleView.text = voucherText.voucherDrinkTitle
        binding.playerControlsButtons.messageView.text = voucherText.voucherDrinkBody.toBoldHtml()
        binding.playerControlsButtons.primaryButton.text = voucherText.voucherDrinkRedeemButton
        binding.playerControlsButtons.secondaryButton.text = voucherText.voucherDrinkCancelButton
        binding.playerControlsGuide.bodyText.text = voucherText.voucherDrinkCardDescription
        binding.playerControlsGuide.labelText.text = voucherText.voucherDrinkCardCountDownTitle
    }

    private fun bindVoucher(voucher: Voucher) {
        // Only a redeemed voucher matching the argument switches the screen from buttons to the
        // guide. Any other voucher changes nothing, so the views keep their current state.
        if (args.voucherId == voucher.voucherId && voucher.isRedeemed) {
            binding.playerControlsGuide.root.isVisible = true
            binding.playerControlsButtons.root.isVisible = false

            binding.playerControlsGuide.captionText.visibility = View.VISIBLE

            binding.playerControlsGuide.separator.visibility = View.GONE
        }
    }

    private fun setTexts(text: VoucherTextDisplay) {
        binding.playerControlsGuide.captionText.text = text.dateText
        binding.playerControlsGuide.headerText.text = text.cardTitleText
    }

    private fun close() {
        // Shared by the cancel button, both back paths and the refresh signal.
        findNavController().popBackStack(this)
    }

    //endregion
}
