// Stand-in for the Adobe Experience Platform Mobile SDK, which is not served: thrown when an extension can't be registered.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
}
