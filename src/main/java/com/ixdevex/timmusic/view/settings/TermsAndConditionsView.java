/*
 * Marker interface that adds nothing to LoadDataView; it gives the terms screen its own view type.
 */
package com.ixdevex.timmusic.view.settings;

import com.ixdevex.timmusic.view.LoadDataView;

public interface TermsAndConditionsView extends LoadDataView {
}
