/*
 * Reads identity data groups from an electronic passport chip over an open card service.
 * readPassport opens a PassportService, authenticates with a key built from document number, birth
 * date and expiry date, and then reads the data groups and maps them to a Passport. The
 * PassportService is closed whether the read succeeds or throws, and every exception ends up as a
 * failed TResult. Authentication tries PACE first and uses the fallback only when PACE failed. DG1
 * is required, while failures reading DG11 or DG12 only leave those groups empty.
 */
package passport.scan

import app.passport2.PassportMapper
import app.passport3.CardFileFactory
import app.passport3.DataGroupFactory
import app.passport3.PassportServiceFactory
import app.seltazo.ScanPassportInput
import app.tresult.TResult
import app.tresult.getOrNull
import app.tresult.getOrThrow
import app.tresult.runCatching
import app.tresult.fold
import com.ralretia.app.domain.privavan.model.keep.Passport
import net.sf.scuba.smartcards.CardService
import org.jmrtd.BACKey
import org.jmrtd.PassportService
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.icao.DG11File
import org.jmrtd.lds.icao.DG12File
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.protocol.PACEResult
import java.io.Serializable
import app.logger.Logger as Logger2

class PassportDataService(
    private val passportMapper: PassportMapper,
    private val passportServiceFactory: PassportServiceFactory,
    private val cardSecurityFileFactory: CardFileFactory,
    private val dgFileFactory: DataGroupFactory,
) {

    private fun authenticate(passportService: PassportService, input: ScanPassportInput) {
        Logger2.info("passport authenticate")
        val bacKey = BACKey(input.documentNumber, input.dateOfBirth, input.dateOfExpiry)

        val paceResult = establishPace(passportService, bacKey)
        Logger2.info("passport authenticate paceresult:" + paceResult.isSuccess())
        // The applet is selected after every PACE attempt, and the flag tells the service whether
        // PACE succeeded.
        passportService.sendSelectApplet(paceResult.isSuccess())

        // Without PACE the session is not yet secured, so the fallback first tries a plain read
        // and uses BAC if that read throws.
        if (!paceResult.isSuccess()) {
            fallbackAuthenticate(passportService, bacKey)
        }
    }

    private fun establishPace(
        passportService: PassportService,
        bacKey: BACKey
    ): TResult<PACEResult> = TResult.runCatching {
        // Security infos come from EF.CardSecurity, or from EF.CardAccess if opening or parsing
        // the first file throws; 255 is passed as the maximum block size for both reads.
        val securityInfoCollection = try {
            cardSecurityFileFactory.createCardSecurityFile(
                passportService.getInputStream(PassportService.EF_CARD_SECURITY, 255)
            ).securityInfos
        } catch (e: Exception) {
            cardSecurityFileFactory.createCardAccessFile(
                passportService.getInputStream(PassportService.EF_CARD_ACCESS, 255)
            ).securityInfos
        }

        // If no PACEInfo is present, casting null throws, and runCatching turns that into a
        // failure so authenticate takes the fallback path.
        val paceInfo = securityInfoCollection
            .firstOrNull { it is PACEInfo } as PACEInfo

        passportService.doPACE(
            bacKey,
            paceInfo.objectIdentifier,
            PACEInfo.toParameterSpec(paceInfo.parameterId),
            null
        )
    }

    /**
     * Serializable is the common type of the two branches, the Int from read() and the result of
     * doBAC; authenticate ignores the return value, so only whether the branch throws matters.
     */
    private fun fallbackAuthenticate(passportService: PassportService, bacKey: BACKey): Serializable {
        return try {
            Logger2.info("passport authenticate fallback 1")
            // Reading one byte of EF.COM tests whether files can be read without BAC; any
            // exception leads to doBAC, and if doBAC throws, authentication fails.
            passportService.getInputStream(PassportService.EF_COM).read()
        } catch (e: Exception) {
            Logger2.error(e, "passport authenticate fallback 2")
            passportService.doBAC(bacKey)
        }
    }

    private fun readDg1(passportService: PassportService): TResult<DG1File> = TResult.runCatching {
        val inputStream = passportService.getInputStream(PassportService.EF_DG1)
        dgFileFactory.createDG1File(inputStream)
    }

    private fun readDg11(passportService: PassportService): TResult<DG11File> = TResult.runCatching {
        val inputStream = passportService.getInputStream(PassportService.EF_DG11)
        dgFileFactory.createDG11File(inputStream)
    }

    private fun readDg12(passportService: PassportService): TResult<DG12File> = TResult.runCatching {
        val inputStream = passportService.getInputStream(PassportService.EF_DG12)
        dgFileFactory.createDG12File(inputStream)
    }

    private fun readPassportData(passportService: PassportService): TResult<Passport> {
        Logger2.info("passport read data")
        // A DG1 failure fails the whole read and passes its error on unchanged; the optional
        // groups are read only after DG1 succeeds.
        return readDg1(passportService).fold(
            onSuccess = { dg1FileResult ->
                TResult.runCatching {
                    // DG11 and DG12 are optional: a failed read becomes null and the mapper
                    // receives null for that group, but an exception from the mapper itself still
                    // yields a failure.
                    val dg11FileResult = readDg11(passportService).getOrNull()
                    val dg12FileResult = readDg12(passportService).getOrNull()

                    passportMapper.mapToPassport(
                        dg1 = dg1FileResult,
                        dg11 = dg11FileResult,
                        dg12 = dg12FileResult,
                    )
                }
            },
            onFailure = { error -> TResult.Failure(error) }
        )
    }

    /**
     * Opens the passport service before the block runs and closes it after the block returns or throws.
     */
    private fun <T> runWithPassportService(cardService: CardService, block: (PassportService) -> T): T {
        val passportService = passportServiceFactory.createPassportService(cardService)
        passportService.open()
        try {
            return block(passportService)
        } finally {
            passportService.close()
        }
    }

    /**
     * Authentication errors and failed data reads both surface inside this runCatching, so callers
     * get a TResult instead of an exception.
     */
    fun readPassport(cardService: CardService, input: ScanPassportInput): TResult<Passport> {
        return TResult.runCatching {
            runWithPassportService(cardService) { passportService ->
                authenticate(passportService, input)
                readPassportData(passportService).getOrThrow()
            }
        }
    }

}
