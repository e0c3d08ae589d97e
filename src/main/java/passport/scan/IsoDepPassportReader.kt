/*
 * Reads a passport over NFC: it sets the tag's timeout, wraps the tag in a card service that is
 * opened for the read, and hands that service to PassportDataService.
 */
package passport.scan

import android.nfc.tech.IsoDep
import app.passport3.CardServiceFactory
import app.seltazo.ScanPassportInput
import app.tresult.TResult
import com.ralretia.app.domain.privavan.model.keep.Passport
import net.sf.scuba.smartcards.CardService

class IsoDepPassportReader(
    private val passportService: PassportDataService,
    private val cardServiceFactory: CardServiceFactory,
) {

    fun readPassport(isoDep: IsoDep, input: ScanPassportInput): TResult<Passport> {
        // IsoDep timeouts are in milliseconds, so 5 * 1000 gives 5000 ms per exchange with the
        // chip.
        isoDep.timeout = 5 * 1000
        return withCardService(isoDep = isoDep, block = { cardService ->
            passportService.readPassport(cardService, input)
        })
    }

    private fun <T> withCardService(isoDep: IsoDep, block: (CardService) -> T): T {
        val cardService = cardServiceFactory.createCardService(isoDep)
        cardService.open()
        val result = block(cardService)
        cardService.close()
        return result
    }

    companion object
}
