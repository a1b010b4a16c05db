package app.engagement;

import org.json.JSONObject;

import pi0.l_2;
import pi0.m_2;

/**
 * A unit of engagement data; type() is never null, and toJson() may return null.
 */
public interface EngagementRecord {

    @m_2
    JSONObject toJson();

    int size();

    @l_2
    EngagementType type();
}
