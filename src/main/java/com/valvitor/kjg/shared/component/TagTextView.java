/*
 * TextView that puts tag chips in front of its text. Each tag is padded with a space on both sides
 * and drawn white on the accent colour. One unstyled space follows each chip before the text.
 */
package com.valvitor.kjg.shared.component;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvitor.kjg.R;

import java.util.List;

public class TagTextView extends TextView {
    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagText(List<String> tags, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                int start = builder.length();
                builder.append(" ").append(tag).append(" ");
                // start is taken before the append, so both spans cover exactly " tag ".
                // EXCLUSIVE_EXCLUSIVE keeps the later appends unstyled. Example: tags [A] and text
                // T give " A  T" with only " A " styled.
                builder.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.accent)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        setText(builder.append(text));
    }
}
