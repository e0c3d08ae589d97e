/*
 * Builds a JMRTD passport service over a given card service, using fixed numeric limits and flags.
 */
package app.passport3

import net.sf.scuba.smartcards.CardService
import org.jmrtd.PassportService

class PassportServiceFactory {
    fun createPassportService(cardService: CardService): PassportService {
        // These arguments are positional, so reordering them changes which setting each value
        // controls.
        return PassportService(
            cardService,
            256,
            223,
            true,
            false
        )
    }
}
