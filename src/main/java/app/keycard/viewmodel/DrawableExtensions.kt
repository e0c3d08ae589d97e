/*
 * Resolves drawables by name in the flag placeholder's package.
 */
package app.keycard.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.loadDrawable(name: String): Drawable? {
    val defType = "drawable"
    val pkgName: String = resources.getResourcePackageName(R.drawable.flag_placeholder)
    // getIdentifier returns 0 for an unknown name, and getDrawable then throws, which the catch
    // turns into null.
    val id = resources.getIdentifier(name, defType, pkgName)
    return try {
        ContextCompat.getDrawable(this, id)
    } catch (e: java.lang.Exception) {
        null
    }
}

/**
 * The argument is looked up as a complete drawable name, not turned into one.
 */
fun Context.loadDrawableOrDefault(countryCode: String): Drawable? {
    var drawable = loadDrawable(countryCode)
    if(drawable == null) {
        drawable = ContextCompat.getDrawable(this, R.drawable.flag_placeholder)
    }
    return drawable
}

fun Context.findDrawableId(name: String): Int? {
    val defType = "drawable"
    val pkgName: String = resources.getResourcePackageName(R.drawable.flag_placeholder)
    // Gives 0, not null, when no drawable has this name.
    return resources.getIdentifier(name, defType, pkgName)
}
