// Stand-in for the Cashfree payment gateway SDK's CFSession (the order a checkout is for), which
// can't be had here. Only the members the app calls.
package com.cashfree.pg.core.api;

public final class CFSession {
    /**
     * Only PRODUCTION is defined in this stub, while the SDK's enum also has SANDBOX.
     */
    public enum Environment { PRODUCTION }

    private final Environment environment;
    private final String orderToken;
    private final String orderId;

    private CFSession(Environment environment, String orderToken, String orderId) {
        this.environment = environment;
        this.orderToken = orderToken;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return orderToken;
    }

    public Environment getCFEnvironment() {
        return environment;
    }

    public static final class CFSessionBuilder {
        private Environment environment;
        private String orderToken;
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public CFSessionBuilder setOrderToken(String orderToken) {
            this.orderToken = orderToken;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * This stub's build never throws, while the SDK's build throws CFException when a required
         * value is missing.
         */
        public CFSession build() {
            return new CFSession(environment, orderToken, orderId);
        }
    }
}
