package com.ralretia.app.dashboard_feature.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import app.di.lookup.ComponentLookup
import app.di2.CoreComponent
import app.di5.PresentationComponent
import app.di5.PresentationComponentProvider
import app.tresult.getOrThrow
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Starts the app from its launcher and signs [email] in through the app's own sign-in; the activity graph's view models. */
fun signedIn(email: String): PresentationComponent {
    ShadowChoreographer.setPaused(true)
    return signIn(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get(), email)
}

/** Signs [email] in through the sign-in of the started [activity]'s graph. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun signIn(activity: Activity, email: String): PresentationComponent {
    val signIn = ComponentLookup.fromActivity(activity, CoreComponent::class.java).loginUseCase()
    // The sign-in hands work to the main thread, which this keeps turning meanwhile.
    val result = GlobalScope.async(Dispatchers.IO) { signIn.signInWithPassword(email, "Hotel-2026") }
    await { result.takeIf { it.isCompleted } }.getCompleted().getOrThrow()
    return PresentationComponentProvider.getPresentationComponent()
}

/** Turns the main looper until [read] gives a value. */
fun <T : Any> await(read: () -> T?): T {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        read()?.let { return it }
        Thread.sleep(50)
    }
    error("no value")
}

fun <T : Any> LiveData<out T?>.await(): T = await { value }
