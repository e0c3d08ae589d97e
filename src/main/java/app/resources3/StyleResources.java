package app.resources3;

import com.ralretia.app.R;

/** Style resources that views apply, taken from R. The fields are not final, like those of the other holders. */
public final class StyleResources {
    public static int actionSnackbar = R.style.ActionSnackbar;
    public static int checkBoxDefaultStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
