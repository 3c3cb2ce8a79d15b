// Stands in for the DUILite (quavador) speech SDK's DUILiteConfig (the product's credentials).
package com.quavador;

public class DUILiteConfig {
    private final String apiKey;
    private final String productId;
    private final String productKey;
    private final String productSecret;

    public DUILiteConfig(String apiKey, String productId, String productKey, String productSecret) {
        this.apiKey = apiKey;
        this.productId = productId;
        this.productKey = productKey;
        this.productSecret = productSecret;
    }

    /** All four credentials are given. */
    public boolean isComplete() {
        for (String value : new String[]{apiKey, productId, productKey, productSecret}) {
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
