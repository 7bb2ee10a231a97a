/*
 * Holds QueryAlgorithm, whose constants carry int codes that can be turned back into constants
 * through a map filled once when the enum loads.
 */
package com.ixdevex.timmusicutils.configuration;

import java.util.HashMap;
import java.util.Map;

public class Constant
{
public enum QueryAlgorithm
{
    RETRIEVE_ARTIST(0),
    RETRIEVE_SIMILAR_ARTIST(1);

    private int value;

    private static Map map = new HashMap<>();

    static
    {
        for(QueryAlgorithm algorithm: QueryAlgorithm.values())
            map.put(algorithm.value, algorithm);
    }

    QueryAlgorithm(int v) { value = v; }

    public static QueryAlgorithm valueOf(int queryAlgorithm)
    {
        // A code with no constant, such as 5, finds no entry, so null is returned.
        return (QueryAlgorithm) map.get(queryAlgorithm);
    }

    public int getValue() { return value; }
}
}
