/*
 * Turns stored keys into a PrivaVanLandingText by passing each key to a caller-supplied suspend
 * lookup and using the returned strings as its fields. The keys stay private to the builder. An
 * exception from any lookup propagates out of fetch, and no partial text object is returned.
 */
package app.checkin.privavan

import app.async.DataSourceLoader

/**
 * Data-class equality and hashing compare all six keys, so two builders with the same keys are
 * equal.
 */
data class PrivaVanLandingTextBuilder(
    private val title: String,
    private val frenchNationality: String,
    private val frenchContinueButton: String,
    private val skipButton: String,
    private val continueButton: String,
    private val helpButton: String,
) : DataSourceLoader<PrivaVanLandingText> {

    /**
     * Each key is resolved in turn, in constructor order. The arguments are positional, so they
     * must stay aligned with PrivaVanLandingText's parameters.
     */
    override suspend fun fetch(source: suspend (String) -> String) =
        PrivaVanLandingText(
            source(title),
            source(frenchNationality),
            source(frenchContinueButton),
            source(skipButton),
            source(continueButton),
            source(helpButton),
        )

    /**
     * Replaces the generated toString with a fixed prefix and prints the raw keys, never resolved
     * text.
     */
    override fun toString(): String =
        "Generated_comacmeapppresentationuicheckin_flowpassportscanninglandinglsPrivaVanLandingText(title=" +
            title + ", frenchNationality=" + frenchNationality + ", frenchContinueButton=" + frenchContinueButton +
            ", skipButton=" + skipButton + ", continueButton=" + continueButton + ", helpButton=" + helpButton + ")"
}
