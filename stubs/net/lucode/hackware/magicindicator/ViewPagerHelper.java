// Stand-in for MagicIndicator (not served): one title a page from the pager's adapter; a tap turns
// to that page, and the current page's title is marked.
package net.lucode.hackware.magicindicator;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPagerHelper {

    /**
     * The library's bind only forwards page events; this stub also replaces the indicator's
     * children with one title a page and colors the current one.
     */
    public static void bind(final MagicIndicator indicator, final ViewPager viewPager) {
        indicator.removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView title = new TextView(indicator.getContext());
            title.setText(viewPager.getAdapter().getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            int page = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(page, false));
            indicator.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(indicator, position);
            }
        });
        select(indicator, viewPager.getCurrentItem());
    }

    private static void select(MagicIndicator indicator, int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((TextView) indicator.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }
}
