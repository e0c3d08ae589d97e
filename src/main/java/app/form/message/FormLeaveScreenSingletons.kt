/*
 * Keeps composable content lambdas in one object, so each is created once and reused across
 * recompositions. The two label lambdas fill the leave screen's buttons.
 */
package app.form.message

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.form.R
import app.form.theme.branding

public object FormLeaveScreenSingletons {
  public val leaveButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.form_leave_confirm), color = MaterialTheme.branding.colors.onPrimary)
  }

  public val cancelButtonLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(stringResource(R.string.form_leave_cancel), color = MaterialTheme.branding.colors.onSecondary)
  }

  /**
   * Both callbacks are empty, so tapping either button in this instance has no effect.
   */
  public val formLeaveScreenLambda: @Composable () -> Unit = @Composable {
    FormLeaveScreen(onLeaveSelected = {
    }, onCancelSelected = {
    })
  }
}
