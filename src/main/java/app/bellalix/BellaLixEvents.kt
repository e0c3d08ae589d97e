/*
 * Declares two analytics calls for one hotel: step one and claimed.
 */
package app.bellalix

interface BellaLixEvents {
    fun trackStepOne(hotel: String)
    fun trackClaimed(hotel: String)
}
