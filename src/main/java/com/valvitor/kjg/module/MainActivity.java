/*
 * Hosts the app's five main tabs in a pager and keeps the tab strip, status bar and cart badge in
 * step with the page shown. In this class every tab change goes through onClickTabItems, whether
 * it starts as a click, a page selection or an EventBus event. That method puts the last two tabs
 * behind login and records the current tab name. onStart reads any requested tab from the
 * launching intent and applies it. On creation the activity also fetches a popup ad, starts
 * location, and begins a loop that fetches recent orders and shows them as toasts ten seconds
 * apart.
 */
package com.valvitor.kjg.module;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.common.collect.Lists;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valvitor.kjg.R;
import com.valvitor.kjg.location.LocationHelper;
import com.valvitor.kjg.module.NearStore.NearStoreListFragment;
import com.valvitor.kjg.module.auth.event.MsgStatus;
import com.valvitor.kjg.module.cart.CartFragment;
import com.valvitor.kjg.module.category.CategoryFragment;
import com.valvitor.kjg.module.home.HomeFragment;
import com.valvitor.kjg.module.publish.PublishPicActivity;
import com.valvitor.kjg.module.search.ScanResultActivity;
import com.valvitor.kjg.module.user.NewLoginActivity;
import com.valvitor.kjg.module.user.UserCenterFragment;
import com.valvitor.kjg.shared.basic.BaseActivity;
import com.valvitor.kjg.shared.basic.BaseRequestListener;
import com.valvitor.kjg.shared.bean.MainAdModel;
import com.valvitor.kjg.shared.bean.PopupOrderList;
import com.valvitor.kjg.shared.bean.event.EventMessage;
import com.valvitor.kjg.shared.common.MainAdView;
import com.valvitor.kjg.shared.component.NoScrollViewPager;
import com.valvitor.kjg.shared.component.WJDialog;
import com.valvitor.kjg.shared.constant.Event;
import com.valvitor.kjg.shared.manager.APIManager;
import com.valvitor.kjg.shared.manager.CartManager;
import com.valvitor.kjg.shared.manager.ServiceManager;
import com.valvitor.kjg.shared.service.contract.IAdService;
import com.valvitor.kjg.shared.service.contract.IProductService;
import com.valvitor.kjg.shared.util.NotificationsUtils;
import com.valvitor.kjg.shared.util.SessionUtil;
import com.valvitor.kjg.shared.util.StringUtil;
import com.valvitor.kjg.shared.util.SystemBarHelper;
import com.valvitor.kjg.shared.util.ToastUtil;
import com.zhihu.matisse.Matisse;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    protected LinearLayout mTabLayout;
    @BindView(R.id.viewPager)
    protected NoScrollViewPager mViewPager;
    @BindView(R.id.cartBadgeTv)
    protected TextView mCartBadgeTv;
    /**
     * Order must match mTabNames and mFragments, so one index names the same tab in all three
     * lists.
     */
    @BindViews({R.id.tabHomeLayout, R.id.tabCategoryLayout, R.id.tabCommunityLayout, R.id.tabCartLayout, R.id.tabMeLayout})
    protected List<View> mTabs;
    /**
     * Filled once in onCreate in tab order; the pager adapter hands out these exact instances.
     */
    protected ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Name of the tab to show. It is set from the intent in getParam and after each tab switch,
     * and initTab reads it to pick the tab view.
     */
    private String mCurrentTab = "home";
    private List<String> mTabNames = Lists.newArrayList("home", "category", "community", "cart", "user-center");
    /**
     * Set in onStart and cleared in onStop, so the order-toast loop keeps running but shows
     * nothing while the activity is not visible.
     */
    private boolean mIsShowToast = true;
    private String mFrom = "";
    /**
     * Keeps several goToLogin events from opening the login screen more than once; reset only in
     * onRestart.
     */
    private boolean isAlreadyStartRegist;
    /**
     * Holds the latest order-toast thread; each fetch cycle replaces it.
     */
    private Thread mThread;

    public static final int SCAN_CODE_REQUEST = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mFragments.add(new HomeFragment());
        mFragments.add(new CategoryFragment());
        mFragments.add(NearStoreListFragment.newInstance(true));
        mFragments.add(CartFragment.newInstance(1));
        mFragments.add(new UserCenterFragment());

        // getItem returns the prebuilt fragment for each position instead of building a new one.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Routes page changes through the tab handler so the highlight and status bar
                // follow. When onClickTabItems itself moved the pager, this re-entry finds the
                // index already current and only marks the view selected.
                onClickTabItems(mTabs.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 4 with five pages keeps every fragment alive once created, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);

        initAdDialog();
        getOrderToastList();
        startLocationService();
    }

    private void startLocationService() {
        LocationHelper.getInstnce(this).startLocation();
    }

    /**
     * The dialog and ad view are built before the request so the success callback can fill them.
     * The ad is shown only when the response has a non-empty backUrl.
     */
    private void initAdDialog() {
        WJDialog wjDialog = new WJDialog(this);
        MainAdView mainAdView = new MainAdView(this);
        IAdService service = ServiceManager.getInstance().createService(IAdService.class);
        APIManager.startRequest(service.getMainAd(), new BaseRequestListener<MainAdModel>(this) {
            @Override
            public void onSuccess(MainAdModel model) {
                if (!StringUtils.isEmpty(model.backUrl)) {
                    wjDialog.show();
                    mainAdView.setCloseClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wjDialog.dismiss();
                        }
                    });
                    mainAdView.setData(model);
                    wjDialog.setContentView(mainAdView);

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the prompt comes back each time the user returns with
        // notifications still off.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            final WJDialog dialog = new WJDialog(this);
            dialog.show();
            dialog.setContentText("为了及时推送，请跳转到设置页面打开通知栏权限");
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    NotificationsUtils.goIntoSetting(MainActivity.this);
                }
            });
        }
    }

    /**
     * Asks for page 1 with 10 orders. A non-empty result starts a toast thread, and that thread
     * calls back here when it finishes, so the fetch-and-toast cycle repeats until a fetch returns
     * no orders.
     */
    private void getOrderToastList() {
        IProductService service = ServiceManager.getInstance().createService(IProductService.class);
        APIManager.startRequest(service.getPopupOrderList(1, 10), new BaseRequestListener<PopupOrderList>() {
            @Override
            public void onSuccess(final PopupOrderList result) {
                if (result.datas.size() > 0) {
                    showOrderToast(result.datas);
                }
            }
        });
    }

    private void showOrderToast(List<PopupOrderList.DatasEntity> datas) {
        mThread = new SafeThread(this, datas);
        mThread.start();
    }

    /**
     * Reads the activity through a soft reference. If it has been cleared when run starts, no
     * toasts are shown and the fetch cycle ends.
     */
    static class SafeThread extends Thread {

        private SoftReference<MainActivity> softActvity;
        private List<PopupOrderList.DatasEntity> datas;

        public SafeThread(MainActivity activity, List<PopupOrderList.DatasEntity> datas) {
            softActvity = new SoftReference<>(activity);
            this.datas = datas;
        }

        @Override
        public void run() {
            final MainActivity mainActivity = softActvity.get();
            if (mainActivity != null) {
                // Each order waits 10 s and then posts its toast, so ten orders take about 100
                // seconds.
                for (final PopupOrderList.DatasEntity data : datas) {
                    try {
                        Thread.sleep(1000 * 10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read on the UI thread when the toast is due, so a toast
                            // that falls due while the activity is stopped is dropped, not
                            // delayed.
                            if (mainActivity.mIsShowToast) {
                                ToastUtil.showOrderToast(mainActivity, data);
                            }

                        }
                    });
                }
                // Starts the next fetch only after every order in this batch has been posted.
                mainActivity.getOrderToastList();
            }
        }
    }

    /**
     * Maps mCurrentTab to its tab view, falling back to the first tab for an unknown name. Going
     * through onClickTabItems keeps the login check, so "cart" while logged out leaves the pager
     * where it is.
     */
    void initTab() {
        if (!mTabs.isEmpty()) {
            if (mTabNames.contains(mCurrentTab)) {
                onClickTabItems(mTabs.get(mTabNames.indexOf(mCurrentTab)));
            } else {
                onClickTabItems(mTabs.get(0));
            }
        }
    }


    /**
     * Uses up the launching extras: reads "tab" (default "home") and "from", then clears them. A
     * later onStart with the same intent then keeps the current tab instead of applying the old
     * one again. With no extras, mCurrentTab is left unchanged.
     */
    void getParam() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                mCurrentTab = getIntent().getExtras().getString("tab");
                mCurrentTab = mCurrentTab == null ? "home" : mCurrentTab;
                mFrom = getIntent().getExtras().getString("from", "");
                getIntent().replaceExtras((Bundle) null);
            }
        }
    }

    @OnClick({R.id.tabHomeLayout, R.id.tabCategoryLayout, R.id.tabCommunityLayout, R.id.tabCartLayout, R.id.tabMeLayout})
    protected void onClickTabItems(View view) {
        int index = mTabs.indexOf(view);
        // Indices 3 and 4 need a session. Without one the method shows an error and asks for login
        // through the event bus. It also resets mCurrentTab to the page still shown, so the
        // selection does not change.
        if (index > 2 && !SessionUtil.getInstance().isLogin()) {
            ToastUtil.error("请先登录");
            EventBus.getDefault().post(new EventMessage(Event.goToLogin));
            mCurrentTab = mTabNames.get(mViewPager.getCurrentItem());
            return;
        }
        // Choosing the current page again only marks the view selected and skips the status bar
        // and sibling updates.
        if (index == mViewPager.getCurrentItem()) {
            view.setSelected(true);
            return;
        }
        mViewPager.setCurrentItem(index, false);

        // Tab 4 gets a status bar tinted with color 0 and immersive mode; every other tab goes
        // back to the default bar with immersion off.
        if (index == 4) {
            SystemBarHelper.tintStatusBar(this, 0);
            SystemBarHelper.immersiveStatusBar(this, true);
        } else {
            setStausBar();
            SystemBarHelper.immersiveStatusBar(this, false);
        }
        // Leaves exactly one tab view selected.
        for (View tab : mTabs) {
            tab.setSelected(tab == view);
        }
        // Runs only after a switch has gone through, so a rejected tab never becomes mCurrentTab.
        mCurrentTab = mTabNames.get(index);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times, so registration is guarded. Unregistering happens only in
        // onDestroy, so events are still handled while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //订阅
        }
        mIsShowToast = true;
        getParam();
        initTab();
        // Refreshes the cart count on each start, and only for a logged-in user.
        if (SessionUtil.getInstance().isLogin()) CartManager.getAmount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsShowToast = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反订阅
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets the next goToLogin event open the login screen again once the user comes back.
        isAlreadyStartRegist = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMainThreadEvent(EventMessage msg) {
        switch (msg.getEvent()) {
            case goToLogin:
                if (!isAlreadyStartRegist) {
                    isAlreadyStartRegist = true;
                    Intent intent = new Intent(this, NewLoginActivity.class);
                    startActivity(intent);
                }

                break;
            case viewHome:
                onClickTabItems(mTabs.get(0));
                break;
            case viewCategory:
                onClickTabItems(mTabs.get(1));
                // Posted as sticky, so a subscriber that registers after this post still receives
                // the category data.
                EventBus.getDefault().postSticky(new EventMessage(Event.changeCategory, msg.getData()));
                break;
            case viewCart:
                if (SessionUtil.getInstance().isLogin()) {
                    onClickTabItems(mTabs.get(3));
                } else {
                    ToastUtil.error("请先登录");
                    EventBus.getDefault().post(new EventMessage(Event.goToLogin));
                }
                break;
            case cartAmountUpdate:
                // The data must be an Integer. Counts above 99 show as "99+" and counts of zero or
                // less hide the badge: 120 shows "99+", 7 shows "7", 0 hides it.
                int total = (int) msg.getData();
                mCartBadgeTv.setText(total > 99 ? "99+" : String.valueOf(total));
                mCartBadgeTv.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                break;
            case logout:
                // The badge text is cleared as well as hidden, so an old count never shows again
                // before the next update.
                mCartBadgeTv.setText("");
                mCartBadgeTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void getStatusMsg(MsgStatus msg) {
        // Only action 4 is handled, by returning to the home tab; all other actions are ignored.
        switch (msg.getAction()) {
            case 4:
                onClickTabItems(mTabs.get(0));
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of finishing, so the activity and its tab
        // state stay in the task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the video player reports it has handled the key for its full-window mode, the event
        // stops here.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toLogin() {
        startActivity(new Intent(this, NewLoginActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both media results open PublishPicActivity with the list under KEY_EXTROS. Code 1000
        // forwards only a non-empty selection, while 1001 always forwards and adds key_video.
        if (requestCode == 1000 && data != null) {
            ArrayList<Uri> pathList = (ArrayList<Uri>) Matisse.obtainResult(data);
            if (!StringUtil.isNullOrEmpty(pathList)) {
                Intent intent = new Intent(this, PublishPicActivity.class);
                intent.putParcelableArrayListExtra("KEY_EXTROS", pathList);
                startActivity(intent);
            }

        } else if (requestCode == 1001 && data != null) {
            ArrayList<Uri> pathList = (ArrayList<Uri>) Matisse.obtainResult(data);
            Intent intent = new Intent(this, PublishPicActivity.class);
            intent.putParcelableArrayListExtra("KEY_EXTROS", pathList);
            intent.putExtra("key_video", true);
            startActivity(intent);

        } else if (requestCode == SCAN_CODE_REQUEST && data != null) {
            String result = data.getExtras().getString("qr_scan_result");
            // An empty or missing scan result shows an error toast instead of opening
            // ScanResultActivity.
            if (TextUtils.isEmpty(result)) {

                ToastUtils.showShortToast("无法识别此二维码");


            } else {
                Intent intent = new Intent(this, ScanResultActivity.class);
                intent.putExtra("PRODUCT_CODE", result);
                startActivity(intent);
            }
        }
    }
}
