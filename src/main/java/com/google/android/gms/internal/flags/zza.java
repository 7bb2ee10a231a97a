/*
 * Keeps the IBinder passed in and returns it from asBinder(), so subclasses can act as IInterface
 * proxies over that binder.
 */
package com.google.android.gms.internal.flags;

import android.os.IBinder;
import android.os.IInterface;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    public zza(IBinder iBinder, String str) {
        this.zza = iBinder;
        // the descriptor is fixed, the argument is ignored
        this.zzb = "com.google.android.gms.flags.IFlagProvider";
    }

    @Override
    public final IBinder asBinder() {
        return this.zza;
    }
}
