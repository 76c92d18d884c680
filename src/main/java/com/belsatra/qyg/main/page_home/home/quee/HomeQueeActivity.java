/*
 * Shows the notice content for one ad id as HTML text. start() puts the id in the intent under
 * "adId", and initCreate reads it back, with 0 when it is absent. initData then fetches the
 * content for that id, so initCreate must run before initData. A response with code 200 is parsed,
 * with its images loaded, into the text view. Any other code, or a failure, only hides the loading
 * view.
 */
package com.belsatra.qyg.main.page_home.home.quee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.BaseXActivity;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.tools.URLImageParser;

public class HomeQueeActivity extends BaseXActivity {
    /**
     * This key must match the one that initCreate reads.
     */
    public static void start(Context context, int adid) {
        Intent intent = new Intent(context, HomeQueeActivity.class);
        intent.putExtra("adId", adid);
        context.startActivity(intent);
    }


    private TextView quee_html;

    @Override
    protected void initCreate(Bundle mySaveInstance) {
        super.initCreate(mySaveInstance);
        setTitleText("公告");
        isTitleVisible(true);
        isTopVisible(true);
        // The id defaults to 0 when the activity is opened without the extra.
        adId = getIntent().getIntExtra("adId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_quee;
    }

    @Override
    protected void initView() {
        super.initView();
        quee_html = findViewById(R.id.quee_html);
    }

    @Override
    protected void initData() {
        super.initData();
        getHttp();
    }

    public void getHttp() {
        // The loading view is hidden in both the success and the failure callbacks, so it is
        // cleared on either outcome.
        showLoadingView();
        CommonApi.buildAdContent(adId).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> stringResponseData) {
                hideLoadingView();
                if (stringResponseData.getCode() == 200) {
                    // Image tags are resolved through a URLImageParser bound to the same TextView
                    // that displays the text.
                    Spanned spanned = Html.fromHtml(stringResponseData.getContent(), new URLImageParser(quee_html), null);
                    quee_html.setText(spanned);
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();

            }
        });
    }

    private int adId;
}
