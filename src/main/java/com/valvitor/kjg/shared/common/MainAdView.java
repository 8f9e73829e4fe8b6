/*
 * Vertical layout inflated from view_main_ad. It loads a MainAdModel's backUrl into the ad image
 * through FrescoUtil and lets the caller attach a listener to the close text. Both setters look
 * their child up by id on each call instead of caching it, which works because the constructor has
 * already inflated the layout.
 */
package com.valvitor.kjg.shared.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.bean.MainAdModel;
import com.valvitor.kjg.shared.util.FrescoUtil;

/**
 * The ad shown when the app starts: its picture and a close button.
 */
public class MainAdView extends LinearLayout {

    public MainAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_main_ad, this);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        findViewById(R.id.adCloseTv).setOnClickListener(listener);
    }

    public void setData(MainAdModel model) {
        FrescoUtil.setImage(findViewById(R.id.adIv), model.backUrl);
    }
}
