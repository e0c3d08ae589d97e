/*
 * Shows a booking calendar where the user picks a date range, then passes the chosen time span
 * back and leaves the screen. A view model scoped to this fragment drives the calendar display and
 * title. Two view models scoped to the activity supply the booking info that seeds it and receive
 * the selected span. Every time span the fragment view model emits is stored in the shared
 * selection view model, and then the fragment pops itself.
 */
package com.ralretia.app.presentation.ui.booking.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import booking.BookingCalendarTimeSpan
import booking.BookingDatePickerDisplay
import booking.datepicker.BookingDatePickerText
import booking.datepicker.toAsyncBuilder
import app.ui.binding.BookingCalendarBinding
import app.keycard.viewmodel.FragmentViewModelInitializer
import app.di5.PresentationComponentProvider
import extensions.applyWindowInsets
import extensions.observeNonNull
import extensions.popBackStackFrom
import app.snackbar.CMSnackbar
import app.snackbar.Emoji
import app.booking3.BookingDatePickerViewModel
import app.booking3.BookingInfoViewModel
import app.booking3.TimeSpanViewModel

internal class BookingDatePickerFragment : Fragment() {

    private val component = PresentationComponentProvider.getPresentationComponent()
    /**
     * Scoped to this fragment, so the factory runs only when no instance is stored yet. It returns
     * the component's view model through an unchecked cast.
     */
    private val viewModel: BookingDatePickerViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.bookingDatePickerViewModel() as T
            }
        })[BookingDatePickerViewModel::class.java]
    }

    /**
     * Scoped to the activity, so other fragments that ask the activity's store for
     * TimeSpanViewModel share the span set here.
     */
    private val selectionViewModel: TimeSpanViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.timeSpanViewModel() as T
            }
        })[TimeSpanViewModel::class.java]
    }

    private val infoViewModel: BookingInfoViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return component.bookingInfoViewModel() as T
            }
        })[BookingInfoViewModel::class.java]
    }

    private var binding: BookingCalendarBinding? = null

    /**
     * Throws NullPointerException outside the window between onCreateView and onDestroyView, so
     * listeners and observers that use it must only run while the view exists.
     */
    private fun getBinding(): BookingCalendarBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BookingCalendarBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the screen texts asynchronously and renders them once available
        val loader = BookingDatePickerText().toAsyncBuilder()

        // Inside this method, this local shadows the viewModel property. Translations and
        // translate belong to whatever FragmentViewModelInitializer provides.
        val viewModel by lazy(FragmentViewModelInitializer(this, PresentationComponentProvider.getPresentationComponent()))
        val dataFlow = viewModel.translations
        dataFlow.observeNonNull(viewLifecycleOwner) {
            // Takes the first BookingDatePickerText among the translated entries. If there is
            // none, the texts stay unchanged.
            val text = it.filterIsInstance<BookingDatePickerText>().firstOrNull()
            if (text != null) renderText(text)
        }
        viewModel.translate(loader)

        observeViewModels()
        setupInsets()
        setupBackPress()
        setupListeners()
    }

    private fun onBackClick() {
        findNavController().popBackStackFrom(this@BookingDatePickerFragment)
    }

    private fun setupBackPress() {
        val onBackDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // The root view's own onBackPressed hook leads to the same pop.
        onBackDispatcher.addCallback(viewLifecycleOwner) {
            onBackClick()
        }

        getBinding().root.onBackPressed = {
            onBackClick()
        }
    }

    private fun setDisplay(display: BookingDatePickerDisplay) {
        this.getBinding().calendarContainer.setDisplay(display)
    }

    private fun setInfoText(text: String) {
        this.getBinding().titleText.text = text
    }

    private fun setupInsets() {
        // Adds the top system window inset to the calendar's padding and the bottom inset to the
        // confirm button's padding.
        getBinding().calendarContainer.applyWindowInsets { view, insets, padding, _ ->
            view.updatePadding(
                top = padding.top + insets.systemWindowInsetTop,
            )
        }

        getBinding().confirmButton.applyWindowInsets { view, insets, padding, _ ->
            view.updatePadding(
                bottom = padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }

    private fun observeViewModels() {
        viewModel.infoText.observeNonNull(viewLifecycleOwner) { state -> setDisplay(state) }
        viewModel.dateText.observeNonNull(viewLifecycleOwner) { text -> setInfoText(text) }
        viewModel.timeSpan.observeNonNull(viewLifecycleOwner) { data -> timeSpanSelected(data) }
        // Each booking info emitted by the activity-scoped view model is handed to initVM on the
        // fragment view model.
        infoViewModel.bookingInfo.observeNonNull(viewLifecycleOwner) { info -> viewModel.initVM(info) }
    }

    private fun showError(error: String) {
        // Nothing is shown once the fragment is no longer attached to an activity.
        activity?.let {
            CMSnackbar.make(
                activity = it,
                text = error,
                emoji = Emoji.ERROR,
            ).show()
        }
    }

    /**
     * Stores the span in the activity-scoped view model before popping, so the earlier screen can
     * read it after this fragment leaves.
     */
    private fun timeSpanSelected(timeSpan: BookingCalendarTimeSpan) {
        selectionViewModel.setTimeSpan(timeSpan)
        onBackClick()
    }

    private fun setupListeners() {
        // The confirm button is enabled only while a full range is selected. Dates reach the view
        // model only when that range also yields a non-null time span.
        getBinding().calendarContainer.calendarChangedListener = {
            getBinding().confirmButton.isEnabled = getBinding().calendarContainer.isRangeSelected()
            if (getBinding().calendarContainer.isRangeSelected()) {
                val timeSpan = getBinding().calendarContainer.timeSpan
                if (timeSpan != null) viewModel.setDates(timeSpan)
            }
        }
        getBinding().confirmButton.setOnClickListener {
            // The span is not sent from here; storing it and navigating away happen in the
            // timeSpan observer.
            viewModel.republishTimeSpan()
        }
        getBinding().calendarContainer.errorListener = { error -> showError(error) }
    }

    private fun renderText(text: BookingDatePickerText) {
        this.getBinding().calendarContainer.setTexts(text)
        this.getBinding().confirmButton.text = text.bookingDatePickerConfirmButton
    }

}
