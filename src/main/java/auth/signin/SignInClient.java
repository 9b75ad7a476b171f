/*
 * Client contract for sign-in: connect and disconnect2, resolving an account with a force flag,
 * and sending a sign-in response.
 */
package auth.signin;

import com.google.android.gms.common.internal.m_2;

public interface SignInClient extends com.google.android.gms.common.api.a_2.f_2 {
    void connect();

    void disconnect2();

    void resolveAccount(m_2 accountAccessor, boolean force);

    void sendSignInResponse(com.google.android.gms.signin.internal.e_2 callback);
}
