package app.threading2;

/**
 * Wraps a task so its thread's priority is reset before the task starts.
 */
final class ThreadPriorityRunnable implements Runnable {

  private final Runnable runnable;

  public ThreadPriorityRunnable(Runnable runnable, int priority) {
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    // Always runs at the default thread priority.
    android.os.Process.setThreadPriority(0);
    runnable.run();
  }
}
