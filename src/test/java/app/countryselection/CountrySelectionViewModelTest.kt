/*
 * Tests the two view models of country selection against an in-memory CountryRepository holding
 * four countries, two of them highlighted. CountrySelectionViewModel.init builds the list through
 * CountryMapper: a header, the highlighted countries by name, an Empty separator, then every
 * country by name. CountrySelectedViewModel starts from GetCurrentCountry, fed here a device code
 * of "NL" and a repository whose getCountry always returns the Netherlands. On selectCountry it
 * emits the pick and a close event, which the test reads through observeForever.
 */
package app.countryselection

import android.os.Looper
import app.country.picker.CountryListItem
import app.masterdata.country.CountryCodeProvider
import app.masterdata.country.CountryRepository
import app.masterdata.usecase.GetCountries
import app.masterdata.usecase.GetCountry
import app.masterdata.usecase.GetCurrentCountry
import app.translate.translateOf
import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import countryselection2.CountryMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a country of residence (J24): the list shown, and the pick handed to the asking screen. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectionViewModelTest {

    /**
     * The code fills both code slots, with an "X" added for the seventh argument; the dial code is
     * the same for all.
     */
    private fun country(name: String, code: String, highlighted: Boolean = false) =
        Country(name, "+1", code, highlighted, 0, code, code + "X", "")

    private val netherlands = country("Netherlands", "NL", highlighted = true)
    private val belgium = country("Belgium", "BE", highlighted = true)
    private val aland = country("Åland", "AX")
    private val austria = country("Austria", "AT")

    private val countries = object : CountryRepository {
        // The countries are returned unsorted, so the expected order can only come from the view
        // model and mapper.
        override suspend fun getCountries() = TResult.success(listOf(netherlands, austria, aland, belgium))
        // Returns the Netherlands whatever code is asked for.
        override suspend fun getCountry(countryCode: String) = TResult.success(netherlands)
    }

    private val mapper = CountryMapper(translateOf("choosecountry.title" to "Where do you live?"))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `highlighted countries come first, then every country by name with Å read as A`() {
        val viewModel = CountrySelectionViewModel(GetCountries(countries), mapper)

        viewModel.init(false)
        idle()

        assertEquals(
            listOf(
                CountryListItem.HeaderItem("Where do you live?"),
                CountryListItem.CountryItem(belgium, false),
                CountryListItem.CountryItem(netherlands, false),
                CountryListItem.Empty,
                CountryListItem.CountryItem(aland, false),
                CountryListItem.CountryItem(austria, false),
                CountryListItem.CountryItem(belgium, false),
                CountryListItem.CountryItem(netherlands, false),
            ),
            viewModel.countries.value,
        )
    }

    @Test
    fun `a picked country reaches the asking screen and the list closes`() {
        val device = object : CountryCodeProvider { override val countryCode = "NL" }
        val shared = CountrySelectedViewModel(GetCurrentCountry(device, GetCountry(countries)), mapper)
        val picked = mutableListOf<Country>()
        var closed = 0
        // observeForever needs no lifecycle owner. Both observers are attached before
        // selectCountry, so they see its events.
        shared.countrySelectedEvent.observeForever { picked += it.country }
        shared.closeEvent.observeForever { closed++ }
        idle()
        // The device's country is the default until one is picked
        assertEquals(netherlands, shared.selectedCountry.value?.country)

        shared.selectCountry(CountryListItem.CountryItem(austria, false))
        idle()

        assertEquals(listOf(austria), picked)
        // The close event fires exactly once per pick.
        assertEquals(1, closed)
    }
}
