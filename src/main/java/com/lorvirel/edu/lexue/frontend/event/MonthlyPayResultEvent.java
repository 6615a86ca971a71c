package com.lorvirel.edu.lexue.frontend.event;

/**
 * Outcome of a monthly (auto-renew) payment, for the price and order tabs.
 */
public class MonthlyPayResultEvent {
    private final boolean isSucceed;

    public MonthlyPayResultEvent(boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
