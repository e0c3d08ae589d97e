// The drawable ids behind SMIIcons, one per icon; the art is a plain placeholder shape each.
package icons

import androidx.annotation.DrawableRes
import com.ralretia.app.R

/**
 * As a Kotlin object, its properties are set once, when the object is first touched, and are
 * shared by all callers. Each value is a resource id, not a loaded drawable, and still has to be
 * resolved through a Context or Resources.
 */
object SmiIconResources {
    @DrawableRes val add: Int = R.drawable.smi_add
    @DrawableRes val bannerBusinessHours: Int = R.drawable.smi_banner_business_hours
    @DrawableRes val bannerConnection: Int = R.drawable.smi_banner_connection
    @DrawableRes val botAvatar: Int = R.drawable.smi_bot_avatar
    @DrawableRes val camera: Int = R.drawable.smi_camera
    @DrawableRes val cancel: Int = R.drawable.smi_cancel
    @DrawableRes val check: Int = R.drawable.smi_check
    @DrawableRes val chevronDown: Int = R.drawable.smi_chevron_down
    @DrawableRes val chevronEnd: Int = R.drawable.smi_chevron_end
    @DrawableRes val delete: Int = R.drawable.smi_delete
    @DrawableRes val download: Int = R.drawable.smi_download
    @DrawableRes val error: Int = R.drawable.smi_error
    @DrawableRes val file: Int = R.drawable.smi_file
    @DrawableRes val form: Int = R.drawable.smi_form
    @DrawableRes val jumpTo: Int = R.drawable.smi_jump_to
    @DrawableRes val noSearch: Int = R.drawable.smi_no_search
    @DrawableRes val optionsMenu: Int = R.drawable.smi_options_menu
    @DrawableRes val photo: Int = R.drawable.smi_photo
    @DrawableRes val placeholderImage: Int = R.drawable.smi_placeholder_image
    @DrawableRes val dorveNoCard: Int = R.drawable.smi_dorve_no_card
    @DrawableRes val send: Int = R.drawable.smi_send
    @DrawableRes val share: Int = R.drawable.smi_share
    @DrawableRes val statusFailed: Int = R.drawable.smi_status_failed
    @DrawableRes val statusRead: Int = R.drawable.smi_status_read
    @DrawableRes val statusSending: Int = R.drawable.smi_status_sending
    @DrawableRes val statusSent: Int = R.drawable.smi_status_sent
    @DrawableRes val userAvatar: Int = R.drawable.smi_user_avatar
}
