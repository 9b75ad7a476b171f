/*
 * Result converter that casts a pending-call result to b_2.a_2 and returns the Account from its
 * j().
 */
package com.google.android.gms.auth.h;

import com.google.android.gms.common.internal.t;

final class j_2 implements t.a_2 {

	j_2(c_2 client) {

	}

	@Override
	public final Object a(final com.google.android.gms.common.api.t result) {
		return ((b_2.a_2) result).j();
	}
}
