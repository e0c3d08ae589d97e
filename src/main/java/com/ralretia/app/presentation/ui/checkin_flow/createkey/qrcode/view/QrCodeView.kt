/*
 * Displays a QR code image with optional room title and number in a card-styled ConstraintLayout.
 * The card background and padding are set once at construction from the styled attributes, and
 * each setDisplay call then shows or hides the room texts and renders a new QR bitmap.
 */
package com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.errors.CardContainerStyleable
import app.errors.IconRes
import app.resources2.Colors
import app.resources2.Dimens
import app.ui.binding.ImageAndTextBinding
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.github.sumimakito.awesomeqr.option.color.Color
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.model.QrCodeDisplay

class QrCodeView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflates the image and two text views straight into this layout; every later call works
     * through this binding.
     */
    private val binding = ImageAndTextBinding.inflate(LayoutInflater.from(context), this)
    
    init {
        applyStyleAttributes(attrs)
    }
    
    /**
     * Reads hasCard from the XML attributes; if the attribute is absent it defaults to true, so
     * the card background and padding apply unless the layout sets it to false.
     */
    private fun applyStyleAttributes(attrs: AttributeSet?) {
        // Passes 0 for both default style attribute and resource, so only attributes set directly
        // in XML or by the theme are read.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, 
            CardContainerStyleable.attributes, 
            0, 0
        )
        
        val hasCard = typedArray.getBoolean(CardContainerStyleable.hasCard, true)
        
        if (hasCard) {
            background = ContextCompat.getDrawable(context, IconRes.cardBackground)
            setPadding(
                resources.getDimensionPixelOffset(Dimens.horizontalPadding),
                resources.getDimensionPixelOffset(Dimens.verticalPadding),
                resources.getDimensionPixelOffset(Dimens.horizontalPadding),
                resources.getDimensionPixelOffset(Dimens.verticalPadding)
            )
        }
        
        // TypedArray instances are pooled by the framework and must be recycled once read.
        typedArray.recycle()
    }
    
    private fun hideRoomInfo() {
        binding.textOne.visibility = View.GONE
        binding.textTwo.visibility = View.GONE
    }
    
    /**
     * The QR code is rebuilt from content on every call; AwesomeQrRenderer.render runs
     * synchronously on the calling thread.
     */
    private fun setQrCodeBitmap(qrCodeDisplay: QrCodeDisplay) {
        val options = RenderOption().apply {
            content = qrCodeDisplay.content
            patternScale = 1f
            
            val bgColor = ContextCompat.getColor(context, Colors.background)
            val darkColor = ContextCompat.getColor(context, Colors.foreground)
            
            // Color arguments are auto, background, light and dark: auto colouring is off,
            // background and light cells take the theme background colour, and dark cells take the
            // foreground colour.
            color = Color(
                false, 
                bgColor, 
                bgColor, 
                darkColor
            )
        }
        
        val result = AwesomeQrRenderer.render(options)
        binding.imageOne.setImageBitmap(result.bitmap)
    }
    
    private fun setRoomInfo(qrCodeDisplay: QrCodeDisplay) {
        binding.textOne.text = qrCodeDisplay.roomTitle
        binding.textTwo.text = qrCodeDisplay.roomNumber
        binding.textOne.visibility = View.VISIBLE
        binding.textTwo.visibility = View.VISIBLE
    }
    
    /**
     * Visibility depends on roomNumber alone: a display with a room title but a null or empty
     * number hides both texts, while a number with a null title shows both.
     */
    fun setDisplay(qrCodeDisplay: QrCodeDisplay) {
        if (!qrCodeDisplay.roomNumber.isNullOrEmpty()) {
            setRoomInfo(qrCodeDisplay)
        } else {
            hideRoomInfo()
        }
        
        setQrCodeBitmap(qrCodeDisplay)
    }
}
