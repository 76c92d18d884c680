/*
 * Hosts a horizontal tab strip of menus fetched for groupId and swaps two child pages beneath it
 * in R.id.zone_comrt_frame. initData calls getMunid, which fills the strip and selects the first
 * tab; a tab tap moves the single checked flag and calls checkFragment. checkFragment maps the
 * menu's url to an index in fragments, building that list with getFragments when it is empty.
 * showFragment then hides every child already in the child fragment manager before showing or
 * adding the chosen one under its tag. The color argument tints this page and is passed on to both
 * children.
 */
package com.belsatra.qyg.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.zone_all.adapter.ZoneSearchAdapter;
import com.belsatra.qyg.main.page_home.zone_all.bean.ZTitleItemBean;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZoneComRootFragment extends ZoneBaseFragment {

    private String groupId;
    private String color;
    private LinearLayout zone_comrt_lyout;
    private RecyclerView zone_comrt_re;
    /**
     * Tab data; after a successful load it is the same list object the adapter holds, so isCheck
     * changes made through it show on the next notifyDataSetChanged.
     */
    private List<ZTitleItemBean> itemList;
    private ZoneSearchAdapter adapter;
    /**
     * Index 0 holds the ZoneMjianFragment page and index 1 the ZoneComFragment page; checkFragment
     * relies on this order.
     */
    private List<Fragment> fragments;

    /**
     * 创建实例
     */
    public static ZoneComRootFragment newInstance(String groupId, String color) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupId", groupId);
        bundle.putSerializable("color", color);
        ZoneComRootFragment fragment = new ZoneComRootFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_com_root;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        fragments = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = (String) bundle.getSerializable("groupId");
            color = (String) bundle.getSerializable("color");
        }
        itemList = new ArrayList<>();
        adapter = new ZoneSearchAdapter(itemList);
    }

    @Override
    protected void initView() {
        super.initView();
        zone_comrt_lyout = findViewById(R.id.zone_comrt_lyout);
        zone_comrt_re = findViewById(R.id.zone_comrt_re);
        zone_comrt_re.setAdapter(adapter);
        zone_comrt_re.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        zone_comrt_re.setNestedScrollingEnabled(false);  //禁止滑动冲突

        if (!TextUtils.isEmpty(color)) {
            zone_comrt_lyout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so exactly one tab is checked
                // afterwards.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).isCheck = false;
                }
                itemList.get(position).isCheck = true;
                ZoneComRootFragment.this.adapter.notifyDataSetChanged();
                checkFragment(itemList.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getMunid();
    }

    /**
     * 获取Menu
     */
    private void getMunid() {
        showLoadingView();
        // groupId is null when no arguments were given, and it is handed to the request as it is.
        CommonApi.buildGetMenusById(groupId).submit(new RequestBack<ResponseData<List<ZTitleItemBean>>>() {
            @Override
            public void onSuccess(ResponseData<List<ZTitleItemBean>> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    if (ListUtils.isEmpty(itemList)) {
                        itemList = new ArrayList<>();
                    }
                    // The response content becomes both this field and the adapter's data, keeping
                    // the tap listener and the adapter on one list.
                    itemList = data.getContent();
                    adapter.setNewData(itemList);
                    // With an empty or missing menu nothing is selected and no child page is
                    // shown; a code other than 200 likewise leaves the strip empty.
                    if (!ListUtils.isEmpty(itemList)) {
                        itemList.get(0).isCheck = true;
                        checkFragment(itemList.get(0));
                    }
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 关于关于 Fragment 显示问题
     */
    private void checkFragment(ZTitleItemBean itemBean) {
        // Only "combiFull" and "combZoneSon" show a page; any other url leaves the current child
        // as it is.
        switch (itemBean.url) {
            case "combiFull":
                // The list is built on first use, so both child pages are created together the
                // first time either tab is chosen.
                if (ListUtils.isEmpty(fragments) || fragments.get(0) == null) {
                    fragments = getFragments();
                }
                showFragment(R.id.zone_comrt_frame, fragments.get(0), "combiFull");
                break;
            case "combZoneSon":
                if (ListUtils.isEmpty(fragments) || fragments.get(1) == null) {
                    fragments = getFragments();
                }
                showFragment(R.id.zone_comrt_frame, fragments.get(1), "combZoneSon");
                break;
        }
    }

    /**
     * 获取子Fragment
     *
     * @return 所有fragment
     */
    public List<Fragment> getFragments() {
        // Each call makes new instances and replaces the field; showFragment still reuses a child
        // already added under the same tag, so a rebuilt list does not put a second copy in the
        // frame.
        fragments = new ArrayList<>();
        fragments.add(ZoneMjianFragment.newInstance(color));
        fragments.add(ZoneComFragment.newInstance(color));
        return fragments;
    }

    /**
     * 子fragment切换显示
     */
    private void showFragment(int viewId, Fragment showFragment, String tag) {
        // The menu can answer after this page has left its screen: then there is nothing to show.
        if (!isAdded()) return;
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Hides every attached child, including the one about to be shown, then shows the target
        // in the same transaction; the loop stops at the first null entry.
        List<Fragment> fragments = manager.getFragments();
        for (Fragment f : fragments) {
            if (f == null) {
                break;
            }
            transaction.hide(f);
        }
        // A child already registered under the tag is shown again with its state kept; only a tag
        // not yet present adds the given instance.
        if (showFragment.isAdded() || (null != manager.findFragmentByTag(tag))) {
            transaction.show(Objects.requireNonNull(manager.findFragmentByTag(tag)));
        } else {
            transaction.add(viewId, showFragment, tag);
        }
        // Applied asynchronously, not before this method returns; also after the state is saved
        // (the app went to the background), so the child is there when the page comes back.
        transaction.commitAllowingStateLoss();
    }

}
