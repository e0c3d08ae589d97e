package injection2;

import com.ralretia.app.dashboard_feature.service.content.SyncContentWorker;

import app.domain.content.GetServiceAnnouncement;
import app.domain.content.PreloadContent;

import app.logging2.LogWriter;

/**
 * Argument names differ from the fields they fill: cache goes to getServiceAnnouncement, sync goes to
 * syncContent and dispatcher goes to log.
 */
public final class SyncContentWorkerInjector {
  public static void injectCache(SyncContentWorker syncContentWorker,
      GetServiceAnnouncement cache) {
    syncContentWorker.getServiceAnnouncement = cache;
  }

  public static void injectDispatcher(SyncContentWorker syncContentWorker, LogWriter dispatcher) {
    syncContentWorker.log = dispatcher;
  }

  public static void injectSyncer(SyncContentWorker syncContentWorker, PreloadContent sync) {
    syncContentWorker.syncContent = sync;
  }
}
