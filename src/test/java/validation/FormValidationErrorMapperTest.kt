/*
 * Builds FormValidationErrorMapper on the app's own email, not-blank and phone validators and on a
 * Translate whose texts come from a small map. It then checks three users of it: the
 * complete-profile form, the Italian address rules, and the password screen's view model built on
 * the same mapper. Texts with an [AMOUNT] placeholder come back with the rule's number filled in,
 * so "[AMOUNT] digits" becomes "5 digits". Unknown text keys and every remote config call fail.
 * The password test drains the main looper after each change so its errors LiveData holds the new
 * result before it is read.
 */
package validation

import app.authentication.EmailValidator
import app.authentication.NotBlankValidator
import app.authentication.PatternHolder
import app.authentication.PhoneNumberValidator
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileSelectableField
import app.editprofile.EditProfileTextFieldDisplay
import app.logging.TextLogger
import app.profile.navigation.CompleteProfileForm
import app.remoteconfig.AbTestVariant
import app.remoteconfig.OblanorConstantKeys
import app.remoteconfig.RemoteConfigContainer
import app.remoteconfig2.RemoteConfigRepository
import app.settings.SettingsRepository
import app.translate.LocalizationInitUseCase
import app.translate.Translate
import app.tresult.TResult
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.domain.remote_config.model.keep.AppConstantKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.password.PasswordDisplayMapper
import password.PasswordViewModel

/**
 * The form checks behind signing in with a password (J17), completing a registration (J20) and
 * editing an address (J22).
 */
@RunWith(RobolectricTestRunner::class)
class FormValidationErrorMapperTest {

    /**
     * Only these five keys resolve. The tests expect these strings, with [AMOUNT] replaced by the
     * rule's length: 5 for the zip code and 16 for the personal tax id.
     */
    private val texts = mapOf(
        "general.validation.field_required" to "required",
        "general.validation.email_invalid" to "invalid email",
        "general.validation.phone_invalid" to "invalid phone",
        "editprofile.personal_tax_id_validation.characters" to "[AMOUNT] characters",
        "editprofile.zipcode_validation.digits" to "[AMOUNT] digits",
    )
    /**
     * One shared exception is returned for every failed text lookup and remote config call.
     */
    private val missing = IllegalStateException("no value")
    private val settings = object : SettingsRepository {
        override suspend fun syncSettings(): TResult<Unit> = TResult.success(Unit)
        override fun setEnabled(enable: Boolean): TResult<Unit> = TResult.success(Unit)
        override fun isEnabled() = false
        override fun getValue(key: String): TResult<String> =
            texts[key]?.let { TResult.success(it) } ?: TResult.failure(missing)
    }
    /**
     * Every member fails, so no remote config value feeds into validation.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun getAppConstants(): TResult<AppConstantKeys> = TResult.failure(missing)
        override suspend fun getEntries(): TResult<List<AbTestVariant>> = TResult.failure(missing)
        override suspend fun getConfig(): TResult<RemoteConfigContainer> = TResult.failure(missing)
        override suspend fun getStringValue(key: String): TResult<String> = TResult.failure(missing)
        override suspend fun getSettings(): TResult<OblanorConstantKeys> = TResult.failure(missing)
        override suspend fun getEntryMap(): TResult<Map<String, AbTestVariant>> = TResult.failure(missing)
    }
    private val translate = Translate(settings, remoteConfig, LocalizationInitUseCase(settings), object : TextLogger {
        override fun log(text: String) {}
    })
    /**
     * The validators are the app's own classes, so the phone and email outcomes below follow their
     * real rules.
     */
    private val mapper = FormValidationErrorMapper(
        EmailValidator(),
        PatternHolder(),
        NotBlankValidator(),
        PhoneNumberValidator(),
        translate,
    )

    /**
     * A country built from a two-letter code. Passing "IT" gives the Italian address case below,
     * and "NL" gives the non-Italian one.
     */
    private fun country(alpha2: String) =
        Country("Name $alpha2", "+39", alpha2, false, 0, alpha2, alpha2, "")

    /**
     * Every field except email, country and local phone is fixed and non-blank, which is why the
     * valid form counts 0 blank fields.
     */
    private fun form(email: String, localPhone: String, country: Country?) = CompleteProfileForm(
        firstName = "Ann",
        lastName = "Lee",
        city = "Rome",
        email = email,
        country = country,
        localPhoneNumber = localPhone,
        callingCode = "+31",
    )

    @Test
    fun completeProfileFormReportsEachFieldRule() = runBlocking {
        // A local number with a trunk zero and spaces is joined to the calling code and passes.
        val valid = mapper.map(form("ann@example.com", "06 1234 5678", country("NL")))
        assertNull(valid.email)
        assertNull(valid.phoneNumber)
        assertNull(valid.countryCode)
        assertEquals(0, valid.countBlankFields())

        // An empty email is "required", a malformed one "invalid"; no country and no number fail.
        val empty = mapper.map(form("", "", null))
        // A blank email and a missing country both give "required", whereas the empty number is
        // reported as "invalid phone" rather than required.
        assertEquals("required", empty.email)
        assertEquals("required", empty.countryCode)
        assertEquals("invalid phone", empty.phoneNumber)
        // "ann@" is not blank, so it gets the format message instead of "required".
        assertEquals("invalid email", mapper.map(form("ann@", "612345678", null)).email)
    }

    /**
     * A text field display holding value, with an empty label and callbacks that do nothing.
     */
    private fun field(value: String?) = EditProfileTextFieldDisplay("", value, {}, {})

    /**
     * The city is fixed, state and the save toggle are absent, and the zip code, street and the
     * three tax inputs vary per case.
     */
    private fun address(
        country: Country,
        zipCode: String?,
        street: String?,
        personalTaxId: String? = null,
        companyName: String? = null,
        taxId: String? = null,
    ) = EditProfileSection.Address(
        street = field(street),
        zipCode = field(zipCode),
        city = field("Roma"),
        state = null,
        taxId = field(taxId),
        companyName = field(companyName),
        country = EditProfileSelectableField("", country, {}),
        saveToProfileToggle = null,
        onSaveToProfileToggle = {},
        personalTaxId = field(personalTaxId),
    )

    @Test
    fun italianAddressNeedsFiveDigitZipStreetAndOneTaxRoute() = runBlocking {
        val italy = country("IT")
        // "1234" is one digit short of five, and a street of one space counts as missing. A
        // non-resident gets no personal tax id error.
        val badZip = mapper.validateItaly(address(italy, "1234", " "), isItalianResident = false)
        assertEquals("5 digits", badZip.zipCodeError)
        assertEquals("required", badZip.streetError)
        assertNull(badZip.personalTaxIdError)

        // Outside Italy neither zip code nor street is checked.
        val abroad = mapper.validateItaly(address(country("NL"), "1234", " "), isItalianResident = true)
        // Same bad zip code and blank street as the first case, but with country NL neither is
        // reported, even for a resident.
        assertNull(abroad.zipCodeError)
        assertNull(abroad.streetError)

        // Residents need a 16-character personal tax id, or a company name together with its tax id.
        val shortTaxId = mapper.validateItaly(address(italy, "00184", "Via Roma", "ABC"), isItalianResident = true)
        // "ABC" has 3 characters where 16 are needed, and the message fills [AMOUNT] with 16.
        assertNull(shortTaxId.zipCodeError)
        assertEquals("16 characters", shortTaxId.personalTaxIdError)
        // An id of exactly 16 characters passes.
        val personal = mapper.validateItaly(address(italy, "00184", "Via Roma", "RSSMRA80A01H501U"), true)
        assertNull(personal.personalTaxIdError)
        // No personal id, but a company name together with its tax id, also leaves no personal tax
        // id error.
        val company = mapper.validateItaly(address(italy, "00184", "Via Roma", null, "Acme", "IT123"), true)
        assertNull(company.personalTaxIdError)
    }

    @Test
    fun passwordScreenAsksForANonBlankPassword() {
        // The view model takes the same mapper, so "required" below is the same text the mapper
        // gives blank fields.
        val viewModel = PasswordViewModel(PasswordDisplayMapper(translate), mapper)
        // Two spaces count as blank.
        viewModel.onPasswordChanged("  ")
        // Drains queued main-looper work so errors holds the result of this change before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("required", viewModel.errors.value?.input)
        assertEquals(false, viewModel.errors.value?.isValid)

        // Any non-blank value passes, and only isValid is checked.
        viewModel.onPasswordChanged("secret")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.errors.value?.isValid)
    }
}
