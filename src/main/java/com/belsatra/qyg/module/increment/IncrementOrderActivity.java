/*
 * Order screen with two tabs backed by two IncrementOrderFragment instances, created with 1000 and
 * 1001. The radio group swaps the matching instance into the content container, and couponFragment
 * is shown first. The back button finishes the screen.
 */
package com.belsatra.qyg.module.increment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.BaseActivity;
import com.belsatra.qyg.module.increment.fragment.IncrementOrderFragment;

public class IncrementOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    public static void start(Context context) {
        Intent intent = new Intent(context, IncrementOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_increment);
        // Binding comes first because initView and initListener use tvTitleCenter and rgType.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        tvTitleCenter.setText("增值订单");
        // Both fragments are created once here and reused on every switch.
        rechargeFragment = IncrementOrderFragment.newInstance(1000);
        couponFragment = IncrementOrderFragment.newInstance(1001);
        // couponFragment is shown at start whatever the radio group's initial check is.
        switchFragment(couponFragment);
    }

    private void initListener() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_type_1 shows rechargeFragment; any other checked id shows couponFragment.
                if (checkedId == R.id.rb_type_1) {
                    switchFragment(rechargeFragment);
                } else {
                    switchFragment(couponFragment);
                }
            }
        });
    }

    private IncrementOrderFragment rechargeFragment, couponFragment;

    /**
     * replace removes whatever the container holds and adds the given instance, so switching back
     * re-adds the same object rather than a new one.
     */
    private void switchFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, fragment)
                .commit();
    }

    /**
     * tv_title_right is routed here too, but only the back id has a case, so a right-title click
     * does nothing.
     */
    @OnClick({R.id.iv_btn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
        }
    }
}
