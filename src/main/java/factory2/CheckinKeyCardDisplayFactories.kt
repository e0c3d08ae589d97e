package factory2

import app.checkin.keycard.KeyCardDisplay

/**
 * One entry point for every key card screen state, with one injected factory per state. Each
 * method only delegates. Nothing is cached, so every call builds a new KeyCardDisplay and repeats
 * its translation lookups. The first and second key card errors use separate factories, so
 * changing one leaves the other as it is.
 */
class CheckinKeyCardDisplayFactories(
  private val scanningDisplayFactory: CheckinKeyCardScanningDisplayFactory,
  private val beforeLoadingDisplayFactory: CheckinKeyCardBeforeLoadingDisplayFactory,
  private val loadingKeyCardDisplayFactory: CheckinKeyCardKeycardLoadingDisplayFactory,
  private val loadingCheckinDisplayFactory: CheckinKeyCardCheckinLoadingDisplayFactory,
  private val nfcDisabledDisplayFactory: CheckinKeyCardNFCDisabledDisplayFactory,
  private val scanRetryDisplayFactory: CheckinKeyCardScanRetryDisplayFactory,
  private val generalErrorDisplayFactory: CheckinKeyCardGeneralErrorDisplayFactory,
  private val checkinRetryErrorDisplayFactory: CheckinKeyCardCheckinRetryErrorDisplayFactory,
  private val keyCardFinalErrorDisplayFactory: CheckinKeyCardKeyCardFinalErrorDisplayFactory,
  private val keyCardRetryErrorDisplayFactory: CheckinKeyCardKeyCardRetryErrorDisplayFactory,
  private val secondKeyCardFinalErrorDisplayFactory: CheckinKeyCardSecondKeyCardFinalErrorDisplayFactory,
  private val secondKeyCardRetryErrorDisplayFactory: CheckinKeyCardSecondKeyCardRetryErrorDisplayFactory
) {
  /**
   * All methods are suspend, so callers must be inside a coroutine.
   */
  suspend fun createBeforeLoadingDisplay(): KeyCardDisplay {
    return beforeLoadingDisplayFactory.create()
  }

  suspend fun createCheckinRetryErrorDisplay(): KeyCardDisplay {
    return checkinRetryErrorDisplayFactory.create()
  }

  suspend fun createGeneralErrorDisplay(): KeyCardDisplay {
    return generalErrorDisplayFactory.create()
  }

  suspend fun createKeyCardFinalErrorDisplay(): KeyCardDisplay {
    return keyCardFinalErrorDisplayFactory.create()
  }

  suspend fun createKeyCardRetryErrorDisplay(): KeyCardDisplay {
    return keyCardRetryErrorDisplayFactory.create()
  }

  suspend fun createLoadingCheckinDisplay(): KeyCardDisplay {
    return loadingCheckinDisplayFactory.create()
  }

  suspend fun createLoadingKeyCardDisplay(): KeyCardDisplay {
    return loadingKeyCardDisplayFactory.create()
  }

  suspend fun createNfcDisabledDisplay(): KeyCardDisplay {
    return nfcDisabledDisplayFactory.create()
  }

  suspend fun createScanRetryDisplay(): KeyCardDisplay {
    return scanRetryDisplayFactory.create()
  }

  suspend fun createScanningDisplay(): KeyCardDisplay {
    return scanningDisplayFactory.create()
  }

  suspend fun createSecondKeyCardFinalErrorDisplay(): KeyCardDisplay {
    return secondKeyCardFinalErrorDisplayFactory.create()
  }

  suspend fun createSecondKeyCardRetryErrorDisplay(): KeyCardDisplay {
    return secondKeyCardRetryErrorDisplayFactory.create()
  }
}
