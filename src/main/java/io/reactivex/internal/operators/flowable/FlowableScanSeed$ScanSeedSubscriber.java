/*
 * Scans a stream from a seed, lagging one item behind: each onNext emits the value held before the
 * accumulator ran and keeps the new result, and onComplete hands the final result to complete().
 * With seed 0, a summing accumulator and inputs 1, 2, 3, downstream gets 0, 1 and 3 during onNext
 * and 6 on completion.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;

import org.reactivestreams.Subscriber;

final class FlowableScanSeed$ScanSeedSubscriber<T, R> extends SinglePostCompleteSubscriber<T, R> {

    /** The accumulator. */
    public final BiFunction<R, ? super T, R> accumulator;

    private static final long serialVersionUID = -1776795561228106469L;

    public FlowableScanSeed$ScanSeedSubscriber(Subscriber<? super R> actual, BiFunction<R, ? super T, R> accumulator, R value) {
        super(actual);
        this.accumulator = accumulator;
        this.value = value;
    }

    @Override
    public void onNext(T t) {
        R v = value;
        R u;
        try {
            u = ObjectHelper.requireNonNull(accumulator.apply(v, t), "The accumulator returned a null value");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Upstream is cancelled before the error is signalled, so it stops sending items to
            // this subscriber.
            s.cancel();
            onError(ex);
            return;
        }

        value = u;
        produced++;

        // Emits the previous value; the last accumulated one is emitted on completion.
        actual.onNext(v);
    }

    @Override
    public void onError(Throwable t) {
        value = null;
        actual.onError(t);
    }

    @Override
    public void onComplete() {
        complete(value);
    }
}
