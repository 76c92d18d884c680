/*
 * Drives the cart screen on one rule: the server holds the cart, so every change is sent first and
 * the whole cart is then fetched again, and clicks never edit rows in place. getCart loads the
 * groups, and setCart flattens them into the rows list the adapter reads while summing the
 * selected buyable lines. Child clicks choose a request by view id and route it through change,
 * which reloads the cart and posts the event after any answer, even a refused one.
 */
package com.belsatra.qyg.main.page_cart.new_cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.base.xxbase.event.MyEvent;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_cart.bean.BaseCartBean;
import com.belsatra.qyg.main.page_cart.bean.CartGoods;
import com.belsatra.qyg.main.page_cart.bean.CartItem;
import com.belsatra.qyg.main.page_cart.bean.CheckGoods;
import com.belsatra.qyg.main.page_cart.bean.ChoiceGoods;
import com.belsatra.qyg.main.page_cart.new_cart.cart_emp.CartEmpView;
import com.belsatra.qyg.main.page_home.zone_all.pop.XInputNumPop;
import com.belsatra.qyg.module.goods.GoodsDetailActivity;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.OnAppListener;
import com.belsatra.qyg.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cart: the server's groups as CartNewAdpater rows, each change (select, − +, quantity,
 * delete, clear the invalid group) sent to the server and the cart and badge (event 332133)
 * reloaded after it; the total of the selected goods; the empty panel when there is nothing.
 * type 0 is the main screen's tab (with its own title), 1 the cart screen.
 */
public class NewCartFragment extends BaseXFragment {
    /**
     * Final and handed to the adapter, so setCart clears and refills this same list and then
     * notifies the adapter.
     */
    private final List<BaseCartBean> rows = new ArrayList<>();
    private CartNewAdpater adapter;
    private RecyclerView cart_re;
    private CartEmpView cart_emp_view;
    private TextView cart_total;
    private View cart_bottom;

    public static NewCartFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        NewCartFragment fragment = new NewCartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cart;
    }

    @Override
    protected void initView() {
        super.initView();
        // Needs the arguments set by newInstance; only type 0 shows the title.
        findViewById(R.id.cart_title).setVisibility(getArguments().getInt("type") == 0 ? View.VISIBLE : View.GONE);
        cart_re = findViewById(R.id.cart_re);
        cart_emp_view = findViewById(R.id.cart_emp_view);
        cart_total = findViewById(R.id.cart_total);
        cart_bottom = findViewById(R.id.cart_bottom);
        adapter = new CartNewAdpater(rows);
        cart_re.setLayoutManager(new LinearLayoutManager(getContext()));
        cart_re.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Something added from the recommendations: the cart is no longer empty.
        cart_emp_view.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int type, Object... objects) {
                getCart();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // The bean's class depends on the row type, so each branch below casts it to the
                // class its button's row holds.
                Object bean = rows.get(position).baseBean;
                int id = view.getId();
                // The clear button's row holds a CartItem, and all of its goods go out in a single
                // delete request.
                if (id == R.id.tv_btn_clear) {
                    delete(((CartItem) bean).goods);
                    return;
                }
                // The remaining ids are treated as goods-row views, so the bean is cast to
                // CartGoods.
                final CartGoods goods = (CartGoods) bean;
                if (id == R.id.check_0) {
                    // Sends the flipped selection: 1 becomes 0, and any other value becomes 1.
                    change(CommonApi.buildUpdateSelect(Collections.singletonList(
                            new CheckGoods(goods.getId(), goods.getBasketType(), goods.getSelection() == 1 ? 0 : 1))));
                } else if (id == R.id.iv_btn_cut || id == R.id.iv_btn_add) {
                    // Lines whose isUpdateNumber is not 1 ignore the buttons silently.
                    if (goods.getIsUpdateNumber() != 1) return;
                    // For example, at quantity 3 the + button asks for 4 and − for 2; − at 1 asks
                    // for 0, which setNum refuses.
                    setNum(goods, goods.getCartTempNumber() + (id == R.id.iv_btn_add ? 1 : -1));
                } else if (id == R.id.et_num_in) {
                    if (goods.getIsUpdateNumber() != 1) return;
                    XInputNumPop pop = new XInputNumPop(getContext(), goods.getCartTempNumber(), 1);
                    pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                        @Override
                        public void onCallback(int type, Object... objects) {
                            // The pop returns the typed text as the first object; it is parsed
                            // here and then checked by setNum.
                            setNum(goods, Double.parseDouble((String) objects[0]));
                        }
                    });
                    pop.show();
                } else if (id == R.id.tv_delete) {
                    delete(Collections.singletonList(goods));
                } else if (id == R.id.ll_item) {
                    GoodsDetailActivity.start(getContext(), goods.getId());
                }
            }
        });
    }

    /** Loads the cart each time the page shows. */
    @Override
    protected void initEvery() {
        super.initEvery();
        getCart();
    }

    private void setNum(CartGoods goods, double num) {
        // Only zero or below is refused here. Stock and purchase limits are not checked in this
        // code, and a server refusal is shown by change.
        if (num <= 0) {
            ToastUtils.show("购买数量不能为0");
            return;
        }
        change(CommonApi.buildUpdateCartGNumApi(goods, num));
    }

    private void delete(List<CartGoods> list) {
        List<ChoiceGoods> choice = new ArrayList<>();
        // Each line is named by its id and basket type, the same pair the selection request uses.
        for (CartGoods goods : list) choice.add(new ChoiceGoods(goods.getId(), goods.getBasketType()));
        change(CommonApi.buildDellCartGoodsApi(choice));
    }

    /** Sends one change; then the cart and the badge are loaded again, or the server's refusal is shown. */
    private void change(NetApi api) {
        api.submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // A refused change still reloads the cart, so the screen returns to what the
                // server holds.
                if (data.getCode() != 200) ToastUtils.show(data.getMessage());
                getCart();
                MyEvent.sendEvent(332133);
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request reloads nothing, so the rows keep their last loaded state.
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    /**
     * A refused or failed load leaves the current rows and total as they were.
     */
    public void getCart() {
        CommonApi.buildCartApi().submit(new RequestBack<ResponseData<List<CartItem>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<CartItem>> data) {
                if (data.getCode() == 200) {
                    setCart(data.getContent());
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    /** The groups as rows: header, goods (4 when it can't be bought), combinations, packages, divider. */
    private void setCart(List<CartItem> groups) {
        // Clearing first means a null content empties the list and shows the empty panel.
        rows.clear();
        double total = 0;
        if (groups != null) {
            for (CartItem group : groups) {
                rows.add(new BaseCartBean(3, group));
                // A group tagged 失效 turns all its goods into unbuyable rows (4), whatever their
                // stock.
                boolean invalid = "失效".equals(group.getTag());
                if (group.goods != null) {
                    for (CartGoods goods : group.goods) {
                        // Goods with no stock are unbuyable even in a valid group.
                        boolean buyable = !invalid && goods.getStockNum() > 0;
                        rows.add(new BaseCartBean(buyable ? 1 : 4, goods));
                        if (buyable && goods.getSelection() == 1) {
                            // Only buyable, selected lines count, each at the tier price for its
                            // quantity; for example, 12 units at base 10 with a tier from 10 at 8
                            // add 96. Combinations and packages are not added here.
                            total += goods.getNumPrice(goods.getCartTempNumber()) * goods.getCartTempNumber();
                        }
                    }
                }
                if (group.zhList != null) {
                    for (CartItem zh : group.zhList) rows.add(new BaseCartBean(2, zh));
                }
                if (group.baoList != null) {
                    for (CartItem bao : group.baoList) rows.add(new BaseCartBean(5, bao));
                }
                // Every group ends with a divider row that has no bean.
                rows.add(new BaseCartBean(100, null));
            }
        }
        adapter.notifyDataSetChanged();
        cart_total.setText("合计: " + BankTools.showRmbMoney(total));
        // Judged on the groups list, so the list and bottom bar show exactly when the empty panel
        // hides.
        boolean empty = ListUtils.isEmpty(groups);
        cart_re.setVisibility(empty ? View.GONE : View.VISIBLE);
        cart_bottom.setVisibility(empty ? View.GONE : View.VISIBLE);
        cart_emp_view.setVis(empty);
    }
}
