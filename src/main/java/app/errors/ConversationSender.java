package app.errors;

import com.ralretia.app.R;

/**
 * The profile tab's header video clips: the subscriber's clip, and two for everyone else.
 */
public final class ConversationSender {
    public static int subscriberVideo = R.raw.mycm_subscriber_video;
    public static int guestVideo1 = R.raw.mycm_guest_video_1;
    public static int guestVideo2 = R.raw.mycm_guest_video_2;
}
