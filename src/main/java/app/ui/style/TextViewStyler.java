/*
 * Maps a Style's text attributes onto a BindingModel that wraps a TextView. applyStyle copies each
 * attribute the style defines into the model through its setter and leaves absent ones alone. It
 * then hands the style to the model's apply as its final step. bindView also binds the same style
 * through a ViewBinder on the view after resetting the model. The model is created once in the
 * constructor, and each of these calls reaches it through getModel.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import viewstyling.ViewBinder;

import app.ui.binding.ViewPropertyKeys;
import binding.TextViewBinder;

import model.BindingModel;

import style.Style;

import attributes.StyleAttributes;

public final class TextViewStyler extends TextViewBinder<BindingModel, TextView> {

    /**
     * The BindingModel built here wraps this same TextView and receives every setter call made in
     * applyStyle.
     */
    public TextViewStyler(TextView view) {
        super(new BindingModel(view));
    }

    @Override
    protected void bindView(Style style) {
        // hands the style to a binder for the plain view as well
        final ViewBinder viewBinder = new ViewBinder(getView());
        // A new ViewBinder is created on every call, and resetModel runs before that binder binds,
        // so no binder instance is shared between bindings.
        resetModel();
        viewBinder.setOwner(null);
        viewBinder.bind(style);
    }

    /**
     * Supplies the attribute id array from ViewPropertyKeys, the same class whose keys applyStyle
     * queries.
     */
    @Override
    protected int[] getStyleableIds() {
        return ViewPropertyKeys.STYLEABLE_IDS;
    }

    @Override
    protected void applyStyle(Style style, StyleAttributes styleAttrs) {
        final Context ctx = getView().getContext();
        final Resources res = ctx.getResources();

        // Each attribute is read only when the style defines it, so a missing entry leaves the
        // model's current value in place rather than writing a default. For example, a style with
        // only TEXT_COLOR changes just the text color.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.FONT_FAMILY)) {
            getModel().setFontFamily(styleAttrs.getString(ViewPropertyKeys.FONT_FAMILY));
        }

        // Text size, line spacing, letter spacing and text scale X are all read as dimensions.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.TEXT_SIZE)) {
            getModel().setTextSize(styleAttrs.getDimension(ViewPropertyKeys.TEXT_SIZE));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.LINE_SPACING)) {
            getModel().setLineSpacing(styleAttrs.getDimension(ViewPropertyKeys.LINE_SPACING));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.LETTER_SPACING)) {
            getModel().setLetterSpacing(styleAttrs.getDimension(ViewPropertyKeys.LETTER_SPACING));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.TEXT_SCALE_X)) {
            getModel().setTextScaleX(styleAttrs.getDimension(ViewPropertyKeys.TEXT_SCALE_X));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.TEXT_COLOR)) {
            getModel().setTextColor(styleAttrs.getColor(ViewPropertyKeys.TEXT_COLOR));
        }

        // Gravity, line counts, ellipsize mode and the widths are read as raw ints.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.GRAVITY)) {
            getModel().setGravity(styleAttrs.getInt(ViewPropertyKeys.GRAVITY));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.SHADOW_RADIUS)) {
            getModel().setShadowRadius(styleAttrs.getFloat(ViewPropertyKeys.SHADOW_RADIUS));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.TYPEFACE)) {
            getModel().setTypeface(styleAttrs.getText(ViewPropertyKeys.TYPEFACE));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.MAX_LINES)) {
            getModel().setMaxLines(styleAttrs.getInt(ViewPropertyKeys.MAX_LINES));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.MIN_LINES)) {
            getModel().setMinLines(styleAttrs.getInt(ViewPropertyKeys.MIN_LINES));
        }

        // Hint and highlight colors are read as color state lists. The other colors, from text and
        // link to shadow, background and drawable tint, are read as single colors.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.HINT_COLOR)) {
            getModel().setHintColor(styleAttrs.getColorStateList(ViewPropertyKeys.HINT_COLOR));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.ELLIPSIZE)) {
            getModel().setEllipsize(styleAttrs.getInt(ViewPropertyKeys.ELLIPSIZE));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.LINK_COLOR)) {
            getModel().setLinkColor(styleAttrs.getColor(ViewPropertyKeys.LINK_COLOR));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.HIGHLIGHT_COLOR)) {
            getModel().setHighlightColor(styleAttrs.getColorStateList(ViewPropertyKeys.HIGHLIGHT_COLOR));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.MAX_WIDTH)) {
            getModel().setMaxWidth(styleAttrs.getInt(ViewPropertyKeys.MAX_WIDTH));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.WIDTH)) {
            getModel().setWidth(styleAttrs.getInt(ViewPropertyKeys.WIDTH));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.SHADOW_COLOR)) {
            getModel().setShadowColor(styleAttrs.getColor(ViewPropertyKeys.SHADOW_COLOR));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.BACKGROUND_COLOR)) {
            getModel().setBackgroundColor(styleAttrs.getColor(ViewPropertyKeys.BACKGROUND_COLOR));
        }

        // ALL_CAPS and SINGLE_LINE are read as booleans, while UNDERLINE and STRIKETHROUGH below
        // use getFlag.
        if (styleAttrs.hasAttribute(ViewPropertyKeys.ALL_CAPS)) {
            getModel().setAllCaps(styleAttrs.getBoolean(ViewPropertyKeys.ALL_CAPS));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.HINT)) {
            getModel().setHint(styleAttrs.getText(ViewPropertyKeys.HINT));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.SINGLE_LINE)) {
            getModel().setSingleLine(styleAttrs.getBoolean(ViewPropertyKeys.SINGLE_LINE));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.UNDERLINE)) {
            getModel().setUnderline(styleAttrs.getFlag(ViewPropertyKeys.UNDERLINE));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.STRIKETHROUGH)) {
            getModel().setStrikethrough(styleAttrs.getFlag(ViewPropertyKeys.STRIKETHROUGH));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.LINK_TEXT_COLOR)) {
            getModel().setLinkTextColor(styleAttrs.getColor(ViewPropertyKeys.LINK_TEXT_COLOR));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.LINES)) {
            getModel().setLines(styleAttrs.getInt(ViewPropertyKeys.LINES));
        }

        if (styleAttrs.hasAttribute(ViewPropertyKeys.DRAWABLE_TINT)) {
            getModel().setDrawableTint(styleAttrs.getColor(ViewPropertyKeys.DRAWABLE_TINT));
        }

        // Runs last, after every present attribute has reached the model, so apply works with the
        // full set taken from this style.
        getModel().apply(style);
    }

    @Override
    protected void applyDefaults(Style defStyle, StyleAttributes styleAttrs) {
        final Context ctx = getView().getContext();
        final Resources res = ctx.getResources();
    }
}
