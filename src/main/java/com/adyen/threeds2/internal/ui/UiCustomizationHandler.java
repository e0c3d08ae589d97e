/*
 * Styles Android windows and inflated views from a UiCustomization. The window entry point sets
 * the background and status bar colors. The view entry point reads the view's style resource,
 * picks a handler by widget type and then by style or view id, and applies colors, fonts, sizes,
 * borders and corner radii. Every internal call goes through the static dispatch method, which
 * packs the arguments into an Object array and picks the target from a pair of int keys. Handlers
 * chain through dispatch: a button goes from its style handler to a background handler, then a
 * corner handler, then the shared text handler. Only styleView and styleWindow check the held
 * customization for null, so every other handler assumes it is set; the two static counters are
 * shared by all instances.
 */
package com.adyen.threeds2.internal.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adyen.threeds2.R;
import com.adyen.threeds2.customization.ButtonCustomization;
import com.adyen.threeds2.customization.Customization;
import com.adyen.threeds2.customization.ExpandableInfoCustomization;
import com.adyen.threeds2.customization.LabelCustomization;
import com.adyen.threeds2.customization.ScreenCustomization;
import com.adyen.threeds2.customization.SelectionItemCustomization;
import com.adyen.threeds2.customization.TextBoxCustomization;
import com.adyen.threeds2.customization.ToolbarCustomization;
import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.internal.ui.widget.DividerView;
import com.adyen.threeds2.internal.ui.widget.ExpandableInfoTextView;
import com.adyen.threeds2.internal.ui.widget.ToolbarView;

/**
 * Applies a {@link UiCustomization} to windows and views.
 */
public final class UiCustomizationHandler {
    // Counters stepped on every call; their parity picks the branches below.
    private static int cursor = 1;
    private static int slot;
    /**
     * Customization read by every handler. It may be null; in that case both entry points return
     * without changing anything, because styleView and styleWindow test it before any other
     * handler runs.
     */
    private final UiCustomization customization;

    /**
     * Stores the given customization as is; a null argument is accepted and turns both entry
     * points into no-ops.
     */
    public UiCustomizationHandler(UiCustomization customization) {
        this.customization = customization;
    }

    /**
     * Called for a window: 644516741 + -644516727 = 14, so dispatch runs styleWindow with this
     * handler and the window. It is package-private, so only code in this package calls it.
     */
    final void applyWindowCustomization(Window window) {
        dispatch(new Object[]{this, window}, 644516741, -644516727, System.identityHashCode(this));
    }

    /**
     * Called for each inflated view: the keys sum to 1, selecting styleView. When a customization
     * is set, attributeSet must be non-null, because styleView calls getStyleAttribute on it.
     */
    final void applyViewAttributes(View view, AttributeSet attributeSet) {
        dispatch(new Object[]{this, view, attributeSet}, -53394700, 53394701, System.identityHashCode(this));
    }

    /**
     * Routes the arguments to the implementation selected by the key pair.
     */
    public static Object dispatch(Object[] objArr, int key, int offset, int hash) {
        // The switch value reduces to key + offset for any hash. Write each OR as a disjoint sum
        // and use ~x & m = m - (x & m): the three bitwise terms then add 950 * key + 950 * offset,
        // and with the two -949 terms only key + offset is left. For example 644516741 +
        // -644516727 = 14 picks styleWindow, whatever hash the caller passes.
        int notHash = ~hash;
        Object result;
        // Each caller's key pair sums to the case of its handler, and the array layout must match
        // what that handler casts. Slot 0 is usually the handler instance, followed by the view or
        // drawable and then a style id, color, radius or customization; a mismatched array fails
        // with a cast or index exception inside the handler.
        switch (key * -949 + offset * -949 + (~(~offset | notHash) | ~(~key | hash)) * 1900
                + (~(notHash | key) | ~(offset | hash)) * -950 + (~(key | hash) | ~(offset | notHash)) * 950) {
            case 1:
                result = styleView(objArr);
                break;
            case 2:
                result = applyButtonTextColorsBody(objArr);
                break;
            case 3:
                result = styleTextView(objArr);
                break;
            case 4:
                result = styleProgressBar(objArr);
                break;
            case 5:
                result = styleDrawable(objArr);
                break;
            case 6:
                result = styleTextAppearance(objArr);
                break;
            case 7:
                result = styleToolbar(objArr);
                break;
            case 8:
                {
                    // Colors a drawable without setting a ripple's own color.
                    Object[] objArr1 = new Object[4];
                    // Turns the three-entry array (handler, drawable, color) into the four-entry
                    // form that styleDrawable reads, appending FALSE so that a RippleDrawable
                    // keeps its ripple color and only its first layer is recolored.
                    UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
                    objArr1[0] = uiCustomizationHandler;
                    objArr1[1] = (Drawable) objArr[1];
                    objArr1[2] = (Integer) objArr[2];
                    int cursorValue = cursor;
                    // The counter math is addition written in bits: 2 * (c | 0x65) - (c ^ 0x65)
                    // equals c + 0x65. With cursor at 1 the result is 102, and slot becomes 102 %
                    // 128 = 102.
                    int i4 = (cursorValue ^ 0x65 | cursorValue & 0x65) << 1;
                    int i5 = -(~cursorValue & 0x65 | cursorValue & ~0x65);
                    int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                    slot = i6 % 128;
                    int i7 = i6 % 2;
                    objArr1[3] = Boolean.FALSE;
                    // The keys sum to 5, so the rebuilt array goes to styleDrawable. Its result is
                    // dropped and this case always yields null.
                    dispatch(objArr1, 218349381, -218349376, System.identityHashCode(uiCustomizationHandler));
                    int slotValue = slot;
                    // ((s | 0x25) << 1) - (s ^ 0x25) is s + 0x25, so cursor becomes slot + 37
                    // modulo 128.
                    int i8 = ((slotValue | 0x25) << 1) - (slotValue ^ 0x25);
                    cursor = i8 % 128;
                    int i9 = i8 % 2;
                    result = null;
                    break;
                }
            case 9:
                result = styleButtons(objArr);
                break;
            case 10:
                result = styleSelectItem(objArr);
                break;
            case 11:
                result = styleButtonBackground(objArr);
                break;
            case 12:
                result = styleExpandableInfo(objArr);
                break;
            case 13:
                result = styleDivider(objArr);
                break;
            case 14:
                result = styleWindow(objArr);
                break;
            case 15:
                result = styleDividerView(objArr);
                break;
            case 16:
                result = styleButtonCorner(objArr);
                break;
            case 17:
                result = styleCompoundButton(objArr);
                break;
            case 18:
                result = styleEditText(objArr);
                break;
            case 19:
                result = styleTextAppearanceByStyle(objArr);
                break;
            default:
                // A sum of 0, or any sum outside 1 to 19, reaches styleDrawableCorners, the
                // corner-radius walker used for button backgrounds and by its own recursion.
                result = styleDrawableCorners(objArr);
                break;
        }
        return result;
    }

    private static Object styleView(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        View view = (View) objArr[1];
        AttributeSet attributeSet = (AttributeSet) objArr[2];
        int cursorValue = cursor;
        int i = cursorValue + 43;
        slot = i % 128;
        int i1 = i % 2;
        // With no customization nothing is styled and the AttributeSet is never read, so a null
        // AttributeSet is tolerated only in this case.
        if (uiCustomizationHandler.customization == null) {
            cursorValue += 23;
            slot = cursorValue % 128;
            int i2 = cursorValue % 2;
            return null;
        }
        // The style resource applied to the view drives the finer choice in the ProgressBar,
        // Button, ViewGroup and TextView handlers. The order of the instanceof tests matters:
        // CompoundButton extends Button and Button and EditText extend TextView, so the more
        // specific types must be tested first.
        int styleAttribute = attributeSet.getStyleAttribute();
        if (view instanceof ProgressBar) {
            int cursorValue1 = cursor;
            int i2 = (-1 << 1) - ~(((cursorValue1 | 0x26) << 1) - (cursorValue1 ^ 0x26));
            slot = i2 % 128;
            if (i2 % 2 != 0) {
                dispatch(new Object[]{uiCustomizationHandler, (ProgressBar) view, Integer.valueOf(styleAttribute)}, 1558925247,
                        -1558925243, styleAttribute);
                throw null;
            }
            // The keys sum to 4, which runs styleProgressBar with the style resource; that handler
            // acts only for the ThreeDS2 progress bar style.
            dispatch(new Object[]{uiCustomizationHandler, (ProgressBar) view, Integer.valueOf(styleAttribute)}, 1558925247,
                    -1558925243, styleAttribute);
            int cursorValue2 = cursor;
            int i3 = (cursorValue2 & 0x3b) - ~(cursorValue2 | 0x3b) - 1;
            slot = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        // Checkboxes, radio buttons and switches land here before the Button test below. They get
        // the selection-item indicator tint from styleCompoundButton (sum 17) instead of button
        // styling.
        if (view instanceof CompoundButton) {
            int slotValue = slot;
            int i2 = (slotValue ^ 0x55) + ((slotValue & 0x55) << 1);
            cursor = i2 % 128;
            int i3 = i2 % 2;
            dispatch(new Object[]{uiCustomizationHandler, (CompoundButton) view}, 870458843, -870458826,
                    System.identityHashCode(uiCustomizationHandler));
            int cursorValue1 = cursor;
            int i4 = ((cursorValue1 | 0x52) << 1) - (cursorValue1 ^ 0x52) - 1;
            slot = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        // Every non-Button view is tested inside this block; a plain Button skips to the end of
        // the method, where styleButtons handles it.
        if (!(view instanceof Button)) {
            // EditText is tested before TextView because it is one; sum 18 selects styleEditText,
            // which applies the border tint and then the text settings.
            if (view instanceof EditText) {
                int cursorValue1 = cursor;
                int i2 = ((cursorValue1 ^ 0x25 | cursorValue1 & 0x25) << 1) - (~cursorValue1 & 0x25 | cursorValue1 & ~0x25);
                slot = i2 % 128;
                if (i2 % 2 != 0) {
                    dispatch(new Object[]{uiCustomizationHandler, (EditText) view}, 1119060000, -1119059982,
                            System.identityHashCode(uiCustomizationHandler));
                    throw null;
                }
                dispatch(new Object[]{uiCustomizationHandler, (EditText) view}, 1119060000, -1119059982,
                        System.identityHashCode(uiCustomizationHandler));
                int cursorValue2 = cursor;
                int i3 = cursorValue2 ^ 0x6b;
                int i4 = ((cursorValue2 & 0x6b | i3) << 1) - i3;
                slot = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                return null;
            }
            // Any other TextView is styled by its style resource through
            // styleTextAppearanceByStyle (sum 19), which falls back to the label text settings for
            // styles it does not list.
            if (view instanceof TextView) {
                int cursorValue1 = cursor;
                int i2 = ((cursorValue1 | 0x49) << 1) - (~cursorValue1 & 0x49 | cursorValue1 & ~0x49);
                slot = i2 % 128;
                int i3 = i2 % 2;
                dispatch(new Object[]{uiCustomizationHandler, (TextView) view, Integer.valueOf(styleAttribute)}, 67055575,
                        -67055556, styleAttribute);
                int slotValue = slot;
                int i4 = slotValue & ~0x2f | ~slotValue & 0x2f;
                int i5 = -(-((slotValue & 0x2f) << 1));
                int i6 = (i4 & i5) + (i5 | i4);
                cursor = i6 % 128;
                int i7 = i6 % 2;
                return null;
            }
            // Sum 7 selects styleToolbar. No style resource is passed, because the toolbar
            // customization applies whatever style the view has.
            if (view instanceof ToolbarView) {
                int i2 = cursor + 75;
                slot = i2 % 128;
                int i3 = i2 % 2;
                dispatch(new Object[]{uiCustomizationHandler, (ToolbarView) view}, -92292224, 92292231,
                        System.identityHashCode(uiCustomizationHandler));
                int i4 = cursor + 85;
                slot = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
            // Sum 12 selects styleExpandableInfo for the header background and indicator colors;
            // both branches make the same call.
            if (view instanceof ExpandableInfoTextView) {
                int cursorValue1 = cursor;
                int i2 = cursorValue1 & 0x43;
                int i3 = i2 - ~-(-(cursorValue1 ^ 0x43 | i2)) - 1;
                slot = i3 % 128;
                if (i3 % 2 != 0) {
                    dispatch(new Object[]{uiCustomizationHandler, (ExpandableInfoTextView) view}, 1498233904, -1498233892,
                            System.identityHashCode(uiCustomizationHandler));
                    int i4 = 55 / 0;
                } else {
                    dispatch(new Object[]{uiCustomizationHandler, (ExpandableInfoTextView) view}, 1498233904, -1498233892,
                            System.identityHashCode(uiCustomizationHandler));
                }
                return null;
            }
            // Sum 15 selects styleDividerView, which chooses the border settings by the divider's
            // view id, not by its style.
            if (view instanceof DividerView) {
                int i2 = slot + 93;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    dispatch(new Object[]{uiCustomizationHandler, (DividerView) view}, 999984941, -999984926,
                            System.identityHashCode(uiCustomizationHandler));
                    throw null;
                }
                dispatch(new Object[]{uiCustomizationHandler, (DividerView) view}, 999984941, -999984926,
                        System.identityHashCode(uiCustomizationHandler));
                return null;
            }
            // A ViewGroup is passed with its style resource to styleSelectItem (sum 10), which
            // acts only for the select-item style. Unlike the branches above, control then
            // continues to the shared exit instead of returning early.
            if (view instanceof ViewGroup) {
                int slotValue = slot;
                int i2 = ((slotValue | 0x69) << 1) - (slotValue ^ 0x69);
                cursor = i2 % 128;
                int i3 = i2 % 2;
                dispatch(new Object[]{uiCustomizationHandler, view, Integer.valueOf(styleAttribute)}, 1677313840, -1677313830,
                        styleAttribute);
                int slotValue1 = slot;
                int i4 = slotValue1 & 3;
                int i5 = -(-(slotValue1 ^ 3 | i4));
                int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
                cursor = i6 % 128;
                int i7 = i6 % 2;
            }
            // Views of any unlisted type reach here unstyled; the counter still moves, to cursor +
            // 0xd modulo 128.
            int cursorValue1 = cursor;
            int i2 = (cursorValue1 ^ 0xd | cursorValue1 & 0xd) << 1;
            int i3 = -(~cursorValue1 & 0xd | cursorValue1 & ~0xd);
            int i4 = (i2 & i3) + (i3 | i2);
            slot = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        int cursorValue1 = cursor;
        // The AND and the OR of two numbers always sum to the two numbers' total, so (c & 0x7d) +
        // (c | 0x7d) is simply c + 0x7d.
        int i2 = (cursorValue1 & 0x7d) + (cursorValue1 | 0x7d);
        slot = i2 % 128;
        int i3 = i2 % 2;
        // For a plain button the style resource decides, in styleButtons (sum 9), which ButtonType
        // customization applies.
        dispatch(new Object[]{uiCustomizationHandler, (Button) view, Integer.valueOf(styleAttribute)}, -586691798, 586691807,
                styleAttribute);
        int slotValue = slot;
        int i4 = (slotValue | 9) << 1;
        int i5 = -(~slotValue & 9 | slotValue & ~9);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    private static Object styleWindow(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        Window window = (Window) objArr[1];
        int slotValue = slot;
        int i = slotValue & 0x2f;
        int i1 = -(-(slotValue ^ 0x2f | i));
        int i2 = ((i | i1) << 1) - (i ^ i1);
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            UiCustomization uiCustomization = uiCustomizationHandler.customization;
            throw null;
        }
        UiCustomization uiCustomization = uiCustomizationHandler.customization;
        // This handler checks the customization itself because it is reached directly from
        // applyWindowCustomization, not through styleView.
        if (uiCustomization == null) {
            int i3 = (slotValue & 0x44) + (slotValue | 0x44) - 1;
            cursor = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Without a screen customization the window keeps its theme colors.
        ScreenCustomization screenCustomization = uiCustomization.getScreenCustomization();
        if (screenCustomization == null) {
            int slotValue1 = slot;
            int i3 = slotValue1 & 0x3d;
            int i4 = i3 + (slotValue1 ^ 0x3d | i3);
            cursor = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        // A null parse result skips the background; the status bar color below is handled
        // separately, so either color can be given alone.
        Number parseHexColorCode = Customization.parseHexColorCode(screenCustomization.getBackgroundColor());
        if (parseHexColorCode != null) {
            // The window background becomes a ColorDrawable built with the parsed color and tinted
            // with the same value before it is set on the window.
            ColorDrawable colorDrawable = new ColorDrawable(parseHexColorCode.intValue());
            int cursorValue = cursor;
            int i3 = ((cursorValue | 0x15) << 1) - (cursorValue ^ 0x15);
            slot = i3 % 128;
            int i4 = i3 % 2;
            colorDrawable.setTint(parseHexColorCode.intValue());
            int slotValue1 = slot;
            int i5 = ((slotValue1 | 1) << 1) - (slotValue1 ^ 1);
            cursor = i5 % 128;
            int i6 = i5 % 2;
            window.setBackgroundDrawable(colorDrawable);
            int slotValue2 = slot;
            int i7 = slotValue2 & 0x65;
            int i8 = i7 - ~-(-(slotValue2 ^ 0x65 | i7)) - 1;
            cursor = i8 % 128;
            int i9 = i8 % 2;
        }
        int cursorValue = cursor;
        int i3 = (cursorValue ^ 0x1e) + ((cursorValue & 0x1e) << 1);
        int i4 = ~i3 + (i3 << 1);
        slot = i4 % 128;
        int i5 = i4 % 2;
        // The status bar color is parsed and applied on its own, only when it parses.
        Number parseHexColorCode2 = Customization.parseHexColorCode(screenCustomization.getStatusBarColor());
        if (parseHexColorCode2 != null) {
            int cursorValue1 = cursor;
            int i6 = cursorValue1 & 0x21;
            int i7 = (cursorValue1 ^ 0x21 | i6) << 1;
            int i8 = -((cursorValue1 | 0x21) & ~i6);
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            slot = i9 % 128;
            int i10 = i9 % 2;
            window.setStatusBarColor(parseHexColorCode2.intValue());
            int i11 = cursor + 103;
            slot = i11 % 128;
            int i12 = i11 % 2;
        }
        int i6 = slot + 95;
        cursor = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object styleToolbar(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        ToolbarView toolbarView = (ToolbarView) objArr[1];
        // cursor + 109 is stored into slot modulo 128. Both branches then read the toolbar
        // customization straight from the handler's customization, relying on styleView's earlier
        // null check.
        int i = cursor + 109;
        slot = i % 128;
        ToolbarCustomization toolbarCustomization;
        int i1;
        if (i % 2 != 0) {
            toolbarCustomization = uiCustomizationHandler.customization.getToolbarCustomization();
            int i2 = 24 / 0;
            if (toolbarCustomization == null) {
                i1 = slot + 83;
                cursor = i1 % 128;
                int i3 = i1 % 2;
                return null;
            }
        } else {
            toolbarCustomization = uiCustomizationHandler.customization.getToolbarCustomization();
            // A missing toolbar customization leaves the toolbar as it was inflated.
            if (toolbarCustomization == null) {
                i1 = slot + 83;
                cursor = i1 % 128;
                int i2 = i1 % 2;
                return null;
            }
        }
        // The toolbar background color colors the view itself. styleProgressBar reuses the same
        // setting to tint the progress indicator.
        Number parseHexColorCode2 = Customization.parseHexColorCode(toolbarCustomization.getBackgroundColor());
        if (parseHexColorCode2 != null) {
            int slotValue = slot;
            int i2 = slotValue | 0x2b;
            int i3 = i2 << 1;
            int i4 = -(~(slotValue & 0x2b) & i2);
            int i5 = (i3 & i4) + (i4 | i3);
            cursor = i5 % 128;
            int i6 = i5 % 2;
            toolbarView.setBackgroundColor(parseHexColorCode2.intValue());
            int i7 = slot + 7;
            cursor = i7 % 128;
            int i8 = i7 % 2;
        }
        String headerText = toolbarCustomization.getHeaderText();
        // TextUtils.isEmpty rejects null and zero-length text alike, so the existing title stays
        // in either case.
        if (!TextUtils.isEmpty(headerText)) {
            int cursorValue = cursor;
            int i2 = (cursorValue ^ 4) + ((cursorValue & 4) << 1);
            int i3 = ~i2 + (i2 << 1);
            slot = i3 % 128;
            int i4 = i3 % 2;
            toolbarView.setTitle(headerText);
            int cursorValue1 = cursor;
            int i5 = cursorValue1 & 0x57;
            int i6 = (cursorValue1 ^ 0x57 | i5) << 1;
            int i7 = -((cursorValue1 | 0x57) & ~i5);
            int i8 = (i6 & i7) + (i7 | i6);
            slot = i8 % 128;
            int i9 = i8 % 2;
        }
        // Custom button text goes only to the cancel button label.
        String buttonText = toolbarCustomization.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            int cursorValue = cursor;
            int i2 = cursorValue & 0x15;
            int i3 = i2 - ~(cursorValue ^ 0x15 | i2) - 1;
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                toolbarView.setCancelButtonText(buttonText);
                throw null;
            }
            toolbarView.setCancelButtonText(buttonText);
        }
        // One parsed text color is used for both the title and the cancel button.
        Number parseHexColorCode3 = Customization.parseHexColorCode(toolbarCustomization.getTextColor());
        if (parseHexColorCode3 != null) {
            int slotValue = slot;
            int i2 = slotValue & 7;
            int i3 = i2 - ~(slotValue ^ 7 | i2) - 1;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            toolbarView.setTitleTextColor(parseHexColorCode3.intValue());
            toolbarView.setCancelButtonTextColor(parseHexColorCode3.intValue());
            int i5 = cursor + 117;
            slot = i5 % 128;
            int i6 = i5 % 2;
        }
        // The font name is resolved against the toolbar's Context. A null typeface leaves both
        // fonts unchanged; otherwise the title and the cancel button share it.
        Typeface parseTypeface = Customization.parseTypeface(toolbarView.getContext(), toolbarCustomization.getTextFontName());
        if (parseTypeface != null) {
            int cursorValue = cursor;
            int i2 = cursorValue & 0x6d;
            int i3 = i2 - ~(cursorValue ^ 0x6d | i2) - 1;
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                toolbarView.setTitleTypeface(parseTypeface);
                toolbarView.setCancelButtonTextTypeface(parseTypeface);
                int i4 = 25 / 0;
            } else {
                toolbarView.setTitleTypeface(parseTypeface);
                toolbarView.setCancelButtonTextTypeface(parseTypeface);
            }
            int cursorValue1 = cursor;
            int i4 = cursorValue1 & 0x6f;
            int i5 = ((cursorValue1 ^ 0x6f | i4) << 1) - ((cursorValue1 | 0x6f) & ~i4);
            slot = i5 % 128;
            int i6 = i5 % 2;
        }
        // Only sizes above zero apply, and only to the title; the cancel button keeps its inflated
        // size.
        int textFontSize = toolbarCustomization.getTextFontSize();
        if (textFontSize > 0) {
            int cursorValue = cursor;
            int i2 = cursorValue & 0x73;
            int i3 = i2 + (cursorValue ^ 0x73 | i2);
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                toolbarView.setTitleFontSize(textFontSize);
                int i4 = 84 / 0;
            } else {
                toolbarView.setTitleFontSize(textFontSize);
            }
        }
        int cursorValue = cursor;
        int i2 = (cursorValue & 0x5b) - ~(cursorValue | 0x5b) - 1;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object styleButtons(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        Button button = (Button) objArr[1];
        // The third entry is the button's style resource id. It is matched against six ThreeDS2
        // button styles, and any other style leaves the button untouched.
        int intValue = ((Number) objArr[2]).intValue();
        int cursorValue = cursor;
        // 2 * (c | 0x1b) - (c ^ 0x1b) is c + 27. The result modulo 128 becomes slot, and i1 keeps
        // that value as the counter base for several branches below.
        int i = ((cursorValue | 0x1b) << 1) - (cursorValue ^ 0x1b);
        int i1 = i % 128;
        slot = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // The two borderless styles, cancel and resend, go to styleButtonBackground (sum 11),
        // which also sets a ripple's color. The colored styles go to applyButtonTextColorsBody
        // (sum 2), which only tints the drawable content. Both routes then apply corner radius and
        // text settings.
        if (intValue == R.style.Widget_ThreeDS2_Button_Borderless_Cancel) {
            int i2 = cursorValue & 0x19;
            int i3 = (cursorValue ^ 0x19 | i2) << 1;
            int i4 = -(~i2 & (cursorValue | 0x19));
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            slot = i5 % 128;
            int i6 = i5 % 2;
            // getButtonCustomization may return null; the receiving handler checks for that and
            // returns without styling.
            dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.CANCEL)}, 1678318570, -1678318559, System.identityHashCode(uiCustomizationHandler));
            int i7 = cursor + 39;
            slot = i7 % 128;
            int i8 = i7 % 2;
            return null;
        }
        // Resend buttons use the same borderless handler as cancel, with the RESEND settings.
        if (intValue == R.style.Widget_ThreeDS2_Button_Borderless_Resend) {
            int i2 = i1 & 0x1b;
            int i3 = ((i1 ^ 0x1b | i2) << 1) - (~i2 & (i1 | 0x1b));
            cursor = i3 % 128;
            if (i3 % 2 != 0) {
                dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.RESEND)}, 1678318570, -1678318559, System.identityHashCode(uiCustomizationHandler));
                return null;
            }
            dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.RESEND)}, 1678318570, -1678318559, System.identityHashCode(uiCustomizationHandler));
            throw null;
        }
        // Verify buttons take the colored path with the VERIFY settings.
        if (intValue == R.style.Widget_ThreeDS2_Button_Colored_Verify) {
            int i2 = cursorValue | 0x4b;
            int i3 = i2 << 1;
            int i4 = -(i2 & ~(cursorValue & 0x4b));
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            slot = i5 % 128;
            int i6 = i5 % 2;
            dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.VERIFY)}, 1178294711, -1178294709, System.identityHashCode(uiCustomizationHandler));
            int slotValue = slot;
            int i7 = (slotValue ^ 0x77) + ((slotValue & 0x77) << 1);
            cursor = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Continue buttons take the colored path with the CONTINUE settings.
        if (intValue == R.style.Widget_ThreeDS2_Button_Colored_Continue) {
            int i2 = ((cursorValue | 0x2c) << 1) - (cursorValue ^ 0x2c);
            int i3 = ~i2 + (i2 << 1);
            slot = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.CONTINUE)}, 1178294711, -1178294709, System.identityHashCode(uiCustomizationHandler));
            int cursorValue1 = cursor;
            int i5 = cursorValue1 & 0x33;
            int i6 = (cursorValue1 | 0x33) & ~i5;
            int i7 = -(-(i5 << 1));
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            slot = i8 % 128;
            int i9 = i8 % 2;
            return null;
        }
        // Next buttons take the colored path with the NEXT settings.
        if (intValue == R.style.Widget_ThreeDS2_Button_Colored_Next) {
            int i2 = i1 & 7;
            int i3 = i1 ^ 7 | i2;
            int i4 = (i2 & i3) + (i2 | i3);
            cursor = i4 % 128;
            if (i4 % 2 != 0) {
                dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.NEXT)}, 1178294711, -1178294709, System.identityHashCode(uiCustomizationHandler));
                return null;
            }
            dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.NEXT)}, 1178294711, -1178294709, System.identityHashCode(uiCustomizationHandler));
            throw null;
        }
        // The out-of-band button gets the OPEN_OOB_APP settings on the colored path. Unlike the
        // other matches, this branch falls through to the shared exit instead of returning.
        if (intValue == R.style.Widget_ThreeDS2_Button_Borderless_OutOfBand) {
            int i2 = i1 & 0x75;
            int i3 = -(-(i1 ^ 0x75 | i2));
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            cursor = i4 % 128;
            int i5 = i4 % 2;
            dispatch(new Object[]{uiCustomizationHandler, button, uiCustomizationHandler.customization.getButtonCustomization(UiCustomization.ButtonType.OPEN_OOB_APP)}, 1178294711, -1178294709, System.identityHashCode(uiCustomizationHandler));
            int cursorValue1 = cursor;
            int i6 = (cursorValue1 ^ 0x1c) + ((cursorValue1 & 0x1c) << 1);
            int i7 = ~i6 + (i6 << 1);
            slot = i7 % 128;
            int i8 = i7 % 2;
        }
        int cursorValue1 = cursor;
        int i2 = (cursorValue1 | 0x2f) << 1;
        int i3 = -(cursorValue1 ^ 0x2f);
        int i4 = (i2 & i3) + (i3 | i2);
        slot = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 16 / 0;
        }
        return null;
    }

    private static Object styleButtonCorner(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        Button button = (Button) objArr[1];
        ButtonCustomization buttonCustomization = (ButtonCustomization) objArr[2];
        // Reached from both button color handlers after the background color is set, so the
        // rounding works on the already recolored background.
        int i = cursor + 35;
        slot = i % 128;
        if (i % 2 != 0) {
            buttonCustomization.getCornerRadius();
            throw null;
        }
        // A radius of zero is still applied and gives square corners; only a negative radius
        // leaves the background's shape alone.
        int cornerRadius = buttonCustomization.getCornerRadius();
        if (cornerRadius >= 0) {
            // Sum 0 reaches styleDrawableCorners, which walks insets, state lists and ripples down
            // to the GradientDrawables that take the radius.
            dispatch(new Object[]{uiCustomizationHandler, button.getBackground(), Integer.valueOf(cornerRadius)}, -1638000793, 1638000793, System.identityHashCode(uiCustomizationHandler));
            int cursorValue = cursor;
            int i1 = cursorValue & ~0x7b | ~cursorValue & 0x7b;
            int i2 = -(-((cursorValue & 0x7b) << 1));
            int i3 = (i1 & i2) + (i2 | i1);
            slot = i3 % 128;
            int i4 = i3 % 2;
        }
        // The keys sum to 3, so styleTextView applies the button customization's text color, font
        // and size; the ButtonCustomization is cast to Customization there.
        dispatch(new Object[]{button, buttonCustomization}, -829727417, 829727420, (int) System.currentTimeMillis());
        int slotValue = slot;
        int i1 = (slotValue ^ 0x4a) + ((slotValue & 0x4a) << 1) - 1;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object styleSelectItem(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        View view = (View) objArr[1];
        // The ViewGroup's style resource; only the select-item style is acted on, so every other
        // ViewGroup passes through unchanged.
        int intValue = ((Number) objArr[2]).intValue();
        int slotValue = slot;
        int i = slotValue & 0x77;
        int i1 = -(-(slotValue ^ 0x77 | i));
        int i2 = (i & i1) + (i1 | i);
        int i3 = i2 % 128;
        cursor = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        if (intValue == R.style.Widget_ThreeDS2_SelectItem) {
            int i4 = (i3 ^ 0x7c) + ((i3 & 0x7c) << 1);
            int i5 = ~i4 + (i4 << 1);
            slot = i5 % 128;
            if (i5 % 2 != 0) {
                uiCustomizationHandler.customization.getSelectionItemCustomization();
                throw null;
            }
            // Read straight from the handler's customization, relying on styleView's null check.
            SelectionItemCustomization selectionItemCustomization = uiCustomizationHandler.customization.getSelectionItemCustomization();
            if (selectionItemCustomization == null) {
                int slotValue1 = slot;
                int i6 = (slotValue1 ^ 0x76) + ((slotValue1 & 0x76) << 1) - 1;
                cursor = i6 % 128;
                if (i6 % 2 == 0) {
                    throw null;
                }
                return null;
            }
            // The highlighted background color recolors the view's current background through
            // styleDrawable with FALSE. A RippleDrawable background therefore keeps its ripple
            // color and only its first layer is tinted; both parity branches make the same call.
            Number parseHexColorCode = Customization.parseHexColorCode(selectionItemCustomization.getHighlightedBackgroundColor());
            if (parseHexColorCode != null) {
                int cursorValue = cursor;
                int i6 = cursorValue & 0x15;
                int i7 = (cursorValue | 0x15) & ~i6;
                int i8 = -(-(i6 << 1));
                int i9 = (i7 & i8) + (i7 | i8);
                slot = i9 % 128;
                if (i9 % 2 != 0) {
                    dispatch(new Object[]{uiCustomizationHandler, view.getBackground(), parseHexColorCode, Boolean.FALSE}, 218349381, -218349376, System.identityHashCode(uiCustomizationHandler));
                } else {
                    dispatch(new Object[]{uiCustomizationHandler, view.getBackground(), parseHexColorCode, Boolean.FALSE}, 218349381, -218349376, System.identityHashCode(uiCustomizationHandler));
                }
                int i10 = cursor + 9;
                slot = i10 % 128;
                int i11 = i10 % 2;
            }
        }
        int cursorValue = cursor;
        int i4 = ((cursorValue ^ 0x5b | cursorValue & 0x5b) << 1) - ~-(~cursorValue & 0x5b | cursorValue & ~0x5b) - 1;
        slot = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 79 / 0;
        }
        return null;
    }

    private static Object styleDividerView(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        DividerView dividerView = (DividerView) objArr[1];
        int slotValue = slot;
        int i = slotValue & 0x41;
        int i1 = (slotValue ^ 0x41 | i) << 1;
        int i2 = -((slotValue | 0x41) & ~i);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        cursor = i3 % 128;
        int i4 = i3 % 2;
        // The view id, not the style, decides which customization supplies the border. The info
        // and logos dividers use the expandable info settings, the select divider uses the
        // selection item settings, and any other id is left alone.
        int id = dividerView.getId();
        if (id == R.id.dividerView_info) {
            int cursorValue = cursor;
            int i5 = cursorValue & 0xd;
            int i6 = ((cursorValue | 0xd) & ~i5) + (i5 << 1);
            slot = i6 % 128;
            // The labelled block lets a missing expandable info customization jump straight to the
            // counter update and return, without styling.
            infoBorder: {
                ExpandableInfoCustomization expandableInfoCustomization;
                if (i6 % 2 != 0) {
                    expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
                    int i7 = 86 / 0;
                    if (expandableInfoCustomization == null) {
                        break infoBorder;
                    }
                } else {
                    expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
                    if (expandableInfoCustomization == null) {
                        break infoBorder;
                    }
                }
                // dispatchDivider sends the color string and width to styleDivider (sum 13), which
                // parses the color itself.
                dispatchDivider(dividerView, expandableInfoCustomization.getBorderColor(), expandableInfoCustomization.getBorderWidth());
                int slotValue1 = slot;
                int i7 = ((slotValue1 | 7) << 1) - (slotValue1 ^ 7);
                cursor = i7 % 128;
                int i8 = i7 % 2;
            }
            int slotValue1 = slot;
            int i7 = slotValue1 & 0x69;
            int i8 = i7 - ~-(-(slotValue1 ^ 0x69 | i7)) - 1;
            cursor = i8 % 128;
            int i9 = i8 % 2;
            return null;
        }
        if (id == R.id.dividerView_select) {
            int cursorValue = cursor;
            int i5 = cursorValue & 0x77;
            int i6 = i5 + (cursorValue ^ 0x77 | i5);
            slot = i6 % 128;
            int i7 = i6 % 2;
            // Selection item border color and width; a null selection item customization skips the
            // divider.
            SelectionItemCustomization selectionItemCustomization = uiCustomizationHandler.customization.getSelectionItemCustomization();
            if (selectionItemCustomization != null) {
                int slotValue1 = slot;
                int i8 = slotValue1 & 0x43;
                int i9 = i8 - ~(slotValue1 ^ 0x43 | i8) - 1;
                cursor = i9 % 128;
                int i10 = i9 % 2;
                dispatchDivider(dividerView, selectionItemCustomization.getBorderColor(), selectionItemCustomization.getBorderWidth());
                int cursorValue1 = cursor;
                int i11 = cursorValue1 & 0x69;
                int i12 = (cursorValue1 ^ 0x69 | i11) << 1;
                int i13 = -((cursorValue1 | 0x69) & ~i11);
                int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                slot = i14 % 128;
                int i15 = i14 % 2;
            }
            int i8 = slot + 69;
            cursor = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return null;
        }
        logosBorder: {
            // The logos divider reuses the expandable info border settings, like the info divider
            // above.
            if (id == R.id.dividerView_logos) {
                int cursorValue = cursor;
                int i5 = (-1 << 1) - ~(((cursorValue | 0xc) << 1) - (cursorValue ^ 0xc));
                slot = i5 % 128;
                ExpandableInfoCustomization expandableInfoCustomization;
                if (i5 % 2 != 0) {
                    expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
                    int i6 = 2 / 0;
                    if (expandableInfoCustomization == null) {
                        break logosBorder;
                    }
                } else {
                    expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
                    if (expandableInfoCustomization == null) {
                        break logosBorder;
                    }
                }
                int cursorValue1 = cursor;
                int i6 = ((cursorValue1 | 0x12) << 1) - (cursorValue1 ^ 0x12);
                int i7 = ~i6 + (i6 << 1);
                slot = i7 % 128;
                if (i7 % 2 != 0) {
                    dispatchDivider(dividerView, expandableInfoCustomization.getBorderColor(), expandableInfoCustomization.getBorderWidth());
                    throw null;
                }
                dispatchDivider(dividerView, expandableInfoCustomization.getBorderColor(), expandableInfoCustomization.getBorderWidth());
                int slotValue1 = slot;
                int i8 = (slotValue1 ^ 0x4b) + ((slotValue1 & 0x4b) << 1);
                cursor = i8 % 128;
                int i9 = i8 % 2;
            }
        }
        int slotValue1 = slot;
        int i5 = ((slotValue1 ^ 0x3b | slotValue1 & 0x3b) << 1)
                - (~slotValue1 & 0x3b | slotValue1 & ~0x3b);
        cursor = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object styleDivider(Object[] objArr) {
        DividerView dividerView = (DividerView) objArr[0];
        String str = (String) objArr[1];
        // The border width from the customization; negative values are skipped below, while zero
        // is applied.
        int intValue = ((Number) objArr[2]).intValue();
        int slotValue = slot;
        // (-1 << 1) - ~x equals x - 1, and the inner sum is slot + 2, so cursor becomes slot + 1
        // modulo 128.
        int i = (-1 << 1) - ~((slotValue ^ 2) + ((slotValue & 2) << 1));
        cursor = i % 128;
        int i1 = i % 2;
        // A null parse result keeps the divider's current color; otherwise setColor receives the
        // parsed int.
        Number parseHexColorCode = Customization.parseHexColorCode(str);
        if (parseHexColorCode != null) {
            int i2 = 0xc8ac1642 & intValue;
            int i3 = ~((0xc8ac1642 | intValue) & ~i2 | i2);
            int i4 = ~i3 & 0x3001c014 | 0xcffe3feb & i3;
            int i5 = i3 & 0x3001c014;
            int i6 = (i5 & i4 | i4 ^ i5) * 1504;
            int i7 = 0xba853403 & i6;
            int i8 = i6 ^ 0xba853403 | i7;
            int i9 = (i7 & i8) + (i8 | i7);
            int i10 = 0xf8add656 & intValue | 0xf8add656 ^ intValue;
            int i11 = ((i10 | ~i10) & ~i10) * -1504;
            int i12 = (i9 ^ i11) + ((i11 & i9) << 1);
            if (((i12 | 0x632c0650) << 1) - (0x632c0650 ^ i12) <= 189750688) {
                dividerView.setColor(parseHexColorCode.intValue());
                throw null;
            }
            dividerView.setColor(parseHexColorCode.intValue());
        }
        // Zero is accepted as a thickness here, unlike font sizes, where only positive values
        // apply. Both orientations set the same thickness value.
        if (intValue >= 0) {
            int cursorValue = cursor;
            int i2 = cursorValue & 0x57;
            int i3 = cursorValue ^ 0x57 | i2;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            slot = i4 % 128;
            int i5 = i4 % 2;
            switch (dividerView.getOrientation()) {
                case HORIZONTAL:
                    {
                        dividerView.setThickness(intValue);
                        int cursorValue1 = cursor;
                        int i6 = cursorValue1 & 0x2f;
                        int i7 = i6 + (cursorValue1 ^ 0x2f | i6);
                        slot = i7 % 128;
                        if (i7 % 2 != 0) {
                            int i8 = 13 / 0;
                        }
                        return null;
                    }
                case VERTICAL:
                    {
                        dividerView.setThickness(intValue);
                        int slotValue1 = slot;
                        int i6 = slotValue1 & 9;
                        int i7 = slotValue1 ^ 9 | i6;
                        int i8 = (i6 & i7) + (i7 | i6);
                        cursor = i8 % 128;
                        int i9 = i8 % 2;
                        break;
                    }
                default:
                    break;
            }
        }
        int slotValue1 = slot;
        int i2 = slotValue1 & 0x13;
        int i3 = i2 - ~(slotValue1 ^ 0x13 | i2) - 1;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object styleExpandableInfo(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        ExpandableInfoTextView expandableInfoTextView = (ExpandableInfoTextView) objArr[1];
        int slotValue = slot;
        int i = slotValue & 0x75;
        int i1 = -(-(slotValue | 0x75));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        cursor = i2 % 128;
        int i3 = i2 % 2;
        // Read without checking the handler's customization, which styleView has already done.
        ExpandableInfoCustomization expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
        if (expandableInfoCustomization == null) {
            int cursorValue = cursor;
            int i4 = ((cursorValue | 0x18) << 1) - (cursorValue ^ 0x18);
            int i5 = ~i4 + (i4 << 1);
            slot = i5 % 128;
            int i6 = i5 % 2;
            return null;
        }
        // The highlighted background color goes to the header area through
        // setHeaderBackgroundColor; a null parse skips it.
        Number parseHexColorCode = Customization.parseHexColorCode(expandableInfoCustomization.getHighlightedBackgroundColor());
        if (parseHexColorCode != null) {
            int slotValue1 = slot;
            int i4 = ((slotValue1 | 0x3d) << 1) - (slotValue1 ^ 0x3d);
            cursor = i4 % 128;
            if (i4 % 2 == 0) {
                expandableInfoTextView.setHeaderBackgroundColor(parseHexColorCode.intValue());
                int i5 = 92 / 0;
            } else {
                expandableInfoTextView.setHeaderBackgroundColor(parseHexColorCode.intValue());
            }
        }
        // The expanded-state indicator color is applied separately, so either color can be given
        // without the other.
        Number parseHexColorCode2 = Customization.parseHexColorCode(expandableInfoCustomization.getExpandedStateIndicatorColor());
        if (parseHexColorCode2 != null) {
            int cursorValue = cursor;
            int i4 = ((cursorValue | 0xa) << 1) - (cursorValue ^ 0xa) - 1;
            slot = i4 % 128;
            int i5 = i4 % 2;
            expandableInfoTextView.setStateIndicatorColor(parseHexColorCode2.intValue());
            System.identityHashCode(uiCustomizationHandler);
            System.identityHashCode(uiCustomizationHandler);
        }
        int slotValue1 = slot;
        int i4 = (slotValue1 ^ 9 | slotValue1 & 9) << 1;
        int i5 = -(~slotValue1 & 9 | slotValue1 & ~9);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return null;
    }

    private static Object styleButtonBackground(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        // The Button is held as a View because only getBackground is needed here; it is passed on
        // to the corner handler unchanged.
        View view = (Button) objArr[1];
        ButtonCustomization buttonCustomization = (ButtonCustomization) objArr[2];
        int i = cursor + 41;
        int i1 = i % 128;
        slot = i1;
        int i2 = i % 2;
        // A null ButtonCustomization ends the styling: no background, corner or text settings are
        // applied.
        if (buttonCustomization == null) {
            int i3 = i1 & 0x59;
            int i4 = ((i1 ^ 0x59 | i3) << 1) - (~i3 & (i1 | 0x59));
            cursor = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return null;
        }
        // The background color goes to styleDrawable with TRUE. When the background is a
        // RippleDrawable, its ripple color is set to this color and its first layer is tinted as
        // well.
        Number parseHexColorCode = Customization.parseHexColorCode(buttonCustomization.getBackgroundColor());
        if (parseHexColorCode != null) {
            int slotValue = slot;
            int i3 = ((slotValue | 0x72) << 1) - (slotValue ^ 0x72) - 1;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            dispatch(new Object[]{uiCustomizationHandler, view.getBackground(), parseHexColorCode, Boolean.TRUE}, 218349381, -218349376, System.identityHashCode(uiCustomizationHandler));
            int cursorValue = cursor;
            int i5 = cursorValue & ~0x2d | ~cursorValue & 0x2d;
            int i6 = -(-((cursorValue & 0x2d) << 1));
            int i7 = (i5 & i6) + (i6 | i5);
            slot = i7 % 128;
            int i8 = i7 % 2;
        }
        // Sum 16: styleButtonCorner then applies the corner radius and the text settings, even
        // when no background color parsed.
        dispatch(new Object[]{uiCustomizationHandler, view, buttonCustomization}, 399132274, -399132258, System.identityHashCode(uiCustomizationHandler));
        int cursorValue = cursor;
        int i3 = (cursorValue ^ 0x6a) + ((cursorValue & 0x6a) << 1) - 1;
        slot = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    private static Object styleDrawable(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        Drawable drawable = (Drawable) objArr[1];
        Number number = (Integer) objArr[2];
        // TRUE also replaces a RippleDrawable's own ripple color; FALSE only recolors its content.
        boolean booleanValue = ((Boolean) objArr[3]).booleanValue();
        int slotValue = slot;
        int i = slotValue + 47;
        cursor = i % 128;
        // A null drawable skips all styling and reaches the counter update at the end of the
        // method.
        apply: {
            if (i % 2 == 0) {
                int i1 = 60 / 0;
                if (drawable == null) {
                    break apply;
                }
            } else if (drawable == null) {
                break apply;
            }
            int i1 = slotValue & 0x79;
            int i2 = i1 - ~(slotValue ^ 0x79 | i1) - 1;
            cursor = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            // A null color also leaves the drawable unchanged.
            if (number != null) {
                int cursorValue = cursor;
                int i3 = cursorValue & 0x27;
                int i4 = (~i3 & (cursorValue | 0x27)) + (i3 << 1);
                int i5 = i4 % 128;
                slot = i5;
                ripple: {
                    if (i4 % 2 != 0) {
                        boolean z = drawable instanceof RippleDrawable;
                        int i6 = 86 / 0;
                        if (z) {
                            break ripple;
                        }
                    } else if (drawable instanceof RippleDrawable) {
                        break ripple;
                    }
                    // The tests run in a fixed order: ripple first, then inset, then plain
                    // ColorDrawable. Any other drawable type gets a color filter.
                    if (!(drawable instanceof InsetDrawable)) {
                        if (drawable instanceof ColorDrawable) {
                            int i6 = cursorValue & 0x77;
                            int i7 = ~i6 & (cursorValue | 0x77);
                            int i8 = -(-(i6 << 1));
                            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                            slot = i9 % 128;
                            int i10 = i9 % 2;
                            // A ColorDrawable receives both setTint and setColor with the same
                            // value.
                            ColorDrawable colorDrawable = (ColorDrawable) drawable;
                            colorDrawable.setTint(number.intValue());
                            colorDrawable.setColor(number.intValue());
                            int slotValue1 = slot;
                            int i11 = (-1 << 1) - (0xffffffff ^ (slotValue1 & 6) + (slotValue1 | 6));
                            cursor = i11 % 128;
                            int i12 = i11 % 2;
                            return null;
                        }
                        // Any other drawable is recolored with a SRC_IN filter, which keeps the
                        // drawable's alpha and replaces its color.
                        drawable.setColorFilter(number.intValue(), PorterDuff.Mode.SRC_IN);
                        int cursorValue1 = cursor;
                        int i6 = (cursorValue1 & 0x16) + (cursorValue1 | 0x16) - 1;
                        slot = i6 % 128;
                        int i7 = i6 % 2;
                        return null;
                    }
                    int i6 = ((cursorValue | 0x3d) << 1) - (cursorValue ^ 0x3d);
                    slot = i6 % 128;
                    if (i6 % 2 != 0) {
                        dispatch(new Object[]{uiCustomizationHandler, ((InsetDrawable) drawable).getDrawable(), number}, 900008500,
                                -900008492, System.identityHashCode(uiCustomizationHandler));
                        throw null;
                    }
                    // The inset is unwrapped and its inner drawable is sent to case 8, which calls
                    // this handler again with FALSE. The recursion ends when an inner drawable is
                    // null.
                    dispatch(new Object[]{uiCustomizationHandler, ((InsetDrawable) drawable).getDrawable(), number}, 900008500,
                            -900008492, System.identityHashCode(uiCustomizationHandler));
                    int i7 = cursor + 47;
                    slot = i7 % 128;
                    int i8 = i7 % 2;
                    return null;
                }
                RippleDrawable rippleDrawable = (RippleDrawable) drawable;
                // The ripple's own color is replaced, by a single-color ColorStateList, only when
                // the caller asked for it.
                if (booleanValue) {
                    int i6 = i5 & 0xb;
                    int i7 = ~i6 & (i5 | 0xb);
                    int i8 = i6 << 1;
                    int i9 = (i7 & i8) + (i8 | i7);
                    cursor = i9 % 128;
                    if (i9 % 2 == 0) {
                        rippleDrawable.setColor(ColorStateList.valueOf(number.intValue()));
                        int i10 = 35 / 0;
                    } else {
                        rippleDrawable.setColor(ColorStateList.valueOf(number.intValue()));
                    }
                }
                Drawable drawable2;
                // Layer 0 is taken as the ripple's content. A ripple with no layers passes null
                // on, and the recursive call ignores null.
                if (rippleDrawable.getNumberOfLayers() > 0) {
                    int slotValue1 = slot;
                    int i6 = slotValue1 & ~0x33 | ~slotValue1 & 0x33;
                    int i7 = -(-((slotValue1 & 0x33) << 1));
                    int i8 = (i6 & i7) + (i7 | i6);
                    cursor = i8 % 128;
                    int i9 = i8 % 2;
                    drawable2 = rippleDrawable.getDrawable(0);
                    int i10 = slot + 27;
                    cursor = i10 % 128;
                    int i11 = i10 % 2;
                } else {
                    int slotValue1 = slot;
                    int i6 = (slotValue1 & 0x12) + (slotValue1 | 0x12) - 1;
                    cursor = i6 % 128;
                    int i7 = i6 % 2;
                    drawable2 = null;
                }
                // Sum 8 recolors the content without touching the color of any nested ripple.
                dispatch(new Object[]{uiCustomizationHandler, drawable2, number}, 900008500, -900008492,
                        System.identityHashCode(uiCustomizationHandler));
                int cursorValue1 = cursor;
                int i6 = ((cursorValue1 | 0x20) << 1) - (cursorValue1 ^ 0x20) - 1;
                slot = i6 % 128;
                int i7 = i6 % 2;
                return null;
            }
        }
        int cursorValue = cursor;
        int i1 = (cursorValue & 0x49) + (cursorValue | 0x49);
        slot = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    private static Object styleDrawableCorners(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        Drawable drawable = (Drawable) objArr[1];
        // The Integer here is the corner radius, which GradientDrawable.setCornerRadius takes in
        // pixels.
        Number number = (Integer) objArr[2];
        // Each ripple is unwrapped to its first layer before the next round.
        while (drawable != null) {
            System.identityHashCode(uiCustomizationHandler);
            System.identityHashCode(uiCustomizationHandler);
            // A null radius stops the walk at once.
            if (number == null) {
                break;
            }
            int cursorValue = cursor;
            int i = cursorValue & 0x11;
            int i1 = -(-(cursorValue ^ 0x11 | i));
            // i is c & 0x11 and i1 is c | 0x11, so their sum is c + 17. For example, cursor 5
            // gives slot 22.
            int i2 = (i ^ i1) + ((i & i1) << 1);
            int i3 = i2 % 128;
            slot = i3;
            applied: {
                inset: {
                    if (i2 % 2 != 0) {
                        boolean z = drawable instanceof InsetDrawable;
                        int i4 = 50 / 0;
                        if (z) {
                            break inset;
                        }
                    } else if (drawable instanceof InsetDrawable) {
                        break inset;
                    }
                    // A StateListDrawable holds its children in its constant state, so each child
                    // is rounded by a recursive call with the same radius. A null constant state
                    // skips the children.
                    if (drawable instanceof StateListDrawable) {
                        int i4 = ((i3 ^ 0x71 | i3 & 0x71) << 1) - (~i3 & 0x71 | i3 & ~0x71);
                        cursor = i4 % 128;
                        int i5 = i4 % 2;
                        DrawableContainer.DrawableContainerState constantState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable)
                                .getConstantState();
                        if (constantState != null) {
                            int slotValue = slot;
                            int i6 = (slotValue ^ 0x75 | slotValue & 0x75) << 1;
                            int i7 = -(~slotValue & 0x75 | slotValue & ~0x75);
                            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                            int i9 = i8 % 128;
                            cursor = i9;
                            int i10 = i8 % 2;
                            int i11 = i9 & 0x29;
                            int i12 = (i9 | 0x29) & ~i11;
                            int i13 = -(-(i11 << 1));
                            int i14 = (i12 & i13) + (i12 | i13);
                            slot = i14 % 128;
                            int i15 = i14 % 2;
                            int i16 = 0;
                            while (i16 < constantState.getChildren().length) {
                                int cursorValue1 = cursor;
                                int i17 = cursorValue1 & 0xd;
                                int i18 = (cursorValue1 | 0xd) & ~i17;
                                int i19 = i17 << 1;
                                int i20 = ((i18 | i19) << 1) - (i18 ^ i19);
                                slot = i20 % 128;
                                int i21 = i20 % 2;
                                dispatch(new Object[]{uiCustomizationHandler, constantState.getChild(i16), number}, -1638000793,
                                        1638000793, System.identityHashCode(uiCustomizationHandler));
                                // The index advances by one: (x & 2) + (x | 2) is x + 2, and ~y +
                                // (y << 1) is y - 1.
                                int i22 = (i16 & 2) + (i16 | 2);
                                i16 = ~i22 + (i22 << 1);
                                int cursorValue2 = cursor;
                                int i23 = cursorValue2 ^ 0x7b;
                                int i24 = (cursorValue2 & 0x7b) << 1;
                                int i25 = (i23 & i24) + (i24 | i23);
                                slot = i25 % 128;
                                int i26 = i25 % 2;
                            }
                        }
                        int i6 = cursor + 39;
                        slot = i6 % 128;
                        int i7 = i6 % 2;
                        break applied;
                    }
                    // GradientDrawable is the only type that takes the radius directly; other
                    // drawable types are left with their own shape.
                    if (drawable instanceof GradientDrawable) {
                        int i4 = (cursorValue & 0x65) + (cursorValue | 0x65);
                        slot = i4 % 128;
                        int i5 = i4 % 2;
                        ((GradientDrawable) drawable).setCornerRadius(number.intValue());
                        System.identityHashCode(uiCustomizationHandler);
                        System.identityHashCode(uiCustomizationHandler);
                    }
                    break applied;
                }
                int i4 = (i3 & ~0x4b | ~i3 & 0x4b) - ~-(-((i3 & 0x4b) << 1)) - 1;
                cursor = i4 % 128;
                int i5 = i4 % 2;
                // The inset's inner drawable is rounded by a recursive call through dispatch with
                // sum 0.
                dispatch(new Object[]{uiCustomizationHandler, ((InsetDrawable) drawable).getDrawable(), number}, -1638000793,
                        1638000793, System.identityHashCode(uiCustomizationHandler));
                int slotValue = slot;
                int i6 = (slotValue & 0x3d) + (slotValue | 0x3d);
                cursor = i6 % 128;
                int i7 = i6 % 2;
            }
            int cursorValue1 = cursor;
            int i4 = (cursorValue1 & 0x6b) + (cursorValue1 | 0x6b);
            slot = i4 % 128;
            if (i4 % 2 != 0) {
                boolean z = drawable instanceof RippleDrawable;
                throw null;
            }
            // A RippleDrawable matches none of the tests above, so the loop replaces it with its
            // first layer, or with null when it has no layers, and goes round again. Ripples
            // nested in ripples are handled this way without recursion.
            if (drawable instanceof RippleDrawable) {
                LayerDrawable layerDrawable = (RippleDrawable) drawable;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    int cursorValue2 = cursor;
                    int i5 = cursorValue2 & 0x5f;
                    int i6 = cursorValue2 ^ 0x5f | i5;
                    int i7 = (i5 & i6) + (i6 | i5);
                    slot = i7 % 128;
                    int i8 = i7 % 2;
                    drawable = layerDrawable.getDrawable(0);
                    int cursorValue3 = cursor;
                    int i9 = ((cursorValue3 | 0x43) << 1) - (~cursorValue3 & 0x43 | cursorValue3 & ~0x43);
                    slot = i9 % 128;
                    int i10 = i9 % 2;
                } else {
                    int slotValue = slot;
                    int i5 = slotValue & 0x3b;
                    int i6 = ((slotValue ^ 0x3b | i5) << 1) - ((slotValue | 0x3b) & ~i5);
                    cursor = i6 % 128;
                    int i7 = i6 % 2;
                    drawable = null;
                }
                int slotValue = slot;
                int i5 = slotValue & 0x45;
                int i6 = (slotValue ^ 0x45 | i5) << 1;
                int i7 = -((slotValue | 0x45) & ~i5);
                int i8 = (i6 & i7) + (i7 | i6);
                cursor = i8 % 128;
                int i9 = i8 % 2;
                continue;
            }
            // Once the current drawable is not a ripple, the walk is done and the method leaves
            // from this block.
            int handlerHash = System.identityHashCode(uiCustomizationHandler);
            int i5 = ~handlerHash;
            int i6 = ~handlerHash;
            int i7 = (i6 | handlerHash) & i5;
            int i8 = ~i7 & 0xdb0f279e | 0x24f0d861 & i7;
            int i9 = i7 & 0xdb0f279e;
            int i10 = ~(i9 & i8 | i8 ^ i9);
            int i11 = i10 & 0x19002400;
            int i12 = (i10 | 0x19002400) & ~i11;
            int i13 = i12 & i11 | i12 ^ i11;
            int i14 = ~(handlerHash & 0xe4fbd977 | 0xe4fbd977 ^ handlerHash);
            int i15 = ~i14 & i13 | ~i13 & i14;
            int i16 = i14 & i13;
            int i17 = (i16 & i15 | i15 ^ i16) * -68;
            int i18 = 0x921516a8 & i17;
            int i19 = -(-(i17 ^ 0x921516a8 | i18));
            int i20 = 0xd90b2516 & i5;
            int i21 = (i5 | 0xd90b2516) & ~i20;
            int i22 = i21 & i20 | i21 ^ i20;
            int i23 = i22 & 0xe4fbd977;
            int i24 = (i22 | 0xe4fbd977) & ~i23;
            int i25 = (i18 & i19) + (i19 | i18) + ~(i24 & i23 | i24 ^ i23) * -68;
            int i26 = 0x1b042688 ^ i6;
            int i27 = 0x1b042688 & i6;
            int i28 = ~(i27 & i26 | i26 ^ i27);
            int i29 = 0xd90b2516 & i28;
            int i30 = (0xd90b2516 | i28) & ~i29;
            int i31 = (i30 & i29 | i30 ^ i29) * 68;
            int i32 = ((i25 | i31) << 1) - ~-(i31 ^ i25) - 1;
            int handlerHash2 = System.identityHashCode(uiCustomizationHandler);
            int i33 = ~handlerHash2;
            int i34 = ~i33 & 0x6cd1765d | i33 & 0x932e89a2;
            int i35 = i33 & 0x6cd1765d;
            int i36 = ~(i35 & i34 | i34 ^ i35);
            int i37 = ~(0xdfafdbb6 & handlerHash2 | 0xdfafdbb6 ^ handlerHash2);
            int i38 = i36 & i37;
            int i39 = (i36 | i37) & ~i38;
            int i40 = -(-((i39 & i38 | i39 ^ i38) * -831));
            int i41 = 0x2c582b2c & i40;
            int i42 = ((0x2c582b2c ^ i40 | i41) << 1) - ((i40 | 0x2c582b2c) & ~i41);
            int i43 = -(-(~(0xfdd1f65f & handlerHash2 | 0xfdd1f65f ^ handlerHash2) * -1662));
            int i44 = i42 & i43;
            int i45 = i43 ^ i42 | i44;
            int i46 = ((i44 | i45) << 1) - (i45 ^ i44);
            int i47 = ~handlerHash2 & (~handlerHash2 | handlerHash2);
            int i48 = i47 & 0x227e2de9 | 0x227e2de9 ^ i47;
            int i49 = (i48 | ~i48) & ~i48;
            int i50 = 0xdd81d216 & handlerHash2 | 0xdd81d216 ^ handlerHash2;
            int i51 = (i50 | ~i50) & ~i50;
            int i52 = ~i51 & i49 | ~i49 & i51;
            int i53 = i49 & i51;
            int i54 = i53 & i52 | i52 ^ i53;
            int i55 = ~(handlerHash2 & 0x932e89a2 | 0x932e89a2 ^ handlerHash2);
            int i56 = -(-((i55 & i54 | i54 ^ i55) * 831));
            if (i32 > (~i56 & i46 | ~i46 & i56) + ((i56 & i46) << 1)) {
                throw null;
            }
            return null;
        }
        // Reached when the drawable is null at the loop test, or when the radius is null.
        int slotValue = slot;
        int i = (slotValue & 0x32) + (slotValue | 0x32) - 1;
        cursor = i % 128;
        int i1 = i % 2;
        return null;
    }

    private static Object styleTextAppearanceByStyle(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        TextView textView = (TextView) objArr[1];
        // The TextView's style resource chooses both which customization applies and which of its
        // text fields are used.
        int intValue = ((Number) objArr[2]).intValue();
        int cursorValue = cursor;
        // 2 * (c | 1) - (c ^ 1) is c + 1, so slot becomes cursor + 1 modulo 128.
        int i = ((cursorValue ^ 1 | cursorValue & 1) << 1) - (cursorValue & ~1 | ~cursorValue & 1);
        int i1 = i % 128;
        slot = i1;
        toolbarTitle: {
            if (i % 2 != 0) {
                int i2 = R.style.TextAppearance_ThreeDS2_Widget_Toolbar_Title;
                int i3 = 71 / 0;
                if (intValue != i2) {
                    break toolbarTitle;
                }
            } else if (intValue != R.style.TextAppearance_ThreeDS2_Widget_Toolbar_Title) {
                break toolbarTitle;
            }
            int i2 = ((cursorValue | 0x10) << 1) - (cursorValue ^ 0x10) - 1;
            slot = i2 % 128;
            int i3 = i2 % 2;
            // The toolbar title style uses the toolbar customization's generic text color, font
            // and size through styleTextView (sum 3), which tolerates a null toolbar
            // customization.
            dispatch(new Object[]{textView, uiCustomizationHandler.customization.getToolbarCustomization()}, -829727417, 829727420,
                    (int) System.currentTimeMillis());
            int slotValue = slot;
            int i4 = (slotValue ^ 0x4d | slotValue & 0x4d) << 1;
            int i5 = -(~slotValue & 0x4d | slotValue & ~0x4d);
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            cursor = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        if (intValue == R.style.TextAppearance_ThreeDS2_Heading) {
            int i2 = (i1 ^ 3) + ((i1 & 3) << 1);
            cursor = i2 % 128;
            int i3 = i2 % 2;
            // The heading style uses the label customization's heading color, font and size, not
            // its generic text fields.
            LabelCustomization labelCustomization = uiCustomizationHandler.customization.getLabelCustomization();
            if (labelCustomization != null) {
                applyTextAppearance(textView, labelCustomization.getHeadingTextColor(), labelCustomization.getHeadingTextFontName(), labelCustomization.getHeadingTextFontSize());
            }
            int slotValue = slot;
            int i4 = slotValue & 0x41;
            int i5 = ((slotValue ^ 0x41 | i4) << 1) - ((slotValue | 0x41) & ~i4);
            cursor = i5 % 128;
            if (i5 % 2 == 0) {
                throw null;
            }
            return null;
        }
        if (intValue == R.style.TextAppearance_ThreeDS2_InputLabel) {
            int i2 = i1 & 5;
            int i3 = (~i2 & (i1 | 5)) - ~-(-(i2 << 1)) - 1;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            // Input labels use the label customization's input-label color, font and size.
            LabelCustomization labelCustomization = uiCustomizationHandler.customization.getLabelCustomization();
            if (labelCustomization != null) {
                applyTextAppearance(textView, labelCustomization.getInputLabelTextColor(), labelCustomization.getInputLabelTextFontName(), labelCustomization.getInputLabelTextFontSize());
            }
            int cursorValue1 = cursor;
            int i5 = cursorValue1 & 0x77;
            int i6 = ((cursorValue1 | 0x77) & ~i5) + (i5 << 1);
            slot = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return null;
        }
        if (intValue == R.style.TextAppearance_ThreeDS2_SelectItem_Title) {
            int i2 = cursorValue & 0x51;
            int i3 = cursorValue ^ 0x51 | i2;
            int i4 = (i2 & i3) + (i2 | i3);
            slot = i4 % 128;
            if (i4 % 2 != 0) {
                dispatch(new Object[]{textView, uiCustomizationHandler.customization.getSelectionItemCustomization()}, -829727417,
                        829727420, (int) System.currentTimeMillis());
                throw null;
            }
            // Select item titles use the selection item customization's generic text settings.
            dispatch(new Object[]{textView, uiCustomizationHandler.customization.getSelectionItemCustomization()}, -829727417,
                    829727420, (int) System.currentTimeMillis());
            int i5 = cursor + 43;
            slot = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 88 / 0;
            }
            return null;
        }
        if (intValue == R.style.TextAppearance_ThreeDS2_Widget_ExpandableInfoText_Title) {
            cursorValue += 57;
            slot = cursorValue % 128;
            if (cursorValue % 2 != 0) {
                ExpandableInfoCustomization expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
                if (expandableInfoCustomization != null) {
                    applyTextAppearance(textView, expandableInfoCustomization.getHeadingTextColor(), expandableInfoCustomization.getHeadingTextFontName(), expandableInfoCustomization.getHeadingTextFontSize());
                }
                int i2 = 51 / 0;
            } else {
                // Expandable info titles use that customization's heading color, font and size. A
                // null expandable info customization skips them.
                ExpandableInfoCustomization expandableInfoCustomization = uiCustomizationHandler.customization.getExpandableInfoCustomization();
                if (expandableInfoCustomization != null) {
                    applyTextAppearance(textView, expandableInfoCustomization.getHeadingTextColor(), expandableInfoCustomization.getHeadingTextFontName(), expandableInfoCustomization.getHeadingTextFontSize());
                }
            }
            int cursorValue1 = cursor;
            int i2 = cursorValue1 ^ 0x33;
            int i3 = (0x33 & cursorValue1 | i2) << 1;
            int i4 = -i2;
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            slot = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return null;
        }
        if (intValue == R.style.TextAppearance_ThreeDS2_Widget_ExpandableInfoText_Info) {
            int i2 = cursorValue & 0x75;
            int i3 = ~i2 & (cursorValue | 0x75);
            int i4 = -(-(i2 << 1));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            slot = i5 % 128;
            int i6 = i5 % 2;
            // Expandable info body text uses that customization's generic text settings through
            // styleTextView.
            dispatch(new Object[]{textView, uiCustomizationHandler.customization.getExpandableInfoCustomization()}, -829727417,
                    829727420, (int) System.currentTimeMillis());
            int slotValue = slot;
            int i7 = slotValue & 0x1d;
            int i8 = i7 + (slotValue ^ 0x1d | i7);
            cursor = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return null;
        }
        // Any other style resource falls back to the label customization's generic text settings.
        dispatch(new Object[]{textView, uiCustomizationHandler.customization.getLabelCustomization()}, -829727417, 829727420,
                (int) System.currentTimeMillis());
        int slotValue = slot;
        int i2 = (slotValue & 0x1f) + (slotValue | 0x1f);
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    private static Object styleTextView(Object[] objArr) {
        TextView textView = (TextView) objArr[0];
        // Taking the general Customization type lets this handler serve labels, buttons, text
        // boxes, toolbars, selection items and expandable info. It reads only the text color, font
        // name and font size.
        Customization customization = (Customization) objArr[1];
        int cursorValue = cursor;
        int i = cursorValue & 0x21;
        int i1 = (cursorValue ^ 0x21 | i) << 1;
        int i2 = -((cursorValue | 0x21) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        slot = i4;
        if (i3 % 2 != 0) {
            throw null;
        }
        // A null customization, such as a toolbar customization that was never set, leaves the
        // text view as it was inflated.
        if (customization == null) {
            i4 += 9;
            cursor = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        // The three values are forwarded to styleTextAppearance (sum 6), which applies each one
        // independently.
        applyTextAppearance(textView, customization.getTextColor(), customization.getTextFontName(), customization.getTextFontSize());
        int cursorValue1 = cursor;
        int i5 = (cursorValue1 & 0x6e) + (cursorValue1 | 0x6e) - 1;
        slot = i5 % 128;
        int i6 = i5 % 2;
        return null;
    }

    private static Object styleProgressBar(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        ProgressBar progressBar = (ProgressBar) objArr[1];
        // The progress bar's style resource; only the ThreeDS2 progress bar style is recolored.
        int intValue = ((Number) objArr[2]).intValue();
        int cursorValue = cursor;
        int i = cursorValue & ~0x3d | ~cursorValue & 0x3d;
        int i1 = (cursorValue & 0x3d) << 1;
        int i2 = (i ^ i1) + ((i & i1) << 1);
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (intValue == R.style.Widget_ThreeDS2_ProgressBar) {
            int i3 = ((cursorValue | 0x3d) << 1) - (cursorValue ^ 0x3d);
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                uiCustomizationHandler.customization.getToolbarCustomization();
                throw null;
            }
            ToolbarCustomization toolbarCustomization = uiCustomizationHandler.customization.getToolbarCustomization();
            if (toolbarCustomization == null) {
                int slotValue = slot;
                int i4 = (slotValue & 0x72) + (slotValue | 0x72) - 1;
                cursor = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }
            // The toolbar background color tints the indeterminate drawable through case 8, so a
            // ripple color is never changed here.
            Number parseHexColorCode = Customization.parseHexColorCode(toolbarCustomization.getBackgroundColor());
            if (parseHexColorCode != null) {
                int i4 = slot + 43;
                cursor = i4 % 128;
                if (i4 % 2 == 0) {
                    dispatch(new Object[]{uiCustomizationHandler, progressBar.getIndeterminateDrawable(), parseHexColorCode}, 900008500, -900008492, System.identityHashCode(uiCustomizationHandler));
                    throw null;
                }
                dispatch(new Object[]{uiCustomizationHandler, progressBar.getIndeterminateDrawable(), parseHexColorCode}, 900008500, -900008492, System.identityHashCode(uiCustomizationHandler));
            }
        }
        int cursorValue1 = cursor;
        int i3 = ((cursorValue1 | 0x29) << 1) - (~cursorValue1 & 0x29 | cursorValue1 & ~0x29);
        slot = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    private static Object styleTextAppearance(Object[] objArr) {
        TextView textView = (TextView) objArr[0];
        String str = (String) objArr[1];
        String str2 = (String) objArr[2];
        // The font size as given by the customization; only positive values are applied.
        int intValue = ((Number) objArr[3]).intValue();
        int cursorValue = cursor;
        int i = cursorValue & 0x15;
        int i1 = cursorValue | 0x15;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        slot = i2 % 128;
        int i3 = i2 % 2;
        // Color, typeface and size are each applied independently, so any subset of them may be
        // set.
        Number parseHexColorCode = Customization.parseHexColorCode(str);
        if (parseHexColorCode != null) {
            int slotValue = slot;
            int i4 = ((slotValue ^ 0x61 | slotValue & 0x61) << 1)
                    - ~-(~slotValue & 0x61 | slotValue & ~0x61) - 1;
            cursor = i4 % 128;
            int i5 = i4 % 2;
            textView.setTextColor(parseHexColorCode.intValue());
            int cursorValue1 = cursor;
            int i6 = (cursorValue1 & ~0x5b | ~cursorValue1 & 0x5b) + ((cursorValue1 & 0x5b) << 1);
            slot = i6 % 128;
            int i7 = i6 % 2;
        }
        // The font name is resolved against the view's Context; a null typeface keeps the current
        // one.
        Typeface typefaceParseTypeface = Customization.parseTypeface(textView.getContext(), str2);
        if (typefaceParseTypeface != null) {
            int slotValue = slot;
            int i4 = (slotValue ^ 0x2f) + ((slotValue & 0x2f) << 1);
            cursor = i4 % 128;
            if (i4 % 2 == 0) {
                textView.setTypeface(typefaceParseTypeface);
                throw null;
            }
            textView.setTypeface(typefaceParseTypeface);
        }
        if (intValue > 0) {
            int cursorValue1 = cursor;
            int i4 = (cursorValue1 | 0x29) << 1;
            int i5 = -(~cursorValue1 & 0x29 | cursorValue1 & ~0x29);
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            slot = i6 % 128;
            int i7 = i6 % 2;
            // setTextSize with one argument uses scaled pixels, so the size follows the user's
            // font scale. Zero or negative sizes keep the style's size.
            textView.setTextSize(intValue);
            int i8 = cursor + 32;
            // ~y + (y << 1) is y - 1, so slot becomes cursor + 31 modulo 128.
            int i9 = ~i8 + (i8 << 1);
            slot = i9 % 128;
            int i10 = i9 % 2;
        }
        return null;
    }

    private static Object styleCompoundButton(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        CompoundButton compoundButton = (CompoundButton) objArr[1];
        int slotValue = slot;
        int i = slotValue & 0x7b;
        int i1 = (slotValue | 0x7b) & ~i;
        int i2 = -(-(i << 1));
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        cursor = i3 % 128;
        int i4 = i3 % 2;
        // Compound buttons take their settings only from the selection item customization; without
        // it the button is left alone.
        SelectionItemCustomization selectionItemCustomization = uiCustomizationHandler.customization.getSelectionItemCustomization();
        if (selectionItemCustomization == null) {
            int cursorValue = cursor;
            int i5 = cursorValue & 0x5d;
            int i6 = i5 + (cursorValue ^ 0x5d | i5);
            slot = i6 % 128;
            if (i6 % 2 != 0) {
                throw null;
            }
            return null;
        }
        int i5 = slot + 83;
        cursor = i5 % 128;
        int i6 = i5 % 2;
        // The selection indicator tint becomes a single-color tint list on the button drawable, so
        // every state shows that color.
        Number parseHexColorCode = Customization.parseHexColorCode(selectionItemCustomization.getSelectionIndicatorTintColor());
        if (parseHexColorCode != null) {
            int i7 = cursor + 105;
            slot = i7 % 128;
            int i8 = i7 % 2;
            compoundButton.setButtonTintList(ColorStateList.valueOf(parseHexColorCode.intValue()));
            int slotValue1 = slot;
            int i9 = (slotValue1 & ~0x3f | ~slotValue1 & 0x3f)
                    + ((slotValue1 & 0x3f) << 1);
            cursor = i9 % 128;
            int i10 = i9 % 2;
        }
        int cursorValue = cursor;
        int i7 = cursorValue & 0x3d;
        int i8 = cursorValue | 0x3d;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        slot = i9 % 128;
        int i10 = i9 % 2;
        return null;
    }

    private static Object styleEditText(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        EditText editText = (EditText) objArr[1];
        int slotValue = slot;
        int i = ((slotValue | 0x2a) << 1) - (slotValue ^ 0x2a) - 1;
        cursor = i % 128;
        if (i % 2 == 0) {
            uiCustomizationHandler.customization.getTextBoxCustomization();
            throw null;
        }
        // Read straight from the handler's customization, relying on styleView's null check.
        TextBoxCustomization textBoxCustomization = uiCustomizationHandler.customization.getTextBoxCustomization();
        if (textBoxCustomization == null) {
            int slotValue1 = slot;
            int i1 = slotValue1 & 0x59;
            int i2 = ((slotValue1 ^ 0x59 | i1) << 1) - ((slotValue1 | 0x59) & ~i1);
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return null;
        }
        // The border color is applied to the field as a single-color background tint list.
        Number parseHexColorCode = Customization.parseHexColorCode(textBoxCustomization.getBorderColor());
        if (parseHexColorCode != null) {
            int i1 = cursor + 19;
            slot = i1 % 128;
            int i2 = i1 % 2;
            int cursorValue = cursor;
            int i3 = cursorValue ^ 0x37;
            int i4 = (cursorValue & 0x37 | i3) << 1;
            int i5 = -i3;
            int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
            slot = i6 % 128;
            if (i6 % 2 != 0) {
                editText.setBackgroundTintList(ColorStateList.valueOf(parseHexColorCode.intValue()));
                throw null;
            }
            editText.setBackgroundTintList(ColorStateList.valueOf(parseHexColorCode.intValue()));
            int cursorValue1 = cursor;
            int i7 = ((cursorValue1 ^ 0x5b | cursorValue1 & 0x5b) << 1) - (~cursorValue1 & 0x5b | cursorValue1 & ~0x5b);
            slot = i7 % 128;
            int i8 = i7 % 2;
        }
        // Text color, font and size come from the text box customization through styleTextView
        // (sum 3), whether or not a border color was set.
        dispatch(new Object[]{editText, textBoxCustomization}, -829727417, 829727420, (int) System.currentTimeMillis());
        int slotValue1 = slot;
        int i1 = slotValue1 & 0x2f;
        int i2 = slotValue1 ^ 0x2f | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Sum 3 runs styleTextView. The current time passed as hash does not affect the choice,
     * because the selector depends only on the two keys.
     */
    private static void applyTextCustomization(TextView textView, Customization customization) {
        dispatch(new Object[]{textView, customization}, -829727417, 829727420, (int) System.currentTimeMillis());
    }

    /**
     * Sum 6 runs styleTextAppearance, with the color string, font name and size packed in that
     * order.
     */
    private static void applyTextAppearance(TextView textView, String str, String str2, int fontSize) {
        dispatch(new Object[]{textView, str, str2, Integer.valueOf(fontSize)}, 62676381, -62676375, fontSize);
    }

    /**
     * Sum 5 runs styleDrawable, with the caller choosing whether a ripple's own color is replaced.
     */
    private void applyDrawableTint(Drawable drawable, Integer num, boolean tintRipple) {
        dispatch(new Object[]{this, drawable, num, Boolean.valueOf(tintRipple)}, 218349381, -218349376, System.identityHashCode(this));
    }

    /**
     * Sum 0 reaches the default case, styleDrawableCorners, with num as the corner radius.
     */
    private void applyDrawableBackground(Drawable drawable, Integer num) {
        dispatch(new Object[]{this, drawable, num}, -1638000793, 1638000793, System.identityHashCode(this));
    }

    /**
     * Sum 8 goes to the case that rebuilds the array and calls styleDrawable with FALSE.
     */
    private void applyDrawableColor(Drawable drawable, Integer num) {
        dispatch(new Object[]{this, drawable, num}, 900008500, -900008492, System.identityHashCode(this));
    }

    /**
     * Sum 18 runs styleEditText.
     */
    private void applyEditTextCustomization(EditText editText) {
        dispatch(new Object[]{this, editText}, 1119060000, -1119059982, System.identityHashCode(this));
    }

    /**
     * Sum 13 runs styleDivider; the width doubles as the unused hash.
     */
    private static void dispatchDivider(DividerView dividerView, String color, int width) {
        dispatch(new Object[]{dividerView, color, Integer.valueOf(width)}, 1466967722, -1466967709, width);
    }

    /**
     * Sum 7 runs styleToolbar.
     */
    private void dispatchToolbar(ToolbarView toolbarView) {
        dispatch(new Object[]{this, toolbarView}, -92292224, 92292231, System.identityHashCode(this));
    }

    /**
     * Sum 10 runs styleSelectItem with the view's style resource.
     */
    private void dispatchView(View view, int style) {
        dispatch(new Object[]{this, view, Integer.valueOf(style)}, 1677313840, -1677313830, style);
    }

    /**
     * Sum 15 runs styleDividerView.
     */
    private void dispatchDividerView(DividerView dividerView) {
        dispatch(new Object[]{this, dividerView}, 999984941, -999984926, System.identityHashCode(this));
    }

    /**
     * Sum 12 runs styleExpandableInfo.
     */
    private void dispatchExpandableInfo(ExpandableInfoTextView expandableInfoTextView) {
        dispatch(new Object[]{this, expandableInfoTextView}, 1498233904, -1498233892, System.identityHashCode(this));
    }

    /**
     * Sum 4 runs styleProgressBar with the style resource.
     */
    private void dispatchProgressBar(ProgressBar progressBar, int style) {
        dispatch(new Object[]{this, progressBar, Integer.valueOf(style)}, 1558925247, -1558925243, style);
    }

    /**
     * Sum 17 runs styleCompoundButton.
     */
    private void dispatchCompoundButton(CompoundButton compoundButton) {
        dispatch(new Object[]{this, compoundButton}, 870458843, -870458826, System.identityHashCode(this));
    }

    /**
     * Sum 9 runs styleButtons with the button's style resource.
     */
    private void dispatchButton(Button button, int style) {
        dispatch(new Object[]{this, button, Integer.valueOf(style)}, -586691798, 586691807, style);
    }

    /**
     * Sum 2 runs applyButtonTextColorsBody, the colored-button path.
     */
    private void applyColoredButton(Button button, ButtonCustomization buttonCustomization) {
        dispatch(new Object[]{this, button, buttonCustomization}, 1178294711, -1178294709, System.identityHashCode(this));
    }

    /**
     * Sum 11 runs styleButtonBackground, the borderless path that also sets ripple colors.
     */
    private void applyBorderlessButton(Button button, ButtonCustomization buttonCustomization) {
        dispatch(new Object[]{this, button, buttonCustomization}, 1678318570, -1678318559, System.identityHashCode(this));
    }

    /**
     * Sum 16 runs styleButtonCorner for the corner radius and the text settings.
     */
    private void applyButtonCustomization(Button button, ButtonCustomization buttonCustomization) {
        dispatch(new Object[]{this, button, buttonCustomization}, 399132274, -399132258, System.identityHashCode(this));
    }

    /**
     * Sum 19 runs styleTextAppearanceByStyle with the text view's style resource.
     */
    private void dispatchTextView(TextView textView, int style) {
        dispatch(new Object[]{this, textView, Integer.valueOf(style)}, 67055575, -67055556, style);
    }

    private static Object applyButtonTextColorsBody(Object[] objArr) {
        UiCustomizationHandler uiCustomizationHandler = (UiCustomizationHandler) objArr[0];
        Button button = (Button) objArr[1];
        ButtonCustomization buttonCustomization = (ButtonCustomization) objArr[2];
        int cursorValue = cursor;
        int i = cursorValue | 0x57;
        int i1 = i << 1;
        int i2 = -(i & ~(cursorValue & 0x57));
        int i3 = (i1 & i2) + (i2 | i1);
        slot = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        // A null ButtonCustomization leaves the colored button unchanged, with no corner or text
        // styling either.
        if (buttonCustomization == null) {
            cursorValue += 49;
            slot = cursorValue % 128;
            if (cursorValue % 2 != 0) {
                throw null;
            }
            return null;
        }
        // The background color recolors the button's background through case 8, which tints a
        // ripple's content but keeps its ripple color, unlike the borderless path, which passes
        // TRUE.
        Number parseHexColorCode = Customization.parseHexColorCode(buttonCustomization.getBackgroundColor());
        if (parseHexColorCode != null) {
            int i4 = cursor + 5;
            slot = i4 % 128;
            if (i4 % 2 != 0) {
                dispatch(new Object[]{uiCustomizationHandler, button.getBackground(), parseHexColorCode}, 900008500, -900008492, System.identityHashCode(uiCustomizationHandler));
                throw null;
            }
            dispatch(new Object[]{uiCustomizationHandler, button.getBackground(), parseHexColorCode}, 900008500, -900008492, System.identityHashCode(uiCustomizationHandler));
            int slotValue = slot;
            int i5 = slotValue & 0x77;
            int i6 = (slotValue ^ 0x77 | i5) << 1;
            int i7 = -((slotValue | 0x77) & ~i5);
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            cursor = i8 % 128;
            int i9 = i8 % 2;
        }
        // Sum 16 then applies the corner radius and the text settings, even when no background
        // color parsed.
        dispatch(new Object[]{uiCustomizationHandler, button, buttonCustomization}, 399132274, -399132258, System.identityHashCode(uiCustomizationHandler));
        int i4 = cursor + 105;
        slot = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }
}
