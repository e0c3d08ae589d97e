/*
 * A phone number field made of two inputs. The first shows the selected country's calling code
 * and, optionally, a flag drawable; the second holds the local number. XML attributes are read
 * once in the constructor. They decide whether flags are drawn and whether the country input is
 * shown at all. Errors are shown on the number layout, and the country layout is only marked as
 * being in error.
 */
package com.ralretia.app.presentation.ui.components.form.gdpr.container

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.FormInputsBinding
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.common_presentation.ui.components.form.CMEditText
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout
import app.keycard.viewmodel.loadDrawableOrDefault
import app.keycard.viewmodel.toFlagResourceName
import app.errors.CardContainerStyleable

class FormPhoneNumberInput : ConstraintLayout {

    private val binding = FormInputsBinding.inflate(LayoutInflater.from(context), this)

    private var _country: Country? = null
    var country: Country?
        get() = _country
        @SuppressLint("SetTextI18n")
        set(value) {
            _country = value
            value?.let {
                // The code is padded with a space on each side; a calling code of 44 shows as " 44
                // ".
                binding.firstInput.setText(" " + it.callingCode + " ")
                if (countryFlagEnabled) {
                    binding.firstInput.setCountryFlag(it.toFlagResourceName())
                }
            }
        }

    var error: CharSequence? = null
        set(value) {
            field = value
            inputLayout.error = field
            // A single space puts the country layout into its error state without repeating the
            // message; null clears both layouts.
            binding.firstInputLayout.error = if (field != null) " " else null
        }

    /**
     * The property initializer runs before the constructor body, so readAttributes overwrites this
     * default of true.
     */
    private var countryFlagEnabled: Boolean = true

    val numberField: CMEditText
        get() = binding.secondInput

    val inputLayout: FormInputLayout
        get() = binding.secondInputLayout

    var localPhoneNumber: String
        get() = inputLayout.editText?.text.toString()
        set(value) {
            inputLayout.editText?.setText(value)
        }

    val countryFlagInputLayout: FormInputLayout
        get() = binding.firstInputLayout

    val countryFlagField: CMEditText
        get() = binding.firstInput

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    /**
     * Both attributes default to true when absent. The TypedArray is recycled only after every
     * value has been read.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val styleable =
            context.theme.obtainStyledAttributes(attrs, CardContainerStyleable.FormPhoneNumberInput, 0, 0)

        countryFlagEnabled =
            styleable.getBoolean(CardContainerStyleable.countryFlagEnabled, true)

        setCountryFieldVisible(
            styleable.getBoolean(CardContainerStyleable.countryFieldVisible, true)
        )

        styleable.recycle()
    }

    private fun CMEditText.setCountryFlag(flag: String) {
        // The flag goes into the start (left) compound drawable slot at its intrinsic size, and
        // the other three slots are cleared.
        setCompoundDrawablesWithIntrinsicBounds(
            this@FormPhoneNumberInput.context.loadDrawableOrDefault(flag),
            null,
            null,
            null,
        )
    }

    private fun setCountryFieldVisible(visible: Boolean) {
        binding.secondInput.apply {
            // With the country input visible, the calling code sits in its own field and the
            // number field takes digits only. With it hidden, the phone input class also allows
            // phone symbols such as +.
            if (visible) {
                inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        binding.firstInputLayout.isVisible = visible
    }
}
