/*
 * Live tab of the live list: it loads the live list on first data load, on pull-to-refresh and on
 * a tap of the empty view, then splits it between two views, entries with is_live equal to 1 going
 * to video_top_view and the rest to video_center_view. Either view reports code 100 with a live
 * id; getDel then fetches that live's details and, only when they are playable, stores them in the
 * LiveClass singleton and opens HorizontalPlayActivity.
 */
package com.belsatra.qyg.main.page_home.live.live_list;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoDelBean;
import com.belsatra.qyg.main.page_home.live.hv_play.bean.VideoListBean;
import com.belsatra.qyg.main.page_home.live.hv_play.tool.LiveClass;
import com.belsatra.qyg.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.belsatra.qyg.main.page_home.live.live_list.view.VideoCenterView;
import com.belsatra.qyg.main.page_home.live.live_list.view.VideoTopView;
import com.belsatra.qyg.tools.ListUtils;
import com.belsatra.qyg.tools.NoDoubleClickListener;
import com.belsatra.qyg.tools.OnAppListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoZbFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {

    private SmartRefreshLayout refresh;
    private VideoTopView video_top_view;
    private View video_list_empty;
    private VideoCenterView video_center_view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_zb_video;
    }

    public static VideoZbFragment newInstance() {
        Bundle args = new Bundle();
        VideoZbFragment fragment = new VideoZbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        refresh = findViewById(R.id.refresh);
        // getHttp sends no page argument, so load-more is off and each refresh reloads the full
        // list.
        refresh.setEnableLoadMore(false);

        video_list_empty = findViewById(R.id.video_list_empty);
        video_top_view = findViewById(R.id.video_top_view);
        video_center_view = findViewById(R.id.video_center_view);

        // Both views share this fragment as listener, so a tap in either reaches onCallback.
        video_top_view.setOnViewChangeListener(this);
        video_center_view.setOnViewChangeListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHttp();
            }
        });

        video_list_empty.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showLoadingView();
                getHttp();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The loading view is cleared by hideLoadingView in both reply paths of getHttp.
        showLoadingView();
        getHttp();
    }

    @Override
    public void onCallback(int code, Object... objects) {
        switch (code) {
            case 100:
                // objects[0] must be the live id as a String; other codes are ignored.
                getDel(((String) objects[0]));
                break;
        }
    }

    /**
     * 接口请求直播
     */
    private void getHttp() {
        CommonApi.getlivelist().submit(new RequestBack<ResponseData<PageList<VideoListBean>>>() {
            @Override
            public void onSuccess(ResponseData<PageList<VideoListBean>> response) {
                hideLoadingView();
                refresh.finishRefresh();
                if (response.getCode() == 200) {
                    // Hidden first, then shown again below if the page turns out to be empty.
                    video_list_empty.setVisibility(View.GONE);
                    List<VideoListBean> list = response.getContent().getData();
                    List<VideoListBean> top_list = new ArrayList<>();
                    List<VideoListBean> center_list = new ArrayList<>();

                    if (!ListUtils.isEmpty(list)) {
                        // The split keeps server order within each group; for example flags 1, 0,
                        // 1 put the first and third entries in the top view and the second in the
                        // center view.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).is_live == 1) {
                                top_list.add(list.get(i));
                            } else {
                                center_list.add(list.get(i));
                            }
                        }

                        video_top_view.setData(top_list);
                        video_center_view.setData(center_list);

                    } else {
                        // With no entries neither view gets new data, so an earlier list stays in
                        // both views while the empty view shows.
                        video_list_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-200 code leaves both views unchanged and shows the server message.
                    video_list_empty.setVisibility(View.VISIBLE);
                    CmToast.showLong(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                video_list_empty.setVisibility(View.VISIBLE);
                CmToast.showLong(getContext(), err.msg);
                refresh.finishRefresh();
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 接口请求直播详情，可播放时进入直播页
     */
    private void getDel(String liveId) {
        // Cleared in both reply paths below; a 200 reply that is not playable just hides it with
        // no message.
        showLoadingView();
        CommonApi.getliveinfo(liveId).submit(new RequestBack<ResponseData<VideoDelBean>>() {
            @Override
            public void onSuccess(ResponseData<VideoDelBean> response) {
                hideLoadingView();
                if (response.getCode() == 200) {
                    VideoDelBean data = response.getContent();

                    // A live opens only if details came back, status is 1 and play_flv is not
                    // empty; any other 200 reply does nothing more.
                    if (data != null && data.status == 1 && !TextUtils.isEmpty(data.url.play_flv)) {
                        LiveClass.getInstance().setData(data);
                        // setData and setFM(true) both run before the activity starts, so both are
                        // in place when HorizontalPlayActivity opens.
                        LiveClass.getInstance().setFM(true);
                        HorizontalPlayActivity.start(getContext());
                    }

                } else {
                    CmToast.showLong(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                CmToast.showLong(getContext(), err.msg);
                hideLoadingView();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
