/*
 * Marks an app start as its own TrapReportingRequest subtype, adding no fields.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

public class TrapStartAppRequest extends TrapReportingRequest {
}
