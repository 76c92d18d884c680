/*
 * Runs the portrait live-stream screen on top of BaseLiveActivity: it tells the base class which
 * containers hold the player and the red-packet area, fills the header from the LiveClass
 * singleton, and reacts to live, IM and general callbacks that arrive as numbered types.
 * initCreate closes the screen when LiveClass has no stream data, and initView then stops early,
 * so every later step can read that data. Typing a chat message goes through a hidden input bar
 * that HeightProvider shows and hides with the soft keyboard. Goods cards pushed over IM are shown
 * one at a time, and extra cards are queued until callback 115 asks for the next. The back button,
 * the goods area, callback 111 and the system back key all leave through intentBack, which returns
 * isShop to the caller.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.video_zb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.hezong.live.bean.GoodsData;
import com.hezong.live.bean.IMMsgBean;
import com.hezong.live.bean.LanguageData;
import com.hezong.live.bean.OnLine;
import com.hezong.live.bean.RedData;
import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.live.hv_play.pop.ZbRedPop;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.HeightProvider;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.XAnimatorTool;
import com.belsatra.qyg.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

public class VerticalPlayActivity extends BaseLiveActivity {

    private LinearLayout zbv_live_back;
    private TextView zbv_live_num;
    private TextView zbv_live_name;
    private TextView zbv_live_time;
    private ImageView zbv_live_dm;
    private ImageView zbh_live_fm;
    private TextView zbv_live_gnum;
    private FrameLayout zbv_live_glyout;
    private RelativeLayout zbv_live_root;
    private TextView zbv_live_edt;
    private ZbRedPop pop;
    private List<RedData> redDataList;
    /**
     * Goods cards that arrived over IM while the shop view could not take them. The list is
     * created on first use and drained from the front, one card per callback 115.
     */
    private List<GoodsData> shopDataList;
    private LinearLayout zbv_edt_lyout;
    private EditText zbv_edt;
    private TextView zbv_edt_ok;
    private PlayShopFramView play_shop_view;
  private  boolean isClear=true;
    /**
     * Starts the screen for a result with the given request code. The caller reads "isShop"
     * from the result to tell the goods-area exit from a plain back exit.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, VerticalPlayActivity.class);
        // The result set by intentBack comes back to the caller's onActivityResult with this
        // request code. The fade pair used here is the same one intentBack uses on the way out.
        context.startActivityForResult(intent,requestCode);
        context.overridePendingTransition(R.anim.enteralpha,R.anim.exitalpha);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Either a missing stream or a stream without an id ends the screen. finish() does not
        // stop the rest of creation, so initView still runs and has to check isFinishing itself.
        if (LiveClass.getInstance().getData()==null||LiveClass.getInstance().getData().id==null){
            finish();
        }
    }

    @Override
    protected int LiveFrameLayout() {
        return R.id.zbv_live_lyout;
    }

    @Override
    protected int LiveRedYuLayout() {
        return R.id.zbv_red_yu;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_play;
    }

    @Override
    protected void initView() {
        super.initView();
        zbv_live_back = findViewById(R.id.zbv_live_back);
        zbv_live_num = findViewById(R.id.zbv_live_num);
        zbv_live_name = findViewById(R.id.zbv_live_name);
        zbv_live_time = findViewById(R.id.zbv_live_time);
        zbv_live_dm = findViewById(R.id.zbv_live_dm);
        zbh_live_fm = findViewById(R.id.zbh_live_fm);
        zbv_live_gnum = findViewById(R.id.zbv_live_gnum);
        zbv_live_glyout = findViewById(R.id.zbv_live_glyout);
        zbv_live_root = findViewById(R.id.zbv_live_root);
        zbv_live_edt = findViewById(R.id.zbv_live_edt);
        zbv_edt_lyout = findViewById(R.id.zbv_edt_lyout);
        zbv_edt = findViewById(R.id.zbv_edt);
        zbv_edt_ok = findViewById(R.id.zbv_edt_ok);
        play_shop_view = findViewById(R.id.play_shop_view);
        // initCreate finished the screen for want of live data: nothing below has data to show.
        if (isFinishing()) return;
        zbv_live_name.setText(LiveClass.getInstance().getData().title);
        zbv_live_time.setText(LiveClass.getInstance().getData().preset_start_time);
        zbv_live_num.setText(LiveClass.getInstance().getData().online);
        ImgDown.load(zbh_live_fm, LiveClass.getInstance().getData().cover);
        // The empty-string prefix makes setText receive text, so the count is never read as a
        // resource id.
        zbv_live_gnum.setText("" + LiveClass.getInstance().getShop_num());
       initUI();
    }

    private void initUI() {
        DanmkStatus(zbv_live_dm);
        syncFMStatus(zbh_live_fm);
    }

    @Override
    protected void initListener() {
        super.initListener();
        zbv_edt_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Blank input is not sent, but the keyboard closes either way. Clearing the field
                // after a send starts the next message empty.
                if (!TextUtils.isEmpty(zbv_edt.getText())) {
                    sendGroupText(String.valueOf(zbv_edt.getText()));
                    zbv_edt.setText("");
                }
                KeyboardUtils.close(VerticalPlayActivity.this);
            }
        });
        zbv_live_edt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tapped TextView only opens the keyboard. Focus moves to the real EditText,
                // and the bar holding it appears once HeightProvider reports a keyboard height.
                // IME_FLAG_NO_EXTRACT_UI asks the input method not to switch to its full-screen
                // extract editor, so typing stays in this bar.
                KeyboardUtils.open(VerticalPlayActivity.this);
                zbv_edt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                zbv_edt.requestFocus();
            }
        });
        zbv_live_root.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                KeyboardUtils.close(VerticalPlayActivity.this);
            }
        });
        new HeightProvider(this).init().setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                // The test holds for every positive height: for 900, 900 > 300 shows the bar, and
                // only a height of 0 or less hides it. The shown bar is animated with 0 and
                // -height over 150. The hide branch sets translationY back to 0, so the next
                // opening starts from the same place. Dropping focus there keeps the cursor out of
                // a bar that is gone.
                boolean isKeyBoardVisible = height > height / 3;
                if (isKeyBoardVisible) {
                    zbv_edt_lyout.setVisibility(View.VISIBLE);
                    XAnimatorTool.setYidong_nosY(zbv_edt_lyout, 0, -height, 150).start();
                } else {
                    zbv_edt.clearFocus();
                    zbv_edt_lyout.setTranslationY(0);
                    zbv_edt_lyout.setVisibility(View.GONE);
                }
            }
        });
        zbv_live_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intentBack(false);
            }
        });
            zbv_live_glyout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                intentBack(true);
            }
        });
    }

    @Override
    public void onLiveCallback(int type, Object... value) {
        // Cases 100 and 101 do the same thing: they hide the cover and record in LiveClass that it
        // is hidden. Case 102 shows the cover again and turns off the chat trigger with an ended
        // hint. Any other type is ignored.
        switch (type) {
            case 100://第一次开始直播触发
                LogUtils.e("第一次开始直播触发");
                if (zbh_live_fm != null) {
                    zbh_live_fm.setVisibility(View.GONE);
                        LiveClass.getInstance().setFM(false);
                }
                break;
            case 101://后续开始直播触发
                LogUtils.e("后续开始直播触发");
                if (zbh_live_fm != null) {
                    zbh_live_fm.setVisibility(View.GONE);
                        LiveClass.getInstance().setFM(false);
                }
                break;
            case 102://结束直播
                //显示封面
                if (zbh_live_fm != null) {
                    zbh_live_fm.setVisibility(View.VISIBLE);
                    LiveClass.getInstance().setFM(true);
                }
                zbv_live_edt.setClickable(false);
                zbv_live_edt.setHint("直播已结束");
                break;
        }
    }

    @Override
    public void onIMCallback(int type, Object... value) {
        super.onIMCallback(type, value);
        switch (type) {
            // Viewer-count update. The new count goes to the header and is also written into the
            // shared LiveClass data, so later reads of getData().online see it.
            case 24:
                IMMsgBean bean2 = (IMMsgBean) value[0];
                zbv_live_num.setText(((OnLine) bean2.data).online);
                LiveClass.getInstance().getData().online=((OnLine) bean2.data).online;
                break;
            case 25:
                IMMsgBean bean1 = (IMMsgBean) value[0];
                // A mute change applies only when the message names a user, the LiveClass data has
                // a uid, and the two uids match. A uid of 0 on either side skips the message.
                if (bean1!=null)
                if (((LanguageData) bean1.data).user.uid!=0&& LiveClass.getInstance().getData().uid!=0)
                if (((LanguageData) bean1.data).user.uid==LiveClass.getInstance().getData().uid){
                    LanguageMsgStatus(((LanguageData) bean1.data).status);
                }
                break;
            case 32:
                IMMsgBean bean = (IMMsgBean) value[0];
                // Only status 1 offers a goods card. The card goes straight to the shop view when
                // that view exists and is not showing; otherwise it waits in shopDataList. The
                // goods count is updated for every goods message, whatever its status.
                if (((GoodsData) bean.data).status ==1){
                    if (play_shop_view != null && !play_shop_view.isShow())
                    play_shop_view.setShopData((GoodsData) bean.data);
                    else{
                        if (shopDataList == null) shopDataList = new ArrayList<>();
                        shopDataList.add((GoodsData) bean.data);
                    }
                }
                LiveClass.getInstance().setShop_num(((GoodsData) bean.data).goods.goodsNum);
                zbv_live_gnum.setText("" + LiveClass.getInstance().getShop_num());

                break;
            case 35:
                String ms = (String) value[0];
                // Any value other than "1" lifts the mute, not only "0".
                switch (ms) {
                    case "1"://设置禁言作用返回
                        LanguageMsgStatus(true);
                        break;
                    case "0"://设置取消禁言作用返回
                    default:
                        LanguageMsgStatus(false);
                        break;
                }
                break;
        }
    }


    /**
     * Muting disables the TextView that opens the keyboard and shows a muted hint. Unmuting makes
     * it clickable again and restores the normal hint.
     */
    private void LanguageMsgStatus(boolean isBan) {
        if (isBan) {
            zbv_live_edt.setClickable(false);
            zbv_live_edt.setHint("很抱歉,您当前已被禁言");
        } else {
            zbv_live_edt.setClickable(true);
            zbv_live_edt.setHint("说点什么...");
        }
    }

    @Override
    public void onCallback(int type, Object... value) {
        super.onCallback(type, value);
        switch (type) {
            // 111 leaves toward the goods area, the same way as tapping the goods button.
            case 111:
                intentBack(true);
                break;
            case 115://显示商品
                // The queued card is read when the 500 ms delay ends, not now. If the shop view is
                // still showing at that moment, the card stays at the front of the queue for the
                // next 115.
                if (!ListUtils.isEmpty(shopDataList)&&shopDataList.size()>0){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (play_shop_view != null && !play_shop_view.isShow()){
                                play_shop_view.setShopData(shopDataList.get(0));
                                shopDataList.remove(0);
                            }
                        }
                    },500);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the screen finishes: a result set after finish() is not sent.
        intentBack(false);
        super.onBackPressed();
    }

    /**
     * The result is always RESULT_OK, so isShop alone tells the caller which way the user left.
     */
    private void intentBack(boolean isShop) {
        Intent intent = new Intent();
        intent.putExtra("isShop", isShop);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.enteralpha,R.anim.exitalpha);
    }
}
