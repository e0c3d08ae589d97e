/*
 * Builder view of the topic model: required topic data, spanSizes, and an optional callback that
 * takes a Boolean.
 */
package app.faq;

import androidx.annotation.NonNull;

import faq.model.FaqTopicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FaqTopicModelBuilder {

  FaqTopicModelBuilder setData(@NonNull FaqTopicModel data);

  FaqTopicModelBuilder spanSizes(Number... spanSizes);

  FaqTopicModelBuilder setCallback(Function1<? super Boolean, Unit> callback);
}
