package app.torbero.elbebex;

import androidx.annotation.NonNull;

import app.dining.pickup.ElbeBexOutletDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Chained setters for the selection row model: an id taken from text, the required display value,
 * and an optional callback that receives two strings.
 */
public interface ElbeBexOutletModelBuilder {
    ElbeBexOutletModelBuilder setText(CharSequence charSequence);

    ElbeBexOutletModelBuilder setDisplay(@NonNull ElbeBexOutletDisplay display);

    ElbeBexOutletModelBuilder setOnChange(Function2<? super String, ? super String, Unit> function2);
}
