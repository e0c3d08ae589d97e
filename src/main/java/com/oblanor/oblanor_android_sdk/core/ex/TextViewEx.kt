package com.oblanor.oblanor_android_sdk.core.ex

import androidx.appcompat.widget.AppCompatTextView

/** The same as textView.setTextWithLineBreaker(text), for the callers that pass the view. */
@JvmName("setTextWithLineBreakerOn")
fun setTextWithLineBreaker(textView: AppCompatTextView, text: String) = textView.setTextWithLineBreaker(text)

fun AppCompatTextView.setTextWithLineBreaker(text: String){
    // Closing tags are dropped, so "a<br></br>b" yields a single line break.
    setText(text.replace("<br>", "\n").replace("</br>", ""))
}
