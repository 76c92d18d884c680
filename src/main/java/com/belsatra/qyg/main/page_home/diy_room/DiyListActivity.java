/*
 * Opens one special district on a screen of its own: start puts the district id in the intent, and
 * initView builds a PostDiy from that id and hosts a DiyListFragment for it in diy_frame.
 */
package com.belsatra.qyg.main.page_home.diy_room;

import android.content.Context;
import android.content.Intent;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.main.page_home.diy_room.bean.PostDiy;

/**
 * A special district on a screen of its own (the link /specialDistrictList?id=N).
 */
public class DiyListActivity extends BaseXActivity {

    public static void start(Context context, int specialDistrictId) {
        Intent intent = new Intent(context, DiyListActivity.class);
        intent.putExtra("id", specialDistrictId);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diy_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("专区");
        // If the frame already holds a fragment, for example one restored after recreation, no
        // second one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.diy_frame) != null) return;
        PostDiy postDiy = new PostDiy();
        // A missing extra gives district id 0.
        postDiy.specialDistrictId = getIntent().getIntExtra("id", 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.diy_frame, DiyListFragment.newInstance(postDiy)).commit();
    }
}
