/*
 * Default request callbacks: success and completion do nothing unless overridden, and errors
 * become a toast.
 */
package com.valvitor.kjg.shared.basic;

import android.content.Context;

import com.valvitor.kjg.shared.bean.api.ApiException;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BaseRequestListener<T> {
    protected Context mContext;

    public BaseRequestListener() {
    }

    public BaseRequestListener(Context context) {
        mContext = context;
    }

    public void onSuccess(T result) {
    }

    /**
     * Shows the message; the server's not-logged-in code also asks for the login screen.
     */
    public void onError(Throwable e) {
        // Only an ApiException with the not-logged-in code posts the go-to-login event; the toast
        // still shows afterwards.
        if (e instanceof ApiException && ((ApiException) e).code == APIManager.CODE_NOT_LOGIN) {
            EventBus.getDefault().post(new EventMessage(Event.goToLogin));
        }
        // Server errors show their own message; any other throwable shows a generic network error
        // text.
        ToastUtil.error(e instanceof ApiException ? e.getMessage() : "网络错误");
    }

    public void onComplete() {
    }
}
