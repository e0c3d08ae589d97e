package app.threading2;

/**
 * Wraps a task so its thread's priority is reset before the task starts.
 */
final class ThreadPriorityRunnable implements Runnable {

  private final Runnable runnable;
  private final int priority;

  public ThreadPriorityRunnable(Runnable runnable, int priority) {
    this.runnable = runnable;
    this.priority = priority;
  }

  @Override
  public final void run() {
    // Runs at the thread priority given to the constructor.
    android.os.Process.setThreadPriority(priority);
    runnable.run();
  }
}
