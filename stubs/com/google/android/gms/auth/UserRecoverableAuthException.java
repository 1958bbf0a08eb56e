/*
 * Stand-in for play-services-auth-base's UserRecoverableAuthException (not served here): a token
 * request the user can resolve through the intent (here: the consent screen). Called members only.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
