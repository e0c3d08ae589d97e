/*
 * Plays the SDK's animation resources on a view. Each call loads a new Animation, and
 * startAnimation replaces any animation already running on that view.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.view.View
import android.view.animation.AnimationUtils
import com.oblanor.oblanor_android_sdk.R

internal fun View.slideInUp() =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up))

internal fun View.slideInLeft() =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_left))

internal fun View.slideInRight() =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right))

internal fun View.rolloutLeft() =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.rollout_left))

internal fun View.bounce() =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))

/** The same animations for the callers that pass the view. */
@JvmName("slideInLeftView")
internal fun slideInLeft(view: View) = view.slideInLeft()

/**
 * Each wrapper compiles to the same JVM signature as its extension, which is a static method
 * taking a View. The distinct JvmName keeps the two from clashing in the generated file class.
 */
@JvmName("rolloutLeftView")
internal fun rolloutLeft(view: View) = view.rolloutLeft()

@JvmName("bounceView")
internal fun bounce(view: View) = view.bounce()
