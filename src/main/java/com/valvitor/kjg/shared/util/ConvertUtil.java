/*
 * Formats an amount in cents with the currency_format string, dividing by 100.0 so the cents are
 * kept; integer division would turn 1999 into 19.
 */
package com.valvitor.kjg.shared.util;

import android.content.Context;

import com.valvitor.kjg.R;

public class ConvertUtil {
    /**
     * 1999 cents → ¥19.99.
     */
    public static String centToCurrency(Context context, long cent) {
        return context.getString(R.string.currency_format, cent / 100.0);
    }
}
