package app.seltazo

/** The chip refused the access keys that the scan input gave (jmrtd's AccessDeniedException). */
class PassportAccessDeniedException : Exception()
