/*
 * Wraps an instance's nine strings unchanged in a PrivaVanInputTextAsyncBuilder, so calling fetch
 * on the result resolves each one through a source.
 */
package checkin.privavan

import app.async.DataSourceLoader

fun PrivaVanInputText.toBuilder(): DataSourceLoader<PrivaVanInputText> = PrivaVanInputTextAsyncBuilder(
        title = title,
        subTitle = subTitle,
        description = description,
        emoji = emoji,
        documentNumberHint = documentNumberHint,
        expirationDateHint = expirationDateHint,
        birthDateHint = birthDateHint,
        nextButton = nextButton,
        helpButton = helpButton
)
