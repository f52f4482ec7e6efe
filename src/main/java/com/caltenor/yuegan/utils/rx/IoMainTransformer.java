/*
 * Moves an Observable's subscription work onto RxJava's io scheduler and delivers its results on
 * the Android main thread. One stateless instance is shared by every caller.
 */
package com.caltenor.yuegan.utils.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class IoMainTransformer implements Observable.Transformer{
    private IoMainTransformer(){}

    private static final IoMainTransformer instance = new IoMainTransformer();

    public static Observable.Transformer getInstance(){
        return instance;
    }

    @Override
    public Object call(Object o) {
        // The raw input is cast to Observable, so passing anything else throws ClassCastException.
        return ((Observable)o).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
