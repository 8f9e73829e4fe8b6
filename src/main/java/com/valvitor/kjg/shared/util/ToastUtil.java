/*
 * Shows short toasts through the application context, so no activity is needed; error and success
 * look the same.
 */
package com.valvitor.kjg.shared.util;

import android.content.Context;
import android.widget.Toast;

import com.valvitor.kjg.App;
import com.valvitor.kjg.shared.bean.PopupOrderList;

public class ToastUtil {
    public static void error(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /** Someone's recent order, e.g. "小明 刚刚购买了 澳洲牛奶粉". */
    public static void showOrderToast(Context context, PopupOrderList.DatasEntity data) {
        // The text is the entry's nickname and productName around a fixed phrase.
        Toast.makeText(context, data.nickname + " 刚刚购买了 " + data.productName, Toast.LENGTH_SHORT).show();
    }
}
