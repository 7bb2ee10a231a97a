/*
 * The entry screens LoginActivity can open with, read from its launching intent.
 */
package com.ixdevex.timmusic.view.login;

public enum LoginSection {
    NO_JOIN,
    WIFI,
    LOGIN_LIGHT,
    SIGNUP_DIALOG_WARNING,
    SIGNUP_DIALOG_MANDATORY,
    MISSING_MSISDN,
    UPSELLING,
    AOM_LOGIN_STRONG
}
