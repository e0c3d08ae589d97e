package com.oblanor.oblanor_android_sdk.core.ex

import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.setTextWithLineBreaker(text: String){
    // Closing tags are dropped, so "a<br></br>b" yields a single line break.
    setText(text.replace("<br>", "\n").replace("</br>", ""))
}
