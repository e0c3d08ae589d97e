package housekeeping.landing.text

import app.async.DataSourceLoader

/**
 * Converts this [HousekeepingLandingText] instance into an
 * [AsyncHousekeepingLandingText] representation.
 *
 * This extension function creates a new instance of the async version
 * of [HousekeepingLandingText], copying all property values from the current
 * object.
 *
 * @return An [AsyncHousekeepingLandingText] containing the same values
 * as this [HousekeepingLandingText].
 */
public fun HousekeepingLandingText.toAsync(): DataSourceLoader<HousekeepingLandingText> =
    AsyncHousekeepingLandingText(
        title = title,
        description = description,
        learnMore = learnMore,
        continueCTAText = continueCTAText,
    )
