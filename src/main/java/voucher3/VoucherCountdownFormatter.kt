/*
 * Turns a remaining time in seconds into a translated countdown, choosing a minutes-and-seconds,
 * seconds-only or expired message.
 */
package voucher3

import app.translate.Translate
import java.util.concurrent.TimeUnit

class VoucherCountdownFormatter(
    private val translate: Translate
) {
    suspend fun formatCountdown(
        time: Long
    ): String {
        val minutes = TimeUnit.SECONDS.toMinutes(time);

        // Seconds are the remainder within the minute. For example, 125 gives 2 minutes and 5
        // seconds, while 45 gives seconds only. Zero or a negative value falls through to expired.
        val seconds = time % 60
        if (minutes >= 1) {
            return translate.translate(
                "drink_voucher.step2.count_down_format", *arrayOf(
                    "[MINUTES]" to minutes.toString(),
                    "[SECONDS]" to seconds.toString()
                )
            )
        } else if (seconds > 0) {
            return translate.translate(
                "drink_voucher.step2.count_down_format_seconds", *arrayOf(
                    "[SECONDS]" to seconds.toString()
                )
            )
        }

        return translate.translate("drink_voucher.step2.expired", )
    }

    companion object
}
