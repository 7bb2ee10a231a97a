/*
 * Holds the shared map from type string to SaytGroupName that the enum fills and reads.
 */
package com.ixdevex.timmusicutils.entity.response.search;

import java.util.HashMap;
import java.util.Map;

class SaytGroupNameValue {
    public static Map<String, SaytGroupName> values = new HashMap<>();
}
