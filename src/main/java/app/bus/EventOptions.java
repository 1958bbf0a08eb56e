/*
 * Options holder whose setter returns the same instance, so calls can chain.
 */
package app.bus;

public class EventOptions {

    public EventOptions setSticky(boolean sticky) {
        return this;
    }
}
