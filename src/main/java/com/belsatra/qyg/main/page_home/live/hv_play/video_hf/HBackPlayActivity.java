/*
 * Shows the shared BackPlayClass replay player in back_live_lyout, with the anchor's avatar and
 * name and a two-tab pager of product fragments built for the replay's room_id. BackPlayClass data
 * must be set before start(), because initCreate and initView read getData() fields without null
 * checks. The player's screen button opens VBackPlayActivity with request code 101; when that
 * screen closes, onActivityResult moves the same player back here, shows the first tab again and
 * rewires the button. Going back clears the shared player and data.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.video_hf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.main.page_home.live.hv_play.fragment.HoriShopFragment;
import com.belsatra.qyg.main.page_home.live.hv_play.fragment.HoriTJShopFragment;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.InnerPagerAdapter;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;

import java.util.ArrayList;

public class HBackPlayActivity extends BaseXActivity {
    private LinearLayout back_live_back;
    private ImageView back_zhub_img;
    private TextView back_live_name;
    private SlidingTabLayout back_live_tab;
    private ViewPager pager;

    private HoriShopFragment horiShopFragment;
    private HoriTJShopFragment horiTJShopFragment;

    private FrameLayout back_live_lyout;
    private InnerPagerAdapter pagerAdapter;

    private ArrayList<String> stringList;
    private ArrayList<Fragment> fragmentList;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start this
     * screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HBackPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_back_play;
    }

    @Override
    protected boolean isOrientation() {
        return false;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
                .statusBarDarkFont(true).navigationBarColor(R.color.C7)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        isTitleVisible(false);
        isTopVisible(false);

        // Titles are matched to fragmentList by position, so their order must follow the fragment
        // order: products first, recommendations second.
        stringList=new ArrayList<>();
        stringList.add("直播商品");
        stringList.add("主播推荐");

        // initView hands fragmentList to the pager adapter, so the list has to be filled before
        // that.
        getFragmentView();
    }

    private void getFragmentView() {
        // The list is rebuilt only when it is empty or the first fragment is missing; otherwise
        // the existing fragments are kept.
        if (ListUtils.isEmpty(fragmentList)||null==horiShopFragment) {
            fragmentList=new ArrayList<>();

            // getData() is not null-checked, so this fails if BackPlayClass.setData has not run or
            // clear() has already dropped the data.
            horiShopFragment = HoriShopFragment.newInstance(BackPlayClass.getInstance().getData().room_id);
            horiTJShopFragment = HoriTJShopFragment.newInstance(BackPlayClass.getInstance().getData().room_id);

            fragmentList.add(horiShopFragment);
            fragmentList.add(horiTJShopFragment);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        back_live_lyout=findViewById(R.id.back_live_lyout);
        back_live_back=findViewById(R.id.back_live_back);
        pager=findViewById(R.id.pager);
        back_live_tab=findViewById(R.id.back_live_tab);
        pagerAdapter=new InnerPagerAdapter(getSupportFragmentManager(),fragmentList,getArr());
        pager.setAdapter(pagerAdapter);
        back_live_tab.setViewPager(pager);

        back_zhub_img=findViewById(R.id.back_zhub_img);
        back_live_name=findViewById(R.id.back_live_name);

        // videoInit returns early when there is no data, but the next two lines still read
        // getData() fields.
        BackPlayClass.getInstance().videoInit(back_live_lyout);
        ImgDown.load(back_zhub_img, BackPlayClass.getInstance().getData().avatar);
        back_live_name.setText(BackPlayClass.getInstance().getData().anchor_name);

        setScreen();
    }

    @Override
    protected void initListener() {
        super.initListener();
        back_live_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code that setScreen passes to VBackPlayActivity.start; resultCode is
        // not checked, so any return from that screen moves the player back into this layout.
        if(requestCode==101){
            BackPlayClass.getInstance().videoInit(back_live_lyout);
            pager.setCurrentItem(0);
            setScreen();
        }
    }

    private String[] getArr() {
        if(ListUtils.isEmpty(stringList)){
            return new String[0];
        }
        return stringList.toArray(new String[0]);
    }

    private void setScreen(){
        // This screen passes false and VBackPlayActivity passes true, so each screen sets the
        // button for its own layout when it takes the player.
        BackPlayClass.getInstance().getVideo().setBtnScreen(false);
        BackPlayClass.getInstance().getVideo().getScreen().setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // After clear() has dropped the data, taps on the button do nothing.
                if (null!= BackPlayClass.getInstance().getData()){
                    VBackPlayActivity.start(HBackPlayActivity.this,101);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only this screen clears BackPlayClass. VBackPlayActivity leaves the player alive, so it
        // survives the trip to that screen and back.
        BackPlayClass.getInstance().clear();
    }
}
