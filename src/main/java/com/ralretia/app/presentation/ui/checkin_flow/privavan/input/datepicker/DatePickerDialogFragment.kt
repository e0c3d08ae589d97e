/*
 * Shows the platform date picker dialog, starting at the date passed in through navigation
 * arguments and limited by optional minimum and maximum dates. The fragment acts as the dialog's
 * own listener. When the user confirms, it passes the chosen date and the caller's request code to
 * a view model scoped to the activity.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.input.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.datepicker.DatePickerFragmentArgs
import app.datepicker.DatePickerViewModel
import app.di5.PresentationComponentProvider
import resources.R
import java.util.Calendar

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private val args: DatePickerFragmentArgs by navArgs()

    private val presentationComponent = PresentationComponentProvider.getPresentationComponent()
    /**
     * This is created lazily because requireActivity works only once the fragment is attached.
     * Scoping to the activity gives the same instance to other fragments of that activity. The
     * factory ignores modelClass and always returns the component's date picker view model.
     */
    private val viewModel: DatePickerViewModel by lazy {
        ViewModelProviders.of(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                presentationComponent.datePickerViewModel() as T
        }).get(DatePickerViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val year = args.initialDate.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero (0 is January), which is the form DatePickerDialog
        // expects.
        val month = args.initialDate.get(Calendar.MONTH)
        val day = args.initialDate.get(Calendar.DAY_OF_MONTH)
        val picker = DatePickerDialog(requireContext(), R.style.DatePickerDialogTheme, this, year, month, day)
        args.minDate?.let { minDate ->
            val minDateInMills = minDate.timeInMillis
            // The minimum is only applied while it lies before the picker's current maximum
            if (minDateInMills < picker.datePicker.maxDate) {
                picker.datePicker.minDate = minDateInMills
            }
        }
        // The maximum is set after the minimum. So when both are given, the minimum is checked
        // against the picker's default maximum, not against this one.
        args.maxDate?.let { maxDate ->
            val maxDateInMills = maxDate.timeInMillis
            picker.datePicker.maxDate = maxDateInMills
        }
        return picker
    }

    /**
     * The month arrives zero-based and is passed on unchanged. The request code lets the receiver
     * tell which caller opened the picker.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        viewModel.selectDate(
            requestCode = args.requestCode,
            year = year,
            month = month,
            dayOfMonth = day
        )
    }
}
