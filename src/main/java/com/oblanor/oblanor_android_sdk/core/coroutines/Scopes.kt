package com.oblanor.oblanor_android_sdk.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's own scope on the main thread, for collectors that live as long as a view.
 */
object Scopes : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
