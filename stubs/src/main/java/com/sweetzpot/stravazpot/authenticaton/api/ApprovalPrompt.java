package com.sweetzpot.stravazpot.authenticaton.api;

/**
 * Stand-in for the training service's client library (com.sweetzpot.stravazpot, not served here):
 * whether the authorize page asks again for an app the athlete already approved.
 */
public enum ApprovalPrompt {
    /**
     * The library also has FORCE.
     */
    AUTO("auto");

    private final String value;

    ApprovalPrompt(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
