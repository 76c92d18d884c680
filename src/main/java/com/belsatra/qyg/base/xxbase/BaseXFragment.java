package com.belsatra.qyg.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belsatra.qyg.R;

/**
 * Base page: the page's layout (getLayoutId) with a loading view over it. Once the view exists
 * it runs initCreate(rootView), initView, initListener and initData in that order; initEvery
 * runs each time the page shows (resumed while not hidden, or unhidden).
 */
public abstract class BaseXFragment extends Fragment {
    private View rootView;
    private View loadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        rootView = inflater.inflate(getLayoutId(), frame, false);
        frame.addView(rootView);
        // The frame takes the size the page's layout asks for.
        frame.setLayoutParams(new ViewGroup.LayoutParams(rootView.getLayoutParams().width, rootView.getLayoutParams().height));
        loadingView = inflater.inflate(R.layout.base_loading, frame, false);
        loadingView.setVisibility(View.GONE);
        frame.addView(loadingView);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCreate(rootView);
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initCreate(View rootView) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void initEvery() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) initEvery();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) initEvery();
    }

    /**
     * The page's own layout root (inside the frame that also holds the loading view).
     */
    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
