/*
 * Builder view of the sub-header model: a required title string, plus setText.
 */
package app.faq;

import androidx.annotation.NonNull;

public interface FaqSubHeaderModelBuilder {

  FaqSubHeaderModelBuilder setData(@NonNull String data);

  FaqSubHeaderModelBuilder setText(CharSequence text);
}
