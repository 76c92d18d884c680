/*
 * Shows a list of combination offers whose rows each carry a quantity stepper and an add-to-cart
 * button, over an optional background color from the arguments. newInstance stores the color,
 * initCreate reads it back, and initView applies it and starts the list's first load. Row taps are
 * dispatched by child view id in initListener. The plus, minus and typed-in entry all change the
 * row's ComBean.num within its minimum and maximum, and the confirm button sends that count to the
 * cart through addCart.
 */
package com.belsatra.qyg.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.combination.ComBean;
import com.belsatra.qyg.main.page_home.zone_all.pop.XInputNumPop;
import com.belsatra.qyg.main.page_home.zone_all.view.ZoneComListView;
import com.belsatra.qyg.tools.OnAppListener;
import com.belsatra.qyg.tools.ToastUtils;

public class ZoneComFragment extends ZoneBaseFragment {

    /**
     * Background color string from the arguments; it stays null when the fragment was created
     * without arguments.
     */
    private String color;
    private LinearLayout view_zcom_lyout;
    private ZoneComListView view_zcom_list;

    /**
     * 创建实例
     */
    public static ZoneComFragment newInstance(String color) {
        // The color goes into the arguments bundle rather than a field, so it is restored when the
        // system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("color", color);
        ZoneComFragment fragment = new ZoneComFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_com;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            color = (String) bundle.getSerializable("color");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        view_zcom_lyout = findViewById(R.id.view_zcom_lyout);
        view_zcom_list = findViewById(R.id.view_zcom_list);
        view_zcom_list.refreshLoading();
        // A non-empty color must be a form that Color.parseColor accepts, such as "#FF5500", or
        // the call throws; an empty or missing one keeps the layout's own background.
        if (!TextUtils.isEmpty(color)) {
            view_zcom_lyout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_zcom_list.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data and the row's bean is changed in
                // place, so each notifyDataSetChanged below redraws the new count.
                ComBean bean = (ComBean) view_zcom_list.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.re_zcom_add:
                        // Caps at maximum: with maximum 5 and num 5 a tap keeps 5 and shows the
                        // limit toast, while num 4 becomes 5.
                        if (bean.num >= bean.maximum) {
                            bean.num = bean.maximum;
                            ToastUtils.show("最多购买" + bean.maximum + "份");
                        } else {
                            bean.num++;
                        }
                        view_zcom_list.getAdapter().notifyDataSetChanged();
                        break;
                    case R.id.re_zcom_remove:
                        // Mirrors the add case at the lower bound: with minimum 1, num 2 becomes
                        // 1, and a further tap keeps 1 and shows the toast.
                        if (bean.num > bean.minimum) {
                            bean.num--;
                        } else {
                            bean.num = bean.minimum;
                            ToastUtils.show("最少购买" + bean.minimum + "份");
                        }
                        view_zcom_list.getAdapter().notifyDataSetChanged();
                        break;
                    case R.id.re_zcom_edt:
                        XInputNumPop pop = new XInputNumPop(getContext(), bean.num, 1);
                        pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                            @Override
                            public void onCallback(int type, Object... objects) {
                                // objects[0] is the entered text, clamped to the row's range: with
                                // minimum 2 and maximum 10, "15" becomes 10 and "1" becomes 2,
                                // each with its toast.
                                double num = Integer.parseInt((String) objects[0]);
                                if (num < bean.minimum) {
                                    num = bean.minimum;
                                    ToastUtils.show("最少购买" + bean.minimum + "份");
                                }
                                if (num > bean.maximum) {
                                    num = bean.maximum;
                                    ToastUtils.show("最多购买" + bean.maximum + "份");
                                }
                                bean.num = num;
                                view_zcom_list.getAdapter().notifyDataSetChanged();
                            }
                        });
                        pop.show();
                        break;
                    case R.id.re_zcom_ok:
                        addCart(bean);
                        break;
                }
            }
        });
    }

    /**
     * The loading view shown here is hidden in both onSuccess and onFailed, so either outcome
     * clears it; the count sent is the row's current num.
     */
    private void addCart(ComBean bean) {
        showLoadingView();
        CommonApi.buildAddCartApi(bean.id, bean.num, 9).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> data) {
                hideLoadingView();
                // Only code 200 counts as added; any other code shows the server's own message
                // text.
                if (data.getCode() == 200) {
                    CmToast.showLong(getContext(), "添加成功");
                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {

            }
        });
    }
}
