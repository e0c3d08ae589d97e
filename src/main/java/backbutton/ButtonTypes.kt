package backbutton

import app.presentation.backbutton.BackButtonMode
import app.presentation.backbutton.ThemeMode

/** Which buttons the back-button layout shows: the back-button mode under the name this package uses. */
typealias ButtonType = BackButtonMode

/** The colour scheme of the back-button layout's buttons: the theme mode under the name this package uses. */
typealias ButtonDisplay = ThemeMode
