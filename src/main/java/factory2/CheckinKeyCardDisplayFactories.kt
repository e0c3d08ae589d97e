package factory2

import app.checkin.keycard.CheckinKeyCardDisplay

/**
 * One entry point for every key card screen state, with one injected factory per state. Each
 * method only delegates. Nothing is cached, so every call builds a new CheckinKeyCardDisplay and repeats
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
  suspend fun createBeforeLoadingDisplay(): CheckinKeyCardDisplay {
    return beforeLoadingDisplayFactory.create()
  }

  suspend fun createCheckinRetryErrorDisplay(): CheckinKeyCardDisplay {
    return checkinRetryErrorDisplayFactory.create()
  }

  suspend fun createGeneralErrorDisplay(): CheckinKeyCardDisplay {
    return generalErrorDisplayFactory.create()
  }

  suspend fun createKeyCardFinalErrorDisplay(): CheckinKeyCardDisplay {
    return keyCardFinalErrorDisplayFactory.create()
  }

  suspend fun createKeyCardRetryErrorDisplay(): CheckinKeyCardDisplay {
    return keyCardRetryErrorDisplayFactory.create()
  }

  suspend fun createLoadingCheckinDisplay(): CheckinKeyCardDisplay {
    return loadingCheckinDisplayFactory.create()
  }

  suspend fun createLoadingKeyCardDisplay(): CheckinKeyCardDisplay {
    return loadingKeyCardDisplayFactory.create()
  }

  suspend fun createNfcDisabledDisplay(): CheckinKeyCardDisplay {
    return nfcDisabledDisplayFactory.create()
  }

  suspend fun createScanRetryDisplay(): CheckinKeyCardDisplay {
    return scanRetryDisplayFactory.create()
  }

  suspend fun createScanningDisplay(): CheckinKeyCardDisplay {
    return scanningDisplayFactory.create()
  }

  suspend fun createSecondKeyCardFinalErrorDisplay(): CheckinKeyCardDisplay {
    return secondKeyCardFinalErrorDisplayFactory.create()
  }

  suspend fun createSecondKeyCardRetryErrorDisplay(): CheckinKeyCardDisplay {
    return secondKeyCardRetryErrorDisplayFactory.create()
  }

  /**
   * A linked card is confirmed on the success screen that the key-card-ready event opens, so until
   * that navigation the key card screen keeps showing the full-screen loading of the link.
   */
  suspend fun createSuccessDisplay(): CheckinKeyCardDisplay {
    return loadingKeyCardDisplayFactory.create()
  }
}
