/*
 * Lists the goods of a live stream and keeps their stock state current. setIds stores the key that
 * both requests send and starts a load. A successful load keeps the list, writes its size to
 * LiveClass as the shop count, and reports it to the listener as callback 112. While the window is
 * visible, a Handler checks stock every 10 seconds. Each check rewrites every item's
 * cartBasketStatus on a copy of the shown list and swaps the copy in only if the list was not
 * reloaded in the meantime. Hiding or detaching the view stops the polling, and upQu runs a single
 * stock check on demand.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseLitsViewGroup;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.live.hv_play.adapter.PlayShopListAdapter;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VGoodsQuant;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoPShopBean;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayShopListView extends BaseLitsViewGroup {


    /**
     * Key sent with both the goods request and the stock request, so setIds must run before any
     * load.
     */
    private String ids;
    private List<VideoPShopBean> shopBeans;
    /**
     * Polling state: a non-null handler means a poll loop is running, and runnable is its single
     * repeating task. Every stop clears both together.
     */
    private Handler handler;
    private Runnable runnable;

    public PlayShopListView(Context context) {
        super(context);
    }

    public PlayShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayShopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayShopListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new PlayShopListAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(int page) {
        // The page number is not used, because each load fetches the whole list for ids. A failed
        // request leaves the current list and count as they were.
        CommonApi.getgoodslist(ids).submit(new RequestBack<ResponseData<List<VideoPShopBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<VideoPShopBean>> data) {
                shopBeans = data.getContent();
                LiveClass.getInstance().setShop_num(data.getContent().size());
                simpleRequestData(data.getContent(), 0, 0);
                getListener().onCallback(112, data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible restarts polling from scratch, dropping any old loop first so that only
        // one runs. Any other visibility stops polling.
        if (visibility == View.VISIBLE) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.removeCallbacksAndMessages(null);
                runnable = null;
                handler = null;
            }
            dataListener();
        }else{
            romveHandler();
        }
    }

    public void dataListener(){
        // A loop that is already running is left alone, so repeated calls do not stack timers. The
        // first check comes 350 ms after the start, and each later one 10 s after the previous
        // reply.
        if (handler==null) {
            handler = new Handler();
            runnable=new Runnable() {
                @Override
                public void run() {
                    // Nothing listed yet: this poll is skipped and the next one still comes.
                    if (ListUtils.isEmpty(getAdapter().getData())){handler.postDelayed(runnable,10_000);return;}
                    // Stock results are written into a deep copy, so the items on screen stay as
                    // they are until the copy replaces them. listed remembers which list the copy
                    // was made from.
                    List<VideoPShopBean> beanList= ListUtils.deepCopy(getAdapter().getData());
                    List<VideoPShopBean> listed=getAdapter().getData();
                    List<String> goodids=new ArrayList<>();
                    for (int i = 0; i <beanList.size() ; i++) {
                        goodids.add(beanList.get(i).goodsId);
                    }
                    CommonApi.getgoodsquantitylist(ids,goodids).submit(new RequestBack<ResponseData<List<VGoodsQuant>>>() {
                        @Override
                        public void onSuccess(ResponseData<List<VGoodsQuant>> data) {
                            List<VGoodsQuant> quantList=data.getContent();
                            if (!ListUtils.isEmpty(quantList)) {
                                for (int i = 0; i < quantList.size(); i++) {
                                    // Replies are paired with goods by position and applied only
                                    // when the goodsIds match at that index. Below the item's
                                    // maximum the status becomes 2. At or above it, buy 1 gives 0,
                                    // buy 0 gives 1, and any other buy value keeps the old status.
                                    // Example: quantity "3" with maximum 5 gives 2; quantity "5"
                                    // with maximum 5 and buy 0 gives 1.
                                    if (beanList.get(i).goodsId.equals(quantList.get(i).goodsId)) {
                                        beanList.get(i).quantity = quantList.get(i).quantity;
                                        if (Integer.parseInt(beanList.get(i).quantity)<beanList.get(i).maximum){
                                            beanList.get(i).cartBasketStatus=2;
                                        }else{
                                            if (quantList.get(i).buy==1){
                                                beanList.get(i).cartBasketStatus=0;
                                            }
                                            if (quantList.get(i).buy==0){
                                                beanList.get(i).cartBasketStatus=1;
                                            }
                                        }
                                    }
                                }

                            }
                            // A list reloaded meanwhile is newer than this copy and is kept.
                            if (getAdapter().getData()==listed)
                            simpleRequestData(beanList, 0, 0);
                            // polling may have been stopped while the request was running
                            if (handler != null)
                            handler.postDelayed(runnable,10_000);
                        }

                        @Override
                        public void onFailed(ERR err) {
                            // A failed check still schedules the next one, unless polling was
                            // stopped while the request was running.
                            if (handler != null)
                            handler.postDelayed(runnable,10_000);
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                }
            };
            handler.postDelayed(runnable,350);
        }
    }

    /**
     * A one-off stock check on the same copy-and-swap pattern. It only ever sets status 2, for
     * items below their maximum, leaves every other status untouched, and schedules nothing
     * further.
     */
    public void upQu() {
        if (ListUtils.isEmpty(getAdapter().getData()))return;
        List<VideoPShopBean> beanList= ListUtils.deepCopy(getAdapter().getData());
        List<VideoPShopBean> listed=getAdapter().getData();
        List<String> goodids=new ArrayList<>();
        for (int i = 0; i <beanList.size() ; i++) {
            goodids.add(beanList.get(i).goodsId);
        }
        CommonApi.getgoodsquantitylist(ids,goodids).submit(new RequestBack<ResponseData<List<VGoodsQuant>>>() {
            @Override
            public void onSuccess(ResponseData<List<VGoodsQuant>> data) {
                List<VGoodsQuant> quantList=data.getContent();
                if (!ListUtils.isEmpty(quantList)) {
                    for (int i = 0; i < quantList.size(); i++) {
                        if (beanList.get(i).goodsId.equals(quantList.get(i).goodsId)) {
                            beanList.get(i).quantity = quantList.get(i).quantity;
                            if (Integer.parseInt(beanList.get(i).quantity) < beanList.get(i).maximum) {
                                beanList.get(i).cartBasketStatus = 2;
                            }
                        }
                    }
                }
                // A list reloaded meanwhile is newer than this copy and is kept.
                if (getAdapter().getData()==listed)
                simpleRequestData(beanList, 0, 0);
            }

            @Override
            public void onFailed(ERR err) {
            }
            @Override
            public void onStart() {

            }
        });
    }




    public void setIds(String ids) {
        this.ids = ids;
        refreshLoading();
    }

    public void upData(){
        // Reloads only once ids holds a value, since the request has no other key to send.
        if (!TextUtils.isEmpty(ids))
        refresh();
    }

    public List<VideoPShopBean> getList() {
        // Returns a new empty list rather than null or an empty stored list when nothing has
        // loaded.
        if (ListUtils.isEmpty(shopBeans)) return new ArrayList<>();
        return shopBeans;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops polling the same way romveHandler does. With handler null, a stock reply
        // that arrives later does not schedule another check.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            runnable = null;
            handler = null;
        }
    }
    public void romveHandler(){
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            runnable = null;
            handler = null;
        }
    }
}
