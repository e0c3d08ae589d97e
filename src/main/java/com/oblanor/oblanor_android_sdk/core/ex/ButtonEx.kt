package com.oblanor.oblanor_android_sdk.core.ex

import androidx.appcompat.widget.AppCompatButton

/**
 * Assign text String to AppCompatButton, turning <br> tags into line breaks
 */
fun AppCompatButton.setTextWithLineBreaker(text: String) {
    // Closing tags are dropped, so "a<br>b</br>" shows "a" and "b" on two lines.
    this.text = text.replace("<br>", "\n").replace("</br>","")
}
