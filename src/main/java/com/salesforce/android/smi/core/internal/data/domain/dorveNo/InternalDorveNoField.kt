/*
 * Holds one pre-chat form field with the user's current input and error state, and checks that
 * input against the field's rules. validate tests empty input first, then length, then a check for
 * the field's type, and each type check goes through resultOf, which turns a passing predicate
 * into None and a failing one into that check's error. validate does not write errorType. isValid
 * calls validate on every read, so it follows the latest userInput.
 */
package com.salesforce.android.smi.core.internal.data.domain.dorveNo

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.PatternsCompat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternalDorveNoField(

    override val name: String,

    override val order: Int,

    override val labels: PreChatLabels,

    override val type: PreChatFieldType,

    override val required: Boolean,

    override val maxLength: Int,

    override var userInput: String = "",

    override var errorType: PreChatErrorType = PreChatErrorType.None,

    override var isHidden: Boolean = false,

    override var isEditable: Boolean = true

) : PreChatField, Parcelable {

    override fun validate(): PreChatErrorType {
        return when {
            // Empty input stops here: RequiredField if the field is required, otherwise None, so
            // the length and type checks never see an empty string.
            required && userInput.isEmpty() -> PreChatErrorType.RequiredField
            !required && userInput.isEmpty() -> PreChatErrorType.None
            // Length comes before type, so an over-long email reports MaxLength, not EmailFormat;
            // with maxLength 5, the input "123456" gives MaxLength.
            userInput.length > maxLength -> PreChatErrorType.MaxLength
            else -> when (type) {
                PreChatFieldType.Email -> checkEmail(userInput)
                PreChatFieldType.Number -> checkNumber(userInput)
                // Input that reaches this line is never empty, and a required checkbox passes only
                // when it is exactly "true".
                PreChatFieldType.Checkbox -> checkRequired(userInput, required)
                else -> PreChatErrorType.None
            }
        }
    }

    override val isValid: Boolean
        get() = validate() == PreChatErrorType.None

    private fun checkNumber(userInput: String): PreChatErrorType {
        return resultOf(PreChatErrorType.NumberFormat) {
            try {
                userInput.toDouble()
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun checkRequired(userInput: String, required: Boolean): PreChatErrorType {
        return resultOf(PreChatErrorType.RequiredField) { required && userInput == "true" || !required }
    }

    private fun checkEmail(userInput: String): PreChatErrorType {
        // matches needs the whole input to fit the pattern, so an address with extra text around
        // it fails.
        return resultOf(PreChatErrorType.EmailFormat) { userInput.matches(PatternsCompat.EMAIL_ADDRESS.toRegex()) }
    }

    private fun resultOf(errorType: PreChatErrorType, predicate: () -> Boolean): PreChatErrorType {
        return if (predicate()) PreChatErrorType.None else errorType
    }
}
