/*
 * Picks among several library and app callbacks by a fixed integer variant, so one class can serve
 * as extractor factory, ID3 frame predicate, bundle creator, version extractor, task continuation,
 * transformer and completion listener. Each interface method either ignores the variant or
 * switches on it, and variants that no case names fall to the method's default branch. Callers are
 * expected to use the shared FACTORY_n instances, each of which keeps its variant for life. A
 * variant only matters for the interface its case belongs to; for example, FACTORY_0 passed as a
 * bundle creator decodes a VideoSize.
 */
package app.variants;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.ixdevex.timmusic.TimMusicApplication;

import extractor.ExtractorFactoryUtil;

import java.util.Map;

public final class VariantFactory implements ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory, HlsPlaylistTracker.Factory, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, OnCompleteListener {

    // Each shared instance routes the interface calls to one implementation, chosen by its variant.
    public static final VariantFactory FACTORY_0 = new VariantFactory(0);
    public static final VariantFactory FACTORY_1 = new VariantFactory(1);
    public static final VariantFactory FACTORY_2 = new VariantFactory(2);
    public static final VariantFactory FACTORY_3 = new VariantFactory(3);
    public static final VariantFactory FACTORY_4 = new VariantFactory(4);
    public static final VariantFactory FACTORY_5 = new VariantFactory(5);
    public static final VariantFactory FACTORY_6 = new VariantFactory(6);
    public static final VariantFactory FACTORY_7 = new VariantFactory(7);
    public static final VariantFactory FACTORY_8 = new VariantFactory(8);
    public static final VariantFactory FACTORY_9 = new VariantFactory(9);
    public static final VariantFactory FACTORY_10 = new VariantFactory(10);
    public static final VariantFactory FACTORY_11 = new VariantFactory(11);
    public static final VariantFactory FACTORY_12 = new VariantFactory(12);
    public static final VariantFactory FACTORY_13 = new VariantFactory(13);
    public static final VariantFactory FACTORY_14 = new VariantFactory(14);
    public static final VariantFactory FACTORY_15 = new VariantFactory(15);
    public static final VariantFactory FACTORY_16 = new VariantFactory(16);
    public static final VariantFactory FACTORY_17 = new VariantFactory(17);
    public static final VariantFactory FACTORY_18 = new VariantFactory(18);

    /**
     * Set once in the constructor; it selects the branch in fromBundle, extract, then and apply,
     * and no other method reads it.
     */
    public final int variant;

    /**
     * Any integer is accepted; a value with no matching case simply takes each switch's default
     * branch.
     */
    public VariantFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Extractor[] createExtractors() {
        // Ignores the variant and returns whatever array the static WavExtractor call produces.
        return WavExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory itself to the helper, so the helper can reach the no-argument
        // createExtractors above along with the URI and response headers.
        return ExtractorFactoryUtil.createExtractors(this, uri, map);
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Ignores the variant and forwards all five ID3 frame arguments unchanged to the static
        // Id3Decoder call.
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Variants 2, 3, 6, 7 and 8 choose a specific type; every other variant, such as 0 or 18,
        // restores a VideoSize from the bundle.
        switch(this.variant) {
            case 2: {
                return AdPlaybackState.a(bundle);
            }
            case 3: {
                return AdPlaybackState.AdGroup.a(bundle);
            }
            case 6: {
                return Cue.a(bundle);
            }
            case 7: {
                return CueGroup.a(bundle);
            }
            case 8: {
                return ColorInfo.a(bundle);
            }
            default: {
                return VideoSize.a(bundle);
            }
        }
    }

    /**
     * Not marked as an override, and it takes an Object: any non-Context argument fails the cast
     * with a ClassCastException.
     */
    public String extract(Object context) {
        switch(this.variant) {
            // Variants 10, 11 and 12 each call a different registrar helper; any other variant,
            // such as 9, uses the remaining helper.
            case 10: {
                return FirebaseCommonRegistrar.b((Context) context);
            }
            case 11: {
                return FirebaseCommonRegistrar.c((Context) context);
            }
            case 12: {
                return FirebaseCommonRegistrar.d((Context) context);
            }
            default: {
                return FirebaseCommonRegistrar.a((Context) context);
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Only variant 15 takes the first helper, and every other variant continues the task
        // through the second one.
        switch(this.variant) {
            case 15: {
                return FcmBroadcastProcessor.b(task);
            }
            default: {
                return FcmBroadcastProcessor.c(task);
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // Variant 14 expects a CrashlyticsReport; any other variant casts the input to
        // MessagingClientEventExtension and returns its serialized bytes, throwing
        // ClassCastException for other types.
        switch(this.variant) {
            case 14: {
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) input);
            }
            default: {
                return ((MessagingClientEventExtension) input).toByteArray();
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Ignores the variant, so every instance forwards the finished task to the same
        // application handler.
        TimMusicApplication.onFirebaseTokenComplete(task);
    }
}
