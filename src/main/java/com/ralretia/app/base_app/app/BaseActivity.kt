package com.ralretia.app.base_app.app

/**
 * Base of the app's activities. Its generated base, [BaseActivityGeneratedBase], injects it
 * through the activity component once a context is available.
 */
abstract class BaseActivity : BaseActivityGeneratedBase()
