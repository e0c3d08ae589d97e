/*
 * Collects the eight views of a screen, a QR code view, an image, two text views and three buttons
 * under a ConstraintLayout root, and exposes them through typed fields. bind expects a tree that
 * is already built, finds the seven children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. getRootView returns the root given to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.view.QrCodeView;
import views.ViewFinder;

public final class CreateKeyQrCodeBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CMButton firstButton;
    @NonNull
    public final CMButton secondButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CMButton thirdButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final QrCodeView qrCodeView;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments follow the lookup order in bind, not the field order. Three of them are CMButton
     * and two are AppCompatTextView, so a swapped argument still compiles and binds the wrong view
     * without any error.
     */
    private CreateKeyQrCodeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull CMButton cMButton, @NonNull CMButton cMButton2, @NonNull ImageView imageView, @NonNull CMButton cMButton3, @NonNull AppCompatTextView appCompatTextView2, @NonNull QrCodeView qrCodeView) {
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.firstButton = cMButton;
        this.secondButton = cMButton2;
        this.imageView = imageView;
        this.thirdButton = cMButton3;
        this.subtitleText = appCompatTextView2;
        this.qrCodeView = qrCodeView;
    }

    @NonNull
    public static CreateKeyQrCodeBinding bind(@NonNull View view) {
        // Each step reassigns id before its lookup. If the first three views are found and the
        // image is not, for example, id holds the image id when the nested ifs fall through to the
        // throw.
        int id = ErrorCodes.createKeyQrCodeTitleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = ErrorCodes.createKeyQrCodeFirstButton;
            CMButton cMButton = (CMButton) ViewFinder.findChildViewById(view, id);
            if (cMButton != null) {
                id = ErrorCodes.createKeyQrCodeSecondButton;
                CMButton cMButton2 = (CMButton) ViewFinder.findChildViewById(view, id);
                if (cMButton2 != null) {
                    id = ErrorCodes.createKeyQrCodeImage;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ErrorCodes.createKeyQrCodeThirdButton;
                        CMButton cMButton3 = (CMButton) ViewFinder.findChildViewById(view, id);
                        if (cMButton3 != null) {
                            id = ErrorCodes.createKeyQrCodeSubtitleText;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (appCompatTextView2 != null) {
                                id = ErrorCodes.createKeyQrCodeView;
                                QrCodeView qrCodeView = (QrCodeView) ViewFinder.findChildViewById(view, id);
                                if (qrCodeView != null) {
                                    // The cast of view to ConstraintLayout happens only after all
                                    // seven lookups succeed. A wrong root type therefore shows up
                                    // as a ClassCastException rather than as the missing-view
                                    // message.
                                    return new CreateKeyQrCodeBinding((ConstraintLayout)view, appCompatTextView, cMButton, cMButton2, imageView, cMButton3, appCompatTextView2, qrCodeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if id has no resource entry
        // in this view's resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootLayout;
    }
}
