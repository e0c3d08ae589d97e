/*
 * Supplies the navigation actions out of the passport scanner, none carrying arguments: to the
 * retry screen, to the scan result, and to manual data review.
 */
package com.ralretia.app.presentation.ui.checkin_flow.privavan.scanner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ui.R

class ScannerNavigation {
    companion object {
        fun toRetryScan(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_scanner_to_retry)
        }

        fun toScanResult(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_scanner_to_scan_result)
        }

        fun toDataReview(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_scanner_to_manual_review)
        }
    }
}
