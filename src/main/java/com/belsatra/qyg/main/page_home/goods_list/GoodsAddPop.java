/*
 * Popup that shows one product's prices, stock, detail rows and labels, lets the user choose a
 * quantity and adds it to the cart. Its data is a PopAddBean, which the static setData can build
 * from a Goods. The bean is passed as the first extra constructor object and read back in
 * iniCreateData. initView binds the views, initData fills them and creates the GoodNumChange
 * helper, and initListener wires the minus, plus, confirm and close buttons. Quantity steps and
 * the final check go through NumTools. addCart posts the corrected quantity and, on success,
 * closes the popup, sends an event and calls the listener.
 */
package com.belsatra.qyg.main.page_home.goods_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.base.xxbase.event.MyEvent;
import com.belsatra.qyg.base.xxbase.http.call.JSONTools;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.main.page_home.currency.PopAddBean;
import com.belsatra.qyg.main.page_home.currency.PopAddItemBean;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.GoodNumChange;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.KeyBoardUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.Tools;
import com.belsatra.qyg.tools.num.NumTools;

public class GoodsAddPop extends BaseXPopup {

    /**
     * Source of every value the popup shows and checks. It is set only in iniCreateData, so
     * initData, the button handlers and addCart all dereference it without a null check.
     */
    private PopAddBean addBean;

    private LinearLayout adp_lyout;
    private TextView adp_name;
    private TextView adp_xg;
    private TextView adp_prcie;
    private TextView adp_jyprice;
    private TextView adp_kc;
    private ImageView adp_img;
    private GoodsTabsView adp_tabs;
    private TextView adp_ok;

    private TextView adp_cprice;
    private TextView adp_no_cprice;
    private TextView adp_msg;
    private ImageView adp_min;
    private EditText adp_num;
    private ImageView adp_add;
    private ImageView adp_clear;

    public GoodsAddPop(Context context, Object... objects) {
        super(context, 1, objects);
    }

    private GoodNumChange goodNumChange;

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // The first extra object must be a PopAddBean, otherwise this cast throws
        // ClassCastException. An empty array throws ArrayIndexOutOfBoundsException.
        addBean = (PopAddBean) objects[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_add;
    }


    @Override
    protected void initView() {
        super.initView();

        adp_lyout = findViewById(R.id.adp_lyout);
        adp_name = findViewById(R.id.adp_name);

        adp_prcie = findViewById(R.id.adp_prcie);
        adp_jyprice = findViewById(R.id.adp_jyprice);
        adp_xg = findViewById(R.id.adp_xg);
        adp_kc = findViewById(R.id.adp_kc);
        adp_img = findViewById(R.id.adp_img);
        adp_ok = findViewById(R.id.adp_ok);
        adp_tabs = findViewById(R.id.adp_tabs);

        adp_cprice = findViewById(R.id.adp_cprice);
        adp_no_cprice = findViewById(R.id.adp_no_cprice);
        adp_msg = findViewById(R.id.adp_msg);
        adp_min = findViewById(R.id.adp_min);
        adp_num = findViewById(R.id.adp_num);
        adp_add = findViewById(R.id.adp_add);
        adp_clear = findViewById(R.id.adp_clear);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adp_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero stock blocks stepping entirely, so the field keeps whatever it showed
                // before.
                if (addBean.quantity == 0) {
                    CmToast.showLong(getContext(), "暂无库存");
                    return;
                }
                // Empty or non-numeric text, for example after the user clears the field, is
                // treated as 0, and NumTools.computerMinus decides the value that replaces it.
                double old;
                try {
                    old = Double.parseDouble(adp_num.getText().toString());
                } catch (Exception e) {
                    old = 0;
                }
                NumTools.ComNum comNum = NumTools.computerMinus(getContext(), addBean, old);
                adp_num.setText(comNum.getStringNum());
                // Moves the cursor to the end of the replaced text so that further typing appends
                // to the number instead of starting at its beginning.
                adp_num.setSelection(adp_num.getText().toString().length());
            }
        });
        adp_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addBean.quantity == 0) {
                    CmToast.showLong(getContext(), "暂无库存");
                    return;
                }

                double old;
                try {
                    old = Double.parseDouble(adp_num.getText().toString());
                } catch (Exception e) {
                    old = 0;
                }
                NumTools.ComNum comNum = NumTools.computerAdd(getContext(), addBean, old);
                adp_num.setText(comNum.getStringNum());
                adp_num.setSelection(adp_num.getText().toString().length());
            }
        });
        adp_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart();
            }
        });
        adp_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hide();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        //设置值
        if (addBean.priceEnable) {
            // With priceEnable the selling price is formatted with the bean's unit. Otherwise the
            // text 审核中 is shown in its place.
            adp_prcie.setText(BankTools.showRmbMoney(addBean.sellingPrice, addBean.getUnit()));
            adp_jyprice.setText("***");
        } else {
            adp_prcie.setText("审核中");
            adp_jyprice.setText("***");
        }

        // A non-empty after_discount_price shows the discounted price and hides adp_no_cprice. An
        // empty or null value shows only adp_no_cprice.
        if (!TextUtils.isEmpty(addBean.after_discount_price)) {
            //有活动
            adp_cprice.setText(BankTools.showRmbMoney(addBean.after_discount_price));
            adp_cprice.setVisibility(View.VISIBLE);
            adp_no_cprice.setVisibility(View.GONE);
        } else {
            adp_cprice.setVisibility(View.GONE);
            adp_no_cprice.setVisibility(View.VISIBLE);
        }

        // The limit label is written only when restriction is 1. For any other value adp_xg keeps
        // its layout text.
        if (addBean.restriction == 1) {
            adp_xg.setText("(限购" + Tools.subZeroAndDot("" + addBean.maximum) + ")");
        }

        // This runs after the priceEnable branch, so in both branches adp_jyprice ends up showing
        // the market price, or 暂无 when marketPrice is empty.
        adp_jyprice.setText(TextUtils.isEmpty(addBean.marketPrice) ? "暂无" : BankTools.showRmbMoney(addBean.marketPrice));
        // Stock above 800 shows 充足 instead of a number. For example, quantity 1000 shows 充足, while
        // 800 is shown as a number via Tools.subZeroAndDot.
        adp_kc.setText(addBean.quantity > 800 ? "充足" : Tools.subZeroAndDot("" + addBean.quantity));
        // The field starts at NumTools.getInMinNum, and the same value is passed to
        // goodNumChange.setTxtRun below.
        adp_num.setText(NumTools.getInMinNum(addBean) + "");


        // GoodNumChange gets the quantity field and the bean, and setTJXG passes it the two
        // promotion limits along with adp_msg. addCart returns early while this object is still
        // null.
        goodNumChange = new GoodNumChange(context, adp_num, addBean);
        goodNumChange.setTJXG(addBean.promotionMaximum, addBean.promotionMaximumNew, adp_msg);

        goodNumChange.setTxtRun(NumTools.getInMinNum(addBean));


        ImgDown.load(adp_img, addBean.imgUrl);
        adp_name.setText(addBean.name);
        // The container is cleared before adding rows, so a repeated initData does not duplicate
        // them. One row is added for each itemList entry, in list order.
        adp_lyout.removeAllViews();
        for (int i = 0; i < addBean.itemList.size(); i++) {
            adp_lyout.addView(getView(addBean.itemList.get(i)));
        }

        adp_tabs.setTabs(addBean.label);
    }


    /**
     * Inflates one row from view_del_other_item with Key as the label and Msg as the value. The
     * row is inflated without a parent, and adp_lyout attaches it.
     */
    private View getView(PopAddItemBean bean) {
        View v = View.inflate(getContext(), R.layout.view_del_other_item, null);
        TextView other_name = v.findViewById(R.id.other_name);
        TextView other_msg = v.findViewById(R.id.other_msg);
        other_name.setText(bean.Key);
        other_msg.setText(bean.Msg);
        return v;
    }


    /**
     * Converts a Goods with JSONTools.modelAconvertoB, then appends detail rows in a fixed order.
     * The order is manufacturerName, specification, expirationDate, licenseNumber, unit, dengjbs,
     * piece, packages. Empty strings and zero counts are skipped. For example, a Goods with only a
     * specification and a non-zero piece yields two rows: 规格, then 件装数.
     */
    public static PopAddBean setData(Goods allinfo) {
        PopAddBean addBean = JSONTools.modelAconvertoB(allinfo, PopAddBean.class);
        // A null conversion result falls back to an empty PopAddBean. allinfo itself must still be
        // non-null because getImg is called on it.
        if (addBean == null) addBean = new PopAddBean();
        addBean.imgUrl = allinfo.getImg();
        if (!TextUtils.isEmpty(addBean.manufacturerName)) {
            addBean.itemList.add(new PopAddItemBean("生产厂家", addBean.manufacturerName));
        }
        if (!TextUtils.isEmpty(addBean.specification)) {
            addBean.itemList.add(new PopAddItemBean("规格", addBean.specification));
        }
        if (!TextUtils.isEmpty(addBean.expirationDate)) {
            addBean.itemList.add(new PopAddItemBean("效期", addBean.expirationDate));
        }
        if (!TextUtils.isEmpty(addBean.licenseNumber)) {
            addBean.itemList.add(new PopAddItemBean("生产标准", addBean.licenseNumber));
        }
        if (!TextUtils.isEmpty(addBean.unit)) {
            addBean.itemList.add(new PopAddItemBean("包装单位", addBean.unit));
        }
        if (!TextUtils.isEmpty(addBean.dengjbs)) {
            addBean.itemList.add(new PopAddItemBean("商品等级", addBean.dengjbs));
        }
        if (addBean.piece != 0) {
            addBean.itemList.add(new PopAddItemBean("件装数", Tools.subZeroAndDot(addBean.piece) + ""));
        }
        if (addBean.packages != 0) {
            addBean.itemList.add(new PopAddItemBean("中包装", Tools.subZeroAndDot(addBean.packages) + ""));
        }
        return addBean;
    }


    /**
     * Checks run in this order: zero stock, zero maximum, unparsable text, missing goodNumChange,
     * the NumTools correction, then the non-positive check. Each failure returns before any
     * request is sent.
     */
    public void addCart() {
        if (addBean.quantity == 0) {
            CmToast.showLong(getContext(), "暂无库存");
            return;
        }
        if (addBean.maximum == 0) {
            CmToast.showLong(getContext(), "该商品可购买数量已达上限");
            return;
        }
        double num;
        //验证数量
        try {
            // Only the trimmed text is parsed. An empty field or letters show a toast, and nothing
            // is sent.
            num = Double.parseDouble(adp_num.getText().toString().trim());
        } catch (Exception e) {
            CmToast.showLong(getContext(), "请输入正确的购买数量");
            return;
        }

        if (goodNumChange == null) {
            return;
        }

        //再次校验 最小值
        NumTools.ComNum comNum = NumTools.computerNum(getContext(), addBean, num);
        // When NumTools.computerNum changes the value, the field is rewritten so the user sees the
        // corrected amount.
        if (comNum.num != num) {
            adp_num.setText(comNum.getStringNum());
            adp_num.setSelection(adp_num.getText().toString().length());
        }


        // Checked on the typed quantity after the field is corrected; the corrected one is sent.
        if (num <= 0) {
            CmToast.showLong(getContext(), "购买数量不能为0");
            return;
        }
        // For example, a typed 0 is rejected above even if computerNum raised it, while a typed 3
        // that computerNum turns into 5 sends 5.
        num = comNum.num;

        CommonApi.buildAddCartApi(addBean.id, num, addBean.getCartBasketType()).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> stringResponseData) {
                // On code 200 the popup is hidden before the toast, then event 332133 is sent and
                // the listener receives 100. Any other code leaves the popup open and shows the
                // server message.
                if (stringResponseData.getCode() == 200) {
                    hide();
                    CmToast.showLong(getContext(), "添加成功");
                    MyEvent.sendEvent(332133);
                    getListener().onCallback(100);
                } else {
                    CmToast.showLong(getContext(), stringResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // hide is not called on failure, so the popup stays open with the quantity the
                // user chose.
                CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        KeyBoardUtils.hideSoftKeyboard(context, adp_num);
    }
}
