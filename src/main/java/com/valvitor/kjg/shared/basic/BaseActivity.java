/*
 * Base screen that wraps each layout under a shared HeaderLayout. setContentView builds a vertical
 * root with the hidden header first and the inflated layout below it. Later calls show that
 * header, set its title and restyle it. showHeader and setLeftBlack read mHeaderLayout, so they
 * work only after setContentView.
 */
package com.valvitor.kjg.shared.basic;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.component.HeaderLayout;
import com.valvitor.kjg.shared.util.ConvertUtil;
import com.valvitor.kjg.shared.util.SystemBarHelper;

/**
 * Puts a header, hidden until showHeader(), above the screen's layout.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Null until setContentView runs; the title hook checks for that.
     */
    private HeaderLayout mHeaderLayout;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mHeaderLayout = new HeaderLayout(this, null);
        mHeaderLayout.setVisibility(View.GONE);
        mHeaderLayout.setTitle(getTitle());
        root.addView(mHeaderLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getLayoutInflater().inflate(layoutResID, root);
        // Inflating with root as parent attaches the layout as the second child, after the header.
        View content = root.getChildAt(1);
        // Height 0 with weight 1 makes the content take all the space the header leaves.
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public void showHeader() {
        mHeaderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Keeps the header in step with later setTitle calls. The null check covers titles set
        // before any content exists.
        super.onTitleChanged(title, color);
        if (mHeaderLayout != null) {
            mHeaderLayout.setTitle(title);
        }
    }

    public HeaderLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public void setLeftBlack() {
        mHeaderLayout.setLeftDrawable(R.mipmap.icon_back_black);
        mHeaderLayout.setOnLeftClickListener(v -> finish());
    }

    protected static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected String money(long cents) {
        return ConvertUtil.centToCurrency(this, cents);
    }

    public void setStausBar() {
        SystemBarHelper.tintStatusBar(this, Color.WHITE);
    }
}
