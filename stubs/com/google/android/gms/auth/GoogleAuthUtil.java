/*
 * Stand-in for play-services-auth-base's GoogleAuthUtil (not served here; Google sign-in is not
 * rebuilt), for google-api-client-android's GoogleAccountCredential. A token is issued only for a
 * Google account the device's AccountManager holds (type "com.google"; under Robolectric the
 * account a test adds) once the user has allowed the app on the consent screen: until then
 * getToken throws UserRecoverableAuthException with the consent intent, whose OK a test gives by
 * its own call authorize(account). The token is no real token: "stand-in." + the account name,
 * which the local server of stubs/backend reads to answer for that account. Called members only,
 * plus the test call.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    public static final String TOKEN_PREFIX = "stand-in.";

    private static final Set<String> authorized = new HashSet<>();

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        boolean known = false;
        for (Account account : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            known |= account.name.equals(accountName);
        }
        if (!known) {
            throw new GoogleAuthException("BadUsername");
        }
        synchronized (authorized) {
            if (!authorized.contains(accountName)) {
                throw new UserRecoverableAuthException("NeedPermission",
                        new Intent("com.google.android.gms.auth.CONSENT")
                                .putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName)
                                .putExtra("scope", scope));
            }
        }
        return TOKEN_PREFIX + accountName;
    }

    /** Google would forget a rejected token; the stand-in keeps none. */
    public static void clearToken(Context context, String token) {
    }

    /** A test's call: the user allows the app on the consent screen for this account. */
    public static void authorize(String accountName) {
        synchronized (authorized) {
            authorized.add(accountName);
        }
    }
}
