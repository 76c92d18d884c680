/*
 * Builds the storefront home page: a pull-to-refresh screen whose top section is filled from a
 * preloaded NewHomeItem and whose lower section holds a one-page ViewPager. setHomeData fills the
 * banner, marquee, shortcut, carousel, top-image, about and 119 views directly from the item, then
 * starts five independent requests. Those requests cover the activity floor, the custom floor, the
 * brand floor, the centre popup ad and the right-side floating ad, and each callback updates only
 * its own view. Refreshing goes through the NewBaseFragment given to setBaseFragment, and
 * hideLoeading closes the spinner. initView must run before setHomeData, because every view field
 * is null until then.
 */
package com.belsatra.qyg.main.page_home.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.http.OKHttp;
import com.belsatra.qyg.base.xxbase.http.bean.HttpRoot;
import com.belsatra.qyg.base.xxbase.http.bean.XPageList;
import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.belsatra.qyg.bean.common.HomeItem;
import com.belsatra.qyg.main.page_home.home.bean.HomeBanner;
import com.belsatra.qyg.main.page_home.home.bean.NewHomeItem;
import com.belsatra.qyg.main.page_home.home.pop.HomeAdvertisementPop;
import com.belsatra.qyg.main.page_home.home.quee.HomeNoMarqueeView;
import com.belsatra.qyg.main.page_home.home.view.Home119View;
import com.belsatra.qyg.main.page_home.home.view.HomeAboutView;
import com.belsatra.qyg.main.page_home.home.view.HomeAcrossbannerView;
import com.belsatra.qyg.main.page_home.home.view.HomeBannerView;
import com.belsatra.qyg.main.page_home.home.view.HomeDfcView;
import com.belsatra.qyg.main.page_home.home.view.HomeFCView;
import com.belsatra.qyg.main.page_home.home.view.HomeGroupView;
import com.belsatra.qyg.main.page_home.home.view.HomeShortcutView;
import com.belsatra.qyg.main.page_home.home.view.HomeTopImgView;
import com.belsatra.qyg.main.page_home.home.view.act_list.HomeActView;
import com.belsatra.qyg.main.page_home.home.view.baopin_list.HomeBpView;
import com.belsatra.qyg.main.page_home.home.view.but.But2024fragment;
import com.belsatra.qyg.main.page_home.home.view.ms_list.HomeMsView;
import com.belsatra.qyg.main.page_home.home.view.msx_list.HomeXMsView;
import com.belsatra.qyg.main.page_home.home.view.reco.HomeRecoView;
import com.belsatra.qyg.main.page_home.home.view.xbrand.HomeXBrandView;
import com.belsatra.qyg.main.page_home.home.view.zx_list.HomeZxView;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeColorBean;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeDiyTitle;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXBrandList;
import com.belsatra.qyg.main.page_home.home.x_bean.HomeXItem;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XNewHomeFragment extends BaseXFragment {

    /**
     * Pages and titles handed to MyPagerAdapter; this class adds items to fragmentList only, so
     * the title list passed to the adapter is always empty.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> stringList;
    //调度
    private NewBaseFragment baseFragment;

    /**
     * Attaches an empty Bundle, so there are no arguments to read; data arrives later through
     * setHomeData and setBaseFragment.
     */
    public static XNewHomeFragment newInstance() {
        Bundle args = new Bundle();
        XNewHomeFragment fragment = new XNewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates the pager lists here so that setPage can clear and refill fragmentList without a
     * null check.
     */
    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
    }

    private SmartRefreshLayout home_xnew_refresh;
    private ClassicsHeader home_xnew_refresh_top;
    private ClassicsFooter home_xnew_refresh_but;
    private RelativeLayout new_home_butbg;
    private ImageView new_home_butimg;

    private HomeBannerView home_banner_view;

    private HomeNoMarqueeView home_quee_view;
    private HomeShortcutView home_short_view;

    private HomeTopImgView home_timg_view;
    private HomeAcrossbannerView home_acrban1_view;
    private HomeMsView home_ms_view;
    private HomeXMsView home_msx_view;
    private HomeActView home_actl_view;
    private HomeGroupView home_group_view;
    private HomeZxView home_zx_view;
    private HomeBpView home_bp_view;
    private HomeAcrossbannerView home_acrban2_view;
    private HomeXBrandView home_nbrand_view;
    private HomeRecoView home_reco_view;
    private HomeDfcView home_dfc_view;
    private HomeAboutView home_about_view;
    private Home119View home_119_view;

    //特价
    private HomeFCView home_fc_view;


    @Override
    protected void initView() {
        super.initView();
        home_xnew_refresh = findViewById(R.id.home_xnew_refresh);
        // Load-more is turned off on the outer layout; the footer found below is handed to the
        // bottom page fragment in setPage instead.
        home_xnew_refresh.setEnableLoadMore(false);
        home_xnew_refresh.setEnableOverScrollBounce(false);
        //下拉
        home_xnew_refresh_top = findViewById(R.id.home_xnew_refresh_top);
        //上拉
        home_xnew_refresh_but = findViewById(R.id.home_xnew_refresh_but);
        //new_home_butbg
        new_home_butbg = findViewById(R.id.new_home_butbg);
        //new_home_butimg
        new_home_butimg = findViewById(R.id.new_home_butimg);

        //轮播
        home_banner_view = findViewById(R.id.home_banner_view);


        //消息跑马灯
        home_quee_view = findViewById(R.id.home_quee_view);
        //中部导航
        home_short_view = findViewById(R.id.home_short_view);
        //顶部多图
        home_timg_view = findViewById(R.id.home_timg_view);
        //轮播A
        home_acrban1_view = findViewById(R.id.home_acrban1_view);
        //秒杀
        home_ms_view = findViewById(R.id.home_ms_view);
        //特秒
        home_msx_view = findViewById(R.id.home_msx_view);
        //活动商品 list
        home_actl_view = findViewById(R.id.home_actl_view);
        //拼团
        home_group_view = findViewById(R.id.home_group_view);
        //精选
        home_zx_view = findViewById(R.id.home_zx_view);
        //爆品
        home_bp_view = findViewById(R.id.home_bp_view);
        //轮播B
        home_acrban2_view = findViewById(R.id.home_acrban2_view);


        //品牌专区
        home_nbrand_view = findViewById(R.id.home_nbrand_view);


        //自定义
        home_reco_view = findViewById(R.id.home_reco_view);
        home_about_view = findViewById(R.id.home_about_view);
        home_119_view = findViewById(R.id.home_119_view);
        //右侧
        home_dfc_view = findViewById(R.id.home_dfc_view);

        //特价超市
        home_fc_view = findViewById(R.id.home_fc_view);
        //main_appbar
        main_appbar = findViewById(R.id.main_appbar);
        view_but_pager = findViewById(R.id.view_but_pager);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Does nothing if no NewBaseFragment has been set. finishRefresh is only called from
        // hideLoeading, so in that case the header stays in its refreshing state.
        home_xnew_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (baseFragment != null) {
                    baseFragment.getHome();
                    //查全局色
                    baseFragment.getColor();
                }
            }
        });
    }


    /**
     * Gives this page the object that its refresh listener calls back into; it can be replaced at
     * any time.
     */
    public void setBaseFragment(NewBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * The banner and shortcut views are only updated when their lists are non-empty, so an empty
     * list leaves whatever they showed before; the other views receive their field as it is, null
     * included. Each call rebuilds the bottom pager and fires every floor and ad request again,
     * and their callbacks can arrive in any order.
     */
    public void setHomeData(NewHomeItem item) {

        home_fc_view.setVisibility(View.GONE);
        //banner
        if (!ListUtils.isEmpty(item.banner)) {
            home_banner_view.setAdvDatas(item.banner);
        }
        home_quee_view.setData(item.Broadcast);
        if (!ListUtils.isEmpty(item.app_entry)) {
            home_short_view.setData(item.app_entry, item.getApp_entry_num());
        }


        //轮播A
        home_acrban1_view.setData(item.mainpushappA, 0.21);
        //顶部多图
        home_timg_view.setData(item);
        //轮播B
        home_acrban2_view.setData(item.mainpushmiddle, 0.21);
        home_about_view.setData(item.aboutUsApp);
        home_119_view.setUrl(item.home119, this);
        // Kept in a field as well as being passed to setPage, so the bottom pager is always built
        // from the latest item's list.
        recommendPic = item.recommendPic;
        setPage(item.recommendPic);
        getFloor();
        getDiyFloor();
        getBrandFloor();
        getHomeAdv();
        getRightPop();
    }


    //楼层
    private void getFloor() {
        // Each floor request sends the same single header, client_type set to "1".
        Map<String, String> mapHead = new HashMap<>();
        mapHead.put("client_type", "1");
        OKHttp.get(mapHead, "https://shop.example/api/promotion/ad/intact/activity_floor", new StringCallBack<HttpRoot<HomeXItem>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<HomeXItem>> response) {
                // One response feeds six views, from flash sale through hot products; each view
                // receives its own field of the same content object.
                HomeXItem item = response.body().content;
                //秒杀区
                home_ms_view.setData(item.flashSaleData);
                //特秒
                home_msx_view.setData(item.specialFlash);
                home_actl_view.setData(item.promotional);
                //拼团
                home_group_view.setData(item.groupPurchaseData);
                //精选
                home_zx_view.setData(item.jingpinProduct);
                //热销爆品
                home_bp_view.setData(item.hotProduct);
            }

            // Failures are ignored, so the six floor views keep whatever data they already held.
            @Override
            public void onError(Response<HttpRoot<HomeXItem>> response) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getDiyFloor() {
        Map<String, String> mapHead = new HashMap<>();
        mapHead.put("client_type", "1");
        OKHttp.get(mapHead, "https://shop.example/api/promotion/ad/intact/diy_floor", new StringCallBack<HttpRoot<List<HomeDiyTitle>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<HomeDiyTitle>>> response) {
                // The whole list of custom titles goes to the recommendation view in one call.
                List<HomeDiyTitle> list = response.body().content;
                home_reco_view.setData(list);
            }

            @Override
            public void onError(Response<HttpRoot<List<HomeDiyTitle>>> response) {

            }

            @Override
            public void onFinish() {
                
            }
        });
    }

    private void getBrandFloor() {
        Map<String, String> mapHead = new HashMap<>();
        mapHead.put("client_type", "1");
        OKHttp.get(mapHead, "https://shop.example/api/promotion/ad/intact/brand_floor", new StringCallBack<HttpRoot<HomeXBrandList>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<HomeXBrandList>> response) {
                // The brand list object is passed as a whole to the brand zone view, which handles
                // its own layout.
                HomeXBrandList list = response.body().content;
                home_nbrand_view.setData(list);
            }

            @Override
            public void onError(Response<HttpRoot<HomeXBrandList>> response) {
                
            }

            @Override
            public void onFinish() {
                
            }
        });
    }


    /**
     * Asks for the "indexPopupCenter" position with page 1 and page size 1, so at most one popup
     * ad is considered, and only the first list entry is ever read.
     */
    private void getHomeAdv(){
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("position", "indexPopupCenter");
        mapHead.put("pageNumber",1);
        mapHead.put("pageSize",1);
        OKHttp.post(mapHead, "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageList<HomeItem>>> response) {
                // No ad configured means no popup at all; returning here also keeps get(0) from
                // running on an empty list.
                if(ListUtils.isEmpty(response.body().content.list)){
                    return;
                }
                try {
                    HomeItem item = response.body().content.list.get(0);
                    if(getContext()!=null){
                        // The image is preloaded into Glide's resource cache before the popup
                        // exists, so the popup is only shown once its picture is ready. If the
                        // load fails, onLoadFailed returns false and no popup appears.
                        Glide.with(getContext()).load(ImgDown.getGlideUrl(item.img)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The page may have been detached while the image loaded.
                                if (getContext() != null) new HomeAdvertisementPop(getContext(), item).show();
                                // Returning false lets Glide finish its normal handling of the
                                // loaded resource.
                                return false;
                            }
                        }).preload();
                    }

                }catch (Exception e){}
            }
        });
    }


    /**
     * The floating right-side ad is shown only when the first entry exists and has a non-empty
     * img. An empty list, a blank image or a failed request all hide it, so a stale ad from an
     * earlier refresh disappears.
     */
    private void getRightPop() {
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("position", "indexPopupRight");
        OKHttp.post(mapHead, "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeBanner>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageList<HomeBanner>>> response) {
                if (ListUtils.isEmpty(response.body().content.list)) {
                    home_dfc_view.isVis(false);
                    return;
                }
                if (TextUtils.isEmpty(response.body().content.list.get(0).img)) {
                    home_dfc_view.isVis(false);
                    return;
                }
                home_dfc_view.isVis(true);
                home_dfc_view.setImg(response.body().content.list.get(0));
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<HomeBanner>>> response) {
                home_dfc_view.isVis(false);
            }
        });
    }

    /**
     * The work is posted to the image view's message queue, so it runs on the main thread even
     * when this is called from a network callback. A null item or a blank color leaves both
     * background and image unchanged. A color such as "#FF3300" is parsed by Color.parseColor; an
     * unparseable string throws, the catch swallows it, and the image is then not loaded either.
     */
    public void setButImg(HomeColorBean item) {
        new_home_butimg.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (item == null)
                        return;
                    if (TextUtils.isEmpty(item.color))
                        return;
                    new_home_butbg.setBackgroundColor(Color.parseColor(item.color));
                    ImgDown.load_null(new_home_butimg, item.img);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Closes the base loading view and both refresh states; the null check covers calls made
     * before initView has found the layout. Any exception is ignored, so callers can invoke this
     * unconditionally once a load ends.
     */
    public void hideLoeading() {
        try {
            hideLoadingView();
            if (home_xnew_refresh == null) {
                return;
            }
            home_xnew_refresh.finishLoadMore();
            home_xnew_refresh.finishRefresh();
        } catch (Exception e) {
        }
    }




    /**
     * Restarts the broadcast marquee; it is null-safe, so calling it before initView does nothing.
     */
    public void upQuee(){
        if(home_quee_view!=null){
            home_quee_view.start();
        }
    }

    /*++++下++++*/
    private List<HomeBanner> recommendPic;
    /**
     * The adapter is recreated on every setPage call instead of being updated in place.
     */
    private MyPagerAdapter pagerAdapter;
    private ViewPager view_but_pager;
    private AppBarLayout main_appbar;

    /**
     * Clears and rebuilds the single bottom page each time home data arrives, so repeated
     * refreshes do not stack pages. The outer footer is handed to the new fragment so that it can
     * drive the load-more indicator itself.
     */
    private void setPage(List<HomeBanner> recommendPic) {
        fragmentList.clear();
        But2024fragment fragment = But2024fragment.newInstance(recommendPic);
        fragment.setButRefresh(home_xnew_refresh_but);
        fragmentList.add(fragment);


        if (!ListUtils.isEmpty(fragmentList)) {
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, stringList);
            view_but_pager.setAdapter(pagerAdapter);
        }
        // Runs after the adapter is set, on every setPage call, re-registering the same
        // always-true drag callback.
        initAppBarStatus();
    }

    /**
     * Requires main_appbar to be a direct child of a CoordinatorLayout whose behavior is an
     * AppBarLayout.Behavior; otherwise the cast fails or the behavior is null and this throws.
     */
    private void initAppBarStatus() {
        //允许拖动appbar
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) main_appbar.getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) params.getBehavior();
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                // Returning true lets the user drag the app bar by touching it directly, not only
                // by scrolling the pager content.
                return true;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView, including main_appbar and
        // view_but_pager.
        return R.layout.frgament_home_xnew;
    }
}
