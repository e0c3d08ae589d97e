package app.errors;

import com.ralretia.app.R;

/**
 * Raw resource ids of the home header's background videos, one for each time of day.
 */
public final class IconResources {
    public static int morningNightVideo = R.raw.home_morning_night_video;
    public static int afternoonVideo = R.raw.home_afternoon_video;
    public static int eveningVideo = R.raw.home_evening_video;
}
