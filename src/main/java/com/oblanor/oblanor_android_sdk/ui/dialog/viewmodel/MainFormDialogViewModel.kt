package com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel

/**
 * Top-level private constants are visible only in this file, so WebViewViewModel.kt can declare
 * its own TAG and SDK_VERSION with the same names without a clash.
 */
private const val TAG = "MainFormDialogViewModel.kt"
private const val AUTO_ADD_PAGE_DELAY = 250L

private const val SURVEY_ID_LABEL = "Survey ID"
private const val SDK_VERSION = "SDK version"
private const val VIEW_PORT_TYPE = "viewport"
private const val USER_AGENT_TYPE = "agent"
private const val USER_AGENT_LABEL = "User Agent"
private const val UNDER_SCORE = "_"
private const val EXTRA = "extra"
private const val EMPTY_STRING = ""
private const val SECTION_BREAK = "section_break"

private const val CUSTOMER = "customer"
private const val NAME = "name"
private const val ID = "id"

private const val MOBILE_IMAGE_TYPE = "mobile_image"
private const val CATEGORY_TYPE = "category"
private const val SURVEY = "Survey"
private const val OBLANOR_ANDROID_SDK = "Oblanor Android SDK"

private const val APP_NAME = "App name"
private const val FEEDBACK_TRIGGER_LABEL = "Feedback trigger"
private const val VIEW_PORT_LABEL = "Viewport"
