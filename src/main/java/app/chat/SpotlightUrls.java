/*
 * Holds fixed usage-service endpoints in two pairs, one pair per host. Each pair has a complete
 * customer JSON resource and a base path ending in "/" that a customer-specific part is appended
 * to.
 */
package app.chat;

public class SpotlightUrls {

    public static final String spotlightCustomerUrl = "https://api.acme-usage.example/usage/v1/customer.json";
    public static final String spotlightCustomerBaseUrl = "https://api.acme-usage.example/usage/v1/customer/";
    public static final String localSpotlightCustomerUrl = "https://usage.acme-local.example/usage/v1/customer.json";
    public static final String localSpotlightCustomerBaseUrl = "https://usage.acme-local.example/usage/v1/customer/";

}
