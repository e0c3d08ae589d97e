package com.oblanor.oblanor_android_sdk.core.ex

import android.annotation.SuppressLint
import android.util.Log
import com.oblanor.oblanor_android_sdk.core.log.LoggingBridge

@SuppressLint("LogNotTimber")
fun logging(
    tag: String,
    text: String
) {
    // Output appears only while logging is switched on, and every tag gets a "Oblanor SDK"
    // prefix.
    if(LoggingBridge.isLoggingActivated.value){
        Log.d("Oblanor SDK $tag:", text)
    }
}
