/*
 * Hosts the home screen: a tab pager whose first page is an XNewHomeFragment, a top banner and
 * style colours, and buttons for messages, sign-in, search and QR scanning. initCreate makes the
 * lists and the home page, initView binds the views, initListener wires the buttons, and initData
 * shows the loading view and fires three independent requests. getHome builds the tabs from the
 * index response, getColor applies the style entries, and getPassPop may schedule a notice popup.
 * stringList and fragmentList are shared by getHome and clearList and must stay index-aligned,
 * title i with page i. The host passes in the bottom bar and promotion page through setButIcon and
 * setProm.
 */
package com.belsatra.qyg.main.page_home.home;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.enjoy.xbase.ui.other.CmToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.XXPopup;
import com.belsatra.qyg.base.xxbase.http.OKHttp;
import com.belsatra.qyg.base.xxbase.http.bean.HttpRoot;
import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.belsatra.qyg.bean.common.HomeNav;
import com.belsatra.qyg.main.page_home.diy_room.DiyListFragment;
import com.belsatra.qyg.main.page_home.diy_room.bean.PostDiy;
import com.belsatra.qyg.main.page_home.home.bean.JudgePass;
import com.belsatra.qyg.main.page_home.home.bean.NewHomeItem;
import com.belsatra.qyg.main.page_home.home.more.NewMoreFrgament;
import com.belsatra.qyg.main.page_home.home.view.BottomBar;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeColorBean;
import com.belsatra.qyg.main.page_min.msg.MsgActivity;
import com.belsatra.qyg.main.page_min.msg.MsgClass;
import com.belsatra.qyg.main.page_prom.PromFragment;
import com.belsatra.qyg.module.hunt.HuntActivity;
import com.belsatra.qyg.module.qr.CaptureActivity;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.SkipTools;
import com.belsatra.qyg.tools.Tools;
import com.belsatra.qyg.web.CommonWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewBaseFragment extends BaseXFragment {

    private ImageView btn_qr;

    private ArrayList<HomeNav> lowList;
    /**
     * Bound to the message button in initView and unregistered in onDestroy.
     */
    private MsgClass msgClass;
    private ImageView btn_msg;
    private MyPagerAdapter pagerAdapter;
    private ImageView btn_qd;
    private LinearLayout ll_btn_search;
    private SlidingTabLayout view_tab_top;
    private View home_loading, home_nodata;
    private RelativeLayout new_home_bg, new_home_topbg;
    private ImageView home_top_img, new_home_topimg;
    private boolean isColorUp;
    /**
     * The "backgranddown" style entry, or null if none came back. It is handed to newHomeFragment
     * both by getColor and by getHome, so whichever request finishes last still applies it.
     */
    private HomeColorBean colorBut;
    private ViewPager pager;
    /**
     * Set by the host through setButIcon. While it is null, getHome and initEvery skip the
     * bottom-bar refresh.
     */
    private BottomBar bottomBar;
    private PromFragment promFragment;
    private XNewHomeFragment newHomeFragment;
    /**
     * Tab titles, parallel to fragmentList. While it is empty, getHome treats the tabs as not yet
     * built.
     */
    private ArrayList<String> stringList;
    private ArrayList<Fragment> fragmentList;
    // Runs the delayed pass-check popup; what it still holds is dropped in onDestroy.
    private final Handler passHandler = new Handler();


    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static NewBaseFragment newInstance() {
        Bundle args = new Bundle();
        NewBaseFragment fragment = new NewBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initCreate(View rootView) {
        super.initCreate(rootView);
        lowList = new ArrayList<>();
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Created here rather than from the index response so it exists before any request
        // returns. setBaseFragment links it back, and clearList puts it at tab index 0.
        newHomeFragment = XNewHomeFragment.newInstance();
        newHomeFragment.setBaseFragment(this);
    }

    @Override
    protected void initView() {
        super.initView();
        home_top_img = findViewById(R.id.home_top_img);
        new_home_bg = findViewById(R.id.new_home_bg);
        new_home_topbg = findViewById(R.id.new_home_topbg);
        new_home_topimg = findViewById(R.id.new_home_topimg);
        view_tab_top = findViewById(R.id.simple_sliding_tab);
        home_loading = findViewById(R.id.home_loading);
        home_nodata = findViewById(R.id.home_nodata);
        btn_msg = findViewById(R.id.btn_msg);
        ll_btn_search = findViewById(R.id.ll_btn_search);
        pager = findViewById(R.id.pager);

        btn_qd = findViewById(R.id.btn_qd);
        btn_qr = findViewById(R.id.btn_qr);
        btn_msg = findViewById(R.id.btn_msg);

        // MsgClass receives the message button view to work on.
        msgClass = new MsgClass(getContext(), btn_msg);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_msg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MsgActivity.start(getContext());
            }
        });

        btn_qd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonWebActivity.start(getContext(), "签到", "https://appweb.mall-app.example/#/mySign");
            }
        });
        btn_qd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonWebActivity.start(getContext(), "签到", "https://appweb.mall-app.example/#/mySign");
            }
        });

        ll_btn_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HuntActivity.start(getContext());
            }
        });

        // Retrying from the no-data view reloads only the index data, not the style colours or the
        // pass check.
        home_nodata.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                home_loading.setVisibility(View.VISIBLE);
                getHome();
            }
        });

        btn_qr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String[] perm = {Manifest.permission.CAMERA};
                // When Tools.isPermissions returns true for CAMERA, the request runs at once.
                // Otherwise an explanatory popup is shown first, and its button starts the same
                // request.
                if (Tools.isPermissions(getActivity(), perm)) {
                    iniPermission();
                } else {
                    new XXPopup(getActivity(), "操作相机拍摄\n需要使用相机权限进行操作", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iniPermission();
                        }
                    }).show();
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Hidden again by getHome on success, on error, or when building the tabs throws.
        home_loading.setVisibility(View.VISIBLE);//显示加载动画

        // The three calls are not chained, so their responses can arrive in any order.
        getHome();
        getColor();
        getPassPop();
    }

    /**
     * 获得样式等
     */
    public void getColor() {

        Map<String, Object> map = new HashMap<>();
        map.put("client_type", "1");

        // client_type "1" is sent as a string. Only a non-empty content list changes anything;
        // errors and empty lists leave the default look.
        OKHttp.get(map, "https://www.mall-app.example/api/promotion/ad/intact/style_info", new StringCallBack<HttpRoot<List<HomeColorBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<HomeColorBean>>> response) {
                if (!ListUtils.isEmpty(response.body().content)) {
                    List<HomeColorBean> colorBeans = response.body().content;
                    HomeColorBean img = null;
                    HomeColorBean font = null;//文本颜色
                    HomeColorBean up = null;//背景颜色
                    // A later entry with the same position replaces an earlier one. For example,
                    // two "font" entries leave the second in font. Unknown positions are ignored.
                    for (int i = 0; i < colorBeans.size(); i++) {
                        if (colorBeans.get(i).position.equals("backgrandup")) {
                            up = colorBeans.get(i);
                        }

                        if (colorBeans.get(i).position.equals("font")) {
                            font = colorBeans.get(i);
                        }

                        if (colorBeans.get(i).position.equals("backgranddown")) {
                            img = colorBeans.get(i);
                        }
                    }

                    // The "backgranddown" entry colours the home page's bottom. isColorUp is set
                    // only when the list is non-empty.
                    isColorUp = true;
                    colorBut = img;
                    setTopImg(up, font);
                    // Applied here only when the home page already has a view. Otherwise the later
                    // getHome pass applies colorBut.
                    if (newHomeFragment != null && newHomeFragment.getView() != null) newHomeFragment.setButImg(colorBut);
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获得各模块数据
     */
    public void getHome() {

        Map<String, Object> map = new HashMap<>();
        map.put("page_name", 0);
        map.put("client_type", "1");

        // page_name 0 and client_type "1" select the index data. The response feeds both the tab
        // list and the home page content.
        OKHttp.get(map, "https://www.mall-app.example/api/promotion/ad/index", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<NewHomeItem>> response) {

                final HttpRoot<NewHomeItem> root = response.body();
                final NewHomeItem data = root.content;
                // If the home page is missing, the loading view is left as it is.
                if (newHomeFragment == null) return;
                // A zero delay still queues the work on the pager's message queue, so it runs
                // after the current callback returns.
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The tabs are built only once. A later successful load, such as a
                            // retry, only refreshes the home page data and banner. For example, a
                            // first load with menus a, b and c yields titles ["推荐", a, b, c], and
                            // a second load leaves them untouched.
                            if (ListUtils.isEmpty(stringList)) {
                                clearList();//初始化

                                if (!ListUtils.isEmpty(data.app_top_menu)) {
                                    for (int i = 0; i < data.app_top_menu.size(); i++) {
                                        stringList.add(data.app_top_menu.get(i).NAME);
                                        int type = data.app_top_menu.get(i).TYPE;
                                        // TYPE 0 or 1 opens a NewMoreFrgament for the menu item.
                                        // Any other TYPE opens a DiyListFragment keyed by the
                                        // item's SPECIAL_DISTRICT_ID.
                                        if ((type == 0 || type == 1)) {
                                            fragmentList.add(NewMoreFrgament.newInstance(data.app_top_menu.get(i)));
                                        } else {
                                            PostDiy postDiy = new PostDiy();
                                            postDiy.specialDistrictId = data.app_top_menu.get(i).SPECIAL_DISTRICT_ID;
                                            fragmentList.add(DiyListFragment.newInstance(postDiy));
                                        }
                                    }
                                }
                                // 适配器实现类适配
                                pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, stringList);
                                pager.setAdapter(pagerAdapter);
                                view_tab_top.setViewPager(pager);
                                // The limit equals the tab count, so every page stays alive. With
                                // four tabs the limit is 4.
                                pager.setOffscreenPageLimit(stringList.size());

                            }

                            newHomeFragment.setHomeData(data);//数据处理
                            // Reapplies the bottom style in case getColor finished before this
                            // page had data.
                            newHomeFragment.setButImg(colorBut);
                            //获取底部按钮
                            if (bottomBar != null)
                                bottomBar.getHuoDong(promFragment, false);

                            // Only the first indexTopApp entry is shown and used as the banner's
                            // click target.
                            if (!ListUtils.isEmpty(data.indexTopApp)) {
                                ImgDown.load_null(home_top_img, data.indexTopApp.get(0).img);

                                home_top_img.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        SkipTools.newSkipAdv(getContext(), data.indexTopApp.get(0));
                                    }
                                });
                            }

                            home_nodata.setVisibility(View.GONE);
                            home_loading.setVisibility(View.GONE);

                        } catch (Exception e) {
                            LogUtils.e(e);
                            // As on a failed request: the retry view, and the tabs are built
                            // again by the next successful load.
                            stringList.clear();
                            home_nodata.setVisibility(View.VISIBLE);
                            home_loading.setVisibility(View.GONE);
                        }
                    }
                }, 0);

            }

            // Shows the retry view. The child's loading indicator is handled in onFinish.
            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
                home_nodata.setVisibility(View.VISIBLE);
                home_loading.setVisibility(View.GONE);
            }

            // Runs after both success and error, so the child's loading indicator is always
            // dismissed.
            @Override
            public void onFinish() {
                //刷新完成，隐藏 加载动画
                if (newHomeFragment != null)
                    newHomeFragment.hideLoeading();
            }
        });
    }

    /**
     * backgrandup supplies the page background colour and top image. flot's single colour is used
     * for selected tab text, unselected tab text and the indicator alike.
     */
    public void setTopImg(final HomeColorBean backgrandup, final HomeColorBean flot) {
        // Posted to the tab view so colors and images are applied on the main thread.
        // A color string that Color.parseColor cannot parse leaves the rest of the style unapplied.
        view_tab_top.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (backgrandup != null) {
                        if (!TextUtils.isEmpty(backgrandup.color))
                            new_home_bg.setBackgroundColor(Color.parseColor(backgrandup.color));

                        // The image loads whenever the entry exists, even when its colour is
                        // empty.
                        ImgDown.load_null(new_home_topimg, backgrandup.img);
                    }

                    if (flot != null && !TextUtils.isEmpty(flot.color)) {
                        view_tab_top.setTextSelectColor(Color.parseColor(flot.color));
                        view_tab_top.setTextUnselectColor(Color.parseColor(flot.color));
                        view_tab_top.setIndicatorColor(Color.parseColor(flot.color));
                    }
                } catch (IllegalArgumentException e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * 判断是否需要弹窗
     */
    public void getPassPop() {
        // Only is_tag == 1 leads to a popup. A missing content body throws inside the try and is
        // only logged.
        OKHttp.get("https://www.mall-app.example/api/promotion/ad/intact/judge_pass", new StringCallBack<HttpRoot<JudgePass>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<JudgePass>> response) {
                try {
                    final JudgePass judgePass = response.body().content;
                    if (judgePass.is_tag == 1) {
                        // Held on passHandler so that onDestroy can cancel a popup still waiting
                        // to show.
                        passHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                XXPopup xxPopup = new XXPopup(getContext(), judgePass.msg, "知道了", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        //点击事件
                                    }
                                });
                                // setAutoHide(false) is applied before show(). The button listener
                                // body is empty.
                                xxPopup.setAutoHide(false);
                                xxPopup.show();
                            }
                        }, 9000);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void onError(Response<HttpRoot<JudgePass>> response) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_new_base;
    }//获得布局ID

    /**
     * Releases the message listener and drops any popup still pending on passHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgClass != null) msgClass.unRegister();
        passHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 清理列表
     */
    private void clearList() {
        if (!ListUtils.isEmpty(stringList)) {
            Iterator<String> iterator = stringList.iterator();
            while (iterator.hasNext()) {
                String s = iterator.next();
                if (!s.equals("推荐")) {
                    iterator.remove();
                }
            }
        } else
            stringList.add("推荐");

        if (!ListUtils.isEmpty(fragmentList)) {

            Iterator<Fragment> iterator = fragmentList.iterator();
            while (iterator.hasNext()) {
                Fragment s = iterator.next();
                if (s instanceof XNewHomeFragment) {
                    LogUtils.e("首页");
                } else
                    iterator.remove();
            }
        } else
            fragmentList.add(newHomeFragment);
    }

    /**
     * 申请权限
     */
    private void iniPermission() {
        // Shows the request through PermissionX. Only full grant opens the scanner; anything else
        // shows a toast.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            CaptureActivity.start(getContext());
                        } else {
                            CmToast.showShort(getContext(), "请开启相机权限");
                        }
                    }
                });
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.C7)
                .statusBarDarkFont(false)
                .init();

        Tools.getUpApp(getContext());

        if (newHomeFragment != null)
            newHomeFragment.upQuee();

        if (bottomBar != null)
            bottomBar.getHuoDong(promFragment, false);
    }

    /**
     * Called by the host. The bar is refreshed with promFragment in getHome and in initEvery.
     */
    public void setButIcon(BottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    /**
     * Stored only to be passed to bottomBar.getHuoDong. It may be null if the host never calls
     * this.
     */
    public void setProm(PromFragment promFragment) {
        this.promFragment = promFragment;
    }
}
