package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

/**
 * The region the app signs in for: its data centre, the extra sign-in parameters of the region and
 * a custom sign-in (register) url, empty when the data centre's own page is used.
 */
public class ZIAMRegionConfig {
    public ZIAMDC dc;
    public HashMap<String, String> params = new HashMap<>();
    public String url;

    public ZIAMRegionConfig(ZIAMDC dc, String url) {
        this.dc = dc;
        this.url = url;
    }
}
