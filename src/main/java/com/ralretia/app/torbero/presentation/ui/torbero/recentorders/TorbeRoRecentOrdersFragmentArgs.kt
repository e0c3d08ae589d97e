/*
 * Holds the recent-orders screen's two optional navigation arguments, a single outlet id and an
 * array of outlet ids, and rebuilds them from a Bundle. Equality, hashing and string output use
 * the array's contents, so two instances built from equal ids compare equal.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.recentorders

import android.os.Bundle
import androidx.navigation.NavArgs

class TorbeRoRecentOrdersFragmentArgs(
    val outletId: String? = null,
    val outletIds: Array<String>? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorbeRoRecentOrdersFragmentArgs {
            // A key missing from the bundle becomes null rather than raising an error.
            bundle.classLoader = TorbeRoRecentOrdersFragmentArgs::class.java.classLoader
            val outletId: String? = if (bundle.containsKey("outletId")) bundle.getString("outletId") else null
            val outletIds: Array<String>? = if (bundle.containsKey("outletIds")) bundle.getStringArray("outletIds") else null
            return TorbeRoRecentOrdersFragmentArgs(outletId, outletIds)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorbeRoRecentOrdersFragmentArgs) return false
        if (outletId != other.outletId) return false
        // contentEquals compares elements, and two null arrays count as equal.
        if (!outletIds.contentEquals(other.outletIds)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = outletId?.hashCode() ?: 0
        // Combines both fields with the usual 31 multiplier; a null field contributes 0, which
        // keeps the hash consistent with equals.
        result = 31 * result + (outletIds?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TorbeRoRecentOrdersFragmentArgs(outletId=$outletId, outletIds=${outletIds?.contentToString()})"
    }
}
