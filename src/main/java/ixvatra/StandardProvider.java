package ixvatra;

import lang.Pair2;

import java.util.Map;

import kotlin.collections.MapsKt;

import text.DelimiterSplitter;
import text.DeviceInfoMapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StandardProvider extends ProviderBase {
    @NonNull public static final StandardProvider INSTANCE;
    @NonNull public static final String providerName;
    @NonNull public static final Vendor provider;
    /**
     * Declared as a constant but not read anywhere in this class.
     */
    public static final int CACHE_SIZE = 8;

    public StandardProvider() {
        super();
    }

    @Override
    @NonNull
    public Map<String, String> regionDomains() {
        return MapsKt.mapOf(
            new Pair2<>("10", "nimbus-com.example"),
            new Pair2<>("12", "nimbus-eu.example"),
            new Pair2<>("13", "nimbus-in.example"),
            new Pair2<>("14", "nimbus-com-au.example"),
            new Pair2<>("15", "nimbus-com-cn.example"),
            new Pair2<>("16", "nimbus-jp.example"),
            new Pair2<>("17", "nimbuscloud-ca.example"),
            new Pair2<>("19", "nimbus-sa.example"),
            new Pair2<>("20", "nimbus-ae.example"),
            new Pair2<>("21", "nimbus-sg.example"),
            new Pair2<>("22", "nimbushq-in.example"),
            new Pair2<>("23", "nimbus-uk.example")
        );
    }

    @Override
    @NonNull
    public String domainFor(@Nullable String region) {
        // A preset domain wins over any region lookup, so the region is ignored whenever domain is
        // set.
        String domain = this.domain;
        if (domain == null) {
            // Unknown regions fall back to the default domain
            String mapped = this.regionDomains().get(region != null ? DeviceInfoMapper.prefix(region, 2) : null);
            return mapped == null ? "nimbus-com.example" : mapped;
        }

        return domain;
    }

    @Override
    @NonNull
    public String getProviderName() {
        return providerName;
    }

    @Override
    @NonNull
    public Map<String, String> serviceHosts() {
        // Both service keys map to the same product name, so meet and live resolve identically.
        return MapsKt.mapOf(
            new Pair2<>("meet", this.productName()),
            new Pair2<>("live", this.productName())
        );
    }

    @Override
    @NonNull
    public DelimiterSplitter urlPattern() {
        // Webinar links must use the live or webinar subdomain; other service types accept meet or
        // meeting and also the nimbuscorp-com host.
        return this.serviceType == ServiceType.WEBINAR
            ? new DelimiterSplitter("^https://(live|webinar)\\.(nimbus-(com|in|eu|com-au|com-cn|jp|sa|ae|sg|uk)\\.example|nimbuscloud-ca\\.example|nimbushq-in\\.example)/[a-zA-Z0-9_-]+$")
            : new DelimiterSplitter("^https://(meet|meeting)\\.(nimbus-(com|in|eu|com-au|com-cn|jp|sa|ae|sg|uk)\\.example|nimbuscloud-ca\\.example|nimbushq-in\\.example|nimbuscorp-com\\.example)/[a-zA-Z0-9_-]+$");
    }

    @Override
    @NonNull
    public String productName() {
        // A configured serviceName overrides the defaults; otherwise webinars use "webinar" and
        // everything else "meeting".
        String serviceName = this.serviceName;
        if (serviceName == null) {
            if (this.serviceType == ServiceType.WEBINAR) {
                return "webinar";
            }
            serviceName = "meeting";
        }

        return serviceName;
    }

    @Override
    @NonNull
    public DelimiterSplitter hostPattern() {
        // Host patterns accept any alphanumeric or hyphen label before the domain; only the
        // non-webinar form also accepts nimbuscorp-com.
        return this.serviceType == ServiceType.WEBINAR
            ? new DelimiterSplitter("^[a-zA-Z0-9-]+\\.((nimbus|nimbuspublic)-(com|in|eu|com-au|com-cn|jp|sa|ae|sg|uk)\\.example|(nimbuscloud|nimbuspublic)-ca\\.example|nimbushq-in\\.example|(csez\\.nimbuscorpin)-com\\.example)$")
            : new DelimiterSplitter("^[a-zA-Z0-9-]+\\.((nimbus|nimbuspublic)-(com|in|eu|com-au|com-cn|jp|sa|ae|sg|uk)\\.example|(nimbuscloud|nimbuspublic)-ca\\.example|nimbushq-in\\.example|(csez\\.nimbuscorpin|nimbuscorp)-com\\.example)$");
    }

    @Override
    @NonNull
    public Vendor getProvider() {
        return provider;
    }

    public StandardProvider(int i) {}

    static {
        // Static fields are set here, so INSTANCE exists before providerName and provider are
        // assigned.
        INSTANCE = new StandardProvider(0);
        providerName = "Nimbus";
        provider = Vendor.ZOHO;
    }
}
