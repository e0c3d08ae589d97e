/*
 * Shows a date picker that opens on the current local date and passes the chosen date to the
 * callback as unpadded day/month/year text.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar

@SuppressLint("SimpleDateFormat", "NewApi")
fun Context.showDatePicker(stringDate: (date: String) -> Unit) {
    Calendar.getInstance().apply {
        DatePickerDialog(this@showDatePicker, { _: DatePicker,
                                                year: Int,
                                                month: Int,
                                                day: Int ->

            val mDate = "$day/${month + 1}/$year"
            // The picker's month is zero-based, so month + 1 is used; day 5 with month index 2
            // gives text starting "5/3/".
            stringDate.invoke(mDate)
        },
            this.get(Calendar.YEAR),
            this.get(Calendar.MONTH),
            this.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
