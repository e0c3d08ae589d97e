/*
 * Holds the fourteen raw strings of a QrCodeText and, on fetch, resolves each one through a
 * caller-supplied suspending function to build the finished QrCodeText. Nothing is cached, so
 * every fetch runs the source fourteen times again and may give different results if the source
 * changes. toString lists every input in declaration order.
 */
package app.checkin.qrcode

import app.async.DataSourceLoader

/**
 * Private properties still take part in the data-class equals and hashCode, so two builders
 * holding the same fourteen strings compare equal. In fetch, Kotlin evaluates the arguments in the
 * order written, so the source sees activateSecondKeyCardTitle first and snackBarSubtitle last. If
 * any source call throws, the later calls never run and fetch returns no QrCodeText.
 */
public data class QrCodeTextBuilder(
  private val activateSecondKeyCardTitle: String,
  private val activateKeyCardTitle: String,
  private val activateKeyCardBody: String,
  private val keyCardButtonYes: String,
  private val keyCardButtonNo: String,
  private val mobileKeyButton: String,
  private val orScanQrHeader: String,
  private val scanQrTitle: String,
  private val noAppCheckInTitle: String,
  private val noAppCheckInBody: String,
  private val scanQrBody: String,
  private val closeButton: String,
  private val snackBarTitle: String,
  private val snackBarSubtitle: String,
) : DataSourceLoader<QrCodeText> {
  // Each text is passed through the source in turn, one suspending call per field.
  override suspend fun fetch(source: suspend (String) -> String): QrCodeText = QrCodeText(
    activateSecondKeyCardTitle = source(activateSecondKeyCardTitle),
    activateKeyCardTitle = source(activateKeyCardTitle),
    activateKeyCardBody = source(activateKeyCardBody),
    keyCardButtonYes = source(keyCardButtonYes),
    keyCardButtonNo = source(keyCardButtonNo),
    mobileKeyButton = source(mobileKeyButton),
    orScanQrHeader = source(orScanQrHeader),
    scanQrTitle = source(scanQrTitle),
    noAppCheckInTitle = source(noAppCheckInTitle),
    noAppCheckInBody = source(noAppCheckInBody),
    scanQrBody = source(scanQrBody),
    closeButton = source(closeButton),
    snackBarTitle = source(snackBarTitle),
    snackBarSubtitle = source(snackBarSubtitle),
  )

  // The string form carries the generated class name rather than this class's name.
  override fun toString(): String =
    "Generated_comexampleapppresentationuicheckin_flowcreatekeyqrcodelsQrCodeText(activateSecondKeyCardTitle=" +
      activateSecondKeyCardTitle + ", activateKeyCardTitle=" + activateKeyCardTitle +
      ", activateKeyCardBody=" + activateKeyCardBody + ", keyCardButtonYes=" + keyCardButtonYes +
      ", keyCardButtonNo=" + keyCardButtonNo + ", mobileKeyButton=" + mobileKeyButton +
      ", orScanQrHeader=" + orScanQrHeader + ", scanQrTitle=" + scanQrTitle +
      ", noAppCheckInTitle=" + noAppCheckInTitle + ", noAppCheckInBody=" + noAppCheckInBody +
      ", scanQrBody=" + scanQrBody + ", closeButton=" + closeButton +
      ", snackBarTitle=" + snackBarTitle + ", snackBarSubtitle=" + snackBarSubtitle + ")"
}
