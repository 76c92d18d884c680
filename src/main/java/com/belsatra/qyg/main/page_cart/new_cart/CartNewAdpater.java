/*
 * Renders the cart as one flat list of mixed rows, where each BaseCartBean carries a view type and
 * a baseBean whose class depends on that type. Group headers, bundle rows and combination rows use
 * a CartItem, and normal and out-of-stock goods rows use a CartGoods. convert switches on the view
 * type and sends both goods types to setData, which fills labels, price, quantity, purchase
 * limits, promotion notes, tier prices and gifts. Child clicks are only registered here; the
 * adapter's child-click listener handles them. View holders are recycled, so every optional
 * section is shown or hidden explicitly and dynamic child rows are cleared on each bind.
 */
package com.belsatra.qyg.main.page_cart.new_cart;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsatra.qyg.R;
import com.belsatra.qyg.bean.goods.PlaceGoods;
import com.belsatra.qyg.main.page_cart.bean.BaseCartBean;
import com.belsatra.qyg.main.page_cart.bean.CartGoods;
import com.belsatra.qyg.main.page_cart.bean.CartItem;
import com.belsatra.qyg.main.page_cart.bean.MultiPrice;
import com.belsatra.qyg.main.page_cart.new_cart.cart_view.CartBaoView;
import com.belsatra.qyg.main.page_cart.new_cart.cart_view.CartListZhView;
import com.belsatra.qyg.main.page_home.goods_list.GoodsTabsView;
import com.belsatra.qyg.main.page_home.goods_list.view.GoodsLeftView;
import com.belsatra.qyg.tools.BankTools;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class CartNewAdpater extends BaseMultiItemQuickAdapter<BaseCartBean, BaseViewHolder> {

    /**
     * Maps each type id to a layout. Types 1 and 4 share one goods layout, so the out-of-stock
     * look comes only from what convert changes for type 4.
     */
    public CartNewAdpater(List<BaseCartBean> list) {
        super(list);
        addItemType(3, R.layout.item_cart_group);//分组
        addItemType(1, R.layout.item_cart_goods_new);//正常
        addItemType(4, R.layout.item_cart_goods_new);//无货
        addItemType(2, R.layout.item_cart_goods_new_zh);//组合
        addItemType(5, R.layout.item_cart_goods_new_bao);

        addItemType(100, R.layout.view_line_10dp);//10dp分割线
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCartBean item) {
        switch (helper.getItemViewType()) {
            case 1://正常
                // Registers the checkbox, minus button, quantity field, plus button, whole row and
                // delete button. Only normal goods rows and group headers register clicks, so
                // out-of-stock rows (type 4) never report a child click.
                helper.addOnClickListener(R.id.check_0, R.id.iv_btn_cut, R.id.et_num_in, R.id.iv_btn_add, R.id.ll_item, R.id.tv_delete);
                CartGoods cartGoods = (CartGoods) item.baseBean;
                // A selection value of 1 shows the checked icon; any other value shows the
                // unchecked one.
                helper.setImageResource(R.id.check_0, cartGoods.getSelection() == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_cart_group_middle);
                setData(helper, cartGoods);
                break;
            case 3://分组
                helper.addOnClickListener(R.id.tv_btn_clear);
                CartItem tagBean = (CartItem) item.baseBean;
                helper.setText(R.id.tv_tag, tagBean.getTag());
                helper.setText(R.id.tv_info, tagBean.getMsg());
                // Only the 失效 group shows its clear button. Every other group hides it, which also
                // resets a recycled header.
                if ("失效".equals(tagBean.getTag())) {
                    helper.setGone(R.id.tv_btn_clear, true);
                } else {
                    helper.setGone(R.id.tv_btn_clear, false);
                }
                TextView tv_tag = helper.getView(R.id.tv_tag);
                TextView tv_info = helper.getView(R.id.tv_info);
                // One colour string tints both the tag background and the info text. If parsing
                // throws, for example on a null or malformed string, the exception is swallowed
                // and the recycled header keeps whatever colours it had before.
                GradientDrawable temp = (GradientDrawable) tv_tag.getBackground();
                try {
                    temp.setColor(Color.parseColor(tagBean.getColor()));
                    tv_info.setTextColor(Color.parseColor(tagBean.getColor()));
                } catch (Exception e) {
                }
                break;
            case 5:
                CartBaoView cartBaoView = helper.getView(R.id.cart_bao_view);
                cartBaoView.setData((CartItem) item.baseBean);
                break;
            case 100://10dp
                break;
            case 4://无货
                CartGoods cartGoods2 = (CartGoods) item.baseBean;
                // Writes unselected into the bean itself each time the row is bound, so an
                // out-of-stock item is dropped from the selection even if it was selected earlier.
                // The quantity controls are hidden and the row gets the disabled background.
                cartGoods2.setSelection(0);
                helper.setImageResource(R.id.check_0, R.drawable.icon_checkbox_cart_un);
                helper.setGone(R.id.ll_num, false);
                helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_cart_group_middle_unable);
                setData(helper, cartGoods2);
                break;
            case 2://组合
                CartListZhView listZhView = helper.getView(R.id.cart_list_zhview);
                // The combination view gets the CartItem together with the row's layout position
                // and does its own binding.
                listZhView.setZhList((CartItem) item.baseBean, helper.getLayoutPosition());
                break;
        }
    }

    /**
     * Fills a goods row shared by types 1 and 4. The label types collected first feed the tab view
     * and, at the end, the choice of title for the gift section.
     */
    private void setData(BaseViewHolder baseViewHolder, CartGoods goods) {
        GoodsTabsView cartTabs = baseViewHolder.getView(R.id.cart_tabs);
        List<String> list = new ArrayList<>();
        if (goods.getGoodsLabels() != null) {
            for (CartGoods.GoodsLabelsBean bean : goods.getGoodsLabels()) {
                // Integer label types become strings; for example, type 17 becomes "17", the form
                // the gift-title check matches later.
                list.add(bean.getType() + "");
            }
        }
        cartTabs.setTabs(list);
        ImgDown.loadGoods((ImageView) baseViewHolder.getView(R.id.iv_img), goods.getThumbnail());
        baseViewHolder.setText(R.id.tv_name, goods.getName());
        baseViewHolder.setText(R.id.tv_company, "厂家:" + goods.getManufacturerName());
        baseViewHolder.setText(R.id.tv_model, "规格:" + goods.getSpecification());
        // A package size of 0 or below is shown as 1.
        baseViewHolder.setText(R.id.tv_zbz, "中包装：" + (goods.getPackages() > 0 ? Tools.subZeroAndDot(goods.getPackages() + "") : "1"));
        baseViewHolder.setText(R.id.tv_date, TextUtils.isEmpty(goods.getExpirationDate()) ? "效期：无" : "效期：" + goods.getExpirationDate());
        baseViewHolder.setText(R.id.tv_scrq, TextUtils.isEmpty(goods.getProductionDate()) ? "生产日期：无" : "生产日期：" + goods.getProductionDate());
        // The price comes from getNumPrice for the current temporary cart quantity, so it changes
        // when the row is rebound after a quantity change.
        baseViewHolder.setText(R.id.tv_price, BankTools.showMoney(goods.getNumPrice(goods.getCartTempNumber()), goods.getUnit()));
        baseViewHolder.setText(R.id.et_num_in, Tools.subZeroAndDot(goods.getCartTempNumber() + ""));
        baseViewHolder.setGone(R.id.is_yhj, !goods.isCouponEnabled());
        // The limit is shown only when it is positive and differs from the stock. A limit of 5
        // with stock 20 shows 限购：5, while a limit of 20 with stock 20, or a limit of 0, hides it.
        if (goods.getRestrictBuyNumber() > 0 && goods.getRestrictBuyNumber() != goods.getStockNum()) {
            baseViewHolder.setGone(R.id.tv_xg, true);
            baseViewHolder.setText(R.id.tv_xg, "限购：" + goods.getRestrictBuyNumber());
        } else {
            baseViewHolder.setGone(R.id.tv_xg, false);
        }
        // Only a value of 1 gives the active plus and minus icons. Click listeners stay registered
        // either way, so the icon is the only difference made here.
        if (goods.getIsUpdateNumber() == 1) {
            baseViewHolder.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut);
            baseViewHolder.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add);
        } else {
            baseViewHolder.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut);
            baseViewHolder.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd);
        }
        GoodsLeftView goodsLeftView = baseViewHolder.getView(R.id.cart_view_jb);
        goodsLeftView.setData(goods);
        // The tier-price note appears only for basket type 4 with a non-empty message.
        if (goods.getBasketType() == 4 && !TextUtils.isEmpty(goods.getMsg())) {
            baseViewHolder.setGone(R.id.ll_activit_jtj, true);
            baseViewHolder.setText(R.id.tv_activit_name_jtj, "阶梯价");
            baseViewHolder.setText(R.id.tv_activit_info_jtj, goods.getMsg());
        } else {
            baseViewHolder.setGone(R.id.ll_activit_jtj, false);
        }
        // The take-home price appears only when it is above zero.
        if (goods.getDiscountPrice() > 0) {
            baseViewHolder.setGone(R.id.tv_price_dsj, true);
            baseViewHolder.setText(R.id.tv_price_dsj, "到手价：" + BankTools.showRmbMoney(goods.getDiscountPrice()));
        } else {
            baseViewHolder.setGone(R.id.tv_price_dsj, false);
        }
        if (goods.getVogueRule() != null){
            baseViewHolder.setGone(R.id.ll_activit_bpj, true);
            baseViewHolder.setText(R.id.tv_activit_name_bpj, "爆品金");
            baseViewHolder.setText(R.id.tv_activit_info_bpj, goods.getVogueRule().getMsg());
        }else {
            baseViewHolder.setGone(R.id.ll_activit_bpj, false);
        }
        LinearLayout ll_bc = baseViewHolder.getView(R.id.ll_bc);
        // Tier rows are rebuilt on each bind. Clearing in both branches stops a recycled row from
        // keeping another item's tiers.
        if (ListUtils.isEmpty(goods.getMultiPrice())) {
            ll_bc.setVisibility(View.GONE);
            ll_bc.removeAllViews();
        } else {
            ll_bc.setVisibility(View.VISIBLE);
            ll_bc.removeAllViews();
            for (int i = 0; i < goods.getMultiPrice().size(); i++) {
                ll_bc.addView(getPirceView(goods.getMultiPrice().get(i)));
            }
        }
        if (goods.getGiftGoodsViews() != null && goods.getGiftGoodsViews().size() > 0) {
            baseViewHolder.setGone(R.id.ll_activit, true);
            baseViewHolder.setGone(R.id.ll_zp_lyout, true);
            // Label 17 is checked before label 4, so goods carrying both get 换购; goods with
            // neither get a blank title.
            if (list.contains("17")) {
                //换购
                baseViewHolder.setText(R.id.tv_activit_name, "换购");
            } else if (list.contains("4")) {
                //买赠
                baseViewHolder.setText(R.id.tv_activit_name, "买赠");
            } else {
                baseViewHolder.setText(R.id.tv_activit_name, "");
            }
            // Only the first gift's remark is shown. Its quantity decides whether any gift rows
            // are shown.
            PlaceGoods.GiftGoods giftGoods = goods.getGiftGoodsViews().get(0);
            baseViewHolder.setText(R.id.tv_activit_info, giftGoods.getRemark());
            LinearLayout ll_zp_lyout = baseViewHolder.getView(R.id.ll_zp_lyout);
            // Cleared before refilling so that a recycled row does not pile up gift rows from
            // earlier binds.
            ll_zp_lyout.removeAllViews();
            if (giftGoods.getGiveawayQuantity() > 0) {
                for (int i = 0; i < goods.getGiftGoodsViews().size(); i++) {
                    View giftView = getZpView(goods.getGiftGoodsViews().get(i));
                    ll_zp_lyout.addView(giftView);
                }
            }
        } else {
            baseViewHolder.setGone(R.id.ll_zp_lyout, false);
            baseViewHolder.setGone(R.id.ll_activit, false);
        }
    }

    /**
     * 赠品
     */
    private View getZpView(PlaceGoods.GiftGoods goods) {
        // Inflated with no parent; setData adds it to ll_zp_lyout.
        View giftView = View.inflate(mContext, R.layout.item_cart_goods_zp, null);
        TextView tv_zp_name = giftView.findViewById(R.id.tv_zp_name);
        TextView tv_zp_num = giftView.findViewById(R.id.tv_zp_num);
        TextView tv_zp_price = giftView.findViewById(R.id.tv_zp_price);
        tv_zp_name.setText(goods.getName());
        tv_zp_num.setText("X" + goods.getGiveawayQuantity());
        // Shows the total value, quantity times unit gift price: for example, 3 gifts at 4 each
        // show the money form of 12.
        tv_zp_price.setText(BankTools.showRmbMoney(goods.getGiveawayQuantity() * goods.getGiftPrice()));
        return giftView;
    }

    /**
     * 梯价
     */
    private View getPirceView(MultiPrice multiPrice) {
        // Builds one tier row per MultiPrice entry: its title, its price in currency form and its
        // quantity prefixed with x.
        View view = View.inflate(mContext, R.layout.view_cart_ptj, null);
        TextView tv_tjmc = view.findViewById(R.id.tv_tjmc);
        TextView tv_tj = view.findViewById(R.id.tv_tj);
        TextView tv_tjsl = view.findViewById(R.id.tv_tjsl);
        tv_tjmc.setText(multiPrice.getTitle());
        tv_tj.setText(BankTools.showRmbMoney(multiPrice.getPrice()));
        tv_tjsl.setText("x" + multiPrice.getNumber());
        return view;
    }
}
