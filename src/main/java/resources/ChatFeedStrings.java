package resources;

import com.ralretia.app.R;

/**
 * Texts of the chat feed, taken from R. The fields are not final, like those of the other holders.
 */
public final class ChatFeedStrings {
    public static int retryDialogTitle = R.string.chat_retry_dialog_title;
    public static int retryDialogBody = R.string.chat_retry_dialog_body;
    public static int retryDialogDismiss = R.string.chat_retry_dialog_dismiss;
    public static int retryDialogConfirm = R.string.chat_retry_dialog_confirm;
}
