/*
 * Empty-cart view: a button opens MainActivity, and below a draggable app bar a ViewPager shows
 * one CartButfragment of recommendations. Each setVis(true) call rebuilds the pager through
 * setPage before the view is shown. setPage hands the new fragment a reference back to this view,
 * so its add popups can reach this view's listener. The view must sit inside a fragment's view
 * hierarchy, because the pager uses that fragment's child FragmentManager.
 */
package com.belsatra.qyg.main.page_cart.new_cart.cart_emp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXViewGroup;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.main.page_home.home.MyPagerAdapter;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.ArrayList;

/**
 * 购物车空
 */
public class CartEmpView extends BaseXViewGroup {

    private AppBarLayout cart_appbar;
    private ViewPager cart_pager;
    private TextView tv_ok;
    private ArrayList<Fragment> fragmentList;
    private MyPagerAdapter pagerAdapter;
    private ArrayList<String> stringList;

    public CartEmpView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_empty_cart;
    }

    public CartEmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartEmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CartEmpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
    }

    @Override
    public void iniView() {
        super.iniView();
        cart_appbar = findViewById(R.id.cart_appbar);
        cart_pager = findViewById(R.id.cart_pager);
        tv_ok = findViewById(R.id.tv_ok);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MainActivity.start(getContext(), 0);
            }
        });
    }

    public void setPage() {
        // Clears the old list first, so only the newly created fragment is paged after each call.
        fragmentList.clear();
        CartButfragment cartButfragment = CartButfragment.newInstance();
        cartButfragment.setCartEmpView(this);
        fragmentList.add(cartButfragment);
        if (!ListUtils.isEmpty(fragmentList)) {
            // The pages belong to the fragment that holds this view, not to its Activity.
            pagerAdapter = new MyPagerAdapter(FragmentManager.findFragment(this).getChildFragmentManager(), fragmentList, stringList);
            cart_pager.setAdapter(pagerAdapter);
        }
        initAppBarStatus();
    }


    /**
     * 使appbar可以被拖动
     */
    private void initAppBarStatus() {
        // Expects the app bar's layout params to come from a CoordinatorLayout and to carry an
        // AppBarLayout.Behavior. The drag callback then lets the bar be dragged from its own area.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cart_appbar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    public void setVis(boolean visible) {
        // Showing rebuilds the pager first, so each show starts a new recommendation fragment that
        // loads page 1. Hiding uses GONE, so the view takes no space.
        if (visible) {
            setPage();
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
