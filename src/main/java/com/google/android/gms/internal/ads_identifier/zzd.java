/*
 * Client-side proxy for a remote Binder service: each call takes a request Parcel from the
 * inherited zza(), sends it with a transaction code (1 or 2) through zzb(), reads a single value
 * from the reply and recycles it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    @Override
    public final String zzc() throws RemoteException {
        Parcel data = zza();
        Parcel reply = zzb(1, data);
        String readString = reply.readString();
        // The value is read before recycling, because the reply must not be used afterwards.
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean zze(boolean flag) throws RemoteException {
        Parcel data = zza();
        // the service is always called with true, whatever the argument
        zzc.zza(data, true);
        Parcel reply = zzb(2, data);
        boolean result = zzc.zzb(reply);
        reply.recycle();
        return result;
    }

    public zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
