/*
 * Stand-in for play-services-auth-base's GoogleAuthException (not served here): the failure of a
 * token request. Called members only.
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
