// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: log levels.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    VERBOSE
}
