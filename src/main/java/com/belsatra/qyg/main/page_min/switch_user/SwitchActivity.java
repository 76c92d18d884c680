/*
 * Screen that lists the other member accounts tied to the current login and switches the session
 * to one of them. On data init it GETs the account list, puts the current account's business name
 * and username in the header, and then either fills the list and shows the "other members" section
 * or hides the list and shows a hint built from the mobile number. Tapping a row POSTs that row's
 * username to the change-user endpoint. On success the returned token replaces the stored one, the
 * user profile is refetched and the main screen is restarted. Both requests show the loading view
 * first and hide it in onFinish, whether the request succeeds or fails.
 */
package com.belsatra.qyg.main.page_min.switch_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.base.xxbase.http.OKHttp;
import com.belsatra.qyg.base.xxbase.http.PublicHttp;
import com.belsatra.qyg.base.xxbase.http.bean.HttpRoot;
import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.belsatra.qyg.main.MainActivity;
import com.belsatra.qyg.manage.UserTool;
import com.belsatra.qyg.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录账号切换
 */
public class SwitchActivity extends BaseXActivity {
    private SwithListView swith_list_view;
    private TextView tv_name,tv_company,tv_phone,tv_hint;
    private LinearLayout unit_other;
    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,SwitchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    protected void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("切换会员");
    }

    @Override
    protected void initView() {
        super.initView();
        swith_list_view = findViewById(R.id.swith_list_view);
        tv_name= findViewById(R.id.tv_name);
        tv_company= findViewById(R.id.tv_company);
        tv_phone= findViewById(R.id.tv_phone);
        tv_hint= findViewById(R.id.tv_hint);
        unit_other = findViewById(R.id.unit_other);
    }

    @Override
    protected void initListener() {
        super.initListener();
        swith_list_view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back from the adapter's own data, which is the list last passed
                // to SwithListView.setData.
                AccountItem item= (AccountItem) swith_list_view.getAdapter().getData().get(position);
                switchUser(item);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getHttp();
    }

    /***
     * 切换账号
     */
    private void switchUser(AccountItem item){
        showLoadingView();
        Map<String,Object> hashMap=new HashMap<>();
        hashMap.put("username",item.username);
        OKHttp.post(hashMap, "https://www.shop.example/api/user/common/changeUser", new StringCallBack<HttpRoot<String>>(this) {

            @Override
            public void onSuccess(Response<HttpRoot<String>> response) {

                ToastUtils.show("切换成功");
                HttpRoot<String> root=response.body();
                // The new token is stored before the profile refresh and the restart, so both
                // already run under the switched account.
                UserTool.setToken(root.content);
                PublicHttp.getInstance().getUpUser();//免登陆后个人信息都已更改
                MainActivity.startNew(SwitchActivity.this,0,1);
            }

            @Override
            public void onError(Response<HttpRoot<String>> response) {

                // Failures only toast; the stored token and the current screen stay as they were.
                ToastUtils.show(response);
            }

            @Override
            public void onFinish() {
                // Runs after either onSuccess or onError, so the loading view never stays up.
                hideLoadingView();

            }
        });
    }
    /**
     * Fetches the account list and lays out the screen for either the "has other members" case or
     * the "none" case.
     */
    private void getHttp(){
        showLoadingView();
        OKHttp.get("https://www.shop.example/api/user/common/multipleList", new StringCallBack<HttpRoot<AccountData>>(this) {
            @Override
            public void onSuccess(Response<HttpRoot<AccountData>> response) {
                HttpRoot<AccountData> root=response.body();
                AccountData data=root.content;
                // tv_name gets the business name and tv_company gets the username, whatever the
                // view ids suggest.
                tv_name.setText(data.getBusiness_name());
                tv_company.setText(data.getUsername());
                // Any entry at all, for example a size of 1, shows the list and the phone number
                // and hides the hint.
                if (data.getList().size()>0){
                    tv_hint.setVisibility(View.GONE);
                    tv_phone.setText(data.getMobile());
                    swith_list_view.setData(data.getList());
                    unit_other.setVisibility(View.VISIBLE);
                }else {
                    // With no other members, the hint says either that no phone is bound (empty or
                    // null mobile) or which phone has no other members.
                    if (TextUtils.isEmpty(data.getMobile())){
                        tv_hint.setText("暂未绑定手机号");
                    }else {
                        tv_hint.setText("手机号为"+data.getMobile()+"暂无其他会员");
                    }
                    tv_hint.setVisibility(View.VISIBLE);
                    // An empty list is still pushed, so rows from an earlier load don't remain.
                    swith_list_view.setData(new ArrayList<AccountItem>());
                    unit_other.setVisibility(View.GONE);
                }

            }
            @Override
            public void onError(Response<HttpRoot<AccountData>> response) {
                // Shows the exception's message rather than the whole response.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

        });
    }
}
