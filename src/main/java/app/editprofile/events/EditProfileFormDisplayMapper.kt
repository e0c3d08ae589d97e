/*
 * Builds and updates the immutable display models of the edit-profile form: a name section, and an
 * address section whose fields, asterisks and pickers depend on the AddressFormType and the chosen
 * Country. The map functions translate each hint through Translate, which is why they suspend.
 * They wire every field's onChange and onValidate to the caller's onEvent as UpdateField or
 * ValidateField, using the field's translation key as its id. updateFieldValue and applyErrors
 * match on that same key string, so a key must change in all of these places at once. After the
 * first build, updateCountry, updateFieldValue, selectMunicipality, applyErrors and copyDisplay
 * each return a new section copied from the one passed in; the class keeps no state between calls,
 * so the caller must store each result and pass it back next time.
 */
package app.editprofile.events

import app.editprofile.EditProfileAction
import app.editprofile.EditProfileSection
import app.editprofile.EditProfileSelectableField
import app.editprofile.EditProfileTextFieldDisplay
import app.municipality.model.Municipality
import app.translate.Translate
import app.ui.model.ToggleDisplay
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.privavan.model.keep.ItalySelectableField
import com.ralretia.app.presentation.ui.profile.edit.model.AddressFormType
import editprofile.validation.EditProfileErrorDisplay
import java.util.Locale

/**
 * Holds only the Translate dependency. applyRequiredMarker, applyErrors, copyDisplay,
 * updateFieldValue and selectMunicipality do not suspend, because they reuse hints that were
 * already translated when the section was built.
 */
class EditProfileFormDisplayMapper(
    private val translate: Translate
) {

    /**
     * Marks a field as required by appending an asterisk, so "City" becomes "City*";
     * applyRequiredMarker depends on the asterisk being at the end when it strips it.
     */
    private fun markRequired(label: String): String = "$label*"

    /**
     * Compares the country's code with Locale.US.country, which is "US". A null country gives null
     * through the safe call, so the result is false.
     */
    private fun isUnitedStates(country: Country?): Boolean {
        return country?.countryCode == Locale.US.country
    }

    /**
     * Builds the state text field only for the United States and returns null for any other
     * country or a null one. The asterisk is added only for SUBSCRIPTION_INVOICE. Both address
     * builders and updateCountry call this, so the state rule is the same in all three.
     */
    private suspend fun mapStateField(
        type: AddressFormType,
        country: Country?,
        value: String?,
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileTextFieldDisplay? {
        if (!isUnitedStates(country)) return null
        val hint = translate.translate("editprofile.state.placeholder", *emptyArray()).let {
            if (type == AddressFormType.SUBSCRIPTION_INVOICE) markRequired(it) else it
        }
        // The id sent in UpdateField and ValidateField is the translation key itself;
        // updateFieldValue routes the typed text back by matching this exact string.
        return EditProfileTextFieldDisplay(
            hint = hint,
            value = value,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField(
                        id = "editprofile.state.placeholder",
                        txt
                    )
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.state.placeholder"
                    )
                )
            }
        )
    }


    /**
     * Builds the address section for the non-Italian flows, where type decides both which fields
     * exist and which hints get an asterisk. A company name exists for WORK and both RALBELOR
     * types, and a company tax id and save toggle exist only for RALBELOR_INVOICE. A state field
     * exists only when the country is the US. For example, SUBSCRIPTION_INVOICE marks country,
     * street, zip, city and state; HOME marks only city; WORK and RALBELOR_INVOICE mark only the
     * company name.
     */
    suspend fun mapAddressForm(
        type: AddressFormType,
        street: String?,
        zipCode: String?,
        city: String?,
        state: String?,
        country: Country?,
        taxId: String?,
        companyName: String?,
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileSection.Address {

        // This when is used as an expression without an else, so it must cover every
        // AddressFormType. Adding a type stops compilation until the new type is placed in one of
        // the two groups.
        val hasCompany = when (type) {
            AddressFormType.WORK,
            AddressFormType.RALBELOR_INVOICE,
            AddressFormType.RALBELOR_ITALY_INVOICE -> true

            AddressFormType.HOME,
            AddressFormType.SUBSCRIPTION_INVOICE -> false
        }

        // When the company field is present, it is always required, whatever the type.
        val companyDisplay = if (hasCompany) EditProfileTextFieldDisplay(
            hint = markRequired(translate.translate("editprofile.company.placeholder", *emptyArray())),
            value = companyName,
            onChange = { onEvent(EditProfileAction.UpdateField("editprofile.company.placeholder", it)) },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.company.placeholder"
                    )
                )
            }
        ) else null


        // Country, street and zip share one rule: they get an asterisk only for
        // SUBSCRIPTION_INVOICE and stay plain for every other type.
        val countryDisplay = EditProfileSelectableField(
            hint = translate.translate("editprofile.country.placeholder", *emptyArray()).let {
                if (type == AddressFormType.SUBSCRIPTION_INVOICE) markRequired(it) else it
            },
            value = country,
            action = {
                onEvent(EditProfileAction.CountrySelector)
            }
        )

        val streetDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.street.placeholder", *emptyArray()).let {
                if (type == AddressFormType.SUBSCRIPTION_INVOICE) markRequired(it) else it
            },
            value = street,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField(
                        id = "editprofile.street.placeholder",
                        txt
                    )
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.street.placeholder"
                    )
                )
            }
        )

        val zipDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.zipcode.placeholder", *emptyArray()).let {
                if (type == AddressFormType.SUBSCRIPTION_INVOICE) markRequired(it) else it
            },
            value = zipCode,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField(
                        id = "editprofile.zipcode.placeholder",
                        txt
                    )
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.zipcode.placeholder"
                    )
                )
            }
        )

        // City is the one field also required for HOME, so a HOME form shows "City*" next to plain
        // street and zip hints.
        val cityDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.city.placeholder", *emptyArray()).let {
                if (type == AddressFormType.HOME || type == AddressFormType.SUBSCRIPTION_INVOICE)
                    markRequired(it) else it
            },
            value = city,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField(
                        id = "editprofile.city.placeholder",
                        txt
                    )
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.city.placeholder"
                    )
                )
            }
        )

        // Null unless the country is the US, whatever the type.
        val stateDisplay = mapStateField(type, country, state, onEvent)

        // The company tax id exists only for RALBELOR_INVOICE. Every other type leaves taxId null.
        val taxDisplay = if (type == AddressFormType.RALBELOR_INVOICE) {
            EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.tax.placeholder", *emptyArray()),
                value = taxId,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField(
                            id = "editprofile.tax.placeholder",
                            txt
                        )
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.tax.placeholder"
                        )
                    )
                }
            )
        } else null


        // The save-to-profile toggle is built only for RALBELOR_INVOICE.
        val saveProfileToggle = if (type == AddressFormType.RALBELOR_INVOICE) {
            ToggleDisplay(
                translate.translate(
                    "editprofile.savetoprofile.header",
                    *emptyArray()
                ),
                null,
                false,
                true
            )
        } else null


        // personalTaxId and italyMunicipality are not passed, so this section takes whatever
        // defaults EditProfileSection.Address declares for them. onSaveToProfileToggle is set even
        // when saveToProfileToggle is null.
        return EditProfileSection.Address(
            street = streetDisplay,
            zipCode = zipDisplay,
            city = cityDisplay,
            state = stateDisplay,
            taxId = taxDisplay,
            companyName = companyDisplay,
            country = countryDisplay,
            saveToProfileToggle = saveProfileToggle,
            onSaveToProfileToggle = BooleanFlagAction(onEvent)
        )
    }


    /**
     * Builds the address section for the Italian flows, where most rules depend on whether the
     * selected country is Italy rather than on type. With Italy, street and zip get asterisks and
     * the free-text city gives way to a required municipality picker. With any other country, city
     * is a required text field and street and zip are plain. Country is always required, company
     * name and company tax id are always present and optional, and the personal tax id exists only
     * for Italian residents. type still decides the state asterisk and the save toggle.
     */
    suspend fun mapAddressFormItaly(
        type: AddressFormType,
        street: String?,
        zipCode: String?,
        city: String?,
        state: String?,
        country: Country?,
        taxId: String?,
        companyName: String?,
        onEvent: (EditProfileAction) -> Unit,
        personalTaxId: String,
        isItalianResident: Boolean,
        municipalities: List<Municipality>?,
    ): EditProfileSection.Address {

        // ðŸ”¹  Company name (OPTIONAL)
        val companyDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.company.placeholder", *emptyArray()),
            value = companyName,
            onChange = { onEvent(EditProfileAction.UpdateField("editprofile.company.placeholder", it)) },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.company.placeholder"
                    )
                )
            }
        )

        // ðŸ”¹  Country
        val countryDisplay = EditProfileSelectableField(
            hint = translate.translate("editprofile.country.placeholder", *emptyArray())
                .let { markRequired(it) },
            value = country,
            action = {
                onEvent(EditProfileAction.CountrySelector)
            }
        )

        // ðŸ”¹  Street / Zip  â†’ REQUIRED ONLY IF Italy
        val italyRequired = (country != null && country.isItaly())

        val streetDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.street.placeholder", *emptyArray())
                .let { if (italyRequired) markRequired(it) else it },
            value = street,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField(
                        id = "editprofile.street.placeholder",
                        txt
                    )
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.street.placeholder"
                    )
                )
            }
        )

        val zipDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.zipcode.placeholder", *emptyArray())
                .let { if (italyRequired) markRequired(it) else it },
            value = zipCode,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField("editprofile.zipcode.placeholder", txt)
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.zipcode.placeholder"
                    )
                )
            }
        )

        // Uses the same test as italyRequired. With Italy the city text field is left out
        // entirely, so updateFieldValue and applyErrors find null here and skip it.
        val cityDisplay: EditProfileTextFieldDisplay? = if (country != null && country.isItaly()) {
            null
        } else {
            EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.city.placeholder", *emptyArray())
                    .let { markRequired(it) },
                value = city,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField("editprofile.city.placeholder", txt)
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.city.placeholder"
                        )
                    )
                }
            )
        }


        val italyVatMunicipality: EditProfileSelectableField<ItalySelectableField?>? =
            if (country != null && country.isItaly()) {
                // The preselected municipality is the first entry whose municipalityName equals
                // the city string exactly. A null list or no exact match leaves the picker empty,
                // so city "Roma" selects only an entry named exactly "Roma".
                val initial = municipalities
                    ?.firstOrNull { it.municipalityName == city }
                    ?.let {
                        // The municipality code fills both the code slot and the italyId slot, the
                        // same way selectMunicipality fills them.
                        ItalySelectableField(
                            it.municipalityName,
                            it.municipalityCode,
                            it.municipalityCode
                        )
                    }
                EditProfileSelectableField(
                    hint = translate.translate("editprofile.municipality.placeholder", *emptyArray())
                        .let { markRequired(it) },
                    value = initial,
                    action = { onEvent(EditProfileAction.ItalianMunicipalitySelector) }
                )
            } else null

        // The state field is still built only for the US, so with Italy selected this is null.
        val stateDisplay = mapStateField(type, country, state, onEvent)

        // Unlike mapAddressForm, this builds the company tax id for every type and never marks it
        // required.
        val taxDisplay = EditProfileTextFieldDisplay(
            hint = translate.translate("editprofile.tax.placeholder", *emptyArray()),
            value = taxId,
            onChange = { txt ->
                onEvent(
                    EditProfileAction.UpdateField("editprofile.tax.placeholder", txt)
                )
            },
            onValidate = {
                onEvent(
                    EditProfileAction.ValidateField(
                        "editprofile.tax.placeholder"
                    )
                )
            }
        )


        // ðŸ”¹  SaveToProfile toggle
        val saveProfileToggle = if (type == AddressFormType.RALBELOR_INVOICE) {
            // Shown only for RALBELOR_INVOICE, so RALBELOR_ITALY_INVOICE gets no toggle from this
            // branch.
            ToggleDisplay(
                translate.translate("editprofile.savetoprofile.header", *emptyArray()),
                null,
                false,
                true
            )
        } else null


        // The personal tax id field exists only for Italian residents. Its value is the non-null
        // personalTaxId passed in.
        val personalTaxField = if (isItalianResident) {

            val originalHint =
                translate.translate("editprofile.personal_tax_id.placeholder", *emptyArray())

            // The asterisk is dropped only when both company name and company tax id hold
            // non-blank text. With companyName "Studio" and taxId "  ", the tax id counts as
            // blank, so the hint still gets an asterisk. The hint is fixed at build time; later
            // edits through updateFieldValue do not run this check again.
            val canHideAsterisk = !companyName.isNullOrBlank() && !taxId.isNullOrBlank()

            val finalHint = if (canHideAsterisk) originalHint else markRequired(originalHint)

            EditProfileTextFieldDisplay(
                hint = finalHint,
                value = personalTaxId,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField("editprofile.personal_tax_id.placeholder", txt)
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.personal_tax_id.placeholder"
                        )
                    )
                }
            )
        } else null


        // stateDisplay is passed by position into the fourth slot, the one mapAddressForm passes
        // by name as state. Here personalTaxId and italyMunicipality are set explicitly instead of
        // left to defaults.
        return EditProfileSection.Address(
            street = streetDisplay,
            zipCode = zipDisplay,
            city = cityDisplay,
            stateDisplay,
            taxId = taxDisplay,
            companyName = companyDisplay,
            country = countryDisplay,
            saveToProfileToggle = saveProfileToggle,
            onSaveToProfileToggle = BooleanFlagAction(onEvent),
            personalTaxId = personalTaxField,
            italyMunicipality = italyVatMunicipality

        )
    }


    /**
     * Builds the name section with four text fields that always exist. None of their hints gets an
     * asterisk, and nothing here depends on type or country.
     */
    suspend fun mapNameForm(
        firstName: String?,
        lastName: String?,
        email: String?,
        phoneNumber: String?,
        onEvent: (EditProfileAction) -> Unit
    ): EditProfileSection.Name {
        return EditProfileSection.Name(
            firstName = EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.firstname.placeholder", *emptyArray()),
                value = firstName,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField(
                            id = "editprofile.firstname.placeholder", txt
                        )
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.firstname.placeholder"
                        )
                    )
                }
            ),
            lastName = EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.lastname.placeholder", *emptyArray()),
                value = lastName,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField(
                            id = "editprofile.lastname.placeholder", txt
                        )
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.lastname.placeholder"
                        )
                    )
                }
            ),
            email = EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.email.placeholder", *emptyArray()),
                value = email,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField(
                            id = "editprofile.email.placeholder", txt
                        )
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.email.placeholder"
                        )
                    )
                }
            ),
            phoneNumber = EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.phone.placeholder", *emptyArray()),
                value = phoneNumber,
                onChange = { txt ->
                    onEvent(
                        EditProfileAction.UpdateField(
                            id = "editprofile.phone.placeholder", txt
                        )
                    )
                },
                onValidate = {
                    onEvent(
                        EditProfileAction.ValidateField(
                            "editprofile.phone.placeholder"
                        )
                    )
                }
            )
        )
    }

    /**
     * Adds or removes the trailing asterisk so a hint matches isRequired without translating it
     * again. "Zip*" with false becomes "Zip", "Zip" with true becomes "Zip*", and a hint already
     * in the wanted state comes back unchanged. The test looks for an asterisk anywhere in the
     * hint, but only a trailing one is removed, so a hint with an asterisk only in the middle and
     * isRequired false is returned as it was.
     */
    fun applyRequiredMarker(isRequired: Boolean, hint: String): String {
        var h = hint
        if (h.contains("*") && !isRequired) {
            h = h.removeSuffix("*")
        } else if (!h.contains("*") && isRequired) {
            h = markRequired(h)
        }
        return h
    }


    /**
     * Refreshes an address section after a country is picked. It keeps the entered street, zip,
     * company and tax values and rebuilds the parts that depend on the country. A name section is
     * returned untouched. The state field and the municipality picker are rebuilt with null
     * values, so any state text or chosen municipality is lost on every call, even when the same
     * country is picked again.
     */
    suspend fun updateCountry(
        onEvent: (EditProfileAction) -> Unit,
        display: EditProfileSection,
        country: Country,
        type: AddressFormType
    ): EditProfileSection {

        if (display is EditProfileSection.Name) return display
        // The when blocks in applyErrors and copyDisplay cover only Address and Name with no else,
        // so once Name has returned above, this cast holds.
        display as EditProfileSection.Address

        // Setting error to null removes any earlier country validation message; success is left as
        // it was.
        val updatedCountry = display.country.copy(
            value = country,
            error = null
        )

        // Passing null drops the state text. For the US an empty state field is built; for any
        // other country the state field is removed.
        val updatedState = mapStateField(type, country, null, onEvent)

        // Italy hides the free-text city in favour of the municipality picker. Any other country
        // keeps whatever city the section already had, or gets a new city field, required where
        // the form builders mark it so, when the section was built while Italy was selected.
        val updatedCity = if (country.isItaly()) {
            null
        } else {
            display.city ?: EditProfileTextFieldDisplay(
                hint = translate.translate("editprofile.city.placeholder", *emptyArray()).let {
                    // Only WORK and RALBELOR_INVOICE get a plain hint here. HOME,
                    // SUBSCRIPTION_INVOICE and RALBELOR_ITALY_INVOICE get "City*".
                    if (type == AddressFormType.WORK || type == AddressFormType.RALBELOR_INVOICE) it else markRequired(it)
                },
                value = null,
                onChange = { txt ->
                    onEvent(EditProfileAction.UpdateField("editprofile.city.placeholder", txt))
                },
                onValidate = {
                    onEvent(EditProfileAction.ValidateField("editprofile.city.placeholder"))
                }
            )
        }

        // With Italy, a fresh picker with no selection and an asterisk replaces any picker and
        // selection the section had; with any other country the picker is removed.
        val porcoDio: EditProfileSelectableField<ItalySelectableField?>? = if (country.isItaly()) {
            // REQUIRED â†’ add asterisk
            EditProfileSelectableField(
                hint = translate.translate(
                    "editprofile.municipality.placeholder",
                    *emptyArray()
                ).let { markRequired(it) },
                value = null,
                action = { onEvent(EditProfileAction.ItalianMunicipalitySelector) }
            )
        } else null

        val updatedMunicipality = porcoDio

        // Street and zip are required for SUBSCRIPTION_INVOICE, and for RALBELOR_ITALY_INVOICE with
        // Italy selected. For every other type or country the trailing asterisk is stripped.
        val streetUpdated = display.street.copy(
            hint = applyRequiredMarker(
                isRequired = type == AddressFormType.SUBSCRIPTION_INVOICE ||
                    (type == AddressFormType.RALBELOR_ITALY_INVOICE && country.isItaly()),
                hint = display.street.hint
            )
        )

        val zipCodeUpdated = display.zipCode.copy(
            hint = applyRequiredMarker(
                isRequired = type == AddressFormType.SUBSCRIPTION_INVOICE ||
                    (type == AddressFormType.RALBELOR_ITALY_INVOICE && country.isItaly()),
                hint = display.zipCode.hint
            )
        )


        // Only these six members change. companyName, taxId, personalTaxId and the save toggle are
        // carried over as they were.
        return display.copy(
            country = updatedCountry,
            state = updatedState,
            city = updatedCity,
            italyMunicipality = updatedMunicipality,
            street = streetUpdated,
            zipCode = zipCodeUpdated
        )
    }


    /**
     * Writes validation results from errors onto the fields. With a null id, every field handled
     * here is updated, as after a whole-form check. With an id, only the field whose key matches
     * is touched, and the others keep their previous error and success. Each touched field gets
     * success true exactly when its error is null.
     */
    fun applyErrors(
        errors: EditProfileErrorDisplay,
        display: EditProfileSection,
        id: String?,
    ): EditProfileSection {
        return when (display) {
            is EditProfileSection.Address -> {

                // Street and zip are non-null in every address section, so they are always copied
                // when selected.
                val streetError = if (id == null || id == "editprofile.street.placeholder") {
                    display.street.copy(
                        error = errors.streetError,
                        success = errors.streetError == null
                    )
                } else display.street

                // Nullable fields that are absent stay null, because copy runs only when the field
                // exists.
                val cityError = if (id == null || id == "editprofile.city.placeholder") {
                    display.city?.copy(
                        error = errors.cityError,
                        success = errors.cityError == null
                    )
                } else display.city

                // The municipality picker takes cityError, because with Italy it stands in for the
                // city field. With a null id, the city field and the picker both receive that same
                // message.
                val municipalityError = if (id == null || id == "editprofile.municipality.placeholder") {
                    display.italyMunicipality?.copy(
                        error = errors.cityError,
                        success = errors.cityError == null
                    )
                } else display.italyMunicipality

                val zipCodeError = if (id == null || id == "editprofile.zipcode.placeholder") {
                    display.zipCode.copy(
                        error = errors.zipCodeError,
                        success = errors.zipCodeError == null
                    )
                } else display.zipCode

                val countryError =
                    if (id == null || id == "editprofile.country.placeholder") {
                        display.country.copy(
                            error = errors.countryError,
                            success = errors.countryError == null
                        )
                    } else display.country

                val companyNameError =
                    if (id == null || id == "editprofile.company.placeholder") {
                        display.companyName?.copy(
                            error = errors.companyNameError,
                            success = errors.companyNameError == null
                        )
                    } else display.companyName

                // The company tax id reads companyTaxIdError, and the personal tax id below reads
                // its own personalTaxIdError.
                val trackingTaxIdError =
                    if (id == null || id == "editprofile.tax.placeholder") {
                        display.taxId?.copy(
                            error = errors.companyTaxIdError,
                            success = errors.companyTaxIdError == null
                        )
                    } else display.taxId

                val personalTaxIdError =
                    if (id == null || id == "editprofile.personal_tax_id.placeholder") {
                        display.personalTaxId?.copy(
                            error = errors.personalTaxIdError,
                            success = errors.personalTaxIdError == null
                        )
                    } else display.personalTaxId

                display.copy(
                    street = streetError,
                    zipCode = zipCodeError,
                    city = cityError,
                    taxId = trackingTaxIdError,
                    companyName = companyNameError,
                    country = countryError,
                    personalTaxId = personalTaxIdError,
                    italyMunicipality = municipalityError
                )
            }

            is EditProfileSection.Name -> {

                val firstNameError =
                    if (id == null || id == "editprofile.firstname.placeholder") {
                        display.firstName.copy(
                            error = errors.firstNameError,
                            success = errors.firstNameError == null
                        )
                    } else display.firstName

                val lastNameError =
                    if (id == null || id == "editprofile.lastname.placeholder") {
                        display.lastName.copy(
                            error = errors.lastNameError,
                            success = errors.lastNameError == null
                        )
                    } else display.lastName

                val phoneError =
                    if (id == null || id == "editprofile.phone.placeholder") {
                        display.phoneNumber.copy(
                            error = errors.phoneNumberError,
                            success = errors.phoneNumberError == null
                        )
                    } else display.phoneNumber


                display.copy(
                    firstName = firstNameError,
                    lastName = lastNameError,
                    phoneNumber = phoneError
                )
            }
        }
    }

    /**
     * Resets an address section to an empty form. Street, zip, city, state, company tax id,
     * company name and country lose their value and error and get success set to false, while
     * hints and the set of fields that exist stay as built. The personal tax id, the municipality
     * picker and the save toggle are not in this list and keep their state. A name section is
     * returned unchanged.
     */
    fun copyDisplay(display: EditProfileSection): EditProfileSection {
        return when (display) {
            is EditProfileSection.Address -> {
                display.copy(
                    street = display.street.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                    zipCode = display.zipCode.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                    city = display.city?.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                    state = display.state?.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                    taxId = display.taxId?.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                    companyName = display.companyName?.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                    country = display.country.copy(
                        error = null,
                        success = false,
                        value = null
                    ),
                )
            }

            is EditProfileSection.Name -> display
        }
    }

    /**
     * Stores text typed into a field, found by the same key its onChange sent in UpdateField, and
     * clears that field's error so an old message disappears while the user types. success is left
     * as the last applyErrors set it. There are no keys for country or municipality, since those
     * values come from the selector actions; those keys, and any unknown key, return the section
     * unchanged. When a nullable field is absent, it stays null and the typed value is dropped.
     */
    fun updateFieldValue(
        display: EditProfileSection,
        id: String,
        value: String
    ): EditProfileSection = when (display) {

        is EditProfileSection.Address -> when (id) {
            "editprofile.street.placeholder" ->
                display.copy(
                    street = display.street.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.city.placeholder" ->
                display.copy(
                    city = display.city?.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.zipcode.placeholder" ->
                display.copy(
                    zipCode = display.zipCode.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.state.placeholder" ->
                display.copy(
                    state = display.state?.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.company.placeholder" ->
                display.copy(companyName = display.companyName?.copy(value = value, error = null))

            "editprofile.tax.placeholder" ->
                display.copy(
                    taxId = display.taxId?.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.personal_tax_id.placeholder" ->
                display.copy(
                    personalTaxId = display.personalTaxId?.copy(
                        value = value,
                        error = null
                    )
                )

            else -> display
        }


        is EditProfileSection.Name -> when (id) {
            "editprofile.firstname.placeholder" ->
                display.copy(
                    firstName = display.firstName.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.lastname.placeholder" ->
                display.copy(
                    lastName = display.lastName.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.email.placeholder" ->
                display.copy(
                    email = display.email.copy(
                        value = value,
                        error = null
                    )
                )

            "editprofile.phone.placeholder" ->
                display.copy(
                    phoneNumber = display.phoneNumber.copy(
                        value = value,
                        error = null
                    )
                )

            else -> display
        }
    }

    /**
     * Puts a picked municipality into the picker, using municipalityDisplayName as the shown name
     * and municipalityCode for both code and italyId. Nothing changes when the section has no
     * picker, such as after a non-Italian country is chosen, or when the section is a name
     * section. Note that mapAddressFormItaly preselects by comparing municipalityName with city,
     * whereas this shows municipalityDisplayName.
     */
    fun selectMunicipality(display: EditProfileSection, municipality: Municipality): EditProfileSection {
        return when (display) {
            is EditProfileSection.Address -> display.copy(
                italyMunicipality = display.italyMunicipality?.copy(
                    value = ItalySelectableField(
                        name = municipality.municipalityDisplayName,
                        code = municipality.municipalityCode,
                        italyId = municipality.municipalityCode
                    )
                )
            )

            is EditProfileSection.Name -> return display
        }
    }

    companion object

}
