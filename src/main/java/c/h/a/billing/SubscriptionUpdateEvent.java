package c.h.a.billing;

/**
 * A memberless event that BillingManager posts after SKU details or purchases change.
 */
public class SubscriptionUpdateEvent {
}
