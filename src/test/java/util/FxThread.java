/*
 * call queues a task with runLater and blocks the caller until the task finishes, then returns its
 * result.
 */
package util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;

/**
 * Runs test code on the JavaFX thread, starting the toolkit once for the whole test run.
 */
public class FxThread {
  static {
    Platform.startup(() -> {});
    // Keeps the toolkit running after test windows close.
    Platform.setImplicitExit(false);
  }

  public static <T> T call(Callable<T> task) throws Throwable {
    FutureTask<T> t = new FutureTask<>(task);
    Platform.runLater(t);
    try {
      return t.get();
    } catch (ExecutionException e) {
      // Rethrows the task's own exception, so assertion failures show unwrapped.
      throw e.getCause();
    }
  }
}
