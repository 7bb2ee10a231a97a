/*
 * Supplies a value through AsynchronousMediaCodecAdapter.Factory. It chooses between that
 * factory's a and b methods by a mode fixed at construction, and passes the stored factoryId to
 * whichever one it chooses.
 */
package app.codec;

import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.common.base.Supplier;

public final class AsyncCodecSupplier implements Supplier {

    public final int mode;
    public final int factoryId;

    public AsyncCodecSupplier(int factoryId, int mode) {
        this.mode = mode;
        this.factoryId = factoryId;
    }

    @Override // com.google.common.base.Supplier
    public Object get() {
        // Mode 0 selects a; every other value, negative ones included, selects b.
        switch (mode) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.a(factoryId);
            default:
                return AsynchronousMediaCodecAdapter.Factory.b(factoryId);
        }
    }

}
