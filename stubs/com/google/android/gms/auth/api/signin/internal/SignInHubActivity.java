/*
 * Stand-in for Play services' sign-in screen (play-services-auth's SignInHubActivity). It signs in
 * with the Google account on the device (the host's AccountManager, account type com.google; the
 * first one when there are several) and answers at once, as the screen does when that account is
 * picked; with no Google account it answers as a cancelled sign-in. The ID token it hands out is an
 * unsigned JWT that names the account, issued for the server client id the options ask for.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class SignInHubActivity extends Activity {
    private static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_ACCOUNT = "account";

    /** The intent that opens this screen for [options]. */
    public static Intent intent(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId())
                .putExtra(EXTRA_EMAIL, options.isEmailRequested());
    }

    /** The sign-in result this screen's answer holds. */
    public static GoogleSignInResult result(Intent data) {
        return new GoogleSignInResult(data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String email = accounts[0].name;
            // The account id in this stub is the e-mail's hash code read as an unsigned 32-bit
            // number, so one address always gives the same id, but it is not the Google account's
            // id.
            String id = Long.toString(email.hashCode() & 0xffffffffL);
            // The display name is the part of the address before the '@', or the whole name when
            // it has none, not the account's profile name.
            String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            String clientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
            boolean withEmail = getIntent().getBooleanExtra(EXTRA_EMAIL, false);
            String idToken = clientId == null ? null : idToken(clientId, id, withEmail ? email : null, name);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT,
                    new GoogleSignInAccount(id, idToken, withEmail ? email : null, name)));
        }
        finish();
    }

    private static String idToken(String audience, String subject, String email, String name) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", subject)
                    .put("name", name)
                    .put("iat", System.currentTimeMillis() / 1000);
            if (email != null) claims.put("email", email);
            return part(header) + "." + part(claims) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
