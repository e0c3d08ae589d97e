/*
 * Static helpers that fill two fields of an already created SyncContentAlarmReceiver; the
 * dispatcher argument goes into log and the syncer argument goes into workManager.
 */
package injection2;

import com.ralretia.app.dashboard_feature.service.content.SyncContentAlarmReceiver;

import app.logging2.LogWriter;

import androidx.work.WorkManager;

public final class SyncContentAlarmReceiverInjector {
  public static void injectDispatcher(SyncContentAlarmReceiver syncContentAlarmReceiver,
      LogWriter dispatcher) {
    syncContentAlarmReceiver.log = dispatcher;
  }

  public static void injectSyncer(SyncContentAlarmReceiver syncContentAlarmReceiver,
      WorkManager syncer) {
    syncContentAlarmReceiver.workManager = syncer;
  }
}
