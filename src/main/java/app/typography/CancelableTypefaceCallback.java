/*
 * Adapts font request results to a TypefaceApplier. When retrieval fails, it applies the typeface
 * given at construction instead. After cancel has been called, neither outcome reaches the
 * applier.
 */
package app.typography;

import android.graphics.Typeface;

public final class CancelableTypefaceCallback extends FontRequestCallback {
    private final TypefaceApplier applier;
    private final Typeface typeface;
    private boolean cancelled;

    public CancelableTypefaceCallback(TypefaceApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    private void applyIfNotCancelled(Typeface typeface) {
        if (!cancelled) {
            applier.apply(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // The failure reason is ignored, and the fallback from the constructor is applied.
        this.applyIfNotCancelled(this.typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synchronous) {
        // The synchronous flag is ignored, and the retrieved typeface is applied as is.
        this.applyIfNotCancelled(typeface);
    }

    public void cancel() {
        cancelled = true;
    }

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }
}
