package app.strings;

import com.ralretia.app.R;

/**
 * Texts of the chat's conversation options screen, taken from R. The fields are not final, like
 * those of the other holders.
 */
public final class RalreVanContinentView {
    public static int conversationOptionsTitle = R.string.conversation_options_title;
}
