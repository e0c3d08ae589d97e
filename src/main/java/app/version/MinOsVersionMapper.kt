/*
 * Builds a minimum-OS alert only when the config's minimum OS level parses as an integer above the
 * device SDK level. The optional cut-off date is parsed with the yyyy-MM-dd pattern. Otherwise it
 * returns null.
 */
package app.version

import android.os.Build
import app.announcement.model.ContentMinOsAlert
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppPlatformConstantKeys
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MinOsVersionMapper {

    private fun parseDate(date: String): LocalDate {
        return LocalDate.parse(
            date,
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
    }

    fun toMinOsInfo(config: AppPlatformConstantKeys): ContentMinOsAlert? {
        return if (config.minimumOsVersion
                ?.let { it.toIntOrNull()?.let { version -> version > Build.VERSION.SDK_INT } }
                ?: false
        ) {
            ContentMinOsAlert(
                date = config.minimumOsVersionDate?.let { parseDate(it) },
                osLevel = config.minimumOsVersion!!.toInt()
            )
        } else {
            null
        }
    }
}
