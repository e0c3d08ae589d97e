package app.messaging.injection;

import com.ralretia.app.dashboard_feature.service.notifications.RalreTiaFirebaseMessagingReceiver;

import app.deeplink.DeepLinkResolver;
import app.deeplink.tracking.DeeplinkEventTracker;
import app.translate.Translate;

/**
 * Field injection for RalreTiaFirebaseMessagingReceiver, in the form of the other receivers'
 * injectors: each argument is written directly into one of the receiver's fields.
 */
public final class RalreTiaFirebaseMessagingReceiverInjector {
  public static void injectTranslate(RalreTiaFirebaseMessagingReceiver receiver, Translate translate) {
    receiver.translate = translate;
  }

  public static void injectDeepLinkResolver(RalreTiaFirebaseMessagingReceiver receiver,
      DeepLinkResolver deepLinkResolver) {
    receiver.deeplinkActionMapper = deepLinkResolver;
  }

  public static void injectDeeplinkTracker(RalreTiaFirebaseMessagingReceiver receiver,
      DeeplinkEventTracker deeplinkTracker) {
    receiver.deeplinkTracker = deeplinkTracker;
  }
}
