/*
 * Binds a layout of three text views and a navigation arrow button to typed fields. inflate adds
 * the layout's views into the given parent and binds against that parent. bind alone can wrap any
 * already built tree that contains the four ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;

public final class ArrowTextBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final NavigationArrowButton arrowButton;

    @NonNull
    public final AppCompatTextView thirdText;

    private ArrowTextBinding(
        @NonNull View rootView,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText,
        @NonNull NavigationArrowButton arrowButton,
        @NonNull AppCompatTextView thirdText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.arrowButton = arrowButton;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ArrowTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        // Without a parent the inflated views would not be attached anywhere and bind would have
        // no tree to search, so a null parent is rejected up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.arrowText, parent);
        return bind(parent);
    }

    @NonNull
    public static ArrowTextBinding bind(@NonNull View rootView) {
        // Lookups run first, second, button, third; the first one to return null stops the chain,
        // and since id was set just before it, the thrown message names exactly that view.
        int id = ViewIds.arrowTextFirst;
        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.arrowTextSecond;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = ViewIds.arrowTextButton;
                NavigationArrowButton arrowButton = ViewBindings.findChildViewById(rootView, id);
                if (arrowButton != null) {
                    id = ViewIds.arrowTextThird;
                    AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                    if (thirdText != null) {
                        return new ArrowTextBinding(rootView, firstText, secondText, arrowButton, thirdText);
                    }
                }
            }
        }
        // Reached only when some lookup came back null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
