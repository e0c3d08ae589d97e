package app.errors

import com.ralretia.app.R

/**
 * The styleable attributes that the card-like views read from their XML: [attributes] for the
 * scanning overlay's frame and a QR view's card, [roomControlButton] for a room control button,
 * [FormPhoneNumberInput] for the phone number input and [ATTRIBUTES] for a selectable payment card.
 */
object CardContainerStyleable {
    val attributes: IntArray = R.styleable.CardContainerAttributes
    val marginAttr: Int = R.styleable.CardContainerAttributes_overlayMargin
    val frameSizeAttr: Int = R.styleable.CardContainerAttributes_overlayFrameSize
    val centeredAttr: Int = R.styleable.CardContainerAttributes_overlayCentered
    val hasCard: Int = R.styleable.CardContainerAttributes_hasCard

    val roomControlButton: IntArray = R.styleable.RoomControlButtonAttributes
    val roomControlButtonDrawable: Int = R.styleable.RoomControlButtonAttributes_roomControlDrawable
    val roomControlButtonActive: Int = R.styleable.RoomControlButtonAttributes_roomControlActive
    val roomControlButtonFlipColor: Int = R.styleable.RoomControlButtonAttributes_roomControlFlipColor

    val FormPhoneNumberInput: IntArray = R.styleable.FormPhoneNumberInputAttributes
    val countryFlagEnabled: Int = R.styleable.FormPhoneNumberInputAttributes_countryFlagEnabled
    val countryFieldVisible: Int = R.styleable.FormPhoneNumberInputAttributes_countryFieldVisible

    val ATTRIBUTES: IntArray = R.styleable.SelectablePaymentCardAttributes
    val RADIO_HIDDEN: Int = R.styleable.SelectablePaymentCardAttributes_radioHidden
}
