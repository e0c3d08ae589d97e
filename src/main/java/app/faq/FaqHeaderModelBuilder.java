/*
 * Builder view of the header model, exposing chainable setters for header data and spanSizes.
 */
package app.faq;

import androidx.annotation.NonNull;

import faq.model.FaqHeaderModel;

public interface FaqHeaderModelBuilder {

  FaqHeaderModelBuilder setData(@NonNull FaqHeaderModel data);

  FaqHeaderModelBuilder spanSizes(Number... spanSizes);
}
