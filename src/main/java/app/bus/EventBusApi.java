/*
 * Type that AppEventBus implements; it declares no members of its own.
 */
package app.bus;

public interface EventBusApi {
}
