/*
 * Empty view contract that ExternalWebViewFragment implements so it can hand itself to its view
 * model.
 */
package com.ixdevex.timmusic.view.externalwebview;

public interface ExternalWebViewView
{

}
