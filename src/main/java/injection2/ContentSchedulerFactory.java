/*
 * Provides a ContentSyncScheduler by taking a Context, AlarmManager, WorkManager and LogWriter
 * from its four providers and passing them to the scheduler's constructor. Nothing is cached, so
 * each get() asks every provider once and builds a new scheduler. Despite their names,
 * syncerProvider supplies the WorkManager and dispatcherProvider supplies the LogWriter.
 */
package injection2;

import android.app.AlarmManager;
import android.content.Context;

import com.ralretia.app.dashboard_feature.service.content.ContentSyncScheduler;

import app.logging2.LogWriter;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.work.WorkManager;

public final class ContentSchedulerFactory implements Factory<ContentSyncScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<WorkManager> syncerProvider;

  private final Provider<LogWriter> dispatcherProvider;

  public ContentSchedulerFactory(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<WorkManager> syncerProvider,
      Provider<LogWriter> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.syncerProvider = syncerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContentSyncScheduler get() {
    // Arguments are taken from the providers in the same order that the ContentSyncScheduler
    // constructor expects them.
    return newInstance(contextProvider.get(), alarmManagerProvider.get(), syncerProvider.get(), dispatcherProvider.get());
  }

  public static ContentSchedulerFactory create(Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<WorkManager> syncerProvider,
      Provider<LogWriter> dispatcherProvider) {
    return new ContentSchedulerFactory(contextProvider, alarmManagerProvider, syncerProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a scheduler without going through
   * providers.
   */
  public static ContentSyncScheduler newInstance(Context context, AlarmManager alarmManager,
      WorkManager syncer, LogWriter dispatcher) {
    return new ContentSyncScheduler(context, alarmManager, syncer, dispatcher);
  }
}
