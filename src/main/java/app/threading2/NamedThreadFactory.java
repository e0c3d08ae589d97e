/*
 * ThreadFactory that rejects a null name at construction and gives every thread it creates that
 * same name.
 */
package app.threading2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

  private final String name;
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  public NamedThreadFactory(@NonNull String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    this.name = name;
  }

  @NonNull
  @Override
  public final Thread newThread(@NonNull Runnable r) {
    // Wraps the task so it first sets thread priority 0, Android's default, and then runs.
    Runnable command = new ThreadPriorityRunnable(r, 0);
    Thread result = defaultFactory.newThread(command);
    result.setName(name);
    return result;
  }
}
