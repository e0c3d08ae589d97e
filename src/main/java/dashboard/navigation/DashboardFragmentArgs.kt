/*
 * Holds the dashboard's navigation argument and rebuilds it from a Bundle through fromBundle. A
 * missing "pageType" key falls back to HOME, which matches the constructor default.
 */
package dashboard.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ralretia.app.presentation.ui.dashboard.model.DashboardPageType
import java.io.Serializable

data class DashboardFragmentArgs(
    val pageType: DashboardPageType = DashboardPageType.HOME
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            // Gives the bundle this class's class loader so the stored Parcelable or Serializable
            // value can be unmarshalled.
            bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
            val __pageType: DashboardPageType?
            if (bundle.containsKey("pageType")) {
                // DashboardPageType must be Parcelable or Serializable, and Kotlin enums are
                // Serializable. Any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DashboardPageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DashboardPageType::class.java)
                ) {
                    // If the key is present but holds null, this throws instead of defaulting.
                    __pageType = bundle.get("pageType") as DashboardPageType?
                        ?: throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        "${DashboardPageType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __pageType = DashboardPageType.HOME
            }

            return DashboardFragmentArgs(__pageType)
        }
    }
}
