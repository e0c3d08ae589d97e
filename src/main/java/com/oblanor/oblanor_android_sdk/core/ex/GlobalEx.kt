/*
 * Helpers for picking a gallery image: the read permission is chosen by API level, then checked,
 * an image content picker is opened, and the returned Uri is decoded to a Bitmap. A Snackbar can
 * explain the permission, and a staleness check compares a stored millisecond timestamp with now.
 */
package com.oblanor.oblanor_android_sdk.core.ex

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.oblanor.oblanor_android_sdk.R
import java.io.FileNotFoundException
import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.time.Duration.Companion.minutes

/**
 * API 33 and later use READ_MEDIA_IMAGES, older releases READ_EXTERNAL_STORAGE; the permission
 * check and the rationale query both use this value.
 */
val galleryPermissionType =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

fun checkIfReadStoragePermissionsAreGranted(context: Context) =
    ContextCompat.checkSelfPermission(context, galleryPermissionType) == PackageManager.PERMISSION_GRANTED

@Throws(IOException::class)
fun handleStorageImageResult(context: Context, data: Uri): Bitmap? {
    var bitmap: Bitmap? = null
    val contentResolver = context.contentResolver
    try {
        bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val source = ImageDecoder.createSource(contentResolver, data)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(contentResolver, data)
        }
    } catch (e: FileNotFoundException) { }
    return bitmap
}

/**
 * A null timestamp counts as stale. With the default 30 minutes the limit is 1,800,000 ms, so
 * 1,800,001 ms ago gives true and exactly 1,800,000 ms gives false.
 */
fun isOlderThanRefreshInterval(timeAdded: Long?, refreshInterval : Int = 30) : Boolean {
    if(timeAdded ==  null) return true
    val intervalInMoments = refreshInterval.minutes.inWholeMilliseconds
    return LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli() - timeAdded > intervalInMoments
}

@JvmName("isTimestampOlderThanRefreshInterval")
fun Long?.isOlderThanRefreshInterval(refreshInterval: Int = 30): Boolean =
    isOlderThanRefreshInterval(this, refreshInterval)

fun openStorage(open: (Intent?) -> Unit) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "image/*"
    try {
        open(intent)
    } catch (e: Exception) {
        open(null)
    }
}

fun requestStoragePermissions(
    activity: FragmentActivity,
    granted: (Boolean) -> Unit
) {
    // Gives false when a rationale should be shown, true otherwise.
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, galleryPermissionType)) {
        granted(false)
    } else {
        granted(true)
    }
}

fun showStoragePermissionExplanation(
    view: View,
    listener: () -> Unit
) {
    // Stays until dismissed; tapping the action runs listener.
    Snackbar.make(view, R.string.app_permission_storage, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.app_allow) { listener() }
        .show()
}
