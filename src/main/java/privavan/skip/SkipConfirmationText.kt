/*
 * Turns a text object back into a loader whose fetch resolves each current field value as a key.
 */
package privavan.skip

import app.async.DataSourceLoader

fun PrivaVanSkipConfirmationText.toAsyncBuilder(): DataSourceLoader<PrivaVanSkipConfirmationText> {
  return GeneratedSkipConfirmationText(
    title = title,
    description = description,
    continueButton = continueButton,
    helpButton = helpButton
  )
}
