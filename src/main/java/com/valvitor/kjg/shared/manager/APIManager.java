/*
 * Subscribes to a request Observable on the io scheduler and delivers results on the Android main
 * thread. It unwraps the RequestResult envelope: code 0 passes data to onSuccess, and any other
 * code becomes an ApiException sent to onError. The two shorter overloads wrap a SuccessListener
 * in a BaseRequestListener. That wrapper forwards success and stops an optional SwipeRefreshLayout
 * when the stream completes or fails.
 */
package com.valvitor.kjg.shared.manager;

import android.support.v4.widget.SwipeRefreshLayout;

import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.api.ApiException;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and answers on it with the data of {code, message, data}.
 */
public class APIManager {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_LOGIN = 401;

    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public static <T> void startRequest(Observable<RequestResult<T>> observable, SuccessListener<T> listener) {
        startRequest(observable, null, listener);
    }

    /** Errors get BaseRequestListener's toast; the refresh layout, if any, stops when the answer is in. */
    public static <T> void startRequest(Observable<RequestResult<T>> observable, final SwipeRefreshLayout refreshLayout, final SuccessListener<T> listener) {
        startRequest(observable, new BaseRequestListener<T>() {
            @Override
            public void onSuccess(T result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs BaseRequestListener's default error handling first.
                // onComplete is then called by hand because RxJava sends no onComplete after an
                // error, and the refresh spinner would otherwise keep spinning.
                super.onError(e);
                onComplete();
            }

            @Override
            public void onComplete() {
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            }
        });
    }

    public static <T> void startRequest(Observable<RequestResult<T>> observable, final BaseRequestListener<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestResult<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestResult<T> result) {
                        // Only code 0 counts as success. Example: {code: 401, message: m} reaches
                        // onError as ApiException(401, m), and its data is ignored.
                        if (result.code == CODE_SUCCESS) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onError(new ApiException(result.code, result.message));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the Observable itself arrive here unchanged, not
                        // wrapped in ApiException.
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });
    }
}
