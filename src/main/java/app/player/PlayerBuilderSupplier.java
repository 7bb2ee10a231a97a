/*
 * Defers a call to one of four static ExoPlayer.Builder methods until get, holding only the
 * Context until then.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.common.base.Supplier;

/** Supplies a value created by {@link ExoPlayer.Builder} for a context, selected by {@code kind}. */
public final class PlayerBuilderSupplier
        implements Supplier {
    public final int kind;
    public final Context context;

    public PlayerBuilderSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Kinds 0, 1 and 2 map to b, e and d, and any other value falls to a; each get makes a
        // fresh call, and nothing is cached.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.b(context);
            case 1:
                return ExoPlayer.Builder.e(context);
            case 2:
                return ExoPlayer.Builder.d(context);
            default:
                return ExoPlayer.Builder.a(context);
        }
    }
}
