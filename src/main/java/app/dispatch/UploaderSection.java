/*
 * Binds an Uploader and a TransportContext to an int kind so the pair can be passed as a
 * SynchronizationGuard critical section that makes one of two Uploader calls.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Runs one of two {@link Uploader} critical sections for a transport context, selected by {@code kind}. */
public final class UploaderSection implements SynchronizationGuard.CriticalSection {
  public final int kind;

  public final Uploader uploader;
  public final TransportContext transportContext;

  public UploaderSection(Uploader uploader, TransportContext transportContext, int kind) {
    this.kind = kind;
    this.uploader = uploader;
    this.transportContext = transportContext;
  }

  @Override
  public final Object execute() {
    Uploader requirement;
    // Kind 0 calls Uploader.b and every other value calls Uploader.d, each with the same two
    // fields in the same order; the call's result is returned as is.
    switch (kind) {
      case 0:
        requirement = uploader;
        TransportContext transportContext1 = transportContext;
        return Uploader.b(requirement, transportContext1);
      default:
        requirement = uploader;
        TransportContext transportContext2 = transportContext;
        return Uploader.d(requirement, transportContext2);
    }
  }
}
