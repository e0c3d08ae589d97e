/*
 * Concrete LabeledFlag that passes its name and enabled state straight to the superclass.
 */
package app.option;

public class DefaultLabeledFlag extends LabeledFlag {
    public DefaultLabeledFlag(String name, boolean enabled) {
        super(name, enabled);
    }
}
