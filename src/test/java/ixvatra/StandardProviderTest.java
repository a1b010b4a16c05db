/*
 * Checks how StandardProvider picks its domain and URL pattern: a region value chooses the domain
 * unless the domain field is already set, and the webinar service type makes the pattern accept
 * only the live host.
 */
package ixvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StandardProviderTest {
    @Test
    public void regionPrefixPicksDomainAndWebinarLinksNeedLiveHost() {
        StandardProvider provider = new StandardProvider();
        assertEquals("nimbus-eu.example", provider.domainFor("12-west"));
        assertEquals("nimbus-com.example", provider.domainFor("99"));
        // Once this field is set, it wins over any region value.
        provider.domain = "preset.example";
        assertEquals("preset.example", provider.domainFor("12"));

        provider.serviceType = ServiceType.WEBINAR;
        assertTrue(provider.urlPattern().matches("https://live.nimbus-in.example/abc_1"));
        assertFalse(provider.urlPattern().matches("https://meet.nimbus-in.example/abc_1"));
    }
}
