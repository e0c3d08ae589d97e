/*
 * Turns confirm-order texts back into a loader whose fetch uses each current string as a lookup
 * key.
 */
package app.melvora

import app.async.DataSourceLoader

/**
 * Positional arguments must follow the builder's constructor order, or fetched texts land in the
 * wrong fields.
 */
fun TorbeRoConfirmOrderText.toBuilder(): DataSourceLoader<TorbeRoConfirmOrderText> = TorbeRoConfirmOrderTextBuilder(
    title,
    toBePaid,
    excludingTax,
    orderButton,
    userDataTitle,
    userDataSubtitle,
    userDataFirstName,
    userDataLastName,
    userDataEmail,
    userDataPhone,
    roomNumber,
    privacyMessage,
    privacyButton
)
