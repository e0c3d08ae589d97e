/*
 * Holds a flag's name and enabled state; the constructor sets both, and the class offers only
 * getters.
 */
package app.option;

public abstract class LabeledFlag {
    private boolean enabled;
    private String name;
    public LabeledFlag(String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
    }

    public String getName() { return name; }

    public boolean isEnabled() { return enabled; }
}
