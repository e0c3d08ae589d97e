/*
 * Builder view of the item model: a required FaqItem and Boolean pair, spanSizes, and an optional
 * callback that receives a FaqItem.
 */
package app.faq;

import androidx.annotation.NonNull;

import app.faq3.FaqNode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FaqItemModelBuilder {

  FaqItemModelBuilder setData(@NonNull Pair<FaqNode.FaqItem, Boolean> data);

  FaqItemModelBuilder spanSizes(Number... spanSizes);

  FaqItemModelBuilder setCallback(Function1<? super FaqNode.FaqItem, Unit> callback);
}
