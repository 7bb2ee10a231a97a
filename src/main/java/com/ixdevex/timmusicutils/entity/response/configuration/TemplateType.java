/*
 * Ties each template constant to its wire string and finds constants by that string through a map
 * that the constructors fill.
 */
package com.ixdevex.timmusicutils.entity.response.configuration;

public enum TemplateType {
    HomePage("HOME_PAGE"),
    SilverHomePage("HOME_PAGE_SILVER"),
    Today("COME_TI_SENTI"),
    Radio("RADIO"),
    Genres("GENERI"),
    SpecialSection("SANREMO");


    private String type;

    private TemplateType(String type) {

        // Enum constructors cannot read the enum's own non-constant static fields, so the map
        // lives in TemplateTypeValue; a repeated string fails class initialization with
        // IllegalStateException.
        if (TemplateTypeValue.values.containsKey(type)) {
            throw new IllegalStateException();
        }

        this.type = type;
        TemplateTypeValue.values.put(type, this);
    }

    public static TemplateType enumFromValue(String value) {
        // An unknown string or one with different letter case gives null.
        TemplateType val = TemplateTypeValue.values.get(value);
        return val;
    }

    public String getType() {
        return this.type;
    }


}
