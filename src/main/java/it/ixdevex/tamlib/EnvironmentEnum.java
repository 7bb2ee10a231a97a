/*
 * Lists the deployment environments as stage, pre-production and production.
 */
package it.ixdevex.tamlib;

public enum EnvironmentEnum {
    STAGE,
    PREPROD,
    PROD
}
