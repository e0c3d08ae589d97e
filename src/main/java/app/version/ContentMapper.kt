/*
 * Turns remote platform config and the running app version into at most one announcement, or null
 * when nothing applies. mapToPlatformStatus checks cases in priority order: app disabled, then a
 * minimum OS above the device SDK level, then an unmet required version, then an unmet available
 * version. All user-facing text comes from translate keys. getTime is read only to decide whether
 * a minimum-OS cut-off date has passed.
 */
package app.version

import android.os.Build
import app.announcement.model.Announcement
import app.announcement.model.AppBlocked
import app.announcement.model.AppUpdate
import app.announcement.model.NoMinimumOs
import app.factories.GetTime
import app.translate.Translate
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppPlatformConstantKeys
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ContentMapper(
    private val getTime: GetTime,
    private val translate: Translate
) {
    private fun parseDate(date: String): LocalDate {
        return LocalDate.parse(
            date,
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
    }

    private suspend fun mapToAppDisabled(): AppBlocked {
        return AppBlocked(
            translate.translate("android.version_check.disabled.title"),
            translate.translate("android.version_check.disabled.text"),
            translate.translate("android.version_check.button.exit")
        )
    }

    private suspend fun mapToAppUpdate(
        config: AppPlatformConstantKeys,
        isRequired: Boolean,
    ): AppUpdate {
        return AppUpdate(
            title = translate.translate("android.version_check.update.title"),
            body = translate.translate("android.version_check.update.text"),
            confirmText = translate.translate("android.version_check.button.update"),
            cancelText = translate.translate("android.version_check.button.cancel"),
            updateUrl = config.updateUrl,
            isRequired = isRequired
        )
    }

    private suspend fun mapToMinOs(
        config: AppPlatformConstantKeys,
        isBlocked: Boolean
    ): Announcement? {
        // Without a cut-off date the minimum OS requirement applies right away
        val isDateActive = config.minimumOsVersionDate?.let {
            val now = getTime.getTime().toLocalDate()
            // The comparison is strictly after the parsed date, so the requirement is not yet
            // active on the cut-off day itself.
            now > parseDate(it)
        } ?: true

        // Before the cut-off, an outdated app gets a required update. After it, the device gets a
        // blocked-OS notice. A satisfied version returns null either way.
        return when {
            !isDateActive && isBlocked -> mapToAppUpdate(config, true)
            isDateActive && isBlocked -> NoMinimumOs(
                title = translate.translate("android.os_version.support_message.support_is_blocked.title"),
                body = translate.translate("android.os_version.support_message.support_is_blocked.description"),
                confirmText = translate.translate("android.os_version.support_message.button_ok")
            )

            else -> null
        }
    }

    // Helper function to determine if the app's version satisfies the required or available version
    fun isVersionSatisfied(requiredVersion: String?, currentAppVersion: String): Boolean {
        // A null requirement imposes no constraint, so any current version passes.
        if (requiredVersion == null) return true
        val currentVersionParts = currentAppVersion.split(".")
        // Compares dot-separated parts as integers, left to right, and decides at the first
        // difference. For example, required "2.10" against current "2.9" returns 10 < 9, so false.
        // Extra trailing current parts are ignored, so "2.1.5" satisfies "2.1". A missing part or
        // a non-numeric part returns false, so "2" fails "2.0".
        requiredVersion.split(".").forEachIndexed { index, requiredPart ->
            val currentPart = currentVersionParts.getOrNull(index) ?: return false
            val requiredNum = requiredPart.toIntOrNull() ?: return false
            val currentNum = currentPart.toIntOrNull() ?: return false
            if (requiredNum != currentNum) return requiredNum < currentNum
        }
        return true
    }

    suspend fun mapToPlatformStatus(
        config: AppPlatformConstantKeys,
        currentAppVersion: String,
    ): Announcement? {
        return when {
            config.appDisabled -> {
                mapToAppDisabled()
            }

            // Applies only when minimumOsVersion parses as an integer above SDK_INT. A null or
            // unparseable value falls through to the version checks.
            config.minimumOsVersion?.toIntOrNull()
                ?.let { it > Build.VERSION.SDK_INT } ?: false -> {
                mapToMinOs(
                    config = config,
                    isBlocked = !isVersionSatisfied(config.versionRequired, currentAppVersion),
                )
            }

            // Reached only when the OS requirement is absent or already met by the device.
            !isVersionSatisfied(config.versionRequired, currentAppVersion) -> {
                mapToAppUpdate(config, true)
            }

            !isVersionSatisfied(config.versionAvailable, currentAppVersion) -> {
                mapToAppUpdate(config, false)
            }

            else -> null
        }
    }

    companion object
}
