package com.zoho.accounts.zohoaccounts;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SDK was set up with (IAMOAuth2SDK.init through the Builder): the client, the accounts
 * server's url, the redirect, the scopes the service asks for, the region it signs in for and the
 * sign-in pages of the data centres seen so far.
 */
public class IAMConfig {
    private static final IAMConfig instance = new IAMConfig();

    private String clientId;
    private String accountsUrl;
    private String redirectUri;
    private String serviceUrl;
    private String customBaseUrl;
    private String token;
    private boolean isAndroid = true;
    private boolean scopeSkipped;
    private boolean webSession;
    private ZIAMRegionConfig regionConfig;
    private final List<ZIAMLoginModel> loginModels = new ArrayList<>();

    private IAMConfig() {
    }

    public static IAMConfig getInstance() {
        return instance;
    }

    public String getClientId() {
        return clientId;
    }

    public String getAccountsUrl() {
        return accountsUrl;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    /** The scopes the service signs in for. */
    public String getServiceUrl() {
        return serviceUrl;
    }

    /** A base url that replaces the data centre's for the profile calls; null or empty when unset. */
    public String getCustomBaseUrl() {
        return customBaseUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isAndroid() {
        return isAndroid;
    }

    public boolean isScopeSkipped() {
        return scopeSkipped;
    }

    public boolean isWebSession() {
        return webSession;
    }

    /** The region set with the Builder, else the default data centre with no custom sign-in url. */
    public ZIAMRegionConfig getRegionConfig() {
        if (regionConfig == null) {
            return new ZIAMRegionConfig(ZIAMDC.getDefaultDc(), null);
        }
        return regionConfig;
    }

    public boolean isChina() {
        return ZIAMDC.getChinaDc().equals(getRegionConfig().dc);
    }

    public List<ZIAMLoginModel> getLoginModels() {
        return loginModels;
    }

    /** Sets the fields of the one IAMConfig. */
    public static class Builder {
        private static final Builder builder = new Builder();

        private Builder() {
        }

        public static Builder getInstance() {
            return builder;
        }

        public Builder setClientId(String clientId) {
            instance.clientId = clientId;
            return this;
        }

        public Builder setAccountsUrl(String accountsUrl) {
            instance.accountsUrl = accountsUrl;
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            instance.redirectUri = redirectUri;
            return this;
        }

        public Builder setServiceUrl(String serviceUrl) {
            instance.serviceUrl = serviceUrl;
            return this;
        }

        public Builder setCustomBaseUrl(String customBaseUrl) {
            instance.customBaseUrl = customBaseUrl;
            return this;
        }

        public Builder setToken(String token) {
            instance.token = token;
            return this;
        }

        public Builder setScopeSkipped(boolean scopeSkipped) {
            instance.scopeSkipped = scopeSkipped;
            return this;
        }

        public Builder setWebSession(boolean webSession) {
            instance.webSession = webSession;
            return this;
        }

        public Builder setRegionConfig(ZIAMRegionConfig regionConfig) {
            instance.regionConfig = regionConfig;
            return this;
        }

        /** The chosen sign-in page's data centre becomes the accounts url the SDK talks to. */
        public Builder setLoginModel(String baseUrl) {
            instance.accountsUrl = baseUrl;
            return this;
        }

        /** Keeps model as the sign-in page of its data centre, in place of an earlier one. */
        public Builder saveLoginModel(ZIAMLoginModel model) {
            for (int i = 0; i < instance.loginModels.size(); i++) {
                if (instance.loginModels.get(i).dc.getDomain().equals(model.dc.getDomain())) {
                    instance.loginModels.set(i, model);
                    return this;
                }
            }
            instance.loginModels.add(model);
            return this;
        }
    }
}
