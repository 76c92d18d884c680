/*
 * Hosts the main screen: a bottom bar and six tab fragments, shown one at a time in a single frame
 * layout. Base-class hooks do the setup. initCreate hides the title and top areas, asks PublicHttp
 * for config and user data, and fetches the cart count. initView finds the bottom bar and builds
 * the fragment list. initData reads the "current" and "type" extras. Tab changes arrive as
 * event-bus messages carrying a bottom-bar view id. Each id maps to a list index and a tag, and
 * showFragment hides every other fragment and shows that one.
 */
package com.belsatra.qyg.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.AppManager;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.base.xxbase.event.MsgEvent;
import com.belsatra.qyg.base.xxbase.http.PublicHttp;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_cart.new_cart.NewCartFragment;
import com.belsatra.qyg.main.page_cate.new_cate.NCateFragment;
import com.belsatra.qyg.main.page_home.home.NewBaseFragment;
import com.belsatra.qyg.main.page_home.home.view.BottomBar;
import com.belsatra.qyg.main.page_min.min.MinFragment;
import com.belsatra.qyg.main.page_prom.PromFragment;
import com.belsatra.qyg.main.page_pt.PtFragment;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseXActivity {
    /**
     * Set in initView and used by getFragments, switchTab and the cart-count callback, so those
     * must not run before initView finds it.
     */
    private BottomBar mBottomBar;
    private PromFragment promFragment;
    /**
     * Index order is fixed by getFragments: 0 home, 1 category, 2 promotion, 3 cart, 4 pt, 5 mine.
     * The tags used in onEventBusCome are these indices plus one, as strings.
     */
    private List<Fragment> fragments;
    /**
     * Starts at 0, so the first back press always shows the toast instead of exiting.
     */
    private long lastTime;//点击返回按钮记录时间

    /**
     * "current" is a tab index from 0 to 5; any other value leaves the tab selection unchanged
     * when switchTab handles it.
     */
    public static void start(Context context, int current) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("current", current);
        context.startActivity(starter);
    }

    /**
     * A type of 1 makes the activity call AppManager.finishAllActivity with itself once the intent
     * is handled.
     */
    public static void startNew(Context context, int current, int type) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("current", current);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);
        isTopVisible(false);
        PublicHttp.getInstance().getConfig();
        PublicHttp.getInstance().getUpUser();
        getCartNum();

    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before getFragments, because getFragments hands mBottomBar to the home
        // fragment.
        mBottomBar = findViewById(R.id.act_main_BottomBar);
        fragments = getFragments();
        // Runs after getFragments, since promFragment is assigned there and would otherwise be
        // null.
        mBottomBar.getHuoDong(promFragment, true);
    }

    @Override
    protected void initData() {
        super.initData();
        /*跳转下标设置*/
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, which falls into switchTab's default branch and selects
            // nothing.
            switchTab(intent.getIntExtra("current", -1));
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                /*关闭所有的活动*/
                AppManager.getInstance().finishAllActivity(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see the new extras
        // instead of the ones that first started the activity.
        setIntent(intent);
        if (intent != null) {
            switchTab(intent.getIntExtra("current", -1));
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                AppManager.getInstance().finishAllActivity(this);
            }
        }
    }

    @Override
    public void onEventBusCome(MsgEvent msgEvent) {
        super.onEventBusCome(msgEvent);
        // o[0] must be an Integer view id; the cast throws if it is another type. Ids not listed
        // here fall through and show nothing.
        if (msgEvent.action == 333333) {
            switch ((Integer) msgEvent.o[0]) {
                case R.id.view_bottombar_cart:
                    // If the list is empty or its slot is null, the whole list is rebuilt,
                    // including a new promFragment, before the tab is shown.
                    if (ListUtils.isEmpty(fragments) || fragments.get(3) == null) {
                        //重启
                        fragments = getFragments();
                    }
                    showFragment(R.id.act_main_frameLayout, fragments.get(3), "4");
                    // Only the cart tab refreshes the count when selected; the other tabs only
                    // switch.
                    getCartNum();
                    break;
                case R.id.view_bottombar_cate:
                    if (ListUtils.isEmpty(fragments) || fragments.get(1) == null) {
                        //重启
                        fragments = getFragments();
                    }
                    showFragment(R.id.act_main_frameLayout, fragments.get(1), "2");
                    break;
                case R.id.view_bottombar_home:
                    if (ListUtils.isEmpty(fragments) || fragments.get(0) == null) {
                        //重启
                        fragments = getFragments();
                    }
                    showFragment(R.id.act_main_frameLayout, fragments.get(0), "1");
                    break;
                case R.id.view_bottombar_icon_img:
                    if (ListUtils.isEmpty(fragments) || fragments.get(2) == null) {
                        //重启
                        fragments = getFragments();
                    }
                    showFragment(R.id.act_main_frameLayout, fragments.get(2), "3");
                    break;
                case R.id.view_bottombar_mine:
                    if (ListUtils.isEmpty(fragments) || fragments.get(5) == null) {
                        //重启
                        fragments = getFragments();
                    }
                    showFragment(R.id.act_main_frameLayout, fragments.get(5), "6");
                    break;
                case R.id.view_bottombar_pt:
                    if (ListUtils.isEmpty(fragments) || fragments.get(4) == null) {
                        //重启
                        fragments = getFragments();
                    }
                    showFragment(R.id.act_main_frameLayout, fragments.get(4), "5");
                    break;
            }
        }
        // A separate action that refreshes the badge without changing tabs.
        if (msgEvent.action == 332133) {
            getCartNum();
        }

    }

    /**
     * Rebuilds all six fragments and overwrites both the field and promFragment. The same
     * promFragment instance is set on the home fragment and stored at index 2, so both refer to
     * one object.
     */
    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        promFragment = PromFragment.newInstance();
        NewBaseFragment newBaseFragment = NewBaseFragment.newInstance();
        newBaseFragment.setButIcon(mBottomBar);
        newBaseFragment.setProm(promFragment);
        fragments.add(newBaseFragment);
        fragments.add(NCateFragment.newInstance());
        fragments.add(promFragment);
        fragments.add(NewCartFragment.newInstance(0));
        fragments.add(PtFragment.newInstance());
        fragments.add(MinFragment.newInstance());
        return fragments;
    }

    /**
     * The fragment is added under its tag only the first time. Afterwards the instance already
     * registered under that tag is shown, which may differ from the passed one if the list was
     * rebuilt.
     */
    private void showFragment(int layout, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        //隐藏所有tab页面
        for (Fragment tempFragment : fragmentManager.getFragments()) {
            // Stops hiding at the first null entry, so any fragments after it in the manager's
            // list stay as they are.
            if (tempFragment == null) break;
            mTransaction.hide(tempFragment);
        }
        //显示现在需要显示的tab页面
        if (!fragment.isAdded() && fragmentManager.findFragmentByTag(tag) == null) {
            mTransaction.add(layout, fragment, tag);
        } else {
            // requireNonNull throws if the fragment is already added but nothing is registered
            // under this tag.
            fragment = Objects.requireNonNull(fragmentManager.findFragmentByTag(tag));
            mTransaction.show(fragment);
        }
        mTransaction.commit();
    }

    /**
     * Only changes the bottom bar's selection through setDefSelection; the fragment shown for a
     * tab is chosen in onEventBusCome.
     */
    public void switchTab(int index) {
        switch (index) {
            case 0:
                mBottomBar.setDefSelection(R.id.view_bottombar_home);
                break;
            case 1:
                mBottomBar.setDefSelection(R.id.view_bottombar_cate);
                break;
            case 2:
                mBottomBar.setDefSelection(R.id.view_bottombar_icon_img);
                break;
            case 3:
                mBottomBar.setDefSelection(R.id.view_bottombar_cart);
                break;
            case 4:
                mBottomBar.setDefSelection(R.id.view_bottombar_pt);
                break;
            case 5:
                mBottomBar.setDefSelection(R.id.view_bottombar_mine);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 2000 ms apart exit. For example, a press at 10000 stores lastTime,
        // then a press at 11500 is 1500 apart and exits, while one at 12500 is 2500 apart and
        // shows the toast again.
        if (System.currentTimeMillis() - lastTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastTime = System.currentTimeMillis();
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sends the basket-count request; only a successful response changes the badge.
     */
    private void getCartNum() {
        CommonApi.buildGetBasketCount()
                .submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onSuccess(ResponseData<String> bean) {
                        try {
                            // The content must parse as an int. "3" sets the badge to 3, while
                            // null or non-numeric content is swallowed and leaves the badge
                            // unchanged.
                            mBottomBar.setCartNum(Integer.parseInt(bean.getContent()));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }
}
