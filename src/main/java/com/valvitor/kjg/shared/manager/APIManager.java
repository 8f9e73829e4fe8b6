package com.valvitor.kjg.shared.manager;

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

    public static <T> void startRequest(Observable<RequestResult<T>> observable, final BaseRequestListener<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestResult<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestResult<T> result) {
                        if (result.code == CODE_SUCCESS) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onError(new ApiException(result.code, result.message));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });
    }
}
