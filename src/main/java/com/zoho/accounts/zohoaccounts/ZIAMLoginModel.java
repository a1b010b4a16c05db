package com.zoho.accounts.zohoaccounts;

/**
 * A sign-in page of one data centre: the data centre, the page's url and its register url (null
 * when the data centre has none of its own).
 */
public class ZIAMLoginModel {
    public ZIAMDC dc;
    public String url;
    public String registerUrl;

    public ZIAMLoginModel(ZIAMDC dc, String url, String registerUrl) {
        this.dc = dc;
        this.url = url;
        this.registerUrl = registerUrl;
    }
}
