/*
 * Shared contract for home sections: two layout flags and an item count, all Serializable.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import java.io.Serializable;

public interface HomeEditorialSection extends Serializable {

    boolean isFullPage();

    boolean isTimUserSection();

    int size();

}
