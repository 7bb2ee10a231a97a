/*
 * Enum of search group kinds that can be looked up by their type string through a shared map that
 * each constant fills as it is built.
 */
package com.ixdevex.timmusicutils.entity.response.search;

public enum SaytGroupName {
    unknown("unknown"),
    Album("Album"),
    Track("Track"),
    Artist("Artist");

    private String type;

    SaytGroupName(final String type) {
        // A type string already in the map remaps the key unknown to this constant and leaves its
        // type null.
        if (SaytGroupNameValue.values.containsKey(type)) {
            SaytGroupNameValue.values.put("unknown", this);
        } else {
            this.type = type;
            SaytGroupNameValue.values.put(type, this);
        }
    }

    /**
     * Returns null for any string no constant registered; matching is case-sensitive.
     */
    public static SaytGroupName enumFromValue(final String type) {
        return SaytGroupNameValue.values.get(type);
    }

    public String getType() {
        return type;
    }
}
