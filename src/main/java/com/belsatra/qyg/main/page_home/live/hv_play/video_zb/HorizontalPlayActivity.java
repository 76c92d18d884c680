/*
 * Shows a live room in landscape: a header with the anchor's avatar, name and online count, a
 * comment input, and a three-tab pager of goods, chat and recommended-goods fragments. Every piece
 * of room data is read from the LiveClass singleton, and the screen finishes in initCreate or
 * onActivityResult when that data or its id is missing. The base class gets the layout ids from
 * LiveFrameLayout and LiveRedYuLayout and calls back into onLiveCallback, onIMCallback and
 * receiveMsg, which update the header, the input hint and the fragments. Switching to the vertical
 * player uses request code 101, and returning under that code re-syncs this screen from the shared
 * data.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.video_zb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hezong.live.bean.GoodsData;
import com.hezong.live.bean.IMMsgBean;
import com.hezong.live.bean.LanguageData;
import com.hezong.live.bean.OnLine;
import com.belsatra.qyg.R;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.XMsgBean;
import com.belsatra.qyg.main.page_home.live.hv_play.fragment.HoriMsgFragment;
import com.belsatra.qyg.main.page_home.live.hv_play.fragment.HoriShopFragment;
import com.belsatra.qyg.main.page_home.live.hv_play.fragment.HoriTJShopFragment;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.HeightProvider;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.XAnimatorTool;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.InnerPagerAdapter;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.ui.activits.CartActivity;

import java.util.ArrayList;

import razerdp.util.KeyboardUtils;

public class HorizontalPlayActivity extends BaseLiveActivity {
    private RelativeLayout zbh_live_root;
    private TextView zbh_live_edt;
    private LinearLayout zbh_edt_lyout;
    private TextView zbh_live_title;
    private TextView zbh_edt_ok;
    private EditText zbh_edt;
    private LinearLayout zbh_live_back;
    private ImageView zbh_live_qh;
    private ImageView zbh_live_fx;
    private ImageView zbh_live_dm;
    private ImageView zbh_live_fm;
    private ImageView zbh_live_shop;

    private ViewPager pager;
    private SlidingTabLayout zbh_live_tab;
    private ArrayList<String> stringList;
    private InnerPagerAdapter pagerAdapter;
    private HoriMsgFragment horiMsgFragment;
    private HoriShopFragment horiShopFragment;
    private HoriTJShopFragment horiTJShopFragment;
    private ArrayList<Fragment> fragmentList;

    private ImageView zbh_zhub_img;
    private TextView zbh_live_name;
    private TextView zbh_live_num;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as an application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HorizontalPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_play;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Every later step dereferences getData().id, so a missing room or id ends the screen
        // before any fragment is built.
        if (LiveClass.getInstance().getData() == null || LiveClass.getInstance().getData().id == null) {
            finish();
            return;
        }
        // Tab titles are matched to fragmentList by index: goods, chat, recommendations, the same
        // order getFragmentView adds the fragments in, so reordering one list means reordering the
        // other.
        stringList = new ArrayList<>();
        stringList.add("直播商品");
        stringList.add("聊天");
        stringList.add("主播推荐");
        getFragmentView();
    }

    /**
     * Builds the three fragments only when the list is empty or the shop fragment is missing, so a
     * repeat call keeps the existing instances; both goods fragments receive the room id.
     */
    private void getFragmentView() {
        if (ListUtils.isEmpty(fragmentList) || horiShopFragment == null) {
            fragmentList = new ArrayList<>();
            horiShopFragment = HoriShopFragment.newInstance(LiveClass.getInstance().getData().id);
            horiMsgFragment = HoriMsgFragment.newInstance();
            horiTJShopFragment = HoriTJShopFragment.newInstance(LiveClass.getInstance().getData().id);
            fragmentList.add(horiShopFragment);
            fragmentList.add(horiMsgFragment);
            fragmentList.add(horiTJShopFragment);
        }
    }

    @Override
    protected int LiveFrameLayout() {
        return R.id.zbh_live_lyout;
    }

    @Override
    protected int LiveRedYuLayout() {
        return R.id.zbh_red_yu;
    }

    @Override
    protected void initView() {
        super.initView();
        zbh_live_root = findViewById(R.id.zbh_live_root);
        zbh_live_edt = findViewById(R.id.zbh_live_edt);
        zbh_edt_lyout = findViewById(R.id.zbh_edt_lyout);
        zbh_live_title = findViewById(R.id.zbh_live_title);
        zbh_edt_ok = findViewById(R.id.zbh_edt_ok);
        zbh_edt = findViewById(R.id.zbh_edt);
        zbh_live_back = findViewById(R.id.zbh_live_back);
        zbh_live_qh = findViewById(R.id.zbh_live_qh);
        zbh_live_fx = findViewById(R.id.zbh_live_fx);
        zbh_live_dm = findViewById(R.id.zbh_live_dm);
        zbh_live_fm = findViewById(R.id.zbh_live_fm);
        zbh_live_shop = findViewById(R.id.zbh_live_shop);
        pager = findViewById(R.id.pager);
        zbh_live_tab = findViewById(R.id.zbh_live_tab);
        // initCreate finished the screen for want of live data: nothing below has data to show.
        if (isFinishing()) return;

        // The adapter needs fragmentList already filled by getFragmentView, and its titles come
        // from getArr in the same order.
        pagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), fragmentList, getArr());
        pager.setAdapter(pagerAdapter);

        zbh_live_tab.setViewPager(pager);

        zbh_zhub_img = findViewById(R.id.zbh_zhub_img);
        zbh_live_name = findViewById(R.id.zbh_live_name);
        zbh_live_num = findViewById(R.id.zbh_live_num);

        ImgDown.load(zbh_zhub_img, LiveClass.getInstance().getData().avatar);
        ImgDown.load(zbh_live_fm, LiveClass.getInstance().getData().cover);

        zbh_live_title.setText(LiveClass.getInstance().getData().title);
        zbh_live_name.setText(LiveClass.getInstance().getData().anchor_name);
        // The header shows the online value stored on the shared data; case 24 in onIMCallback
        // keeps that stored value current so onActivityResult can restore it.
        zbh_live_num.setText(LiveClass.getInstance().getData().online);

        DanmkStatus(zbh_live_dm);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sends only non-empty text and clears the field afterwards, but closes the keyboard in
        // either case.
        zbh_edt_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!TextUtils.isEmpty(zbh_edt.getText())) {
                    sendGroupText(String.valueOf(zbh_edt.getText()));
                    zbh_edt.setText("");
                }
                KeyboardUtils.close(HorizontalPlayActivity.this);
            }
        });
        zbh_live_edt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opening the keyboard triggers the height listener below, which shows and lifts
                // the real input panel; this view only acts as a trigger.
                KeyboardUtils.open(HorizontalPlayActivity.this);
                zbh_edt.requestFocus();
            }
        });
        zbh_live_root.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                KeyboardUtils.close(HorizontalPlayActivity.this);
            }
        });
        // The listener moves the input panel with the soft keyboard: a positive height makes
        // height > height / 3 true, so the panel is shown and slid up by that height over 150; a
        // height of zero or less hides it, clears focus and resets its offset.
        HeightProvider provider = new HeightProvider(this).init();
        provider.setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                boolean isKeyboardShow = height > height / 3 ? true : false;
                if (isKeyboardShow) {
                    zbh_edt_lyout.setVisibility(View.VISIBLE);
                    XAnimatorTool.setYidong_nosY(zbh_edt_lyout, 0, -height, 150).start();
                } else {
                    zbh_edt.clearFocus();
                    zbh_edt_lyout.setTranslationY(0);
                    zbh_edt_lyout.setVisibility(View.GONE);
                }
            }
        });
        zbh_live_qh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Request code 101 is the one onActivityResult checks to re-sync this screen on
                // return.
                VerticalPlayActivity.start(HorizontalPlayActivity.this, 101);
            }
        });
        zbh_live_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
        zbh_live_fx.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Shares a plain-text link built by appending the room id, through the system
                // chooser so the user picks the target app.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享直播间");
                intent.putExtra(Intent.EXTRA_TEXT, "http://live.example:10010/?room_id=" + LiveClass.getInstance().getData().id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chooser = Intent.createChooser(intent, "分享到");
                startActivity(chooser);
            }
        });
        zbh_live_shop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                CartActivity.start(HorizontalPlayActivity.this);
            }
        });
    }

    /**
     * Player events: 100 and 101 hide the cover image, 102 shows it again; each case also records
     * the cover state in LiveClass so the other orientation can match it.
     */
    @Override
    public void onLiveCallback(int type, Object... data) {
        switch (type) {
            case 100: // live started for the first time
                LogUtils.e("第一次开始直播触发");
                if (zbh_live_fm != null) {
                    zbh_live_fm.setVisibility(View.GONE);
                    LiveClass.getInstance().setFM(false);
                }
                break;
            case 101: // live started again
                LogUtils.e("后续开始直播触发");
                if (zbh_live_fm != null) {
                    zbh_live_fm.setVisibility(View.GONE);
                    LiveClass.getInstance().setFM(false);
                }
                break;
            case 102: // live ended
                if (zbh_live_fm != null) {
                    zbh_live_fm.setVisibility(View.VISIBLE);
                    LiveClass.getInstance().setFM(true);
                }
                // Once the live has ended the input stops opening the keyboard and its hint says
                // so.
                zbh_live_edt.setClickable(false);
                zbh_live_edt.setHint("直播已结束");
                break;
        }
    }

    @Override
    public void onIMCallback(int type, Object... data) {
        super.onIMCallback(type, data);
        switch (type) {
            case 35: // mute status, "1" means muted
                // The flag arrives as a String; only exactly "1" counts as muted, any other value
                // re-enables the input.
                LanguageMsgStatus("1".equals((String) data[0]));
                break;
            case 24: // online count
                IMMsgBean bean = (IMMsgBean) data[0];
                zbh_live_num.setText(((OnLine) bean.data).online);
                // Storing the count back on the shared data keeps it correct after a round trip to
                // the vertical player.
                LiveClass.getInstance().getData().online = ((OnLine) bean.data).online;
                break;
            case 25: // mute message for a user
                IMMsgBean bean1 = (IMMsgBean) data[0];
                // Applies the mute status only when the message's user id equals this room data's
                // uid and both are non-zero, so a zero on either side never matches.
                if (bean1 != null && ((LanguageData) bean1.data).user.uid != 0
                        && LiveClass.getInstance().getData().uid != 0
                        && ((LanguageData) bean1.data).user.uid == LiveClass.getInstance().getData().uid) {
                    LanguageMsgStatus(((LanguageData) bean1.data).status);
                }
                break;
            case 32: // goods card
                IMMsgBean bean2 = (IMMsgBean) data[0];
                // Reloads the goods list and stores the new goods count in LiveClass.
                horiShopFragment.getShopView().refresh();
                LiveClass.getInstance().setShop_num(((GoodsData) bean2.data).goods.goodsNum);
                break;
        }
    }

    @Override
    public void onCallback(int type, Object... data) {
        super.onCallback(type, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared data may have been cleared while the other screen was open, so the same guard
        // as initCreate runs first.
        if (LiveClass.getInstance().getData() == null || LiveClass.getInstance().getData().id == null) {
            finish();
            return;
        }
        if (requestCode == 101) {
            LiveInit();
            // A missing result intent counts as isShop false; true brings the goods tab, index 0,
            // to the front.
            boolean isShop = data != null ? data.getBooleanExtra("isShop", false) : false;
            if (isShop) {
                pager.setCurrentItem(0);
            }
            // Refreshes chat, goods, online count, comment state and cover from the shared data
            // the vertical player may have changed.
            horiMsgFragment.getMsgView().UpMsg();
            horiShopFragment.getShopView().upData();
            zbh_live_num.setText(LiveClass.getInstance().getData().online);
            DanmkStatus(zbh_live_dm);
            syncFMStatus(zbh_live_fm);
        }
    }

    @Override
    public void receiveMsg(XMsgBean xMsgBean) {
        super.receiveMsg(xMsgBean);
        // Each incoming chat line is appended to the chat tab's view after the base class has
        // handled it.
        horiMsgFragment.getMsgView().addMsg(xMsgBean);
    }

    /**
     * Banned users get a non-clickable input with an explanatory hint; unbanning restores the
     * default hint and clickability.
     */
    private void LanguageMsgStatus(boolean isBan) {
        if (isBan) {
            zbh_live_edt.setClickable(false);
            zbh_live_edt.setHint("很抱歉,您当前已被禁言");
        } else {
            zbh_live_edt.setClickable(true);
            zbh_live_edt.setHint("说点什么...");
        }
    }

    /**
     * Returns an empty array rather than null when there are no titles, so the adapter always
     * receives an array.
     */
    private String[] getArr() {
        if (ListUtils.isEmpty(stringList)) {
            return new String[]{};
        }
        return stringList.toArray(new String[]{});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearAll runs after the base class's own teardown.
        clearAll();
    }
}
