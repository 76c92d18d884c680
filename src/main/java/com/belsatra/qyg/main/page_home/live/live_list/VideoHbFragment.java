/*
 * Replay tab of the live list: it loads the replay list on first data load, on pull-to-refresh and
 * on a tap of the empty view, and hands the result to VideoButView. When that view reports code
 * 101 with a chosen VideoListHBBean, the bean is stored in the BackPlayClass singleton and
 * HBackPlayActivity is started to play it. Every reply, success or failure, ends both the loading
 * view and the refresh animation.
 */
package com.belsatra.qyg.main.page_home.live.live_list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.bean.base.PageList;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoListHBBean;
import com.belsatra.qyg.main.page_home.live.hv_play.video_hf.BackPlayClass;
import com.belsatra.qyg.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.belsatra.qyg.main.page_home.live.live_list.view.VideoButView;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.OnAppListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoHbFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {

    private SmartRefreshLayout refresh;
    private VideoButView video_but_view;
    private View video_but_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_hb_video;
    }

    public static VideoHbFragment newInstance() {
        Bundle args = new Bundle();
        VideoHbFragment fragment = new VideoHbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        refresh = findViewById(R.id.refresh);
        // getHttpBut sends no page argument, so load-more is turned off and each refresh replaces
        // the whole list.
        refresh.setEnableLoadMore(false);
        video_but_empty = findViewById(R.id.video_but_empty);
        video_but_view = findViewById(R.id.video_but_view);
        // VideoButView's callbacks arrive in onCallback below.
        video_but_view.setOnViewChangeListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHttpBut();
            }
        });

        video_but_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The empty view doubles as a retry button; the loading view shown here is cleared
                // in both reply paths of getHttpBut.
                showLoadingView();
                getHttpBut();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        showLoadingView();
        getHttpBut();
    }

    @Override
    public void onCallback(int code, Object... objects) {
        switch (code) {
            case 101:
                // objects[0] must be a VideoListHBBean or the cast throws; a null entry is
                // ignored.
                VideoListHBBean data = ((VideoListHBBean) objects[0]);
                if (data != null) {
                    // The bean goes into the singleton before the activity starts, so it is in
                    // place when HBackPlayActivity opens.
                    BackPlayClass.getInstance().setData(data);
                    HBackPlayActivity.start(getContext());
                }
                break;
        }
    }

    /**
     * 接口请求回放
     */
    private void getHttpBut() {
        CommonApi.getreplaylist().submit(new RequestBack<ResponseData<PageList<VideoListHBBean>>>() {
            @Override
            public void onSuccess(ResponseData<PageList<VideoListHBBean>> response) {
                hideLoadingView();
                refresh.finishRefresh();
                if (response.getCode() == 200) {
                    List<VideoListHBBean> list = response.getContent().getData();
                    // An empty or null page still passes a new empty list to video_but_view, so
                    // items from an earlier load are cleared while the empty view shows.
                    if (ListUtils.isEmpty(list)) {
                        video_but_empty.setVisibility(View.VISIBLE);
                        list = new ArrayList<>();
                        video_but_view.setData(list);
                    } else {
                        video_but_empty.setVisibility(View.GONE);
                        video_but_view.setData(list);
                    }
                } else {
                    // On a non-200 code the empty view and the server message are shown, but
                    // video_but_view keeps whatever it held before.
                    video_but_empty.setVisibility(View.VISIBLE);
                    CmToast.showLong(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request also leaves the list untouched and shows the empty view with
                // the error text.
                video_but_empty.setVisibility(View.VISIBLE);
                CmToast.showLong(getContext(), err.msg);
                refresh.finishRefresh();
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
