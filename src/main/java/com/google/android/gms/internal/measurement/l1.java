/*
 * Remote interface with two calls: zzd returns an int, and zze sends two strings, a Bundle and a
 * long.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface l1
extends IInterface {
    public int zzd() throws RemoteException;

    public void zze(String first, String second, Bundle bundle, long value) throws RemoteException;
}
