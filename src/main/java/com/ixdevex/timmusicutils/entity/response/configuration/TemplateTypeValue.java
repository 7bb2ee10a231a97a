/*
 * Holds the string-to-TemplateType map that the TemplateType constructors fill while the enum
 * initializes.
 */
package com.ixdevex.timmusicutils.entity.response.configuration;

import java.util.HashMap;
import java.util.Map;

class TemplateTypeValue {

    public static Map<String, TemplateType> values = new HashMap<String, TemplateType>();
}
