/*
 * Shared lookup from status text to UpdateStatus, filled by the enum's constructor.
 */
package com.ixdevex.timmusiclibrary.manager;

import java.util.HashMap;
import java.util.Map;

class UpdateStatusValue
{
    public static Map<String, CheckVersionManager.UpdateStatus> values = new HashMap<String, CheckVersionManager.UpdateStatus>();
}
