/*
 * Describes one language row for an Epoxy list. A controller adds the model after display and
 * onClick are set. buildView makes the row in code at full width and content height, bind hands it
 * the listener and then the display, and unbind drops the listener. The checks around bind throw
 * if the model's state changes after it was added.
 */
package languagetoggle;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.languageselection.LanguageSelectionRadioButtonDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for one language row (LanguageToggleView): binds the display and hands the click
 * listener on. Equality rests on the display; the listener is not compared.
 */
public class LanguageToggleViewModel_ extends EpoxyModel<LanguageToggleView> implements GeneratedModel<LanguageToggleView> {
    private LanguageSelectionRadioButtonDisplay display_LanguageSelectionRadioButtonDisplay;

    /**
     * Stays null until onClick is called; bind passes it on as is, so a row built without a
     * listener receives null.
     */
    private Function1<? super String, Unit> onClick_Function1 = null;

    @Override
    public LanguageToggleView buildView(ViewGroup parent) {
        LanguageToggleView view = new LanguageToggleView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LanguageToggleView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(LanguageToggleView object) {
        super.bind(object);
        object.setOnLanguageSelected(onClick_Function1);
        object.bind(display_LanguageSelectionRadioButtonDisplay);
    }

    @Override
    public void handlePostBind(LanguageToggleView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(LanguageToggleView object) {
        super.unbind(object);
        // Clearing the listener keeps a recycled row from calling the lambda of the model it
        // showed before.
        object.setOnLanguageSelected(null);
    }

    public LanguageToggleViewModel_ display(LanguageSelectionRadioButtonDisplay display) {
        // onMutation lets Epoxy reject a change made after the model was added to a controller.
        onMutation();
        this.display_LanguageSelectionRadioButtonDisplay = display;
        return this;
    }

    public LanguageToggleViewModel_ onClick(Function1<? super String, Unit> onClick) {
        onMutation();
        this.onClick_Function1 = onClick;
        return this;
    }

    @Override
    public LanguageToggleViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout to return, and any path that asks
        // for one fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A view type of 0 leaves Epoxy to assign one per model class, so rows of this model share
        // recycled views.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LanguageToggleViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LanguageToggleViewModel_ that = (LanguageToggleViewModel_) o;
        // Because onClick is left out here and in hashCode, two models that differ only in their
        // listener compare equal, and the diff does not count a new listener alone as a change.
        return display_LanguageSelectionRadioButtonDisplay != null
                ? display_LanguageSelectionRadioButtonDisplay.equals(that.display_LanguageSelectionRadioButtonDisplay)
                : that.display_LanguageSelectionRadioButtonDisplay == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null display adds 0, so the result is then just 31 times the base hash.
        return 31 * result + (display_LanguageSelectionRadioButtonDisplay != null ? display_LanguageSelectionRadioButtonDisplay.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LanguageToggleViewModel_{display=" + display_LanguageSelectionRadioButtonDisplay + "}" + super.toString();
    }
}
