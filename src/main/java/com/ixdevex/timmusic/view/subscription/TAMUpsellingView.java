/*
 * Outcome callbacks for the upselling screen: a success dialog or an error exit.
 */
package com.ixdevex.timmusic.view.subscription;

public interface TAMUpsellingView {

    void showRestartingDialogOnSuccess();

    void notifyUpsellingError();
}
