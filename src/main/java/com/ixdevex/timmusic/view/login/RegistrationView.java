package com.ixdevex.timmusic.view.login;

import com.ixdevex.timmusic.view.LoadDataView;

/**
 * Adds nothing itself; it only combines loading display with the shared login actions.
 */
public interface RegistrationView extends LoadDataView, LoginStrongActions {

}
