package keyboard

import android.view.View
import viewutils.hideKeyboard

/** A tap on the screen outside its inputs closes the soft keyboard. */
fun View.setUpKeyboardHandling() = setOnClickListener { hideKeyboard(it) }
