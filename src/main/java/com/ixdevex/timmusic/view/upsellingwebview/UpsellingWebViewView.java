/*
 * Empty type implemented by the upselling web view fragment.
 */
package com.ixdevex.timmusic.view.upsellingwebview;

public interface UpsellingWebViewView {

}
