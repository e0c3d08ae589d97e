/*
 * Turns a finished QrCodeText back into a loader by passing all fourteen of its strings into a
 * QrCodeTextBuilder, so that each string can later be resolved again through a suspending source.
 */
package app.checkin.qrcode

import app.async.DataSourceLoader

/**
 * Parameter names match on both sides, so a field added to QrCodeText must also be added here and
 * in the builder.
 */
public fun QrCodeText.toAsyncBuilder(): DataSourceLoader<QrCodeText> = QrCodeTextBuilder(
  activateSecondKeyCardTitle = activateSecondKeyCardTitle,
  activateKeyCardTitle = activateKeyCardTitle,
  activateKeyCardBody = activateKeyCardBody,
  keyCardButtonYes = keyCardButtonYes,
  keyCardButtonNo = keyCardButtonNo,
  mobileKeyButton = mobileKeyButton,
  orScanQrHeader = orScanQrHeader,
  scanQrTitle = scanQrTitle,
  noAppCheckInTitle = noAppCheckInTitle,
  noAppCheckInBody = noAppCheckInBody,
  scanQrBody = scanQrBody,
  closeButton = closeButton,
  snackBarTitle = snackBarTitle,
  snackBarSubtitle = snackBarSubtitle,
)
