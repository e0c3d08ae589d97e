package app.localnotifications.injection;

import com.ralretia.app.dashboard_feature.localnotifications.LocalNotificationReceiver;

import app.deeplink.tracking.DeeplinkEventTracker;

/**
 * Field injection for LocalNotificationReceiver, in the form of the other receivers' injectors:
 * the argument is written directly into the receiver's field.
 */
public final class LocalNotificationReceiverInjector {
  public static void injectDeeplinkTracker(LocalNotificationReceiver localNotificationReceiver,
      DeeplinkEventTracker deeplinkTracker) {
    localNotificationReceiver.deeplinkTracker = deeplinkTracker;
  }
}
