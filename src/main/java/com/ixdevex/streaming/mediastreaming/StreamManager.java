/*
 * Chooses between full-length, preview and plain streaming for a song and asks StreamingBL for the
 * matching content. A request from search always takes the plain streaming call. Otherwise full
 * length needs both the stream's full-length flag and a non-empty token from SessionManager, and
 * anything else falls back to a preview. canPlayFullStream applies the same test as a yes/no
 * answer, so the two methods agree for the same inputs. getInstance lazily creates one shared
 * instance.
 */
package com.ixdevex.streaming.mediastreaming;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixdevex.playerlogic.bl.StreamingBL;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class StreamManager {
    private static StreamManager mInstance;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static StreamManager getInstance() {
        if (mInstance == null) {
            mInstance = new StreamManager();
        }
        return mInstance;
    }

    /**
     * Example: not from search, stream flagged full length, token empty gives false; the same
     * stream with a token gives true.
     */
    public boolean canPlayFullStream(IStream stream, boolean fromSearch) {
        if(fromSearch) {
            return true;
        }
        if(stream == null) {
            return false;
        }

        String fullLenghtToken = SessionManager.getInstance().getFullLenghtToken();

        if (!stream.isFullLenghtStream() || TextUtils.isEmpty(fullLenghtToken)) {
            return false;
        }
        return true;
    }

    public void doRetrieveStreamingContent(@NonNull StreamingBL streamingBL,
                                           @NonNull IStream stream,
                                           @NonNull StreamingBL.StreamingCallback listener,
                                           boolean fromSearch) {
        if(fromSearch) {
            // Search results skip the token and full-length checks and use the plain content
            // request, whatever the stream's flags.
            streamingBL.doRetrieveStreamingContent(stream.getSongId(), "aac", "mp4", "https", "tim", listener, new Object());
        } else {
            String fullLenghtToken = SessionManager.getInstance().getFullLenghtToken();

            if (stream.isFullLenghtStream() && !TextUtils.isEmpty(fullLenghtToken)) {
                streamingBL.doRetrieveStreamingFullLenghtContent(stream.getSongId(), "aac", "mp4", "https", "tim", listener, new Object());
            } else {
                streamingBL.doRetrievePreviewContent(stream.getSongId(), "aac", "mp4", "https", "tim", listener, new Object());
            }
        }
    }
}
