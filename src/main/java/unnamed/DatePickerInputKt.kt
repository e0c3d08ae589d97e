/*
 * Shows a form date input as a Material 3 date picker, adding a time picker when the input holds a
 * date and time, and writes the choice back into the input. The input's strings are parsed in UTC
 * with the input's own pattern into epoch millis. These millis set the first selection and bound
 * which days can be picked. On every recomposition, the picked day and the time picker's hour and
 * minute are joined in UTC and formatted back into input.value with the same pattern. A validation
 * error, if present, is shown below as an error-colored message.
 */
package unnamed

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.form.validation.ValidationErrorMessages
import app.form.theme.branding
import chat.feed.LocaleProvider
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Composable
fun FormDatePickerInput(
    dateInput: Input.DatePickerInput,
    validationError: Input.ValidationError?,
) {
    val format = dateInput.dateOrTimeFormat
    // A missing or unparseable value falls back to startDate. If both fail, the picker opens with
    // nothing selected.
    val date = parseDate(dateInput.value, format) ?: parseDate(dateInput.startDate, format)
    val minimumDate = parseDate(dateInput.minimumDate, format)
    val maximumDate = parseDate(dateInput.maximumDate, format)
    FormDatePicker(
        dateInput,
        date?.time,
        minimumDate?.time,
        maximumDate?.time,
        validationError,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDatePicker(
    input: Input.DatePickerInput,
    initialDate: Long?,
    minimumDate: Long?,
    maximumDate: Long?,
    validationError: Input.ValidationError?,
) {
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = initialDate,
            initialDisplayMode = DisplayMode.Input,
            selectableDates =
                object : SelectableDates {
                    // Both bounds are inclusive, and a null bound leaves that side open. For
                    // example, with only a minimum set, every day from it onward can be picked.
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                        (minimumDate == null || utcTimeMillis >= minimumDate) &&
                            (maximumDate == null || utcTimeMillis <= maximumDate)
                },
        )

    val timeState = rememberTimePickerState()

    val formattedDate =
        datePickerState.selectedDateMillis?.let {
            // The calendar uses UTC, the same zone as parsing, so the picker's millis keep their
            // calendar day before the hour and minute are set on them.
            Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("UTC")
                timeInMillis = it
                set(Calendar.HOUR_OF_DAY, timeState.hour)
                set(Calendar.MINUTE, timeState.minute)
            }.run {
                formatDate(time, input.dateOrTimeFormat)
            }
        }

    // This runs on each recomposition. input.value is null when nothing is selected or formatting
    // fails, and otherwise follows the current pick.
    input.value = formattedDate

    DatePicker(
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors =
            DatePickerDefaults.colors(
                titleContentColor = MaterialTheme.branding.colors.formLabelText,
            ),
    )

    // timeState is read above even when this picker is hidden, so a date-only input takes its hour
    // and minute from the time state's initial values.
    if (input.isDateTimeValue) {
        TimePicker(
            state = timeState,
        )
    }

    val errorString = validationError?.let {
        ValidationErrorMessages.message(it, LocalContext.current)
    }

    if (errorString != null) {
        Text(
            text = errorString,
            color = MaterialTheme.colorScheme.error,
        )
    }
}

// Builds a UTC formatter for the pattern and runs the block; any failure yields null.
private fun <R> asUTC(
    format: String,
    block: (SimpleDateFormat) -> R,
): R? =
    try {
        // The formatter uses LocaleProvider's default locale, so month or day names in the pattern
        // follow that locale.
        val dateFormat = SimpleDateFormat(format, LocaleProvider.getDefaultLocale())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        block(dateFormat)
    } catch (e: Exception) {
        // A bad pattern and unparseable text both end up here as null, which callers treat as
        // having no date.
        null
    }

/**
 * A null string returns null at once, without building a formatter.
 */
private fun parseDate(
    date: String?,
    format: String,
) = date?.let { value ->
    asUTC(format) {
        it.parse(value)
    }
}

/**
 * A null date returns null at once. Otherwise it is formatted in UTC, as parseDate reads it.
 */
private fun formatDate(
    date: Date?,
    format: String,
) = date?.let { value ->
    asUTC(format) {
        it.format(value)
    }
}
