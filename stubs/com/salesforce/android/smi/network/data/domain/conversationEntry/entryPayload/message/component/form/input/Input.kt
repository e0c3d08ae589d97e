// Stand-in for the Salesforce In-App Messaging SDK 1.5.1 (not served by any registry):
// an input of an in-chat form. Only the members that the in-tree code calls.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed class Input {
    enum class InputType { TextInput, SelectInput, OptionPickerInput, DatePickerInput }

    abstract class TextInput : Input() {
        enum class TextInputType { Singleline, Multiline }

        enum class TextContentType {
            Name, NamePrefix, GivenName, MiddleName, FamilyName, NameSuffix, Nickname, JobTitle,
            OrganizationName, Location, FullStreetAddress, StreetAddressLine1, StreetAddressLine2,
            AddressCity, AddressState, AddressCityAndState, Sublocality, CountryName, PostalCode,
            TelephoneNumber, EmailAddress, URL, CreditCardNumber, Username, Password, NewPassword,
            OneTimeCode,
        }

        enum class TextKeyboardType {
            Default, AsciiCapable, NumbersAndPunctuation, URL, NumberPad, PhonePad, NamePhonePad,
            EmailAddress, DecimalPad, Twitter, WebSearch,
        }
    }
}
