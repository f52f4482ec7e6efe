/*
 * Gives a typed handle to the shared io-to-main transformer, for use with Observable.compose.
 */
package com.caltenor.yuegan.utils.rx;

import rx.Observable;

public class SchedulerTransformers {
    public static <T> Observable.Transformer<T, T> ioMainTransformer() {
        // The unchecked cast lets one raw instance serve every element type T.
        return (Observable.Transformer<T, T>) IoMainTransformer.getInstance();
    }
}
