/*
 * Holds the four landing-screen strings, which default to dotted text keys that toAsync hands to a
 * lookup.
 */
package housekeeping.landing.text

data class HousekeepingLandingText(
    val title: String = "citizenmovement.landing.title",
    val description: String = "citizenmovement.landing.description",
    val learnMore: String = "citizenmovement.landing.learn_more",
    val continueCTAText: String = "citizenmovement.landing.continue",
)
