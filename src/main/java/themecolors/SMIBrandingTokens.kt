/*
 * Groups seven branding sections into one value. It can be built from a single ColorTokens set
 * passed to every section, or from each section's own default.
 */
package themecolors

import androidx.compose.runtime.Composable
import ui.theme.branding.CarouselBranding
import ui.theme.branding.TelleTixBranding
import ui.theme.branding.CommonBranding
import ui.theme.branding.FormBranding
import ui.theme.branding.LoadingBranding
import ui.theme.branding.OptionsBranding
import ui.theme.branding.DorveNoBranding

data class SMIBrandingTokens(
    val common: CommonBranding,
    val loading: LoadingBranding,
    val dorveNo: DorveNoBranding,
    val telleTix: TelleTixBranding,
    val options: OptionsBranding,
    val form: FormBranding,
    val carousel: CarouselBranding
) {

  /**
   * Passes the same colorTokens to all seven sections, so they draw from one palette.
   * SMIColorSchemes uses this to build its default light and dark branding.
   */
  constructor(
      colorTokens: ColorTokens
  ) : this(
      CommonBranding(colorTokens),
      LoadingBranding(colorTokens),
      DorveNoBranding(colorTokens),
      TelleTixBranding(colorTokens),
      OptionsBranding(colorTokens),
      FormBranding(colorTokens),
      CarouselBranding(colorTokens)
  )

  companion object {
    // As a composable, this can only be called during composition. It takes no ColorTokens and
    // uses each section's own default instead.
    @Composable
    fun defaultBrandingTokens(): SMIBrandingTokens {
      return SMIBrandingTokens(
          CommonBranding.defaultCommonBranding(),
          LoadingBranding.defaultLoadingBranding(),
          DorveNoBranding.defaultDorveNoBranding(),
          TelleTixBranding.defaultTelleTixBranding(),
          OptionsBranding.defaultOptionsBranding(),
          FormBranding.defaultFormBranding(),
          CarouselBranding.defaultCarouselBranding(),
      )
    }
  }
}
