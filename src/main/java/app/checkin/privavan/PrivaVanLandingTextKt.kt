/*
 * Wraps a PrivaVanLandingText as a loader whose lookup keys are the object's current six field
 * values.
 */
package app.checkin.privavan

import app.async.DataSourceLoader

fun PrivaVanLandingText.toAsync(): DataSourceLoader<PrivaVanLandingText> =
    PrivaVanLandingTextBuilder(
        title,
        frenchNationality,
        frenchContinueButton,
        skipButton,
        continueButton,
        helpButton,
    )
