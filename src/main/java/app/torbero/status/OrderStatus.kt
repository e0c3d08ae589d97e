package app.torbero.status

import com.ralretia.app.R

/**
 * The progress of a food and drinks order as the status screen shows it: the colours of its
 * summary card and the step that its progress bar marks (0 for the end states without progress).
 */
enum class OrderStatus(
    val backgroundColorRes: Int,
    val titleColorRes: Int,
    val subtitleColorRes: Int,
    val progressStep: Int,
) {
    PLACING_ORDER(R.color.fnb_status_progress_background, R.color.fnb_status_title, R.color.fnb_status_subtitle, 1),
    PREPARING(R.color.fnb_status_progress_background, R.color.fnb_status_title, R.color.fnb_status_subtitle, 2),
    READY(R.color.fnb_status_ready_background, R.color.fnb_status_title, R.color.fnb_status_subtitle, 3),
    COMPLETED(R.color.fnb_status_ready_background, R.color.fnb_status_title, R.color.fnb_status_subtitle, 4),
    CANCELED(R.color.fnb_status_ended_background, R.color.fnb_status_ended_title, R.color.fnb_status_ended_title, 0),
    FAILED(R.color.fnb_status_ended_background, R.color.fnb_status_ended_title, R.color.fnb_status_ended_title, 0),
}
