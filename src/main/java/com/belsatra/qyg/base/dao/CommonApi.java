/*
 * Builds request descriptions for the shop's HTTP API and sends nothing itself. Each public static
 * method creates a new CommonModel and sets its HTTP method and absolute URL, and for some
 * requests a JSON content type or a tag. It then fills named parameters from its arguments or from
 * fixed values and returns the model as a NetApi. There are no fields, so no state is shared
 * between builders, and each call returns a separate object. Most URLs point at the main www host,
 * while the live-room builders in the middle of the class use a separate live host. Paging differs
 * by endpoint: many builders add one to a zero-based page index, and others pass the caller's
 * number through unchanged.
 */
package com.belsatra.qyg.base.dao;

import android.text.TextUtils;

import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.model.CommonModel;
import com.hezong.live.bean.RedYuData;
import com.belsatra.qyg.bean.common.DemandData;
import com.belsatra.qyg.bean.common.FeedbackBean;
import com.belsatra.qyg.bean.common.FlashGoods;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.main.page_cart.bean.CartGoods;
import com.belsatra.qyg.main.page_cart.bean.CartItem;
import com.belsatra.qyg.main.page_cart.bean.CartZhInfoBean;
import com.belsatra.qyg.main.page_cart.bean.CheckGoods;
import com.belsatra.qyg.main.page_cart.bean.ChoiceGoods;
import com.belsatra.qyg.main.page_home.diy_room.bean.PostDiy;
import com.belsatra.qyg.module.place.bean.GiftPost;
import com.belsatra.qyg.tools.Tools;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Contains only static builder methods and no fields, so callers use it through the class name and
 * the builders can be called in any order.
 */
public class CommonApi {

    /**
     * GET with a single goodsId parameter, copied from the int argument under the same key.
     */
    public static NetApi buildViewDetailLogApi(int goodsId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/viewDetailLog");
        m.put("goodsId", goodsId);
        return m;
    }


    /**
     * Sends the fixed client_type value 1. buildadPromotionByApp sends the same key and value to a
     * different path.
     */
    public static NetApi celebration() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/mainUrl");
        m.put("client_type", 1);
        return m;
    }

    /**
     * The id argument goes out under the key order_id. The path segment comfirmGet is the route
     * the request targets, so changing its spelling would request a different path.
     */
    public static NetApi buildComfirmGet(String id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/order/comfirmGet");
        m.put("order_id", id);
        return m;
    }

    /**
     * Shares its parameter shape with buildAwardPublicity: the caller's id becomes draw_id, and
     * channel is fixed at 1. Only the path differs between the two.
     */
    public static NetApi buildPrize(int id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/draw/prize_draw");
        m.put("draw_id", id);
        m.put("channel", 1);
        return m;
    }

    /**
     * Same parameters as buildPrize, draw_id from the argument and a fixed channel of 1, sent to
     * the award_publicity path.
     */
    public static NetApi buildAwardPublicity(int id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/draw/award_publicity");
        m.put("draw_id", id);
        m.put("channel", 1);
        return m;
    }

    /**
     * The type argument is sent under the same key, next to the fixed channel 1 that the other
     * draw builders also send.
     */
    public static NetApi buildDraw(int type) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/draw");
        m.put("type", type);
        m.put("channel", 1);
        return m;
    }



    /**
     * The page argument is sent unchanged with a fixed pageSize of 20, so page 0 goes out as
     * page=0. Many builders further down add one before sending.
     */
    public static NetApi buildMyAward(int page) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/draw/my_award");
        m.put("channel", 1);
        m.put("page", page);
        m.put("pageSize", 20);

        return m;
    }



    /**
     * Parameterless GET; the returned model carries only the method and URL.
     */
    public static NetApi buildRechargePayState() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/recharge/pay/list");
        return m;
    }

    /**
     * adId is copied under the same key with no range check, so zero or negative ids are sent as
     * given.
     */
    public static NetApi buildAdContent(int adId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/ad/adContent");
        m.put("adId", adId);
        return m;
    }

    /**
     * Uses the same method and URL as buildAccountBalanceApi and adds no parameters, so the two
     * builders produce equivalent requests.
     */
    public static NetApi buildBalanceMeansApiTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getAccount");
        return m;
    }
    /**
     * Parameterless GET to the recharge index path.
     */
    public static NetApi buildrecharge() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/recharge/index");
        return m;
    }

    /**
     * POST where the double PRICE becomes recharge_amount. No rounding or formatting happens here,
     * so a value such as 99.9 is put exactly as the caller computed it.
     */
    public static NetApi buildRechargeOk(double PRICE) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/recharge/order");
        m.put("recharge_amount", PRICE);
        return m;
    }

    public static NetApi personHongbao() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/person/PointsHomePage/hongbao");
        return m;
    }

    /**
     * packetId is sent as packet_id.
     */
    public static NetApi personExchange(String packetId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/person/redPacket/exchange");
        m.put("packet_id", packetId);
        return m;
    }






    /**
     * Sends keyWords unconditionally, even when it is null or empty, unlike the gift and special
     * list builders that leave the key out. pageSize is fixed at 40 and pageNumber passes through
     * unchanged.
     */
    public static NetApi buildCombinationGoodsList(int id,String keyWords,  int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/combinations/info");
        m.put("combinationId",id );
        m.put("keyWords", keyWords);
        m.put("pageNumber", pageNumber);
        m.put("pageSize", 40);
        return m;
    }

    /**
     * The combination id goes out as id. Paging matches buildCombinationGoodsList: caller's
     * pageNumber unchanged, pageSize 40.
     */
    public static NetApi buildFullCombinationInfo(int id,int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/fullCombinationInfo");
        m.put("id", id );
        m.put("pageNumber", pageNumber);
        m.put("pageSize", 40);
        return m;
    }

    /**
     * Reads keyWords and specialDistrictId from postDiy, so postDiy must be non-null or the field
     * access throws a NullPointerException. The page size here is fixed at 30.
     */
    public static NetApi buildDiyGoodsList(int pageNumber, PostDiy postDiy) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/specialDistrictList");
        m.put("pageSize", 30);
        m.put("pageNumber", pageNumber);
        m.put("keyWords", postDiy.keyWords);
        m.put("specialDistrictId", postDiy.specialDistrictId);
        return m;
    }

    /**
     * Takes only specialDistrictId from postDiy; its other fields have no effect on this request.
     */
    public static NetApi buildDiyGoodsSearchList(PostDiy postDiy) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/specialDistrictChildList");
        m.put("specialDistrictId", postDiy.specialDistrictId);
        return m;
    }

    /**
     * The keys are filled in the reverse order of the arguments: num goes to number and id goes to
     * group_purchase_goods_id. Because num is a double, fractional quantities are passed through
     * as-is.
     */
    public static NetApi buildJoinGroup( int id,double num  )  {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/groupPurchase/joinGroup");
        m.put("number", num);
        m.put("group_purchase_goods_id", id);
        return m;
    }

    /**
     * area_id goes out as "id".
     */
    public static NetApi buildListGoodsNew( int page,int area_id ) {
        // The page is sent unchanged with snake_case page_size fixed at 30. This endpoint's key
        // names differ from the camelCase pageSize used elsewhere, so keys must follow each
        // endpoint, not a shared convention.
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/groupPurchase/listGoodsNew");
        m.put("page", page);
        m.put("page_size", 30);
        m.put("id", area_id);
        return m;
    }

    /**
     * Parameterless GET for the group-purchase activity times.
     */
    public static NetApi buildgroupPurchaseTime() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/groupPurchase/listActivityNew");
        return m;
    }
    /**
     * pageNumber is passed through unchanged and pageSize is fixed at 20.
     */
    public static NetApi buildCouponGoodsList(int pageNumber ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/CouponGoodsList");
        m.put("pageNumber", pageNumber);
        m.put("pageSize", 20);
        return m;
    }

    /**
     * Parameterless GET for the promotion coupon list.
     */
    public static NetApi buildProCoupenList() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/Coupon/List");
        return m;
    }
    /**
     * Parameterless GET for the promotion menus. buildGetMenusById is the variant filtered by
     * group.
     */
    public static NetApi buildGetMenus() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/getMenus");
        return m;
    }
    /**
     * Parameterless GET for the promotion background.
     */
    public static NetApi buildBackground() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/background");
        return m;
    }
    /**
     * groupId is taken as a String and copied under the same key without parsing.
     */
    public static NetApi buildGetMenusById(String groupId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/getMenusById");
        m.put("groupId", groupId);
        return m;
    }

    /**
     * POST where GoodsWords.customizedLabel is renamed to tag_id. keyWords is sent even when
     * empty, and pageSize is fixed at 30. goodsWords must be non-null because its fields are read
     * directly.
     */
    public static NetApi buildGetGoodsList(int pageNumber,GoodsWords goodsWords) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/autoGoodsList");
        m.put("tag_id", goodsWords.customizedLabel);
        m.put("pageSize", 30);
        m.put("pageNumber", pageNumber);
        m.put("keyWords",goodsWords.keyWords );
        return m;
    }


    /**
     * Two keys are optional. GiftType is added only when spwName is non-empty, and keyWords only
     * when keyWords is non-empty; TextUtils.isEmpty treats null and "" alike, so both leave the
     * key out. For example, spwName "" and keyWords "abc" produce only pageSize 30, pageNumber and
     * keyWords.
     */
    public static NetApi buildGetMzGoodsList(int pageNumber,GoodsWords goodsWords) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/GiftList");
        if (!TextUtils.isEmpty(goodsWords.spwName)){
            m.put("GiftType", goodsWords.spwName);
        }
        m.put("pageSize", 30);
        m.put("pageNumber", pageNumber);
        if (!TextUtils.isEmpty(goodsWords.keyWords)){

            m.put("keyWords",goodsWords.keyWords );
        }

        return m;
    }


    /**
     * Mirrors buildGetMzGoodsList, but spwName goes under SpecialType and the path is specialList.
     * The same emptiness checks decide whether SpecialType and keyWords are added.
     */
    public static NetApi buildGetTjGoodsList(int pageNumber,GoodsWords goodsWords) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/specialList");
        if (!TextUtils.isEmpty(goodsWords.spwName)){

            m.put("SpecialType", goodsWords.spwName);
        }
        m.put("pageSize", 30);
        m.put("pageNumber", pageNumber);
        if (!TextUtils.isEmpty(goodsWords.keyWords)){

            m.put("keyWords",goodsWords.keyWords );
        }
        return m;
    }

    /**
     * Parameterless GET for the new-person goods list.
     */
    public static NetApi buildnewPerson( ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/newPersonList");
        return m;
    }


    /**
     * Maps five arguments to differently named keys: number to payableAmount, VIP to type, and
     * orderType to order_type. orderNumber and orderId keep their names. Unlike buildPayWxApi and
     * buildPayZfbApi, no channel key is added.
     */
    public static NetApi buildFuyou(String orderNumber , String orderId ,double number ,int VIP ,int orderType) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/fuYouAppPay");
        m.put("orderNumber", orderNumber);
        m.put("orderId", orderId);
        m.put("payableAmount", number);
        m.put("type", VIP);
        m.put("order_type", orderType);
        return m;
    }

    /**
     * Parameterless GET for message notifications.
     */
    public static NetApi messageNotification( ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/activity/message/messageNotification");
        return m;
    }



    /**
     * Parameterless POST to the login invalid path; only the method and URL are set.
     */
    public static NetApi buildInvalid() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/login/invalid");
        return m;
    }

    /**
     * Parameterless GET for the common configuration.
     */
    public static NetApi buildGetConfig() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/common/getConfig");
        return m;
    }

    /**
     * Parameterless GET to the otherIndex path.
     */
    public static NetApi otherIndex() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/common/otherIndex");
        return m;
    }

    /**
     * Uses a JSON content type and copies seven fields of the CartZhInfoBean one-to-one under
     * their own names, from combinationId through giftPrice. bean must be non-null.
     */
    public static NetApi addDiscountGift(CartZhInfoBean bean) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/goods/combinations/addDiscountGift");
        m.put("combinationId", bean.combinationId);
        m.put("discountId", bean.discountId);
        m.put("goodsId", bean.goodsId);
        m.put("discountType", bean.discountType);
        m.put("name", bean.name);
        m.put("number", bean.number);
        m.put("giftPrice", bean.giftPrice);
        return m;
    }


    /**
     * JSON POST whose status comes from cartItem.getGiftPool().openStatus. The gift pool returned
     * by the getter must be non-null, or reading openStatus throws.
     */
    public static NetApi cartOpen(CartItem cartItem) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/goods/combinations/open");
        m.put("combinationId", cartItem.getCombinationId());
        m.put("status", cartItem.getGiftPool().openStatus);
        return m;
    }


    /**
     * orderNo is copied under the same key. buildOrderShipping and buildOrderShippingOld take the
     * same argument but request different paths.
     */
    public static NetApi buildgetOrderLogistics(String orderNo) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.put("orderNo", orderNo);
        m.setUrl("https://www.shop.example/api/user/logistics");
        return m;
    }

    /**
     * Same parameter as buildgetOrderLogistics and buildOrderShippingOld, sent to the
     * orderShipping path.
     */
    public static NetApi buildOrderShipping(String orderNo) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/orderShipping");
        m.put("orderNo", orderNo);
        return m;
    }

    /**
     * Same single orderNo parameter, sent to the orderShippingOld path.
     */
    public static NetApi buildOrderShippingOld(String orderNo) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/orderShippingOld");
        m.put("orderNo", orderNo);
        return m;
    }

    /**
     * Small fixed page size of 5, with the caller's pageNumber sent unchanged.
     */
    public static NetApi buildPackList(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/pack/list");
        m.put("pageNumber", pageNumber);
        m.put("pageSize", 5);
        return m;
    }

    /**
     * Sent as a POST, unlike the similar buildFullCombinationList, which is a GET. Both use a
     * pageSize of 5 and pass pageNumber unchanged.
     */
    public static NetApi buildCombinationList(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/combinationList");
        m.put("pageNumber", pageNumber);
        m.put("pageSize", 5);
        return m;
    }

    /**
     * GET counterpart of buildCombinationList with the same paging: pageSize 5 and the caller's
     * pageNumber unchanged.
     */
    public static NetApi buildFullCombinationList(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/fullCombinationList");
        m.put("pageNumber", pageNumber);
        m.put("pageSize", 5);
        return m;
    }


    /**
     * First of the builders aimed at the live host. roomId is sent under room_id.
     */
    public static NetApi getliveinfo(String roomId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://live.shop.example/api/addons/live/live/info");
        m.put("room_id", roomId);
        return m;
    }

    /**
     * Takes no paging argument. It always asks for page 1 with rows set to 1000, so callers get at
     * most that single page.
     */
    public static NetApi getlivelist() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://live.shop.example/api/addons/live/live/list");
        m.put("page", 1);
        m.put("rows", 1000);
        return m;
    }

    /**
     * Uses the same fixed page 1 and rows 1000 as getlivelist, for the replay list.
     */
    public static NetApi getreplaylist() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://live.shop.example/api/addons/live/replay/list");
        m.put("page", 1);
        m.put("rows", 1000);
        return m;
    }

    /**
     * packId goes out as live_packet_id and liveId as live_id.
     */
    public static NetApi getGrab(String packId,String liveId ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://live.shop.example/api/addons/live/redPacket/grab");
        m.put("live_packet_id", packId);
        m.put("live_id", liveId);
        return m;
    }



    /**
     * Reads three values from redYuData.redRain: live_packet_id, type, and count, which is sent as
     * clicks. Both redYuData and its redRain must be non-null. LiveId is sent as live_id.
     */
    public static NetApi getYuGrab(RedYuData redYuData , String LiveId ) {
        CommonModel m = new CommonModel();

        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://live.shop.example/api/addons/live/redRain/grab");
        m.put("live_packet_id", redYuData.redRain.live_packet_id);
        m.put("live_id", LiveId);
        m.put("type", redYuData.redRain.type);
        m.put("clicks", redYuData.redRain.count);
        return m;
    }



    /**
     * The whole pid list is put under the single key goodsId, with roomId as liveRoomId.
     */
    public static NetApi getgoodsquantitylist(String roomId , List<String> pid) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://live.shop.example/api/addons/live/goods/quantity");
        m.put("liveRoomId", roomId);
        m.put("goodsId", pid);
        return m;
    }

    /**
     * Four-argument overload. Every value, quantity included, is taken as a String and sent under
     * its own key, with roomId renamed to liveRoomId.
     */
    public static NetApi getliveaddCart(String id, String roomId  , String quantity  , String goodsId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://live.shop.example/api/addons/live/goods/addCart");
        m.put("id", id);
        m.put("liveRoomId", roomId);
        m.put("quantity", quantity);
        m.put("goodsId", goodsId);
        return m;
    }


    /**
     * Same request as the four-argument overload with an extra number key. Callers pick this
     * overload only when a number must be sent.
     */
    public static NetApi getliveaddCart(String id, String roomId  , String quantity  , String goodsId , String number) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://live.shop.example/api/addons/live/goods/addCart");
        m.put("id", id);
        m.put("liveRoomId", roomId);
        m.put("quantity", quantity);
        m.put("goodsId", goodsId);
        m.put("number", number);
        return m;
    }


    /**
     * roomId is sent as liveRoomId to the live goods list path.
     */
    public static NetApi getgoodslist(String roomId  ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://live.shop.example/api/addons/live/goods/list");
        m.put("liveRoomId", roomId);
        return m;
    }



    /**
     * Same liveRoomId parameter as getgoodslist, sent to the recommend path.
     */
    public static NetApi getRecommendApi(String roomId  ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://live.shop.example/api/addons/live/goods/recommend");
        m.put("liveRoomId", roomId);
        return m;
    }




    /**
     * Fixed form of newBuildIndexButApi: position indexPopup, pageNumber 1 and pageSize 1, so at
     * most one entry is requested for the index popup.
     */
    public static NetApi BuildIndexButApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/ad/adIndexByPosition");
        m.put("position", "indexPopup");
        m.put("pageNumber", 1);
        m.put("pageSize", 1);
        return m;
    }

    /**
     * The orderNumber argument goes out under the key orderId, and payType becomes pay_type.
     */
    public static NetApi unionpay(String orderNumber,int payType) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/unionpay");
        m.put("orderId", orderNumber);
        m.put("pay_type", payType);
        return m;
    }


    /**
     * Parameterless GET for the available pay channels.
     */
    public static NetApi buildgetPayChannel() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/pay/getPayChannel");
        return m;
    }



    /**
     * orderNumber keeps its key and type is sent as payType. The URL is the same bestPayAli path
     * that buildpayOrder uses.
     */
    public static NetApi buildzjAppPay(String orderNumber ,int type ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/bestPayAli");
        m.put("orderNumber", orderNumber);
        m.put("payType",type);
        return m;
    }



    public static NetApi buildpayOrder(String orderId ,double price
             ,int payChannel ,String payChannelTag ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/bestPayAli");
        m.put("orderNumber", orderId);
        return m;
    }




    /**
     * Sends the fixed client_type 1, the same value as celebration.
     */
    public static NetApi buildadPromotionByApp() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/ad/adPromotion");
        m.put("client_type", 1);
        return m;
    }

    /**
     * id and level are ints here. buildAppIndexMenu takes the same keys as Strings.
     */
    public static NetApi buildCateLabelChild(int id,int level) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goodsCate/cateLabelChild");
        m.put("id", id);
        m.put("level", level);
        return m;
    }

    /**
     * id and level are passed as Strings, with pageSize fixed at 40 and pageNumber unchanged.
     */
    public static NetApi buildAppIndexMenu(String id,String level , int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goodsCate/appIndexMenu");
        m.put("id", id);
        m.put("level", level);
        m.put("pageNumber",pageNumber);
        m.put("pageSize", 40);
        return m;
    }


    /**
     * Parameterless GET for the Android app information.
     */
    public static NetApi buildVersionApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/common/getAndroidAppInfo");
        return m;
    }

    /**
     * Sends username and password under those keys, plus a fixed timeout value that no argument
     * can change.
     */
    public static NetApi buildLoginApi(String name, String psd) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/login/userLogin");
        m.put("username", name);
        m.put("password", psd);
        m.put("timeout", 2592000);
        return m;
    }

    /**
     * Single code parameter for the login path.
     */
    public static NetApi buildLoginWxApi(String code) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/login/wxLogin");
        m.put("code", code);
        return m;
    }


    /**
     * Parameterless GET for the tag list. The path is used exactly as written.
     */
    public static NetApi buildTagApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//ContactInfo/getTagList");
        return m;
    }

    /**
     * The map is optional. When it is null, only username, password and channel are sent. When it
     * is present, four keys are copied from it, and Map.get returns null for any missing key, so
     * absent entries are put as null. channel is fixed at 1 either way.
     */
    public static NetApi buildLoginWxBindApi(String name, String psd, Map<String, String> map) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/login/wxBind");
        m.put("username", name);
        m.put("password", psd);
        if(map != null){
            m.put("openid", map.get("openid"));
            m.put("nickname", map.get("nickname"));
            m.put("profilePicture", map.get("profilePicture"));
            m.put("unionid", map.get("unionid"));
        }
        m.put("channel", 1);
        return m;
    }

    /**
     * Parameterless POST to the unbind path.
     */
    public static NetApi buildUnWxBindApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/info/wxUnbind");
        return m;
    }

    /**
     * Single code parameter, sent to the info wxBind path rather than the login wxBind path used
     * by buildLoginWxBindApi.
     */
    public static NetApi buildWxBindApi(String code) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/info/wxBind");
        m.put("code", code);
        return m;
    }

    /**
     * username is joined into the URL path, not added as a parameter, and no encoding is applied
     * in this method.
     */
    public static NetApi buildUserApi(String username) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/login/find/" + username);
        return m;
    }

    /**
     * Parameterless GET for the multiple-member list.
     */
    public static NetApi buildAccountApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/multiple/members");
        return m;
    }

    /**
     * username is sent as a parameter, unlike buildUserApi, which puts it in the path.
     */
    public static NetApi buildAccountChangeApi(String username) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/multiple/changeMember");
        m.put("username", username);
        return m;
    }

    /**
     * The only DELETE in the class. The token is joined into the URL path, and the request carries
     * no parameters.
     */
    public static NetApi buildLogoutApi(String token) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.DELETE);
        m.setUrl("https://www.shop.example/api/user/login/logout/" + token);
        return m;
    }

    /**
     * The phone is wrapped in a one-element list by Arrays.asList, so phone goes out as a list.
     * buildRegistCodeCheckApi sends the same key as a plain String.
     */
    public static NetApi buildRegistCodeApi(String phone) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/register/sendSms");
        m.put("phone", Arrays.asList(phone));
        return m;
    }

    /**
     * phone and code are sent as plain Strings.
     */
    public static NetApi buildRegistCodeCheckApi(String phone, String code) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/register/verification");
        m.put("phone", phone);
        m.put("code", code);
        return m;
    }

    /**
     * Several arguments go under different key names: name becomes username, phone becomes mobile,
     * realName becomes legalEntity, alias becomes name, and area becomes district. The optional
     * map is handled as in buildLoginWxBindApi, but no channel key is added.
     */
    public static NetApi buildRegistApi(String phone, String name,
                                        String psd, String alias,
                                        String realName, int province, int city,
                                        int area, String address, Map<String, String> map) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/register/userRegister");

        m.put("username", name);
        m.put("mobile", phone);
        m.put("password", psd);
        m.put("legalEntity", realName);

        m.put("name", alias);
        m.put("province", province);
        m.put("city", city);
        m.put("district", area);
        m.put("address", address);


        if(map != null){
            m.put("openid", map.get("openid"));
            m.put("nickname", map.get("nickname"));
            m.put("profilePicture", map.get("profilePicture"));
            m.put("unionid", map.get("unionid"));
        }
        return m;
    }

    /**
     * Parameterless GET for the required qualification.
     */
    public static NetApi buildQualifiedApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/qualification/getNeedQualification");
        return m;
    }

    /**
     * The pid is written straight into the URL's query string instead of being put as a parameter.
     * For example, pid 0 gives a URL ending in district?pid=0&.
     */
    public static NetApi buildAddessApi( int pid) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/common/district?"+"pid="+pid+"&");
        return m;
    }


    /**
     * Single-argument overload that fixes clientType at 1. buildAdvApi("x") builds the same
     * request as buildAdvApi(1, "x").
     */
    public static NetApi buildAdvApi(String pageName) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//promotion/ad/byPage");
        m.put("clientType", 1);
        m.put("pageName", pageName);
        return m;
    }

    /**
     * General form of buildAdvApi, where the caller chooses clientType.
     */
    public static NetApi buildAdvApi(int clientType, String pageName) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//promotion/ad/byPage");
        m.put("clientType", clientType);
        m.put("pageName", pageName);
        return m;
    }

    /**
     * Uses the goods/ad path rather than the promotion/ad path of buildAdvApi, with clientType 1
     * and pageName fixed to index.
     */
    public static NetApi buildIndexApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/ad/byPage");
        m.put("clientType", 1);
        m.put("pageName", "index");
        return m;
    }

    /**
     * Parameterless GET for the app index ads.
     */
    public static NetApi newBuildIndexApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/ad/adIndexByApp");
        return m;
    }





    /**
     * General form of BuildIndexButApi: the caller picks the position and page, and pageSize is
     * fixed at 40.
     */
    public static NetApi newBuildIndexButApi(String position, int pageNo) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/ad/adIndexByPosition");
        m.put("position", position);
        m.put("pageNumber", pageNo);
        m.put("pageSize", 40);
        return m;
    }


    /**
     * Parameterless GET for the search hot words.
     */
    public static NetApi buildHotWordApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/search/hotWords");
        return m;
    }

    /**
     * Same promotion/ad path as buildAdvApi with clientType 1 and pageName fixed to clinic.
     */
    public static NetApi buildClinicAreaApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/ad/byPage");
        m.put("clientType", 1);
        m.put("pageName", "clinic");
        return m;
    }

    /**
     * Converts a zero-based page to the server's count, so page 0 sends pageNumber 1. pageSize
     * 1000 asks for a large batch in one request.
     */
    public static NetApi buildBrandAreaApi(String keyWords, int page) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/brandArea/brandByCondition");
        m.put("keyWords", keyWords);
        m.put("pageNumber", page + 1);
        m.put("pageSize", 1000);
        return m;
    }

    /**
     * goods/ad path with clientType 1 and pageName fixed to promotional.
     */
    public static NetApi buildPromotionAreaApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/ad/byPage");
        m.put("clientType", 1);
        m.put("pageName", "promotional");
        return m;
    }


    /**
     * Note the singular key keyword here, where most search builders use keyWords.
     */
    public static NetApi buildPromotionLadderApi(String keyword ,int cartType ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//ad/extend/flashSale");
        m.put("keyword", keyword);
        m.put("cartType", cartType);
        return m;
    }


    /**
     * The type argument is sent as isChoose, and page is shifted by one (0 becomes 1). pageSize is
     * fixed at 40.
     */
    public static NetApi buildActivitsLadderApi(int type,String keyWord,int page) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/ladderPrice/searchList");
        m.put("isChoose", type);
        m.put("keyWords", keyWord);
        m.put("pageSize", 40);
        m.put("pageNumber", page+1);

        return m;
    }


    /**
     * type becomes drugType and page is shifted by one. The isGift key is always sent as 0, while
     * the isGift argument sets isActivityPromotion to 1 when it equals 1 and to 0 otherwise. For
     * example, isGift 1 and page 0 give isGift 0, isActivityPromotion 1 and pageNumber 1. No
     * pageSize is sent.
     */
    public static NetApi buildActivitsPromotionApi(String keywords,int type,int isChoose,int  isGift,int page) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/promotionActivity");
        m.put("keywords", keywords);
        m.put("drugType", type);

        m.put("isChoose", isChoose);

        m.put("isGift", 0);
        m.put("pageNumber", page+1);
        m.put("isActivityPromotion",isGift == 1 ? 1:0);


        return m;
    }


    /**
     * isChoose is sent as discount and type as drugType. page is shifted by one and pageSize is
     * fixed at 40.
     */
    public static NetApi buildActivitsDiscountApi(int page,int type,int isChoose) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//promotion/discountActivityList");
        m.put("pageNumber", page+1);
        m.put("pageSize", 40);
        m.put("drugType", type);

        m.put("discount", isChoose);
        return m;
    }

    /**
     * Parameterless GET for the recharge packages.
     */
    public static NetApi buildActivitsDepositApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/getRechargePackage");
        return m;
    }

    /**
     * Parameterless GET for the coupon collection purchase list.
     */
    public static NetApi buildActivitsCouponApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//CouponCollectionCenter/purchaseList");
        return m;
    }

    /**
     * Parameterless GET for the flash-sale groups and goods.
     */
    public static NetApi buildActiivitsSeckillApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/flashSale/getGroupAndGoods");
        return m;
    }

    /**
     * Parameterless GET for coupon tips. buildCouponPlaceTipsApi is the order variant.
     */
    public static NetApi buildCouponTipsApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/coupon/notReceivedTips");
        return m;
    }

    /**
     * Parameterless GET to the order variant of the coupon tips path.
     */
    public static NetApi buildCouponPlaceTipsApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/coupon/orderNotReceivedTips");
        return m;
    }

    /**
     * Fixed paging: pageNumber 1 with pageSize 1000, so the coupon home page is requested in a
     * single batch.
     */
    public static NetApi buildCouponsApi(int state) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/promotion/coupon/couponHomePage");
        m.put("pageSize", 1000);
        m.put("pageNumber", 1);
        return m;
    }
    /**
     * Uses a different path from the one-argument overload. cur is shifted by one, state is sent
     * as status, and pageSize 9999 asks for everything in one page.
     */
    public static NetApi buildCouponsApi(int state,int cur) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/assets/getCoupon");

        m.put("pageSize", 9999);
        m.put("pageNumber", cur+1);
        m.put("status", state);
        return m;
    }


    /**
     * Parameterless GET for the unreceived coupons.
     */
    public static NetApi buildCouponUnreceiveApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/coupon/notReceivedCoupon");
        return m;
    }
    /**
     * Wraps the single id in a one-element list, so it shares the couponId shape and the URL of
     * buildCouponReceiveAllApi.
     */
    public static NetApi buildCouponreceiveApi(String id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/coupon/getCoupon");
        m.put("couponId", Arrays.asList(id));
        return m;
    }

    /**
     * Sends the ids list as-is under couponId. An empty list still builds a request.
     */
    public static NetApi buildCouponReceiveAllApi(List<Integer> ids) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/coupon/getCoupon");
        m.put("couponId", ids);
        return m;
    }

    /**
     * Parameterless GET for the static app menu.
     */
    public static NetApi buildCateApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/GoodsCate/staticMenu/app");
        return m;
    }


    /**
     * The value -1 means "omit": type and parentId are each added only when their argument is not
     * -1. For example, type -1 and id 5 send only parentId 5.
     */
    public static NetApi buildCateNewApi(int type, int id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/GoodsCate/cateLabel");

        if(type != -1)m.put("type", type);
        if(id != -1)m.put("parentId", id);

        return m;
    }

    /**
     * POST with fixed channelType 1 and columnType 0 and no caller input.
     */
    public static NetApi buildSpeApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/search/specification");
        m.put("channelType", 1);
        m.put("columnType", 0);
        return m;
    }

    /**
     * Parameterless GET for the clinic menu.
     */
    public static NetApi buildClinicCateApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/GoodsCate/clinicMenu");

        return m;
    }



    /**
     * Sends the full search filter from goodsWords, with pageNumber shifted from zero-based (page
     * 0 becomes 1) and pageSize 40. pharmaCategoryId and newCategoryLabelId are added only when
     * they are 0 or more. customizedLabel and clinicCategoryId are added only when they are above
     * 0, so a value of 0 leaves those keys out.
     */
    public static NetApi buildGoodsList1Api(int pageNumber, GoodsWords goodsWords) {
        // The override is written into the caller's GoodsWords, so its columnType stays 0 after
        // this call and affects any later request built from the same object.
        if (goodsWords.clinicCategoryId > 0) {
            goodsWords.columnType = 0;//门诊时，全部为传0
        }
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/search/onCondition");
        m.put("channelType", 2);

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        m.put("columnType", goodsWords.columnType);
        m.put("searchType", goodsWords.searchType);
        m.put("keyWords", goodsWords.keyWords);
        m.put("sortType", goodsWords.sortType);
        m.put("sortOrder", goodsWords.sortOrder);
        m.put("brandId", goodsWords.brandId);
        m.put("manufacturer", goodsWords.manufacturer);
        m.put("preferential", goodsWords.preferential);
        m.put("specification", goodsWords.specification);
        m.put("dosageForm", goodsWords.dosageForm);
        m.put("containEphedra", goodsWords.containEphedra);
        // The checks use >= 0 here, so 0 counts as a real category and is sent; only negative
        // values leave the key out.
        if (goodsWords.pharmaCategoryId >= 0)
            m.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
        if (goodsWords.newCategoryLabelId >= 0)
            m.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
        m.put("specialSale", goodsWords.specialSale);
        m.put("label", goodsWords.label);
        m.put("chineseHerb", goodsWords.chineseHerb);
        m.put("categoryLabel", goodsWords.categoryLabel);
        if (goodsWords.customizedLabel > 0) {
            m.put("customizedLabel", goodsWords.customizedLabel);

        }

        if (goodsWords.clinicCategoryId > 0) {
            m.put("clinicCategoryId", goodsWords.clinicCategoryId);
        }

        return m;
    }


    /**
     * Same as buildGoodsList1Api in every key and condition, except that pageNumber is sent
     * unchanged. Callers that already count pages from 1 use this variant.
     */
    public static NetApi buildGoodsList1Api2(int pageNumber, GoodsWords goodsWords) {
        // Like the zero-based variant, this writes the forced 0 into the caller's GoodsWords
        // before building.
        if (goodsWords.clinicCategoryId > 0) {
            goodsWords.columnType = 0;//门诊时，全部为0
        }
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/search/onCondition");
        m.put("channelType", 2);

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber);
        m.put("columnType", goodsWords.columnType);
        m.put("searchType", goodsWords.searchType);
        m.put("keyWords", goodsWords.keyWords);
        m.put("sortType", goodsWords.sortType);
        m.put("sortOrder", goodsWords.sortOrder);
        m.put("brandId", goodsWords.brandId);
        m.put("manufacturer", goodsWords.manufacturer);
        m.put("preferential", goodsWords.preferential);
        m.put("specification", goodsWords.specification);
        m.put("dosageForm", goodsWords.dosageForm);
        m.put("containEphedra", goodsWords.containEphedra);
        if (goodsWords.pharmaCategoryId >= 0)
            m.put("pharmaCategoryId", goodsWords.pharmaCategoryId);
        if (goodsWords.newCategoryLabelId >= 0)
            m.put("newCategoryLabelId", goodsWords.newCategoryLabelId);
        m.put("specialSale", goodsWords.specialSale);
        m.put("label", goodsWords.label);
        m.put("chineseHerb", goodsWords.chineseHerb);
        m.put("categoryLabel", goodsWords.categoryLabel);
        if (goodsWords.customizedLabel > 0) {
            m.put("customizedLabel", goodsWords.customizedLabel);

        }

        if (goodsWords.clinicCategoryId > 0) {
            m.put("clinicCategoryId", goodsWords.clinicCategoryId);
        }

        return m;
    }

    /**
     * When inVogue is true, only goodsIdList and inVogue 1 are sent, and goodsWords is never read,
     * so it may be null. Otherwise columnType and customizedLabel are copied unconditionally,
     * including a customizedLabel of 0.
     */
    public static NetApi buildGoodsList2Api(List<String> goodsIdList, boolean inVogue, GoodsWords goodsWords) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/list");
        m.put("goodsIdList", goodsIdList);
        if (inVogue) {
            m.put("inVogue", 1);
        } else {
            m.put("columnType", goodsWords.columnType);
            m.put("customizedLabel", goodsWords.customizedLabel);
        }
        return m;
    }

    public static NetApi buildGoodsDetailApi(int goodsId, String pageName, GoodsWords gw) {

        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/detail");
        m.put("goodsId", goodsId);
        return m;
    }

    /**
     * Requests the detail page's ad slot through the goods/ad path with clientType 1 and pageName
     * detail.
     */
    public static NetApi buildGoodsDetailRecommendApi(int goodsId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/ad/byPage");
        m.put("clientType", 1);
        m.put("pageName", "detail");
        return m;
    }

    /**
     * goodsId is sent under the key id.
     */
    public static NetApi buildGoodsSmsApi(int goodsId, GoodsWords gw) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/instruction");

        m.put("id", goodsId);
        return m;
    }

    /**
     * type 1 selects the addGoods path and any other value selects delGoods; for example, type 0
     * deletes. The single goodsId is wrapped in a list under ids, and channel is sent under type.
     */
    public static NetApi buildGoodsCollectApi(int goodsId, int type, int channel, GoodsWords gw) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        if (type == 1)
            m.setUrl("https://www.shop.example/api/goods/favorite/addGoods");
        else
            m.setUrl("https://www.shop.example/api/goods/favorite/delGoods");

        m.put("ids", Arrays.asList(goodsId));
        m.put("type", channel);
        return m;
    }

    /**
     * List overload with the same path choice, type 1 adding and anything else deleting, and the
     * same channel-as-type mapping.
     */
    public static NetApi buildGoodsCollectApi(int type, int channel, List<Integer> ids, GoodsWords gw) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        if (type == 1)
            m.setUrl("https://www.shop.example/api/goods/favorite/addGoods");
        else
            m.setUrl("https://www.shop.example/api/goods/favorite/delGoods");

        m.put("type", channel);
        m.put("ids", ids);
        return m;
    }

    /**
     * Copies the same filter keys as the search builders, but without channelType or paging.
     * customizedLabel is sent unconditionally, while the two category ids still require 0 or more.
     */
    public static NetApi buildScreenCompany(GoodsWords gw) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/search/manufacturers");

        m.put("columnType", gw.columnType);
        m.put("searchType", gw.searchType);
        m.put("keyWords", gw.keyWords);
        m.put("sortType", gw.sortType);
        m.put("sortOrder", gw.sortOrder);
        m.put("brandId", gw.brandId);
        m.put("manufacturer", gw.manufacturer);
        m.put("preferential", gw.preferential);
        m.put("specification", gw.specification);
        m.put("dosageForm", gw.dosageForm);
        m.put("containEphedra", gw.containEphedra);
        if (gw.pharmaCategoryId >= 0)
            m.put("pharmaCategoryId", gw.pharmaCategoryId);
        if (gw.newCategoryLabelId >= 0)
            m.put("newCategoryLabelId", gw.newCategoryLabelId);
        m.put("specialSale", gw.specialSale);
        m.put("label", gw.label);
        m.put("chineseHerb", gw.chineseHerb);
        m.put("categoryLabel", gw.categoryLabel);
        m.put("customizedLabel", gw.customizedLabel);

        return m;
    }

    /**
     * Same filter keys as buildScreenCompany plus channelType 2, sent to the dosageForm path.
     */
    public static NetApi buildScreenJXApi(GoodsWords gw) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/search/dosageForm");

        m.put("channelType", 2);
        m.put("columnType", gw.columnType);
        m.put("searchType", gw.searchType);
        m.put("keyWords", gw.keyWords);
        m.put("sortType", gw.sortType);
        m.put("sortOrder", gw.sortOrder);
        m.put("brandId", gw.brandId);
        m.put("manufacturer", gw.manufacturer);
        m.put("preferential", gw.preferential);
        m.put("specification", gw.specification);
        m.put("dosageForm", gw.dosageForm);
        m.put("containEphedra", gw.containEphedra);
        if (gw.pharmaCategoryId >= 0)
            m.put("pharmaCategoryId", gw.pharmaCategoryId);
        if (gw.newCategoryLabelId >= 0)
            m.put("newCategoryLabelId", gw.newCategoryLabelId);
        m.put("specialSale", gw.specialSale);
        m.put("label", gw.label);
        m.put("chineseHerb", gw.chineseHerb);
        m.put("categoryLabel", gw.categoryLabel);
        m.put("customizedLabel", gw.customizedLabel);

        return m;
    }

    /**
     * Only searchType values 0, 1 and 2 get a tag, huntHint0, huntHint1 or huntHint2, each paired
     * with 600L. Any other value, such as 3, leaves the tag unset while the same parameters are
     * still sent.
     */
    public static NetApi buildHuntHintApi(int searchType, String keyWords) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        if (searchType == 0)
            m.setTag("huntHint0", 600L);
        else if (searchType == 1)
            m.setTag("huntHint1", 600L);
        else if (searchType == 2)
            m.setTag("huntHint2", 600L);
        m.setUrl("https://www.shop.example/api/goods/search/suggest");

        m.put("channelType", 2);
        m.put("searchType", searchType);
        m.put("keyWords", keyWords);
        return m;
    }

    /**
     * Parameterless GET for the whole cart.
     */
    public static NetApi buildCartApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/cart/getAllBasketApp");
        return m;
    }



    /**
     * The double quantity is passed through Tools.subZeroAndDot before being put, not sent as the
     * raw double. The overload below sends an int directly.
     */
    public static NetApi buildAddCartApi(int goodsId, double mCartGNum, int type) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/goods/cart/addCart");

        m.put("goodsId", goodsId);
        m.put("type", type);
        m.put("number", Tools.subZeroAndDot(mCartGNum));
        return m;
    }

    /**
     * Live variant of the add-to-cart request: same JSON path, an int number put directly, and an
     * extra liveId key.
     */
    public static NetApi buildAddCartApi(String liveId,int goodsId, int mCartGNum, int type) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/goods/cart/addCart");

        m.put("goodsId", goodsId);
        m.put("type", type);
        m.put("number", mCartGNum);
        m.put("liveId", liveId);
        return m;
    }

    /**
     * channel is sent as the String "1", where most other builders put the int 1.
     */
    public static NetApi buildBuyDepositApi(int id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api//placeOrder/submitPrepaid");
        m.put("id", id);
        m.put("channel", "1");
        return m;
    }

    /**
     * Same JSON shape as buildBuyDepositApi, with id plus the String channel "1", sent to the
     * buyCoupons path.
     */
    public static NetApi buildBuyCouponApi(int id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api//placeOrder/buyCoupons");
        m.put("id", id);
        m.put("channel", "1");
        return m;
    }

    /**
     * The num argument is sent as goldCoins in a JSON body.
     */
    public static NetApi buildExchangeGoldCoinsApi(int num) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api//ExchangeGoldCoins/exchange");
        m.put("goldCoins", num);
        return m;
    }

    /**
     * JSON request with snake_case keys. The long goodsId and the double quantity are put
     * directly, and seckillId becomes flash_sale_info_id.
     */
    public static NetApi buildAddCartSeckillApi(long goodsId, double mCartGNum, int seckillId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/promotion/flashSale/addFlashSaleBasket");

        m.put("goods_id", goodsId);
        m.put("quantity", mCartGNum);
        m.put("flash_sale_info_id", seckillId);

        return m;
    }

    /**
     * The id is joined into the URL path; the request has no parameters.
     */
    public static NetApi buildSeckillStatusApi(String id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/flashSale/result/" + id);
        return m;
    }

    /**
     * The whole FlashGoods list is sent under the single key data.
     */
    public static NetApi buildSeckillStockApi(List<FlashGoods> flashGoodses) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/promotion/flashSale/getFlashSaleGoodQuantity");
        m.put("data", flashGoodses);
        return m;
    }

    /**
     * JSON POST with the selected goods list under the key list.
     */
    public static NetApi buildDellCartGoodsApi(List<ChoiceGoods> list) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);

        m.setContentType(CommonModel.ContentType.json);

        m.setUrl("https://www.shop.example/api/goods/cart/delBasket");
        m.put("list", list);


        return m;
    }

    /**
     * The basket type is sent twice, as type and as oldBasketType, read from the same getter, so
     * both keys always carry the same value. For example, basket type 2 and goods id 15 give the
     * tag 2_15.
     */
    public static NetApi buildUpdateCartGNumApi(CartGoods cartGoods, double goodsNum) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);

        m.setContentType(CommonModel.ContentType.json);
        //购物车分类+商品ID 作为请求标识，忽略短时间内频繁的请求
        m.setTag(cartGoods.getBasketType() + "_" + cartGoods.getId(), 700L);

        m.setUrl("https://www.shop.example/api/goods/cart/updateGoodsCart");
        m.put("type", cartGoods.getBasketType());
        m.put("goodsId", cartGoods.getId());
        m.put("number", goodsNum);
        m.put("oldBasketType", cartGoods.getBasketType());
        m.put("group_purchase_sale_id", cartGoods.getGroup_purchase_sale_id());
        return m;
    }

    /**
     * JSON POST with the check state list under the key list.
     */
    public static NetApi buildUpdateSelect(List<CheckGoods> list) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);

        m.setContentType(CommonModel.ContentType.json);

        m.setUrl("https://www.shop.example/api/goods/cart/updateSelect");
        m.put("list", list);

        return m;
    }

    /**
     * choiceGoods goes out as list and giftSelect as full_combination_gift_select, together with
     * paymentMethod and activityDiscount.
     */
    public static NetApi buildSubmitApi(List<ChoiceGoods> choiceGoods, int paymentMethod
            , int activityDiscount, List<GiftPost> giftSelect) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);

        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/goods/cart/settleAccount");
        m.put("paymentMethod", paymentMethod);
        m.put("activityDiscount", activityDiscount);
        m.put("list", choiceGoods);
        m.put("full_combination_gift_select",giftSelect);

        return m;
    }

    /**
     * JSON POST with only the chosen goods list, used to ask for the coupon amount.
     */
    public static NetApi buildgetCouponAmount( List<ChoiceGoods> choiceGoods) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);

        m.setContentType(CommonModel.ContentType.json);
        m.setUrl("https://www.shop.example/api/goods/cart/getCouponAmount");

        m.put("list", choiceGoods);
        return m;
    }



    /**
     * The type argument is sent as invoice, while paymentMethod is sent twice, under type and
     * under paymentMethod. For example, type 0 and paymentMethod 3 give invoice 0, type 3 and
     * paymentMethod 3. channel is fixed at 1.
     */
    public static NetApi buildPlaceApi(List<ChoiceGoods> cartParams, int type, int paymentMethod
                                        , String remark
                                        , String mPresenterCode,int activityDiscount
                                        ,List<GiftPost> full_combination_gift_select) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setContentType(CommonModel.ContentType.json);

        m.setUrl("https://www.shop.example/api/user/order/submitOrder");
        m.put("cartParams", cartParams);
        m.put("invoice", type);
        m.put("type", paymentMethod);
        m.put("remark", remark);
        m.put("referralCode", mPresenterCode);
        m.put("channel", 1);
        m.put("paymentMethod", paymentMethod);
        m.put("activityDiscount", activityDiscount);
        m.put("full_combination_gift_select",full_combination_gift_select);
        return m;
    }

    /**
     * Identical in keys to buildPayZfbApi, including channel 2 and order_type; only the URL path
     * differs.
     */
    public static NetApi buildPayWxApi(String orderId, String orderNumber, double payMoney, int orderType) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/wechatPay");
        m.put("orderId", orderId);
        m.put("payableAmount", payMoney);
        m.put("orderNumber", orderNumber);
        m.put("channel", 2);
        m.put("order_type", orderType);
        return m;
    }
    /**
     * Same keys and fixed channel 2 as buildPayWxApi, sent to the aliPay path.
     */
    public static NetApi buildPayZfbApi(String orderId, String orderNumber, double payMoney, int orderType) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/aliPay");
        m.put("orderId", orderId);
        m.put("payableAmount", payMoney);
        m.put("orderNumber", orderNumber);
        m.put("channel", 2);
        m.put("order_type", orderType);
        return m;
    }

    /**
     * Identifies the order by orderNumber, orderId and order_type, with no amount.
     */
    public static NetApi buildPayStatusApi(String orderId, String orderNumber, int orderType) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/pay/paymentStatus");
        m.put("orderNumber", orderNumber);
        m.put("orderId", orderId);
        m.put("order_type", orderType);
        return m;
    }

    /**
     * Parameterless GET for the delivery address.
     */
    public static NetApi buildUserPostApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/info/deliveryAddress");
        return m;
    }

    /**
     * Parameterless GET for the user's home page information.
     */
    public static NetApi buildMyInfoApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/info/myHomePage");
        return m;
    }

    /**
     * Parameterless GET for the contact information. buildPersonalSaveApi writes it back.
     */
    public static NetApi buildPersonalApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/info/contactInfo");
        return m;
    }

    /**
     * The wechat argument goes out under the key qq, and phone is renamed to contactNumber.
     */
    public static NetApi buildPersonalSaveApi(String phone, String email, String wechat) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/info/updateContact");
        m.put("contactNumber", phone);
        m.put("email", email);
        m.put("qq", wechat);
        return m;
    }

    /**
     * Same URL and method as buildBalanceMeansApiTop.
     */
    public static NetApi buildAccountBalanceApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getAccount");
        return m;
    }

    /**
     * The types list is sent under type. This endpoint uses page and per_page keys, with page
     * shifted by one (0 becomes 1) and per_page 40.
     */
    public static NetApi buildApiBut(int pageNumber, List<Integer> types) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/assets/useLog");

        m.put("type", types);
        m.put("per_page", 40);
        m.put("page", pageNumber+1);
        return m;
    }



    /**
     * Parameterless summary request for the red packet list built by buildRedPacketBut.
     */
    public static NetApi buildRedPacketTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/assets/allAmount");
        return m;
    }
    /**
     * Same page and per_page scheme as buildApiBut: page shifted by one, per_page 40.
     */
    public static NetApi buildRedPacketBut(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/assets/getHongbao");

        m.put("page", pageNumber+1);
        m.put("per_page", 40);
        return m;
    }




    /**
     * Each ...ApiTop builder here is a parameterless GET for a summary, and the matching ...ApiBut
     * builder pages through records with pageSize 40 and a page shifted by one.
     */
    public static NetApi buildCreditMeansApiTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getCredit");
        return m;
    }
    /**
     * Shifts pageNumber by one, so page 0 requests pageNumber 1, with pageSize 40.
     */
    public static NetApi buildCreditMeansApiBut(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getCreditUse");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }



    /**
     * Parameterless summary GET, paired with buildExplosiveApiBut.
     */
    public static NetApi buildExplosiveApiTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getVogueCoin");
        return m;
    }

    /**
     * Same paging as the other ...ApiBut builders: pageNumber shifted by one, pageSize 40.
     */
    public static NetApi buildExplosiveApiBut(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getVogueCoinItem");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }





    /**
     * The shifted page number is joined into the path instead of sent as a parameter, so page 0
     * ends the URL in /creditAndItem/1.
     */
    public static NetApi buildCreditMeansApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//Credit/creditAndItem/" + (pageNumber + 1));
        return m;
    }

    /**
     * Parameterless summary GET, paired with buildGoldCoinMeansApiBut.
     */
    public static NetApi buildGoldCoinMeansApiTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getGoldCoin");
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildGoldCoinMeansApiBut(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getGoldCoinUse");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }

    /**
     * Like buildCreditMeansApi, this puts the shifted page in the path, so page 2 ends the URL in
     * /redPacketAndItem/3.
     */
    public static NetApi buildRedPacketMeansApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//RedPacket/redPacketAndItem/" + (pageNumber + 1));
        return m;
    }

    /**
     * Parameterless summary GET, paired with buildMemberPointsMeansApiBut.
     */
    public static NetApi buildMemberPointsMeansApiTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getMemberPoints");
        return m;
    }
    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildMemberPointsMeansApiBut(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getMemberPointsUse");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }



    /**
     * Page in the path, shifted by one, the same scheme as buildCreditMeansApi.
     */
    public static NetApi buildBoutiqueMeansApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//HighQualityPoints/highQualityPointsAndItem/" + (pageNumber + 1));
        return m;
    }

    /**
     * Parameterless summary GET, paired with buildRechargeMeansApiBut.
     */
    public static NetApi buildRechargeMeansApiTop() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getDebit");
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildRechargeMeansApiBut(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getDebitUse");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }




    /**
     * Withdrawal records, paged with pageNumber shifted by one and pageSize 40.
     */
    public static NetApi buildCashRecdApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/assets/getWithdrawalRecordApp");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }

    /**
     * Renames each argument: gNum becomes amount, bank becomes bankName, card becomes
     * accountNumber and depositor becomes accountName. The amount is put as a double with no
     * rounding here.
     */
    public static NetApi buildCashApi(double gNum, String bank, String card, String depositor) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/assets/withdrawCash");

        m.put("amount", gNum);
        m.put("bankName", bank);
        m.put("accountNumber", card);
        m.put("accountName", depositor);
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildNoticeApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/message/systemMessage");

        m.put("pageNumber", pageNumber+1);
        m.put("pageSize", 40);
        return m;
    }

    /**
     * Builds the query string by hand with && separators and a trailing &&. For example, page 0
     * gives proposalMessage?pageNumber=1&&pageSize=20&&.
     */
    public static NetApi buildMsgDemandApi(int page) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/message/proposalMessage?"+"pageNumber="+(page+1)+"&&pageSize=20&&");
        return m;
    }

    /**
     * Same hand-built query as buildMsgDemandApi, with the page shifted by one and pageSize 20,
     * sent to the feedbackMessage path.
     */
    public static NetApi buildMsgFeedbackpi(int page ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/message/feedbackMessage?"+"pageNumber="+(page+1)+"&&pageSize=20&&");
        return m;
    }


    /**
     * type and id are joined into the query string as-is, with && between and after them.
     */
    public static NetApi buildSysMsgReadApi(String type, String id) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/message/readSystemMessage?"+"type="+type+"&&id="+id+"&&");
        return m;
    }



    /**
     * type 0 reads a system message and type 1 a proposal message; any other value falls through
     * to the feedback path. For example, type 2 and id 7 give readFeedbackMessage?id=7&.
     */
    public static NetApi buildMsgReadApi(int type,int id ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);


        if (type==0){
            m.setUrl("https://www.shop.example/api/user/message/readSystemMessage?"+"id="+id+"&");
        }else if (type==1){
            m.setUrl("https://www.shop.example/api/user/message/readProposalMessage?"+"id="+id+"&");
        }else {
            m.setUrl("https://www.shop.example/api/user/message/readFeedbackMessage?"+"id="+id+"&");
        }
        return m;
    }




    /**
     * Parameterless GET for the credit type.
     */
    public static NetApi buildCheckZpApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/findCreditType");
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildRegularApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/frequentPurchase");
        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }

    /**
     * orderState is sent as type, with paging shifted by one and pageSize 40.
     */
    public static NetApi buildOrderListApi(int orderState, int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/getGoodsOrderList");

        m.put("type", orderState);
        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }


    /**
     * Parameterless GET that looks up the bound mobile number.
     */
    public static NetApi buildCheckBindApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/password/findMobile");
        return m;
    }

    /**
     * Parameterless GET for the user's qualification.
     */
    public static NetApi buildUserQualifyApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/qualification/getUserQualification");
        return m;
    }

    /**
     * Parameterless GET to the qualification confirm path.
     */
    public static NetApi buildQualifySureApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/qualification/confirm");
        return m;
    }

    /**
     * Builds exactly the same request as buildBindCode2Api: the phone wrapped in a one-element
     * list, sent to the mobileSendSms path.
     */
    public static NetApi buildBindCodeApi(String phone) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/mobileSendSms");
        m.put("phone", Arrays.asList(phone));
        return m;
    }

    /**
     * Identical to buildBindCodeApi in method, URL and parameters.
     */
    public static NetApi buildBindCode2Api(String phone) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/mobileSendSms");
        m.put("phone", Arrays.asList(phone));
        return m;
    }

    /**
     * phone and code are sent as plain Strings for verification.
     */
    public static NetApi buildBindCheckCodeApi(String phone, String code) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/mobileVerification");
        m.put("phone", phone);
        m.put("code", code);
        return m;
    }


    /**
     * A null or empty oldPhone is replaced by a fixed placeholder string, so the oldPhone key is
     * always present with some text.
     */
    public static NetApi buildBindPhoneApi(String oldPhone, String newPhone, String code) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/mobileChange");
        m.put("oldPhone", TextUtils.isEmpty(oldPhone) ? "未绑定" : oldPhone);
        m.put("newPhone", newPhone);
        m.put("code", code);
        return m;
    }

    /**
     * The phone is wrapped in a one-element list, as in the other SMS-code builders.
     */
    public static NetApi buildUpdatePsdCodeApi(String phone) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/modifySendSms");
        m.put("phone", Arrays.asList(phone));
        return m;
    }

    /**
     * The psd argument goes out as password, together with phone and code.
     */
    public static NetApi buildUpdatePsdApi(String phone, String code, String psd) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/modifyVerification");
        m.put("phone", phone);
        m.put("password", psd);
        m.put("code", code);
        return m;
    }

    /**
     * One-element phone list, the same shape as the other SMS-code requests, sent to the reset
     * path.
     */
    public static NetApi buildForgetPsdCodeApi(String phone) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/resetSendSms");
        m.put("phone", Arrays.asList(phone));
        return m;
    }

    /**
     * Same keys as buildUpdatePsdApi, sent to the verifyResetPassword path.
     */
    public static NetApi buildForgetPsdApi(String phone, String code, String psd) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/password/verifyResetPassword");
        m.put("phone", phone);
        m.put("password", psd);
        m.put("code", code);
        return m;
    }

    /**
     * state is sent as type, with pageNumber shifted by one and pageSize 40.
     */
    public static NetApi buildOrderRechargeApi(int state, int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/rechargePackageOrder");

        m.put("type", state);
        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildOrderPeriodApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/account/getCreditOrders");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }

    /**
     * POST to the cart addGoods path carrying only the orderNumber.
     */
    public static NetApi buildOrderBuyApi(String orderNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/cart/addGoods");
        m.put("orderNumber", orderNumber);
        return m;

    }

    /**
     * The cancel is built as a GET with orderNumber as its only parameter.
     */
    public static NetApi buildOrderCancelApi(String orderNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/cancel");
        m.put("orderNumber", orderNumber);
        return m;
    }

    /**
     * orderNumber is the only parameter.
     */
    public static NetApi buildOrderDetailApi(String orderNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/getOrderItem");
        m.put("orderNumber", orderNumber);
        return m;
    }

    /**
     * orderNumber is the only parameter.
     */
    public static NetApi buildOrderGoodsApi(String orderNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/transaction/goods");
        m.put("orderNumber", orderNumber);
        return m;
    }

    /**
     * gNum is sent as amount, together with the orderNumber.
     */
    public static NetApi buildOrderBalanceApi(String orderNumber, double gNum) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//DeductionAccount/deduction");
        m.put("orderNumber", orderNumber);
        m.put("amount", gNum);
        return m;
    }

    /**
     * The list of picture paths is sent whole under pictures.
     */
    public static NetApi buildOrderReceiptApi(String orderNumber, List<String> picturePath) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//Receipt/upload");
        m.put("orderNumber", orderNumber);
        m.put("pictures", picturePath);
        return m;
    }

    /**
     * Parameterless GET for the lucky-draw count.
     */
    public static NetApi buildOrderLuckApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//LuckyDraw/luckyDrawTimes");
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildDemandListApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/info/myProposal");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }

    /**
     * Most values come through DemandData getters, but expirationTime is read from a field
     * directly. The pictures list is sent under the singular key picture.
     */
    public static NetApi buildAddDemandApi(DemandData demandData, List<String> pictures) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/info/addProposal");

        m.put("name", demandData.getName());
        m.put("specification", demandData.getSpecification());
        m.put("manufacturer", demandData.getManufacturer());
        m.put("leaveMessage", demandData.getLeaveMessage());
        m.put("price", demandData.getPrice());
        m.put("quantity", demandData.getQuantity());
        m.put("picture", pictures);
        m.put("expirationTime", demandData.expirationTime);
        return m;
    }

    /**
     * Copies type, content and mobile from the bean's fields, and sends the picture list under
     * picture.
     */
    public static NetApi buildAddFeedbackApi(FeedbackBean feedbackBean, List<String> picture) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/info/addFeedback");

        m.put("type", feedbackBean.type);
        m.put("content", feedbackBean.content);
        m.put("mobile", feedbackBean.mobile);
        m.put("picture", picture);
        return m;
    }

    /**
     * Parameterless GET for the contract.
     */
    public static NetApi buildContractInfoApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//Contract/getContract");
        return m;
    }

    /**
     * pageNumber shifted by one with pageSize 40.
     */
    public static NetApi buildCollectListApi(int pageNumber) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/user/info/myCollectionGoods");
        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber + 1);
        return m;
    }


    /**
     * Sends type fixed at 1 and no JSON content type, unlike buildGoodsCollectApi, which sets JSON
     * and takes the type from its channel argument.
     */
    public static NetApi buildCollectDellApi(List<Integer> ids) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/favorite/delGoods");
        m.put("ids", ids);
        m.put("type", 1);
        return m;
    }


    /**
     * The list of goods ids is sent under the singular key goodsId.
     */
    public static NetApi buildCollectBuyApi(List<Integer> list) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/cart/addGoodsCart");
        m.put("goodsId", list);
        return m;
    }
    /**
     * The orderid argument goes out as orderId, and the pictures list as picture.
     */
    public static NetApi transferAccount(List<String> pictures,String orderid) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/user/transaction/transferAccount");
        m.put("picture",pictures);
        m.put("orderId",orderid);
        return m;
    }

    /**
     * Sets a JSON content type even though it is a GET with no parameters.
     */
    public static NetApi buildGetBasketCount() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);

        m.setContentType(CommonModel.ContentType.json);

        m.setUrl("https://www.shop.example/api/goods/cart/getBasketCount");

        return m;
    }
    //    图片上传
    public static NetApi buildUpImgApi(File file, int requestCode) {
        // The File is put under the key image[] and requestCode under type.
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/common/uploadPicture");

        m.put("image[]", file);
        m.put("type", requestCode);
        return m;
    }

    /**
     * Here the File goes under file and requestCode under process.
     */
    public static NetApi buildUpQualificationImgApi(int requestCode, File file) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//Qualification/upLoadQualify");

        m.put("file", file);
        m.put("process", requestCode);
        return m;
    }

    /**
     * Only the File is sent, under file.
     */
    public static NetApi buildUpSignImgApi(File file) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//Contract/upload");

        m.put("file", file);
        return m;
    }

    /**
     * The card and sign paths are always sent. The spouse card, spouse sign and marriage paths are
     * added only when non-empty, by TextUtils.isEmpty, so null and "" both leave those keys out.
     */
    public static NetApi buildUpSignApi(String cardPath, String signPath, String spouseCardPath,
                                        String spouseSignPath, String marriagePath) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//Contract/edit");

        m.put("contract_sponsor_id_card_file", cardPath);//身份证
        m.put("contract_sponsor_sign", signPath);
        if (!TextUtils.isEmpty(spouseCardPath))
            m.put("contract_sponsor_spouse_id_card_file", spouseCardPath);
        if (!TextUtils.isEmpty(spouseSignPath))
            m.put("contract_sponsor_spouse_sign", spouseSignPath);
        if (!TextUtils.isEmpty(marriagePath))
            m.put("contract_marriage_file", marriagePath);
        return m;
    }

    /**
     * Parameterless GET to the contract sign path.
     */
    public static NetApi buildSignApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//Contract/sign");
        return m;
    }

    /**
     * The scanned code is sent as barCode.
     */
    public static NetApi buildQueryCodeApi(String code) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/barCode");
        m.put("barCode", code);
        return m;
    }











    /**
     * pageState 1 selects query and 2 selects preQuery; any other value goes to the ty path.
     * pageNumber is shifted by one, and no pageSize is sent.
     */
    public static NetApi buildLiveRoom(int pageState,int pageNumber ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        if (pageState==1){
            m.setUrl("https://www.shop.example/api//client/liveRoom/query");
        }else if (pageState==2){
            m.setUrl("https://www.shop.example/api//client/liveRoom/preQuery");
        }else {
            m.setUrl("https://www.shop.example/api//ty");
        }


        m.put("pageNumber",pageNumber+1);
        return m;
    }

    /**
     * The roomId is joined into the path; there are no parameters.
     */
    public static NetApi buildLiveRoomDetail(String roomId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//client/liveRoom/info/" + roomId);
        return m;
    }

    /**
     * The roomId is joined into the stateQuery path.
     */
    public static NetApi buildLiveState(String roomId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//client/liveRoom/stateQuery/" + roomId);
        return m;
    }

    /**
     * type 1 selects the in path and any other value the out path, with the roomId appended to
     * either.
     */
    public static NetApi buildLiveInOut(int type,String roomId) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);

        if (type == 1)
            m.setUrl("https://www.shop.example/api//client/liveRoom/in/" + roomId);
        else
            m.setUrl("https://www.shop.example/api//client/liveRoom/out/" + roomId);

        return m;
    }

    /**
     * The roomid argument is sent as roomId, with pageNumber shifted by one and a large fixed
     * pageSize of 200.
     */
    public static NetApi buildLiveGoods(String roomid, int pagen) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//client/goods/query");
        m.put("roomId", roomid);
        m.put("pageNumber", pagen+1);
        m.put("pageSize", 200);
        return m;
    }

    /**
     * Parameterless GET for a generated nickname.
     */
    public static NetApi buildLiveRandomName() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//client/liveRoom/get/nickName");
        return m;
    }
    /**
     * Concatenating with "" turns a null nick_name into the text null, so the nickname key always
     * holds a String.
     */
    public static NetApi buildLiveRedContent( int id,String nick_name) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//client/liveRoom/redPack/get/");
        m.put("redPackId", id);
        m.put("nickname", "" + nick_name);
        return m;
    }

    /**
     * The caller supplies the full URL. Appending "" turns a null url into the text null, not a
     * null reference.
     */
    public static NetApi buildLiveKeyWord(String url) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl(url + "");
        return m;
    }
    /**
     * Parameterless GET for the sensitive-word address.
     */
    public static NetApi buildLiveKeyWordVersion() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//client/liveRoom/sensitive/addressQuery");
        return m;
    }


    /**
     * Parameterless GET for the combination sale list.
     */
    public static NetApi buildRelationAreaApi( ) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api//CombinationSale/list");
        return m;
    }

    /**
     * key is sent as keywords and pageNumber is shifted by one. clientType is fixed at 3, unlike
     * the 1 used by the ad builders, and pageSize is 40.
     */
    public static NetApi buildRelationDetailApi( String combinationSaleId, String orderColumn, String orderRule ,String key ,int pageNumber ) {

        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api//api/goods/listCombinationGoods");
        m.put("combinationSaleId", combinationSaleId );
        m.put("orderColumn", orderColumn);
        m.put("orderRule", orderRule);
        m.put("keywords",key);
        m.put("pageSize", 40);

        m.put("clientType", 3);
        m.put("pageNumber", pageNumber+1);


        return  m;
    }

    /**
     * pageNumber passes through unchanged, columns is sent as columnType, and the keywords key is
     * fixed rather than taken from an argument.
     */
    public static NetApi buildPromotionAreaApi1(int  pageNumber, String pageType,int  columns) {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.POST);
        m.setUrl("https://www.shop.example/api/goods/goodsInfo/listGoods");

        m.put("pageSize", 40);
        m.put("pageNumber", pageNumber);
        m.put("columnType", columns);
        m.put("pageType",pageType);
        m.put("keywords", "");
        return m;
    }

    /**
     * Parameterless GET for the coupon collection center's coupon list.
     */
    public static NetApi buildPromotionAreaCouponApi() {
        CommonModel m = new CommonModel();
        m.setMethod(CommonModel.Method.GET);
        m.setUrl("https://www.shop.example/api/CouponCollectionCenter/getCouponList");
        return m;
    }

}
