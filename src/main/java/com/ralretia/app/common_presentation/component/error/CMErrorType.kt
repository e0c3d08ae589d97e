package com.ralretia.app.common_presentation.component.error

import app.dialog.DialogType

/** The kind of full-screen error, as the error views take it: the dialog type that errors map to. */
typealias CMErrorType = DialogType
