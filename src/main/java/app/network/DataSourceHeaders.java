/*
 * Reports the response headers of any DataSource as Collections.emptyMap(), which is immutable.
 */
package app.network;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceHeaders {
    public static Map getResponseHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
