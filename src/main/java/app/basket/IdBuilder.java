/*
 * Chainable setter that gives a list model a text id.
 */
package app.basket;

public interface IdBuilder {
    IdBuilder setId(CharSequence charEpoxyId);
}
