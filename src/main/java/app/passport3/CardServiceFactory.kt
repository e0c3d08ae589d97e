/*
 * Wraps an Android ISO-DEP tag connection in a SCUBA card service.
 */
package app.passport3

import android.nfc.tech.IsoDep
import net.sf.scuba.smartcards.CardService

class CardServiceFactory {
    fun createCardService(isoDep: IsoDep): CardService {
        return CardService.getInstance(isoDep)
    }
}
