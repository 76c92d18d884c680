/*
 * Fragment that hosts a PlayMsgView and hands it out through getMsgView so the owning screen can
 * reach it.
 */
package com.belsatra.qyg.main.page_home.live.hv_play.fragment;

import android.os.Bundle;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.main.page_home.live.hv_play.view.PlayMsgView;

public class HoriMsgFragment extends BaseXFragment {
    private PlayMsgView view_play_msg;
    public static HoriMsgFragment newInstance(){
        Bundle args = new Bundle();
        HoriMsgFragment fragment = new HoriMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView() {
        super.initView();
        view_play_msg=findViewById(R.id.view_play_msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // UpMsg runs each time the fragment is shown after being hidden; it uses the view found in
        // initView, so initView must have run before any visibility change.
        if (!hidden){
            view_play_msg.UpMsg();
        }
    }

    public PlayMsgView getMsgView() {
        return view_play_msg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hori_msg;
    }
}
