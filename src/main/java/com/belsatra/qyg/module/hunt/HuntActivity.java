/*
 * Drives the search screen. Typed text is passed to an embedded hint fragment on every change. A
 * search from the keyboard key, the search button or a picked suggestion is recorded in a local
 * HuntKey table, while history and hot-word tags search directly without recording. The result is
 * then either returned to the calling screen or used to open GoodsListActivity, depending on the
 * launch type. The history list shows the 20 newest records, and hot words come from a server
 * call. hintData and inType carry the chosen label from these entry points to addRecord and the
 * dispatching hunt(int, String).
 */
package com.belsatra.qyg.module.hunt;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.enjoy.xbase.db.DbManger;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.enjoy.xbase.view.FlexBoxLayout;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.BaseActivity;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.dao.dbtab.HuntKey;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.GoodsWords;
import com.belsatra.qyg.bean.common.HotWord;
import com.belsatra.qyg.bean.common.HuntHintData;
import com.belsatra.qyg.main.page_home.goods_list.GoodsListActivity;
import com.belsatra.qyg.module.hunt.fragment.HuntNewFragment;
import com.belsatra.qyg.module.qr.CaptureActivity;

import java.util.List;

/**
 * Description:全局搜索界面
 */

public class HuntActivity extends BaseActivity implements TextWatcher {
    /**
     * Result code set on the returned intent when the screen was launched with type 1.
     */
    public final static int resultCode_Ok = 56;//成功

    @BindView(R.id.et_hunt_in)
    EditText etIn;
    @BindView(R.id.fbl_history)
    FlexBoxLayout fblHistory;
    @BindView(R.id.wwv_heat)
    FlexBoxLayout wwvHeat;
    @BindView(R.id.tv_hint_history)
    TextView tvHintHistory;
    @BindView(R.id.tv_hint_heat)
    TextView tvHintHeat;

    /**
     * The third start overload sets 2, and the GoodsWords it passes is then reused as the search
     * parameters.
     */
    private int type;//0 主页面进入，1 商品筛选界面专用
    private HuntNewFragment hintFragment;
    //是否点击提示
    private int inType = -1;
    /**
     * Holds the label for the current search; addRecord and the type-2 dispatch both read its id.
     */
    private HuntHintData hintData;
    private GoodsWords words;

    public static void start(Context context) {
        Intent intent = new Intent(context, HuntActivity.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HuntActivity.class);
        intent.putExtra("type", 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, GoodsWords goodsWords) {
        Intent intent = new Intent(context, HuntActivity.class);
        intent.putExtra("type", 2);
        // GoodsWords travels as a JSON string and is parsed back in initIntent.
        intent.putExtra("words", JSON.toJSON(goodsWords).toString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hunt);
        // Binding comes first because every later step reads the bound views, and initIntent
        // precedes the rest so that type and words are already known.
        ButterKnife.bind(this);
        initIntent();
        initView();
        initListener();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        if (type==2) {
            String stringExtra = intent.getStringExtra("words");
            try {
                words = JSONObject.parseObject(stringExtra, GoodsWords.class);
            }catch (Exception e){
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
            }
            if (words == null) {
                finish();
            }
        }
    }

    private void initView() {
        hintFragment = HuntNewFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_hint, hintFragment).commit();
    }

    /**
     * 回车键监听
     */
    private void initListener() {
        etIn.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false lets other
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hunt();
                    return true;
                }
                return false;
            }
        });
        // The activity is its own watcher, and afterTextChanged forwards each edit to the hint
        // fragment.
        etIn.addTextChangedListener(this);
    }

    private void initData() {
        updateRecord();
        getHotWord();
        etIn.requestFocus();
    }

    //搜索事件
    private void hunt() {
        hunt(null);
    }

    /**
     * tapped: the suggestion tapped in the dropdown (its type and label are searched), or null.
     */
    private void hunt(HuntHintData tapped) {
        String key = etIn.getText().toString().trim();
        // Set on every search so the hint and type from a previous search are not reused.
        hintData = tapped;
        inType = tapped == null ? -1 : tapped.getType();
        // Empty text stops here with a toast, after hintData and inType have already been
        // replaced.
        if (key.length() <= 0) {
            CmToast.showLong(this, "请输入药品或厂家名称");
            return;
        } else if (tapped == null && hintFragment.getDuibi(key) != null) {
            inType = 2;
            hintData = new HuntHintData();
            hintData.setType(2);
            hintData.setHuntMsg(hintFragment.getDuibi(key));
        }
        // The record is written before the history is redrawn, so the new search shows first in
        // the time-ordered list.
        addRecord(inType, key);
        updateRecord();
        hunt(inType, key);
    }

    private void hunt(int type, String key) {
        // Type-1 launches return the search to the caller: -1 and 0 become searchType 0, 1 becomes
        // searchType 1, and 2 passes the label id instead. keyWords is set in each of these cases,
        // and any other type returns an intent with no extras.
        if (this.type == 1) {
            Intent intent = new Intent();
            switch (type) {
                case -1:
                case 0:
                    intent.putExtra("searchType", 0);
                    intent.putExtra("keyWords", key);
                    break;
                case 1:
                    intent.putExtra("searchType", 1);
                    intent.putExtra("keyWords", key);
                    break;
                case 2:
                    if (hintData != null) {
                        intent.putExtra("customizedLabel", hintData.getHuntMsg().getId());
                    }
                    intent.putExtra("keyWords", key);
                    break;
            }
            setResult(resultCode_Ok, intent);
            finish();
        } else {
            GoodsWords goodsWords;
            // Type 2 edits the GoodsWords it was started with, so its other fields carry over;
            // otherwise a fresh object is used.
            if (this.type==2){
                goodsWords = words;
            }else {
                goodsWords = new GoodsWords();
            }
            switch (type) {
                case -1:
                case 0:
                    goodsWords.searchType = 0;
                    goodsWords.keyWords = key;
                    break;
                case 1:
                    goodsWords.searchType = 1;
                    goodsWords.keyWords = key;
                    break;
                // Case 2 only sets the label; keyWords keeps its earlier value, while key still
                // goes to GoodsListActivity as a separate argument.
                case 2:
                    if(hintData!=null){
                        goodsWords.customizedLabel = hintData.getHuntMsg().getId();
                    }
                    break;
            }
            GoodsListActivity.start(this, key, goodsWords);
        }
    }

    /**
     * 增
     */
    public void addRecord(int type, String key) {
        // Each database helper returns silently when the database has not been created.
        if (!DbManger.getInstance().isCreate()) return;
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis() / 1000);
        // An existing row with the same key only has its time refreshed and keeps its first type
        // and label. A new row is inserted only when no row matched. Times are in seconds since
        // the epoch.
        int upCount = DbManger.getInstance().createUpdate(HuntKey.class).
                where("key=?", key).update(values);//本条记录更新
        if (upCount == 0) {
            HuntKey goodsSorffHistory = new HuntKey();
            goodsSorffHistory.setType(type);
            goodsSorffHistory.setKey(key);
            if (hintData != null)
                goodsSorffHistory.setCustomizedLabel(hintData.getHuntMsg().getId());
            goodsSorffHistory.setTime((int) (System.currentTimeMillis() / 1000));
            DbManger.getInstance().createInsert().insert(goodsSorffHistory);
        }
    }

    /**
     * 查
     */
    public void updateRecord() {
        if (!DbManger.getInstance().isCreate()) return;
        // Newest first, capped at 20 entries.
        List<HuntKey> records = DbManger.getInstance().createSelect().
                order("time desc").offset(0).limit(20).finds(HuntKey.class);
        // Old tags are cleared so that repeated calls do not stack duplicates.
        fblHistory.removeAllViews();
        if (records.size() > 0) {
            fblHistory.setVisibility(View.VISIBLE);
            tvHintHistory.setVisibility(View.GONE);
            for (HuntKey search : records) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_hunt_hist, fblHistory, false);
                TextView textView = view.findViewById(R.id.tv_content);
                textView.setText(search.getKey());
                // The tag holds the record so that OnTagClick can rerun its search.
                textView.setTag(search);
                textView.setOnClickListener(new OnTagClick());
                fblHistory.addView(view);
            }
        } else {
            fblHistory.setVisibility(View.GONE);
            tvHintHistory.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取热词
     */
    private void getHotWord() {
        CommonApi.buildHotWordApi().submit(new RequestBack<ResponseData<List<HotWord>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<HotWord>> listResponseData) {
                // Only code 200 fills the hot words; other codes and failures leave the section
                // untouched.
                if (listResponseData.getCode() == 200) {
                    HuntActivity.this.updateHotWord(listResponseData.getContent());
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    public void updateHotWord(List<HotWord> heat) {
        if (heat == null || heat.size() == 0) {
            wwvHeat.setVisibility(View.GONE);
            tvHintHeat.setVisibility(View.VISIBLE);
            return;
        }
        wwvHeat.setVisibility(View.VISIBLE);
        tvHintHeat.setVisibility(View.GONE);
        for (int i = 0; i < heat.size(); i++) {
            HotWord hotWord = heat.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_hunt_hist, wwvHeat, false);
            TextView textView = view.findViewById(R.id.tv_content);
            textView.setText(hotWord.getHotWords());
            textView.setTag(hotWord);
            textView.setOnClickListener(new OnItemHotClickListener());
            wwvHeat.addView(view);
        }
    }

    /**
     * 删
     */
    public void clearRecord() {
        if (!DbManger.getInstance().isCreate()) return;
        // Deletes every row whose key is not the empty string.
        DbManger.getInstance().createDelete(HuntKey.class)
                .dell("key!=?", new String[]{""});
    }

    /**
     * item点击
     */
    class OnTagClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof HuntKey) {
                HuntKey historyStringData = (HuntKey) tag;
                // A label of 0 means none; otherwise a bare hint carrying just the id is built so
                // that a type-2 search can read it. History taps search without calling addRecord,
                // so the entry's time is not refreshed.
                if (historyStringData.getCustomizedLabel() != 0) {
                    hintData = new HuntHintData();
                    hintData.getHuntMsg().setId(historyStringData.getCustomizedLabel());
                }
                hunt(historyStringData.getType(), historyStringData.getKey());
            }
        }
    }

    /**
     * item点击
     */
    class OnItemHotClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag instanceof HotWord) {
                HotWord word = (HotWord) tag;
                if (word.getId() != 0) {
                    hintData = new HuntHintData();
                    hintData.getHuntMsg().setId(word.getId());
                }
                // A type of "1" searches as type 1 and any other value as 0, using getKeywords
                // rather than the displayed getHotWords text.
                hunt("1".equals(word.getType()) ? 1 : 0, word.getKeywords());
            }
        }
    }

    /**
     * 外部接口：接受搜索参数
     */
    public void setInContent(String data) {
        // The watcher is detached while the text is set, so this programmatic change is not sent
        // to the hint fragment; the cursor is then placed at the end.
        this.etIn.removeTextChangedListener(this);
        etIn.setText(data);
        etIn.setSelection(etIn.getText().toString().length());
        this.etIn.addTextChangedListener(this);
    }

    /**
     * 外部接口：接受搜索参数2
     */
    public void setInContent(HuntHintData data) {
        // Fills the box with the suggestion's name, then searches with it as the tapped hint, so
        // its type becomes inType.
        setInContent(data.getHuntMsg().getName());
        hunt(data);
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_hunt, R.id.iv_dell,R.id.iv_btn_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_hunt:
                hunt();
                break;
            case R.id.iv_dell://清空记录
                // The list is redrawn right after clearing so that the empty-history hint shows.
                clearRecord();
                updateRecord();
                break;
            case R.id.iv_btn_qr:
                CaptureActivity.start(this);
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 搜索关键词监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed text goes to the fragment on every change, including when it becomes empty.
        String key = s.toString().trim();
        hintFragment.setKey(key);
    }
}
