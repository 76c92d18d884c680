/*
 * Popup for adding one VideoPShopBean to the cart with a chosen amount. It takes the bean as its
 * first constructor extra, fills its labels from the bean's fields, starts the amount at the
 * bean's minimum and attaches GoodNumChange to the amount field. The minus and plus buttons pass
 * the current whole-number amount and the bean to NumTools and show the amount it returns. Confirm
 * runs NumTools.computerNum on the typed amount before sending the add request. On success it
 * marks the bean as added and reports callback 102 to its listener before hiding.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoPShopBean;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.GoodNumChange;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.ToastUtils;
import com.belsatra.qyg.tools.Tools;
import com.belsatra.qyg.tools.num.NumTools;

public class PlayAddPop extends BaseXPopup {
    private TextView pop_play_index;
    private ImageView pop_play_img;
    private TextView pop_play_name;
    private TextView pop_play_gs;
    private TextView pop_play_gg;
    private TextView pop_play_zzb;
    private TextView pop_play_price;
    private TextView pop_play_kc;
    private TextView pop_play_msg;
    private TextView pop_play_ok;
    private EditText pop_play_num;
    private ImageView pop_play_min;
    private ImageView pop_play_add;
    private GoodNumChange goodNumChange;
    private VideoPShopBean addBean;
    /**
     * Set to the bean's minimum in initView; the click handlers use their own local num instead of
     * this field.
     */
    private double num = 0.00;

    public PlayAddPop(Context context, Object... object) {
        super(context, 2, object);
    }

    @Override
    public void iniCreateData(Object... object) {
        super.iniCreateData(object);
        // The first extra must be a VideoPShopBean, since initView reads its fields through
        // addBean.
        addBean = (VideoPShopBean) object[0];
    }

    @Override
    protected void initView() {
        super.initView();
        pop_play_index = findViewById(R.id.pop_play_index);
        pop_play_img = findViewById(R.id.pop_play_img);
        pop_play_name = findViewById(R.id.pop_play_name);
        pop_play_gs = findViewById(R.id.pop_play_gs);
        pop_play_gg = findViewById(R.id.pop_play_gg);
        pop_play_zzb = findViewById(R.id.pop_play_zzb);
        pop_play_price = findViewById(R.id.pop_play_price);
        pop_play_kc = findViewById(R.id.pop_play_kc);
        pop_play_msg = findViewById(R.id.pop_play_msg);
        pop_play_ok = findViewById(R.id.pop_play_ok);
        pop_play_num = findViewById(R.id.pop_play_num);
        pop_play_min = findViewById(R.id.pop_play_min);
        pop_play_add = findViewById(R.id.pop_play_add);

        ImgDown.load(pop_play_img, addBean.thumbnail);
        pop_play_name.setText(addBean.name);
        pop_play_index.setText(addBean.sequence);
        pop_play_gs.setText(addBean.manufacturerName);
        pop_play_gg.setText("规格:" + addBean.specification);
        pop_play_zzb.setText("效期:" + (TextUtils.isEmpty(addBean.expirationDate) ? "暂无" : addBean.expirationDate));
        pop_play_kc.setText(addBean.quantity);
        // The bounds are printed as raw doubles; for example, minimum 1 and maximum 10 show as 1.0
        // and 10.0.
        pop_play_msg.setText(addBean.minimum + "盒起订，最多购买" + addBean.maximum + "盒");
        pop_play_price.setText(BankTools.showRmbMoney(addBean.price));
        num = addBean.minimum;
        pop_play_num.setText(Tools.subZeroAndDot(num));
        // Focus goes to the amount field so typing edits the starting minimum directly.
        pop_play_num.requestFocus();
        // GoodNumChange is built after the initial text is set, and addCart returns early while it
        // is still null.
        goodNumChange = new GoodNumChange(context, pop_play_num, addBean);
    }

    @Override
    protected void initListener() {
        super.initListener();

        pop_play_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not a whole number, such as "2.5" or an empty field, falls back to
                // 0 before NumTools computes the next amount.
                int num = 0;
                try {
                    num = Integer.parseInt(pop_play_num.getText().toString());
                } catch (Exception ignored) {
                }
                NumTools.ComNum comNum = NumTools.computerMinus(getContext(), addBean, num);

                pop_play_num.setText(comNum.getStringNum());
                // The cursor moves to the end of the new text so further typing appends to it.
                pop_play_num.setSelection(pop_play_num.getText().toString().length());


            }
        });
        pop_play_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same whole-number parsing as the minus button, with a fallback to 0 on failure.
                int num = 0;
                try {
                    num = Integer.parseInt(pop_play_num.getText().toString());
                } catch (Exception ignored) {
                }
                NumTools.ComNum comNum = NumTools.computerAdd(getContext(), addBean, num);
                pop_play_num.setText(comNum.getStringNum());
                pop_play_num.setSelection(pop_play_num.getText().toString().length());
            }
        });
        pop_play_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                addCart(addBean);
            }
        });
    }

    private void addCart(VideoPShopBean data) {
        // Only a maximum of exactly 0 blocks the add here; a negative maximum passes, and
        // getBuyMax treats it as having no practical limit.
        if (data.maximum == 0) {
            CmToast.showLong(getContext(), "该商品可购买数量已达上限");
            return;
        }
        double tempNum = 0;
        try {
            // Decimal text is accepted here, unlike in the plus and minus handlers; empty or
            // non-numeric text shows an error toast and stops.
            tempNum = Double.parseDouble(pop_play_num.getText().toString().trim());
        } catch (Exception e) {
            CmToast.showLong(getContext(), "请输入正确的购买数量");
            return;
        }
        if (goodNumChange == null) return;

        // If NumTools returns a different amount, the field is rewritten to show it; for example,
        // a typed 7 adjusted to 6 shows 6, and 6 is what gets sent.
        NumTools.ComNum comNum = NumTools.computerNum(getContext(), data, tempNum);
        if (comNum.num != tempNum) {
            pop_play_num.setText(comNum.getStringNum());
            pop_play_num.setSelection(pop_play_num.getText().toString().length());
        }
        // This check runs on the typed number after the field update; the adjusted number is sent.
        if (tempNum <= 0) {
            CmToast.showLong(getContext(), "购买数量不能为0");
            return;
        }
        tempNum = comNum.num;
        // Besides the amount formatted by Tools.subZeroAndDot, the request carries the bean's id,
        // live room id, quantity string and goods id.
        CommonApi.getliveaddCart(data.id, data.liveRoomId, data.quantity, data.goodsId, Tools.subZeroAndDot(tempNum)).submit(new RequestBack<ResponseData<Boolean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<Boolean> responseData) {
                // Success needs both a code of 200 and a content of true; any other result shows
                // the server message and keeps the popup open.
                if (responseData.getCode() == 200) {
                    if (responseData.getContent()) {
                        // The bean is the same object as the row in HoriShopFragment's list, so
                        // setting this blocks reopening the popup, and callback 102 makes that
                        // fragment redraw its rows.
                        data.cartBasketStatus = 1;
                        getListener().onCallback(102);
                        ToastUtils.show("抢购成功");
                        hide();
                    } else ToastUtils.show(responseData.getMessage());
                } else {
                    ToastUtils.show(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // On a failed request only a toast is shown, and the popup stays open for another
                // try.
                ToastUtils.show("抢购失败");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_play_add;
    }
}
