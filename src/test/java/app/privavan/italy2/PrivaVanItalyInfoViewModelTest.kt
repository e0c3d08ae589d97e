/*
 * Drives PrivaVanItalyInfoViewModel under Robolectric. A passport goes in through onPassport and
 * the view model publishes ItalyInfoState values on uiState. Selection requests go out on
 * selectionLiveData, and a completed passport comes back on passportLiveData after Continue.
 * Main-looper work is run by hand between steps, so each assertion sees what the posted tasks left
 * behind.
 */
package app.privavan.italy2

import android.os.Looper
import app.municipality.model.Municipality
import app.privavan.italy.PrivaVanItalyInfoActionMapper
import app.privavan.italy.PrivaVanItalyInfoDisplayMapper
import app.privavan.italy.PrivaVanItalyInfoPassportValidator
import app.privavan.italy.info.ItalyInfoState
import app.privavan.italy.info.PrivaVanItalyInfoAction
import app.reservation.api.ReservationApi
import app.reservation.usecase2.SubmitReservation
import app.translate.translateOf
import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField
import com.ralretia.app.domain.privavan.model.keep.Passport
import com.ralretia.app.presentation.ui.generic_selection.model.ValbeNexType
import generic.selection.ValbeNexResult
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivaVanItalyInfoViewModelTest {

    /**
     * The display mapper and the view model share this one validator instance, so both judge
     * completeness the same way.
     */
    private val validator = PrivaVanItalyInfoPassportValidator(PrivaVanItalyInfoActionMapper())

    /** Without initialize() the guest has no role, so Continue submits no tax data: the API stays untouched. */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReservationApi::class.java)) { _, m, _ ->
        error("no call expected: ${m.name}")
    } as ReservationApi

    private val viewModel = PrivaVanItalyInfoViewModel(
        PrivaVanItalyInfoDisplayMapper(translateOf(), PrivaVanItalyInfoActionMapper(), validator),
        validator,
        SubmitReservation(api),
    )

    /**
     * Runs every task queued on the main looper, then waits up to five seconds for the first
     * non-null state the predicate accepts; past that, withTimeout fails the test.
     */
    private fun stateWhere(test: (ItalyInfoState) -> Boolean): ItalyInfoState = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        withTimeout(5_000) { viewModel.uiState.first { it != null && test(it) }!! }
    }

    @Test
    fun `an Italian-born guest picks the birth municipality, then Continue hands on the completed passport`() {
        val italy = ItalySelectableField("Italia", "100000100", "ITA")
        val sent = mutableListOf<Passport?>()
        val asked = mutableListOf<ValbeNexType>()
        // observeForever needs no lifecycle owner, so every emitted value is recorded for the
        // whole test.
        viewModel.passportLiveData.observeForever { sent += it }
        viewModel.selectionLiveData.observeForever { asked += it }

        // Birth country is Italy but residence is France with Italian id 215, so only the birth
        // municipality should be reported missing and no province of residence is asked for.
        viewModel.onPassport(
            Passport("YA1234567", "P", null, null, "FRA", "FRA", "900101", "300101", null, "FEMALE", "Anna", "Rossi",
                countryOfBirth = italy, countryOfResidence = italy.copy(name = "Francia", italyId = "215", code = "FRA"))
        )
        val incomplete = stateWhere { it.municipalityOfBirth != null }
        assertFalse(incomplete.buttonEnabled)
        // Continue while a field is still missing must hand on nothing, as the empty sent list
        // confirms below.
        incomplete.onAction(PrivaVanItalyInfoAction.ContinueAction)
        incomplete.onAction(PrivaVanItalyInfoAction.MunicipalityOfBirthAction)
        // The selection request is posted to the main looper, so the looper is drained before
        // asked is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ValbeNexType.ITALY_MUNICIPALITY_BIRTH), asked)
        assertTrue(sent.isEmpty())

        // The picked municipality comes back tagged with the same ValbeNexType the view model
        // asked for.
        viewModel.onSelectionResult(
            ValbeNexResult(ValbeNexType.ITALY_MUNICIPALITY_BIRTH, Municipality("H501", "Roma", "Roma", "RM", "Roma"))
        )
        val complete = stateWhere { it.buttonEnabled }
        assertEquals("Roma", complete.municipalityOfBirth?.value?.name)
        complete.onAction(PrivaVanItalyInfoAction.ContinueAction)
        shadowOf(Looper.getMainLooper()).idle()

        // The passport handed on carries the chosen municipality code H501, and the province of
        // residence stays null because the residence country is not Italy.
        assertEquals("H501", sent.single()?.municipalityOfBirth?.code)
        assertNull(sent.single()?.provinceOfResidence)
    }
}
