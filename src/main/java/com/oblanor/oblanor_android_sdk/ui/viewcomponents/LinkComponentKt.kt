package com.oblanor.oblanor_android_sdk.ui.viewcomponents

const val END_LINK_TEXT_DELIMITER = "*/"
const val START_LINK_TEXT_DELIMITER = "/*"
