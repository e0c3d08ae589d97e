/*
 * The spacer's only setter is its numeric id, which returns the builder.
 */
package app.torbero.view;

public interface PriceSpacerModelBuilder {

    PriceSpacerModelBuilder withId(long id);
}
