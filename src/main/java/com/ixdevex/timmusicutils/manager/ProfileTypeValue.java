/*
 * Holds the code-to-ProfileType lookup map that ProfileType's constructor fills and enumFromValue
 * reads.
 */
package com.ixdevex.timmusicutils.manager;

import java.util.HashMap;
import java.util.Map;

class ProfileTypeValue {
    public static Map<String, ProfileType> values = new HashMap<>();
}
