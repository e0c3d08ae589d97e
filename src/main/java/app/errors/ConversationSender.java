package app.errors;

import com.ralretia.app.R;

/**
 * The video clips the screens play: the profile tab header's subscriber clip and two for everyone
 * else, and the member F&B voucher's clip.
 */
public final class ConversationSender {
    public static int subscriberVideo = R.raw.mycm_subscriber_video;
    public static int guestVideo1 = R.raw.mycm_guest_video_1;
    public static int guestVideo2 = R.raw.mycm_guest_video_2;
    public static int videoSource = R.raw.fnb_voucher_video;
}
