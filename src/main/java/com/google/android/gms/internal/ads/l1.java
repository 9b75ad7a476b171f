/*
 * Holds a view and two maps and offers three ways to turn them into a result, as overrides of o1.
 * b() has two paths. When the r1/b6.W6 flag is on, it loads a component through ej.a and calls its
 * F; otherwise it hands the same three values to the owner's g. c() passes them to a supplied v2,
 * and a() calls n1.access$4600 with the view's context and returns a new d5. All three read the
 * view, the first map and the second map in that order, and none of them changes the values.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.view.View;

import app.dynamic.lifecycle.ObjectWrapper;

import java.util.HashMap;

final class l1 extends o1 {
    private static short[] $ = {1375, 1360, 1349, 1368, 1351, 1364, 1390, 1360, 1365, 1390, 1351, 1368, 1364, 1350,
            1390, 1369, 1374, 1373, 1365, 1364, 1347, 1390, 1365, 1364, 1373, 1364, 1366, 1360, 1349, 1364, 8989, 8977,
            8979, 9040, 8985, 8977, 8977, 8985, 8978, 8987, 9040, 8991, 8976, 8986, 8972, 8977, 8983, 8986, 9040, 8985,
            8979, 8973, 9040, 8991, 8986, 8973, 9040, 9021, 8982, 8983, 8979, 8987, 8972, 8991, 9008, 8991, 8970, 8983,
            8968, 8987, 9023, 8986, 9000, 8983, 8987, 8969, 9014, 8977, 8978, 8986, 8987, 8972, 9018, 8987, 8978, 8987,
            8985, 8991, 8970, 8987, 9021, 8972, 8987, 8991, 8970, 8977, 8972, 9015, 8979, 8974, 8978, 1636, 1611, 1614,
            1602, 1609, 1619, 1638, 1623, 1614, 1637, 1621, 1608, 1612, 1602, 1621, 1545, 1604, 1621, 1602, 1606, 1619,
            1602, 1641, 1606, 1619, 1614, 1617, 1602, 1638, 1603, 1649, 1614, 1602, 1616, 1647, 1608, 1611, 1603, 1602,
            1621, 1635, 1602, 1611, 1602, 1600, 1606, 1619, 1602};
    /**
     * Owner whose g serves the unflagged path of b() and whose h is replaced when the flagged path
     * fails.
     */
    final n1 e;
    final View b;
    final HashMap c;
    /**
     * Passed after c in each of a(), b() and c(); swapping the two maps changes which argument
     * each reaches.
     */
    final HashMap d_4;

    @Override
    protected final Object a() {
        n1.access$4600(b.getContext(), $(0, 30, 1329));
        return new d5();
    }

    @Override
    public final Object b() throws RemoteException {
        // b6.a receives the context before the flag is read through r1.c().
        b6.a(b.getContext());
        if (r1.c().c(b6.W6)) {
            try {
                return i8.zze(((m8) ej.a(b.getContext(), $(30, 101, 9086), l8::zzb)).F(ObjectWrapper.wrap(b), ObjectWrapper.wrap(c), ObjectWrapper.wrap(d_4)));
            } catch (dj | RemoteException | NullPointerException e) {
                // On any of the three caught failures, a new rg built from the context overwrites
                // the owner's h. The exception goes to its b with a table string, and null is
                // returned instead of throwing.
                this.e.h = rg.c(b.getContext());
                this.e.h.b(e, $(101, 149, 1575));
                return null;
            }
        }
        return this.e.g.c(b, c, d_4);
    }

    @Override
    public final Object c(v2 remote) throws RemoteException {
        return remote.K0(ObjectWrapper.wrap(b), ObjectWrapper.wrap(c), ObjectWrapper.wrap(d_4));
    }

    // Decodes an XOR-masked string from the table.
    private static String $(int start, int end, int key) {
        // The slice is half-open, so $(0, 30, k) builds 30 chars from entries 0 to 29, each XORed
        // with the same key.
        int index = 0;
        char[] chars = new char[end - start];
        while (index < end - start) {
            chars[index] = (char) ($[start + index] ^ key);
            ++index;
        }
        return new String(chars);
    }

    l1(n1 owner, View view, HashMap firstMap, HashMap secondMap) {
        this.e = owner;
        this.b = view;
        this.c = firstMap;
        this.d_4 = secondMap;
    }
}
