/*
 * Builder view of the divider model, with one chainable id setter.
 */
package app.faq;

public interface FaqDividerModelBuilder {

  FaqDividerModelBuilder withId(long id);
}
