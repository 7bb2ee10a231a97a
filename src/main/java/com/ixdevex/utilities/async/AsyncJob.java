package com.ixdevex.utilities.async;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Help to execute and cancel an async task easily. This class help to exec
 * calculate an result value in background.
 * 
 * @param <R> Result Type
 * 
 */
public abstract class AsyncJob<R, Params> {

  /**
   * {@link Handler} to dispatch job to main thread.
   */
  private static Handler sHandler;

  /**
   * {@link FutureTask} that will execute the {@link #doInBackground}
   * method.
   */
  private final FutureTask<R> mFuture;
  
  /**
   * Parameters
   */
  private Params[] mParams;

  /**
   * Tag to store status
   */
  private volatile Status mStatus = Status.PENDING;
  
  /**
   * The async job has been cancelled ?
   */
  private final AtomicBoolean mCancelled = new AtomicBoolean();

  /**
   * Get and initialize the main thread {@link Handler}.
   * 
   * @return The main thread {@link Handler}.
   */
  private static Handler getMainHandler() {
    // Lazy creation under the class lock, so concurrent first calls share one main-thread Handler.
    synchronized (AsyncJob.class) {
      if (sHandler == null) {
        sHandler = new Handler(Looper.getMainLooper());
      }
      return sHandler;
    }
  }

  /**
  * Indicates the current status of the task. Each status will be set only once during the lifetime
  * of a task.
  */
  public enum Status {
    /**
     * Indicates that the task has not been executed yet.
     */
    PENDING,
    /**
     * Indicates that the task is running.
     */
    RUNNING,
    /**
     * Indicates that the background work has finished.
     */
    FINISHED,
  }
  
  /**
   * Create a new {@link AsyncJob}.
   */
  public AsyncJob() {
    // The completion is posted to the main thread, and the cancelled flag is read there. A cancel
    // that lands after the work finished, but before the post runs, still routes to onCancelled.
    mFuture = new FutureTaskCallback<R>(buildCallable(), new OnDoneListener<R>() {
      @Override
      public void onDone(final R result) {
        getMainHandler().post(new Runnable() {
          @Override
          public void run() {
            if (isCancelled()) {
              AsyncJob.this.onCancelled(result);
            } else {
              AsyncJob.this.onPostExecute(result);
            }
          }
        });
      }
    });
  }
  
  public static interface OnDoneListener<R> {

    void onDone(final R result);

  }

  public class FutureTaskCallback<T> extends FutureTask<T> {

    public OnDoneListener<T> mCallback;

    public FutureTaskCallback(final Callable<T> callable, final OnDoneListener<T> callback) {
      super(callable);
      mCallback = callback;
    };

    @Override
    public void done() {
      // done() runs on normal completion and on cancel alike, so FINISHED is set in every case.
      mStatus = Status.FINISHED;
      super.done();
      if (mCallback != null) {
        try {
          // get() throws when the future was cancelled, so the callback then receives null.
          mCallback.onDone(get());
        } catch (Exception e) {
          mCallback.onDone(null);
        } 
      }
    }
  };

  /**
   * Cancel the job. A running thread is never interrupted.
   * 
   * @param mayInterruptIfRunning
   *            Ignored.
   * @return true if cancelled, false otherwise.
   */
  public final boolean cancel(boolean mayInterruptIfRunning) {
    // The flag is set before cancelling the future so the posted callback sees it. cancel(false)
    // never interrupts a running doInBackground.
    mCancelled.set(true);
    return mFuture.cancel(false);
  }

  /**
   * Whether the job has been cancelled.
   * 
   * @return true if cancelled, false otherwise.
   */
  public final boolean isCancelled() {
    return mCancelled.get();
  }

  /**
   * Execute the job in a worker thread with the given {@link Executor}.
   * 
   * <p>
   * If the job is already running nothing is done actually.
   * </p>
   * 
   * @param exec
   *          The {@link Executor} on which the job will be done.
   * @return This instance to call {@link #cancel(boolean)} if needed.
   */
  public AsyncJob<R, Params> executeOnExecutor(final Executor exec, Params... params) {
    // Only a job that is still PENDING and not done or cancelled is started. Later calls return
    // without doing anything.
    if (!mFuture.isDone() && !mFuture.isCancelled() && mStatus == Status.PENDING) {
      getMainHandler().post(new Runnable() {
        @Override
        public void run() {
          AsyncJob.this.onPreExecute();
        }
      });
      this.mParams = params;
      exec.execute(mFuture);
    }
    return this;
  }
  
  /**
   * Build the {@link Callable} that will execute the job.
   * 
   * @return The built {@link Callable}.
   */
  private Callable<R> buildCallable() {
    return new Callable<R>() {
      @Override
      public R call() {
        R result = null;
        try {
          // Run the job at background priority.
          android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

          // RUNNING is set only when a worker thread picks the job up, not at submission.
          mStatus = Status.RUNNING;
          result = AsyncJob.this.doInBackground(mParams);
          Binder.flushPendingCommands();
        } catch (Throwable tr) {
          // Any Throwable from doInBackground is swallowed and turned into a cancellation, so
          // onCancelled(null) is delivered instead of an exception.
          mCancelled.set(true);
        }
        return result;
      }
    };
  }

  /**
   * This method can be invoked from {@link #doInBackground} to publish
   * updates on the UI thread while exec is still running. If this method is
   * called, {@link #onProgressUpdate(int)} will be called on the UI thread.
   */
  public void publishProgress(final int progress) {
    // Each call posts its own message, so updates reach onProgressUpdate on the main thread in
    // call order.
    getMainHandler().post(new Runnable() {
      @Override
      public void run() {
        AsyncJob.this.onProgressUpdate(progress);
      }
    });
  }
  

  /**
   * Runs on the UI thread after {@link #doInBackground} has finished. The
   * result of the AsyncTask is passed as a parameter to this step. The default
   * implementation does nothing.
   */
  @MainThread
  public void onPostExecute(R result) {

  }

  /**
   * Runs on the UI thread after {@link #doInBackground} has been cancelled.
   */
  public void onCancelled(R result) {
  }

  /**
   * Runs on the UI thread before {@link #doInBackground}. The default
   * implementation does nothing.
   */
  @MainThread
  public void onPreExecute() {
  }

  /**
   * Runs on the UI thread after {@link #publishProgress(int)} is invoked.
   * The default implementation does nothing.
   */
  @MainThread
  public void onProgressUpdate(int progress) {
  }

  /**
   * Override this method to perform a computation on a background thread. The
   * thread priority is set to background priority.
   * 
   * @return The result of applying the process in background.
   */
  @WorkerThread
  public abstract R doInBackground(Params... params);
}
