package app.keycard.viewmodel

import android.os.Build

/**
 * Apply mutability flag for PendingIntent for Android 12+ safety
 *
 * @param flags Flags
 * @param mutable Whether extras in PendingIntent can be changed
 */
fun applyMutabilityFlag(flags: Int, mutable: Boolean = false): Int {
    // Android 12 requires FLAG_MUTABLE or FLAG_IMMUTABLE. Older versions get the flags unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return flags or
            (if (mutable) android.app.PendingIntent.FLAG_MUTABLE else android.app.PendingIntent.FLAG_IMMUTABLE)
    } else {
        return flags
    }
}
