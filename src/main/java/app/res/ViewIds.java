/*
 * Copies each R.id value into a static int when the class is initialized, so the bindings read
 * ViewIds rather than R. Because the fields are not final, they are not constant expressions. They
 * cannot serve as switch case labels, and assigning to one changes what later readers of that
 * field see while R.id stays as it was.
 */
package app.res;

import com.ralretia.app.R;

/**
 * View ids that the view bindings look up, taken from R. The fields are not final, like
 * those of the other id holders.
 */
public final class ViewIds {
    /**
     * Each field is the camel-case form of its id name, so action_button1 becomes actionButton1,
     * and the fields run in alphabetical order.
     */
    public static int actionButton1 = R.id.action_button1;
    public static int actionButton2 = R.id.action_button2;
    public static int autoToggle = R.id.auto_toggle;
    public static int border = R.id.border;
    public static int buttonsLayout = R.id.buttons_layout;
    public static int codeInput = R.id.code_input;
    public static int connectionStatusText = R.id.connection_status_text;
    /**
     * Ids that share a prefix sit together because of the alphabetical order, as the four dialog
     * buttons do here.
     */
    public static int dialogCancelButton = R.id.dialog_cancel_button;
    public static int dialogConfirmButton = R.id.dialog_confirm_button;
    public static int dialogResetButton = R.id.dialog_reset_button;
    public static int dialogSaveButton = R.id.dialog_save_button;
    public static int errorView = R.id.error_view;
    public static int firstText = R.id.first_text;
    public static int footerText = R.id.footer_text;
    /**
     * guideEnd comes before guideStart because the order is alphabetical, not by position on
     * screen.
     */
    public static int guideEnd = R.id.guide_end;
    public static int guideStart = R.id.guide_start;
    /**
     * A trailing digit stays as it is, so input_button3 becomes inputButton3.
     */
    public static int inputButton1 = R.id.input_button1;
    public static int inputButton2 = R.id.input_button2;
    public static int inputButton3 = R.id.input_button3;
    public static int lightsOffButton = R.id.lights_off_button;
    public static int lightsOnButton = R.id.lights_on_button;
    public static int loadingView = R.id.loading_view;
    public static int lockButton = R.id.lock_button;
    public static int modeText = R.id.mode_text;
    public static int playerControls = R.id.player_controls;
    public static int playerControlsButtons = R.id.player_controls_buttons;
    public static int playerControlsGuide = R.id.player_controls_guide;
    public static int playerView = R.id.player_view;
    public static int presetEnterButton = R.id.preset_enter_button;
    public static int presetPresentButton = R.id.preset_present_button;
    public static int readButton = R.id.read_button;
    public static int recyclerView = R.id.recycler_view;
    public static int removeButton = R.id.remove_button;
    public static int scanButton = R.id.scan_button;
    public static int secondText = R.id.second_text;
    public static int seekBarLayout = R.id.seek_bar_layout;
    public static int settingsToggleRow = R.id.settings_toggle_row;
    public static int settingsWrapper = R.id.settings_wrapper;
    public static int temperatureButton = R.id.temperature_button;
    public static int temperatureText = R.id.temperature_text;
    public static int textInput = R.id.text_input;
    public static int thirdText = R.id.third_text;
    /**
     * A digit inside the name is kept as well, so toggle1_label becomes toggle1Label, which sorts
     * between toggle1 and toggle2.
     */
    public static int toggle1 = R.id.toggle1;
    public static int toggle1Label = R.id.toggle1_label;
    public static int toggle2 = R.id.toggle2;
    public static int toggle2Label = R.id.toggle2_label;
    public static int topText = R.id.top_text;
    public static int unlockButton = R.id.unlock_button;
    /**
     * These are the four usage-type ids, with usageTypeComposeView sorted among the buttons by
     * name.
     */
    public static int usageTypeAlarmButton = R.id.usage_type_alarm_button;
    public static int usageTypeComposeView = R.id.usage_type_compose_view;
    public static int usageTypeRestrictButton = R.id.usage_type_restrict_button;
    public static int usageTypeWarningButton = R.id.usage_type_warning_button;
    public static int velocityText = R.id.velocity_text;
    public static int volumeContainer = R.id.volume_container;
    public static int writeButton = R.id.write_button;
    /**
     * writeDescButton, from write_desc_button, is the last field and comes after writeButton in
     * alphabetical order.
     */
    public static int writeDescButton = R.id.write_desc_button;
}
