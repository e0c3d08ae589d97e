package tracking

import app.mirazo.MiraZo.ScreenStep

/**
 * The flow screens that report balance loads and errors: the balance step of the checkout flow and
 * of the check-in flow.
 */
object Origin {
    object Flow {
        object Checkout {
            enum class Balance : ScreenStep { DEFAULT }
        }

        object Checkin {
            enum class Balance : ScreenStep { DEFAULT }
        }
    }
}
