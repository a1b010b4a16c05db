/*
 * Builds the endpoint URLs and query parameters the sign-in SDK sends to the accounts server, plus
 * the device-info payloads attached to some of them. Most methods join a base URL with a fixed
 * path and pass a map of parameters to appendParams, which is the shared step that encodes and
 * attaches query values. Base URLs come from the caller, the signed-in user's accounts URL, the
 * global IAMConfig singleton, string-array resources or stored preferences. getLoginUrl and
 * getAuthUrlForBase chain together: the login URL embeds a full OAuth authorization URL, whose
 * parameters come from buildAuthParams, as its serviceurl value.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.accounts.zohoaccounts.constants.PhotoSize;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper methods for creating URL
 */
class URLUtils {

    public URLUtils() {}

    /**
     * Picks a region key, then lets the SDK map that base onto the user's own URL. A configured
     * China data centre wins over the user's URL, so the "local" entry is chosen only outside
     * China. Outside China, data must have a non-null accounts URL, since contains is called on
     * it.
     */
    public static String getUserRegionAuthUrl(Context context, UserData data, Map<String, String> params) {
        String url = getRegionBaseUrl(context, "default");

        ZIAMDC ziamdc = IAMConfig.getInstance().getRegionConfig().dc;
        if (ziamdc == ZIAMDC.Companion.getChinaDc()) {
            url = getRegionBaseUrl(context, "china");
        } else if (data.getAccountsUrl().contains("localzoho")) {
            url = getRegionBaseUrl(context, "local");
        }

        Uri appUrl = Uri.parse(url);
        String userAppUrl = IAMOAuth2SDK.getInstance(context).resolveUserUrl(data, appUrl.toString());

        Uri uri = Uri.parse(userAppUrl);
        return appendParams(uri, params).toString();
    }

    /**
     * The two resource arrays are treated as parallel: the base URL sits at the same index as its
     * region name. If the key is not found, the loop still runs to the end, so count stops at the
     * last index and the last base URL is returned. For three names, a miss gives index 2.
     */
    public static String getRegionBaseUrl(Context context, String baseUrlKey) {
        String[] regionNameArr = context.getResources().getStringArray(R.array.l);
        String[] regionBaseUrlArr = context.getResources().getStringArray(R.array.k);
        int count = -1;
        for (String regionName : regionNameArr) {
            ++count;
            if (baseUrlKey.equals(regionName)) {
                break;
            }
        }
        return regionBaseUrlArr[count];
    }

    public static String getNonceUrl(String accountsbaseURL) {
        return accountsbaseURL + "/oauth/v2/mobile/nonce";
    }

    public static String getRemoteJwtUrl(String accountsbaseURL) {
        return Uri.parse(accountsbaseURL+"/oauth/v2/mobile/getremotejwt").toString();
    }

    public static String getNativeInitUrl(String customCheckURL) {
        return Uri.parse(customCheckURL+"/oauth/v2/native/init").toString();
    }

    public static String getVerifyPromptUrl(String accountsbaseURL, String incToken) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("inc_token", incToken);

        return appendParams(Uri.parse(accountsbaseURL+"/oauth/mobile/verify/prompt"), hashMap).toString();
    }

    public URLUtils createInstance() {
        return new URLUtils();
    }

    public static String getVerifyIntegrityUrl(String accountsbaseURL){
        return accountsbaseURL + "/oauth/v2/mobile/verifyintegrity";
    }

    public static String getServerInfoUrl(String customCheckURL){
        return Uri.parse(customCheckURL+ "/oauth/serverinfo").toString();
    }
    public static String getIntrospectUrl(Context context, UserData currentUser){
        return getUserBaseUrl(context, currentUser) + "/oauth/v2/introspect";
    }

    public static String getReloginAction() {
        return "relogin";
    }

    public static String getAddEmailAction() {
        return "addemail";
    }


    public static String getCloseAccountAction() {
        return "closeaccount";
    }

    /**
     * Order matters because the checks are substring tests: the local marker is tested first, then
     * "cn", so a URL containing both selects index 1. Anything else falls back to index 0 of the
     * resource array.
     */
    public static String getDataCenterBaseUrl(Context context, UserData currentUser){
        String[] regionBaseUrlArr = context.getResources().getStringArray(R.array.n);
        String userAccountsURL = currentUser.getAccountsUrl();
        if(userAccountsURL.contains("localzoho")){
            return regionBaseUrlArr[1];
        }else if(userAccountsURL.contains("cn")) {
            return regionBaseUrlArr[2];
        }
        return regionBaseUrlArr[0];
    }

    /**
     * A non-empty custom base URL is used as is and gets no "include" parameter. Otherwise the
     * data-centre base is adapted to the user, and the request asks for emails, locale and photo
     * in the same response.
     */
    public static String getUserProfileUrl(Context context, UserData currentUser) {
        String baseUrl = IAMConfig.getInstance().getCustomBaseUrl();
        if(baseUrl != null && !baseUrl.isEmpty()){
            return baseUrl.concat("/api/v1/user/self/profile");
        }else {
            Uri appUrl = Uri.parse(getDataCenterBaseUrl(context, currentUser));
            String userAppUrl = IAMOAuth2SDK.getInstance(context).resolveUserUrl(currentUser, appUrl + "/api/v1/user/self/profile");
            HashMap<String, String> params = new HashMap<>();
            params.put("include", "emails,locale,photo");
            Uri uri = Uri.parse(userAppUrl);
            return appendParams(uri, params).toString();
        }
    }

    public static String getUserPhotoUrl(Context context, UserData currentUser) {
        String baseUrl = IAMConfig.getInstance().getCustomBaseUrl();
        if(baseUrl != null && !baseUrl.isEmpty()){
            return baseUrl.concat("/api/v1/user/self/photo");
        }else {
            Uri appUrl = Uri.parse(getDataCenterBaseUrl(context, currentUser));
            return IAMOAuth2SDK.getInstance(context).resolveUserUrl(currentUser, appUrl + "/api/v1/user/self/photo");
        }
    }

    /**
     * A null photoSize leaves the constraint empty, so the plain photo URL is produced. Each
     * constraint already starts with "?", which is why it is glued onto the path as text rather
     * than passed through appendParams. For example, THUMB yields
     * ".../api/v1/user/self/photo?photo_size=thumb".
     */
    public static String getUserPhotoUrlForSize(Context context, @Nullable PhotoSize photoSize, UserData currentUser) {
        String photoConstraint = "";
        if (photoSize != null) {
            switch (photoSize) {
                case ORIGINAL:
                    photoConstraint = "?photo_size=original";
                    break;
                case STAMP:
                    photoConstraint = "?photo_size=stamp";
                    break;
                case THUMB:
                    photoConstraint = "?photo_size=thumb";
                    break;
                case MEDIUM:
                    photoConstraint = "?photo_size=medium";
                    break;
                case NORMAL:
                    photoConstraint = "?photo_size=normal";
                    break;
            }
        }
        String baseUrl = IAMConfig.getInstance().getCustomBaseUrl();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            return baseUrl + "/api/v1/user/self/photo" + photoConstraint;
        } else {
            Uri appUrl = Uri.parse(getDataCenterBaseUrl(context, currentUser));
            return IAMOAuth2SDK.getInstance(context).resolveUserUrl(currentUser, appUrl + "/api/v1/user/self/photo" + photoConstraint);
        }
    }


    public static String getInactiveTokenUrl(String accountsbaseURL, String handshakeId){
        HashMap<String, String> params = new HashMap<>();
        params.put("handshakeId", handshakeId);
        return appendParams(Uri.parse(accountsbaseURL+"/oauth/v2/internal/inactive/token"), params).toString();
    }

    public static String getInactiveTokenMobileUrl(String accountsbaseURL, String incToken){
        HashMap<String, String> params = new HashMap<>();
        params.put("inc_token", incToken);
        params.put("redirect_uri", IAMConfig.getInstance().getRedirectUri());
        return appendParams(Uri.parse(accountsbaseURL+"/oauth/v2/mobile/inactive/token"), params).toString();
    }
    public static String getHandshakeIdUrl(String accountsbaseURL){
        return Uri.parse(accountsbaseURL+ "/oauth/inactivetoken/handshakeId").toString();
    }

    public static String getUnconfirmedUrl(Context context, String accountsbaseURL, String uncToken){
        HashMap<String, String> params = new HashMap<>();
        params.put("unc_token", uncToken);
        String redirectUri = IAMConfig.getInstance().getRedirectUri();
        params.put("redirect_uri", redirectUri);
        Uri uri = Uri.parse(accountsbaseURL+"/oauth/v2/mobile/unconfirmed");
        return appendParams(uri, params).toString();
    }

    public static String getUserInfoUrl(String accountBaseURL){
        return Uri.parse(accountBaseURL+"/oauth/user/info").toString();
    }

    public static String getRemoteLoginKeyUrl(String  accountsbaseURL){
        return Uri.parse(accountsbaseURL+"/oauth/v2/mobile/internal/getremoteloginkey").toString();
    }

    public static String getRevokeTokenUrl(String accountsbaseURL){
        return Uri.parse(accountsbaseURL+"/oauth/v2/token/revoke").toString();
    }

    /**
     * action_id is added only when requestAction is non-null. endUrl is appended after
     * "/account/v1/" as raw text, so it can carry a sub-path.
     */
    public static String getAccountActionUrl(String accountsbaseURL, String authToken, String requestAction, String endUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("temp_token", authToken);
        if (requestAction != null) {
            params.put("action_id", requestAction);
        }
        return appendParams(Uri.parse(accountsbaseURL + "/account/v1/" + endUrl), params).toString();
    }

    /**
     * deviceType and appid are fixed values and are always sent alongside the caller's token.
     */
    public static String getDeviceVerifyUrl(String base64FcmToken, String accountsbaseURL){
        HashMap<String, String> params = new HashMap<>();
        params.put("device_verify_token", base64FcmToken);
        params.put("deviceType", "1");
        params.put("appid", "prd");
        return appendParams(Uri.parse(accountsbaseURL+"/oauth/mobileapp/verify"), params).toString();
    }

    public static String getWebSessionUrl(String accountsBaseURL, String tempToken){
        HashMap<String, String> params = new HashMap<>();
        params.put("temp_token", tempToken);
        return appendParams(Uri.parse(accountsBaseURL+"/account/v1/websession"), params).toString();
    }

    /**
     * The caller's params are merged last, so a key such as temp_token or action_id in params
     * overrides the value set here. params must be non-null because putAll is called on it without
     * a check.
     */
    public static String getAccountActionUrlWithParams(String accountsbaseURL, String authToken, String requestAction, String endUrl, HashMap<String, String> params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("temp_token", authToken);
        if (requestAction != null) {
            hashMap.put("action_id", requestAction);
        }
        hashMap.putAll(params);
        return appendParams(Uri.parse(accountsbaseURL + "/account/v1/" + endUrl), hashMap).toString();
    }

    public static String getSsoKitProfileUrl(String  accountsBaseURL){
        return Uri.parse(accountsBaseURL+"/ssokit/v1/user/self/profile").toString();
    }

    public static String getSsoKitUrl(String accountsbaseURL, String authToken, String endUrl) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("temp_token", authToken);
        return appendParams(Uri.parse(accountsbaseURL+"/ssokit/"+endUrl), hashMap).toString();
    }

    /**
     * Unlike the account variant, a null params map is tolerated here and just leaves temp_token
     * as the only query value.
     */
    public static String getSsoKitUrlWithParams(String accountsbaseURL, String authToken, String endUrl, HashMap<String, String> params) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("temp_token", authToken);

        if (params != null)
            hashMap.putAll(params);

        return appendParams(Uri.parse(accountsbaseURL+"/ssokit/"+endUrl), hashMap).toString();
    }

    public static String getAddEmailUrl(String accountsbaseURL, String tempToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("temp_token", tempToken);
        return appendParams(Uri.parse(accountsbaseURL + "/ssokit/addemail"), params).toString();
    }

    public static String getSsoKitTokenUrl(String  accountsbaseURL){
        return Uri.parse(accountsbaseURL+"/api/v1/ssokit/token").toString();
    }

    public static String getDefaultNativeInitUrl(){
        return Uri.parse(IAMConfig.getInstance().getAccountsUrl()+"/oauth/v2/native/init").toString();
    }

    public static String getMobileVerifyUrl(String accountsbaseURL){
        return Uri.parse(accountsbaseURL+"/oauth/mobile/verify").toString();
    }

    public static String getAddExtraScopesUrl(String accountsbaseURL){
        return Uri.parse(accountsbaseURL+"/oauth/v2/mobile/addextrascopes").toString();
    }

    public static String getDeviceModifyUrl(Context context, UserData currentUser, HashMap<String, String> params) {
        return appendParams(Uri.parse(getUserBaseUrl(context, currentUser) + "/oauth/device/modify?"), params).toString();
    }

    /**
     * Shared by nearly every builder here. Entries whose key or value is null are skipped
     * silently, so optional values can be put in maps unchecked. appendQueryParameter
     * percent-encodes each value. Because the maps are usually HashMaps, the order of the query
     * parameters is not fixed.
     */
    public static Uri appendParams(Uri source, Map<String, String> params) {
        Uri.Builder builder = source.buildUpon();
        for (String key : params.keySet()) {
            if(key != null && (params.get(key) != null))
                builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build();
    }

    public static String getIdpLoginUrl(String provider){
        Uri uri = Uri.parse(IAMConfig.getInstance().getAccountsUrl()+"/accounts/fsr?provider=" + provider);
        return uri.toString();
    }

    public static String getChinaAwareUrl(String customCheckURL, String registerUrl) {
        if(registerUrl != null){
            if(IAMConfig.getInstance().isChina()){
                return registerUrl;
            }
        } else {
            try {
                URL defaultUrl = new URL(customCheckURL);
                String domain = defaultUrl.getHost().concat(".cn");
                URL newUrl = new URL(defaultUrl.getProtocol(), domain, defaultUrl.getFile());
                if(IAMConfig.getInstance().isChina()){
                    return newUrl.toString();
                }
            } catch (MalformedURLException ex) {
                LogUtil.logError(ex);
            }
        }
        return customCheckURL;
    }

    public static String getZappsPushStatusUrl(Context context, UserData currentUser, String sessiontToken, HashMap<String, String> params) {
        return appendParams(Uri.parse(getUserBaseUrl(context, currentUser) + "/api/v1/account/self/user/self/zappspushstatus/" + sessiontToken + "?"), params).toString();
    }

    /**
     * The China-specific stored parameters take precedence whenever that preference exists.
     * Otherwise the general login parameters are parsed.
     */
    public static HashMap<String, String> getLoginParams(Context context) {
        HashMap<String, String> params;

        if(PreferenceHelper.getString(context, "cn_login_params") != null) {
            params = Util.parseParams(PreferenceHelper.getString(context, "cn_login_params"));
        } else {
            params = Util.parseParams(PreferenceHelper.getString(context, "login_params"));
        }
        return params;
    }

    public static HashMap<String, String> getConfigParams(Context context) {
        return IAMConfig.getInstance().getRegionConfig().params;
    }

    /**
     * Caller params are copied first, so IAM_CID, serviceurl and is_android overwrite any caller
     * values with the same keys. idpEnabled is unboxed and must not be null. The embedded service
     * URL always has a query, because buildAuthParams always sets response_type, so appending
     * "&forcelogout=true" as text yields a valid extra parameter.
     */
    public static String getLoginUrl(Context context, Map<String, String> params, Boolean idpEnabled) {
        HashMap<String, String> iamParams = new HashMap<>();
        if(params != null){
            iamParams.putAll(params);
        }
        iamParams.put("IAM_CID", IAMConfig.getInstance().getClientId());

        HashMap<String, String> hashMap = null;
        if(Util.isNewApp(context)){
            hashMap = new HashMap<>();
            hashMap.put("is_new_app", "true");
        }

        // hashMap stays null for apps that are not new, so buildAuthParams adds no extra
        // parameters in that case.
        iamParams.put("serviceurl", getAuthUrlForBase(context, IAMConfig.getInstance().getServiceUrl(), hashMap, null) + "&forcelogout=true");
        if (IAMConfig.getInstance().isAndroid()) {
            iamParams.put("is_android", "true");
        }
        // There are three sources for the login URL, tried in turn: a stored identity-provider
        // URL, a configured region URL, and otherwise the register page of the region's data
        // centre.
        if (idpEnabled) {
            String idpLoginUrl = PreferenceHelper.getString(context, "idp_login_url");
            Uri loginUri = Uri.parse(idpLoginUrl);
            return appendParams(loginUri, iamParams).toString();
        } else {
            String customRegisterUrl = IAMConfig.getInstance().getRegionConfig().url;
            if(customRegisterUrl != null && !customRegisterUrl.isEmpty()){
               return appendParams(Uri.parse(IAMConfig.getInstance().getRegionConfig().url), iamParams).toString();
            } else {
                iamParams.put("servicename", "aaaserver");
                // This branch has side effects: it resolves a login model for the built URL and
                // stores both its base URL and the model in the config builder before returning.
                ZIAMLoginModel model = getLoginModel(appendParams(Uri.parse(IAMConfig.getInstance().getRegionConfig().dc.getBaseUrl() + "/register"), iamParams).toString());
                String loginUrl = model.url;
                IAMConfig.Builder.getInstance().setLoginModel(model.dc.getBaseUrl());
                IAMConfig.Builder.getInstance().saveLoginModel(model);
                return loginUrl;
            }
        }
    }

    /**
     * Returns the stored model whose domain equals the default data centre's domain, overwriting
     * that model's url field in place. If no stored model matches, a new model for the default
     * data centre is returned, so the result is never null.
     */
    @NonNull
    public static ZIAMLoginModel getLoginModel(String url) {
        ZIAMLoginModel ziamLoginModel = null;
        for(ZIAMLoginModel model: IAMConfig.getInstance().getLoginModels()) {
            if(ZIAMDC.Companion.getDefaultDc().getDomain().equals(model.dc.getDomain())){
                ziamLoginModel = model;
                ziamLoginModel.url = url;
                break;
            }
        }
        if(ziamLoginModel != null)
            return ziamLoginModel;
        return new ZIAMLoginModel(ZIAMDC.Companion.getDefaultDc(), url, null);
    }

    public static String getAuthUrl(Context context, String scopes, Map<String, String> params) {
        return getAuthUrlForBase(context, scopes, params, null);
    }

    /**
     * A null base falls back to the configured accounts URL. Both branches use the same path and
     * the same parameter map.
     */
    public static String getAuthUrlForBase(Context context, String scopes, Map<String, String> params, String base) {
        HashMap<String, String> paramsMap = buildAuthParams(context, scopes, params);
        if(base == null) {
            return appendParams(Uri.parse(IAMConfig.getInstance().getAccountsUrl() + "/oauth/v2/mobile/auth"), paramsMap).toString();
        }
        else {
            return appendParams(Uri.parse(base + "/oauth/v2/mobile/auth"), paramsMap).toString();
        }
    }

    /**
     * Defaults go in first and caller params are merged last, so a caller can override any of
     * them. For example, passing response_type=token replaces "code". scope is left out when the
     * config skips scopes. token is added only when the config holds one. Null values, such as a
     * missing public key, are later dropped by appendParams.
     */
    public static HashMap<String, String> buildAuthParams(Context context, String scopes, Map<String, String> params) {
        HashMap<String, String> paramsMap = new HashMap<>();
        if(!IAMConfig.getInstance().isScopeSkipped())
            paramsMap.put("scope", scopes);
        paramsMap.put("client_id", IAMConfig.getInstance().getClientId());
        paramsMap.put("redirect_uri", IAMConfig.getInstance().getRedirectUri());
        paramsMap.put("response_type", "code");
        paramsMap.put("ss_id", PreferenceHelper.getSecureString(context, "publickey"));
        paramsMap.put("access_type", "offline");
        if (IAMConfig.getInstance().getToken() != null) {
            paramsMap.put("token", Util.generateToken(true));
        }

        paramsMap.put("verify_app", getEncryptedDeviceInfo(context));
        if (IAMConfig.getInstance().isAndroid()) {
            paramsMap.put("is_android", "true");
        }

        if(params != null && !params.isEmpty()) {
            paramsMap.putAll(params);
        }
        return paramsMap;
    }

    /**
     * The JSON is encrypted as a whole and sent as verify_app. deviceName is the model
     * concatenated directly with the brand, so model "X1" and brand "acme" give "X1acme". The
     * timestamp makes each call's payload differ. Any exception, including from encryption, is
     * logged and turns into a null result, which appendParams then leaves out.
     */
    public static String getEncryptedDeviceInfo(Context context){
        try {
            String deviceModel = Build.MODEL;
            String deviceName = Build.BRAND;
            String appName = context.getPackageName();
            deviceName = deviceModel+deviceName;

            JSONObject object = new JSONObject();

            try {
                object.put("deviceModel", deviceModel);
                object.put("packageName", appName);
                object.put("deviceName", deviceName);
                object.put("timestamp", System.currentTimeMillis());
                // The device ID is read once for the null check and again for the value.
                if(DeviceIDHelper.getDeviceID(context) != null) {
                    object.put("deviceId", DeviceIDHelper.getDeviceID(context));
                }
            } catch (JSONException ex) {
                LogUtil.logError(ex, context);
            }
            return CryptoUtil.encrypt(object.toString().getBytes());
        } catch (Exception ex) {
            LogUtil.logError(ex);
        }
        return null;
    }

    /**
     * Plain JSON, not encrypted, with the app and SDK versions. The package lookup runs before any
     * put, so if it throws NameNotFoundException the error is logged and the method returns "{}".
     */
    public static String getDeviceInfo(Context context){

        String deviceModel = Build.MODEL;
        String deviceName = Build.BRAND;
        deviceName = deviceModel + deviceName;

        JSONObject object = new JSONObject();
        try {
            String version_name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            object.put("deviceModel", deviceModel);
            object.put("deviceName", deviceName);
            object.put("app_version", version_name);
            object.put("ssokit_version", "6.4.7-beta2");
            if(DeviceIDHelper.getDeviceID(context) != null) {
                object.put("deviceId", DeviceIDHelper.getDeviceID(context));
            }
        } catch (JSONException ex) {
            LogUtil.logError(ex, context);
        } catch (PackageManager.NameNotFoundException ex) {
            LogUtil.logError(ex, context);
        }
        return object.toString();
    }

    /**
     * getIdentifier returns 0 when no string resource with that name exists in the app's package.
     * The result is then null instead of an exception.
     */
    public static String getServerUrlResource(Context context){
        String iamServerUrl = null;
        int serverUrlId = context.getResources().getIdentifier("iam_server_url", "string", context.getPackageName());
        if(serverUrlId != 0)
            iamServerUrl = context.getResources().getString(serverUrlId);
        return iamServerUrl;
    }

    /**
     * The user's stored accounts URL takes precedence. Without a user, or without that URL, the
     * configured accounts URL is resolved by the SDK instead.
     */
    public static String getUserBaseUrl(Context context, @Nullable UserData currentUser){
        if (currentUser != null && currentUser.getAccountsUrl() != null) {
            return currentUser.getAccountsUrl();
        }
        return IAMOAuth2SDK.getInstance(context).resolveUrl(IAMConfig.getInstance().getAccountsUrl());
    }

    public static String getTokenUrl(String accountsbaseURL){
        return Uri.parse(accountsbaseURL+"/oauth/v2/token").toString();
    }

    public static String getMobileAuthUrl(){
        return Uri.parse(IAMConfig.getInstance().getAccountsUrl()+"/oauth/v2/mobile/auth").toString();
    }

    public static String getMobileAuthUrlWithParams(HashMap<String, String> params) {
        return appendParams(Uri.parse(IAMConfig.getInstance().getAccountsUrl()+ "/oauth/v2/mobile/auth"), params).toString();
    }

    /**
     * The resource must exist: a missing name gives id 0, and getString throws
     * Resources.NotFoundException for it.
     */
    public static String getRedirectUrl(Context context) {
        int resId = context.getResources().getIdentifier("redir_url", "string", context.getPackageName());
        return context.getResources().getString(resId);
    }
}
