/*
 * Client for the API a_2.c that turns the deprecated b_2 calls into m_2 tasks. k is a c0, and each
 * method passes i() and its argument to k, then converts the pending result with t.b or t.c.
 */
package com.google.android.gms.auth.h;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.t;
import com.google.android.gms.internal.auth.c0;

import app.tasks.m_2;

public class c_2 extends com.google.android.gms.common.api.j_2<com.google.android.gms.common.api.a_2.d_2.d_3> {

	private final b_2 k;

	c_2(@NonNull final Context context) {
		super(context, com.google.android.gms.auth.h.a_2.c, null, com.google.android.gms.common.api.j_2.a_2.a);
		k = new c0();
	}

	c_2(@NonNull final Activity context) {
		super(context, com.google.android.gms.auth.h.a_2.c, null, com.google.android.gms.common.api.j_2.a_2.a);
		this.k = new c0();
	}

	/**
	 * j_2 pulls the Account out of the b_2.a_2 result, so the task yields an Account instead of
	 * the raw result.
	 */
	public m_2<Account> I(String name) {
		return t.b(this.k.a(i(), name), new j_2(this));
	}

	/**
	 * t.c produces a Void task, so only success or failure reaches the caller.
	 */
	public m_2<Void> J(Account account) {
		return t.c(this.k.b(i(), account));
	}

	public m_2<Void> K(boolean enabled) {
		return t.c(this.k.d(i(), enabled));
	}
}
