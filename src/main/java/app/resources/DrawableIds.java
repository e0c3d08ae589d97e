/*
 * Exposes the R.drawable.icon_eye resource ID through a static, non-final int field.
 */
package app.resources;

public final class DrawableIds {
    public static int drawableResId = R.drawable.icon_eye;
}
