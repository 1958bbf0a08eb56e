package app.base.kit.security;

/**
 * Posted (sticky, on the EventBus) when the APK's signing certificate is not the app's own; the
 * plus MainActivity finishes when it receives it.
 */
public class SignatureFailureEvent {
}
