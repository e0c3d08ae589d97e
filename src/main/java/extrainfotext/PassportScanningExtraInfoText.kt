package extrainfotext

import app.async.DataSourceLoader

/**
 * The passport scanning extra info screen's texts. Defaults are lookup keys; display text exists
 * only after a source resolves them.
 */
data class PassportScanningExtraInfoText(
    val titleText: String = "passport_scanning.extra_info.title",
    val messageText: String = "passport_scanning.extra_info.message",
    val buttonText: String = "passport_scanning.extra_info.button",
    val footerText: String = "passport_scanning.extra_info.footer",
)

/** Each current value becomes the key passed to source. */
fun PassportScanningExtraInfoText.toAsyncLoader(): DataSourceLoader<PassportScanningExtraInfoText> =
    object : DataSourceLoader<PassportScanningExtraInfoText> {
        override suspend fun fetch(source: suspend (String) -> String) = PassportScanningExtraInfoText(
            titleText = source(titleText),
            messageText = source(messageText),
            buttonText = source(buttonText),
            footerText = source(footerText),
        )
    }
