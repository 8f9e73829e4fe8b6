package com.valvitor.kjg.shared.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;

/**
 * A dialog with a title, a content text or view, cancel and confirm. Confirm without a listener
 * closes it.
 */
public class WJDialog extends Dialog {
    TextView mTitleTv, mContentTv, mCancelBtn, mConfirmBtn;

    private View.OnClickListener mOnConfirmListener;

    public WJDialog(Context context) {
        super(context);
        super.setContentView(R.layout.dialog_wj);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
    }

    public void setContentText(String text) {
        mContentTv.setText(text);
    }

    /**
     * The view takes the content text's place between the title and the buttons.
     */
    @Override
    public void setContentView(View view) {
        FrameLayout layout = findViewById(R.id.layoutContent);
        layout.removeAllViews();
        layout.addView(view);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mOnConfirmListener = listener;
    }

    void onClose(View view) {
        dismiss();
    }

    void onConfirm(View view) {
        if (mOnConfirmListener != null) {
            mOnConfirmListener.onClick(view);
        } else {
            dismiss();
        }
    }
}
