/*
 * Dialog inflated from dialog_text_list. Each setList call clears the rows and builds one
 * item_text_line row per string. Taps are reported through an optional listener, which is read at
 * tap time, so it may be set before or after setList. Without a listener, rows do nothing and only
 * onViewClicked closes the dialog.
 */
package com.valvitor.kjg.shared.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvitor.kjg.R;

import java.util.List;

/**
 * Shows lines of text, one a row. With an item listener a tapped row is the choice.
 */
public class TextListDialog extends Dialog {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    LinearLayout mLayoutList;
    TextView mConfirmBtn;

    private OnItemClickListener mOnItemClickListener;

    public TextListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_text_list);
        ButterKnife.bind(this);
    }

    public void setList(List<String> lines) {
        mLayoutList.removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_text_line, mLayoutList, false);
            row.setText(lines.get(i));
            // The index is copied to a final local so each row's lambda reports its own position.
            final int position = i;
            row.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Dismisses before the callback, so the listener runs with this dialog already
                    // closing.
                    dismiss();
                    mOnItemClickListener.onItemClick(position);
                }
            });
            mLayoutList.addView(row);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    void onViewClicked() {
        dismiss();
    }
}
