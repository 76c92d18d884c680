/*
 * Prepaid-area screen. It sets up the title bar, places an AdvFragment and a DepositFragment in
 * their two containers, then requests ad data and passes the "tieredPoster" items to the ad
 * fragment. The right title button opens IncrementOrderActivity and the back button finishes the
 * screen. A MsgClass is attached to the more button here and unregistered in onDestroy.
 */
package com.belsatra.qyg.module.increment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.BaseActivity;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.common.HomeUnit;
import com.belsatra.qyg.main.page_min.msg.MsgClass;
import com.belsatra.qyg.module.increment.fragment.DepositFragment;
import com.belsatra.qyg.ui.base.AdvFragment;

import java.util.HashMap;

public class DepositActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    private AdvFragment advFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, DepositActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_deposit);
        // Binding must happen before initView, which writes to the bound title views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because its success callback uses the advFragment created there.
        initData();
    }

    private void initView() {
        tvTitleCenter.setText("预付款专区");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("购买历史");
        // Attached to the more button; released in onDestroy through unRegister.
        msgClass = new MsgClass(this, findViewById(R.id.iv_btn_more));
        advFragment = AdvFragment.newInstance();
        // Both containers are filled in one transaction, so they are committed together.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_adv, advFragment)
                .replace(R.id.fragment_content, DepositFragment.newInstance())
                .commit();
    }

    private void initData() {
        CommonApi.buildAdvApi("").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> t) {
                // On code 200 the map entry under "tieredPoster" supplies the banner items. Any
                // other code shows the server's message as a long toast.
                if (t.getCode() == 200) {
                    advFragment.setDatas(t.getContent().get("tieredPoster").getItems());
                } else {
                    CmToast.showLong(DepositActivity.this, t.getMessage());
                }
            }

            // A network failure gives the user no message and leaves the ad fragment without data.
            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run when msgClass was never assigned.
        if (msgClass != null)
            msgClass.unRegister();
    }

    /**
     * Wired through the binding class, which routes both ids here through debouncing listeners.
     */
    @OnClick({R.id.tv_title_right,R.id.iv_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;

            case R.id.tv_title_right:
                IncrementOrderActivity.start(this);

                break;
        }
    }
}
