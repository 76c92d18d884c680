/*
 * Shows the signed-in member's name and account on the mine tab and wires the switch-account and
 * messages entries. initView builds a MsgClass around the message icon, which registers itself on
 * EventBus and asks for the unread count at once. onDestroyView unregisters it, so creating and
 * destroying the view come in pairs. initEvery reads the stored user from UserTool each time the
 * tab shows, so a switched account appears without rebuilding the view.
 */
package com.belsatra.qyg.main.page_min.min;

import android.view.View;
import android.widget.TextView;

import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXFragment;
import com.belsatra.qyg.bean.common.UserBean;
import com.belsatra.qyg.main.page_min.msg.MsgActivity;
import com.belsatra.qyg.main.page_min.msg.MsgClass;
import com.belsatra.qyg.main.page_min.switch_user.SwitchActivity;
import com.belsatra.qyg.manage.UserTool;
import com.belsatra.qyg.tools.NoDoubleClickListener;

/**
 * The mine tab: the signed-in member, the message icon, and the entries to switching member
 * accounts and to the messages.
 */
public class MinFragment extends BaseXFragment {
    private TextView tv_min_name, tv_min_user;
    private MsgClass msgClass;

    public static MinFragment newInstance() {
        return new MinFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_min;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_min_name = findViewById(R.id.tv_min_name);
        tv_min_user = findViewById(R.id.tv_min_user);
        // MsgClass also makes the icon open MsgActivity on tap, so the icon and btn_min_msg lead
        // to the same screen.
        msgClass = new MsgClass(getContext(), findViewById(R.id.iv_min_msg));
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.btn_min_switch).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SwitchActivity.start(getActivity());
            }
        });
        findViewById(R.id.btn_min_msg).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MsgActivity.start(getActivity());
            }
        });
    }

    /** Each time the tab shows, the user held by the app is shown. */
    @Override
    protected void initEvery() {
        super.initEvery();
        UserBean user = UserTool.getUser();
        // A null user means none is stored yet; both lines then show the signed-out state instead
        // of reading fields of a missing user.
        tv_min_name.setText(user == null ? "未登录" : user.business_name);
        tv_min_user.setText(user == null ? "" : "会员: " + user.username);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep this MsgClass and its icon alive after the view is gone;
        // msgClass is only set in initView, hence the null check.
        if (msgClass != null) msgClass.unRegister();
    }
}
