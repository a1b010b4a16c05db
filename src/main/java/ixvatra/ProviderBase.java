package ixvatra;

import java.util.Map;

import kotlin.text.Regex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A domain provider: the domain that serves each region, the host of each service, and the
 * patterns a meeting link and a host must match. A set domain wins over the region lookup;
 * serviceType and serviceName choose the product (meeting or webinar) whose names are used.
 */
public abstract class ProviderBase {
    @Nullable public String domain;
    @Nullable public ServiceType serviceType;
    @Nullable public String serviceName;

    @NonNull public abstract Map<String, String> regionDomains();

    @NonNull public abstract String domainFor(@Nullable String region);

    @NonNull public abstract String getProviderName();

    @NonNull public abstract Map<String, String> serviceHosts();

    @NonNull public abstract Regex urlPattern();

    @NonNull public abstract String productName();

    @NonNull public abstract Regex hostPattern();

    @NonNull public abstract Vendor getProvider();
}
