/*
 * Shows a suggestion panel for a typed search key, built from three independent hint requests of
 * kinds 0, 1 and 2. setKey stores the key and either clears everything and hides the panel, or
 * starts all three requests. Each callback refills only its own section list and then calls
 * updateShow. updateShow joins the sections in a fixed order into the list the adapter holds, and
 * shows the root view only when rows exist and the key is non-empty. Tapping a content row hides
 * the panel and passes the item to HuntActivity. getDuibi looks up a name among the last keyword
 * results.
 */
package com.belsatra.qyg.module.hunt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.HuntHintData;
import com.belsatra.qyg.bean.common.ItemName;
import com.belsatra.qyg.module.hunt.HuntActivity;
import com.belsatra.qyg.module.hunt.adapter.HintNewAdapter;
import com.belsatra.qyg.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HuntNewFragment extends BaseXFragment {
    private RecyclerView hunt_re;
    private HintNewAdapter hintAdapter;
    /**
     * The same list object is handed to the adapter and refilled in place by updateShow, so the
     * adapter never needs a new reference.
     */
    private List<HuntHintData> hintData;

    public static HuntNewFragment newInstance() {
        Bundle args = new Bundle();
        HuntNewFragment fragment = new HuntNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hunt_new;
    }

    /**
     * One list per request kind, displayed in this order: goods (kind 0), manufacturer (kind 1),
     * keyword (kind 2).
     */
    private List<HuntHintData> hintShangpin;
    private List<HuntHintData> hintChangjia;
    private List<HuntHintData> hintGuanjian;

    @Override
    protected void initCreate(View rootView) {
        super.initCreate(rootView);
        hintShangpin = new ArrayList<>();
        hintChangjia = new ArrayList<>();
        hintGuanjian = new ArrayList<>();
        // Starting empty means getDuibi returns null, rather than failing, before any keyword
        // answer has arrived.
        gjzList = new ArrayList<>();
        hintData = new ArrayList<>();
        hintAdapter = new HintNewAdapter(hintData);
        // The panel stays hidden until updateShow finds at least one row.
        rootView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        hunt_re = findViewById(R.id.hunt_re);
        hunt_re.setAdapter(hintAdapter);
        hunt_re.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {
        super.initListener();
        hintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HuntHintData item = hintAdapter.getData().get(position);
                // Only content rows (item type 2) react; a tap on a section title does nothing.
                if (item.getItemType() == 2) {
                    getRootView().setVisibility(View.GONE);
                    FragmentActivity activity = getActivity();
                    if (activity instanceof HuntActivity) {
                        ((HuntActivity) activity).setInContent(item);
                    }
                }
            }
        });
    }

    /**
     * Holds the latest key; each callback compares its own request key against it to detect a
     * newer search.
     */
    String key = "";

    public void setKey(String keyIn) {
        this.key = keyIn;
        if (TextUtils.isEmpty(keyIn)) {
            hintData.clear();
            hintShangpin.clear();
            hintChangjia.clear();
            hintGuanjian.clear();
            // Passing the just-cleared shared list redraws an empty panel.
            hintAdapter.setNewData(hintData);
            getRootView().setVisibility(View.GONE);
        } else {
            // The three requests run concurrently and may finish in any order. Each completion
            // redraws, so sections appear one by one, but their order on screen stays fixed by
            // updateShow.
            getGoods(key);
            getManufactor(key);
            getGuanjian(key);
        }
    }

    public void getGoods(String keyIn) {
        // The section is emptied up front. A failed request leaves it empty, and its updateShow
        // drops it.
        hintShangpin.clear();
        CommonApi.buildHuntHintApi(0, keyIn).submit(new RequestBack<ResponseData<List<ItemName>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ItemName>> t) {
                // An answer for a key that has since been replaced is dropped.
                if (!keyIn.equals(key)) return;
                // A non-200 code or an empty content list also leaves the section empty, so a
                // title row is never shown without entries under it.
                if (t.getCode() == 200 &&
                        !ListUtils.isEmpty(t.getContent())) {
                    // The section starts with a title row (item type 1), followed by one content
                    // row per returned name.
                    HuntHintData huntHintData = new HuntHintData();
                    huntHintData.setItemType(1);
                    huntHintData.setTitle("药品名");
                    hintShangpin.add(huntHintData);
                    for (int i = 0; i < t.getContent().size(); i++) {
                        HuntHintData hintData = new HuntHintData();
                        hintData.setItemType(2);
                        hintData.setHuntKey(keyIn);
                        // Type 0 marks a goods hint; the adapter shows the manufacturer line for
                        // it when one is present.
                        hintData.setType(0);
                        hintData.setHuntMsg(t.getContent().get(i));
                        hintShangpin.add(hintData);
                    }
                }
                updateShow();
            }

            @Override
            public void onFailed(ERR err) {
                // Unlike onSuccess, this does not check the key; it only redraws from whatever the
                // sections hold now.
                updateShow();
            }
        });
    }

    public void getManufactor(String keyIn) {
        hintChangjia.clear();
        CommonApi.buildHuntHintApi(1, keyIn).submit(new RequestBack<ResponseData<List<ItemName>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ItemName>> t) {
                // An answer for a key that has since been replaced is dropped.
                if (!keyIn.equals(key)) return;
                if (t.getCode() == 200 &&
                        !ListUtils.isEmpty(t.getContent())) {
                    HuntHintData huntHintData = new HuntHintData();
                    huntHintData.setItemType(1);
                    huntHintData.setTitle("厂家名");
                    hintChangjia.add(huntHintData);
                    for (int i = 0; i < t.getContent().size(); i++) {
                        HuntHintData hintData = new HuntHintData();
                        hintData.setItemType(2);
                        hintData.setHuntKey(keyIn);
                        // Type 1 makes the adapter leave the manufacturer line blank for these
                        // rows.
                        hintData.setType(1);
                        hintData.setHuntMsg(t.getContent().get(i));
                        hintChangjia.add(hintData);
                    }
                }
                updateShow();
            }

            @Override
            public void onFailed(ERR err) {
                updateShow();
            }
        });
    }

    /**
     * Raw names from the latest keyword answer that was successful and non-empty; getDuibi
     * searches it.
     */
    private List<ItemName> gjzList;

    public void getGuanjian(String keyIn) {
        hintGuanjian.clear();
        CommonApi.buildHuntHintApi(2, keyIn).submit(new RequestBack<ResponseData<List<ItemName>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<ItemName>> t) {
                // An answer for a key that has since been replaced is dropped.
                if (!keyIn.equals(key)) return;
                if (t.getCode() == 200 &&
                        !ListUtils.isEmpty(t.getContent())) {
                    // Replaced only on a successful, non-empty answer; a failed or empty one, or
                    // clearing the key, keeps the previous list.
                    gjzList = t.getContent();
                    HuntHintData huntHintData = new HuntHintData();
                    huntHintData.setItemType(1);
                    huntHintData.setTitle("关键词");
                    hintGuanjian.add(huntHintData);
                    for (int i = 0; i < t.getContent().size(); i++) {
                        HuntHintData hintData = new HuntHintData();
                        hintData.setItemType(2);
                        hintData.setHuntKey(keyIn);
                        hintData.setType(2);
                        hintData.setHuntMsg(t.getContent().get(i));
                        hintGuanjian.add(hintData);
                    }
                }
                updateShow();
            }

            @Override
            public void onFailed(ERR err) {
                updateShow();
            }
        });
    }

    public void updateShow() {
        // Does nothing if called before initCreate has built the adapter.
        if (hintAdapter != null) {
            hintData.clear();
            hintData.addAll(hintShangpin);
            hintData.addAll(hintChangjia);
            hintData.addAll(hintGuanjian);
            // Example: for key "ab", if all three answers are empty or fail, hintData ends up
            // empty and the panel stays hidden. An empty key hides it even when stale rows remain.
            if(ListUtils.isEmpty(hintData) || TextUtils.isEmpty(key)){
                getRootView().setVisibility(View.GONE);
            }else{
                getRootView().setVisibility(View.VISIBLE);
            }
            // A full refresh is needed because the list was rebuilt in place.
            hintAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first keyword entry whose name equals word exactly, or null if none does; word
     * must not be null because equals is called on it.
     */
    public ItemName getDuibi(String word) {
        for (int i = 0; i < gjzList.size(); i++) {
            if (word.equals(gjzList.get(i).getName())) {
                return gjzList.get(i);
            }
        }
        return null;
    }
}
