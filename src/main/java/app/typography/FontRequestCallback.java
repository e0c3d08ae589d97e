/*
 * Callback contract for a font request: it reports either a failure reason code or the retrieved
 * typeface.
 */
package app.typography;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);
}
