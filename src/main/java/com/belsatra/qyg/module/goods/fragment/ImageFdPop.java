/*
 * Shows a single image in a popup: the first constructor argument is taken as the image URL,
 * loaded into a zoomable photo view when the view is built, and a tap on either the back area or
 * the photo hides the popup again. initView reads url, so it relies on iniCreateData having stored
 * it first.
 */
package com.belsatra.qyg.module.goods.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.belsatra.qyg.R;
import com.belsatra.qyg.base.xxbase.BaseXPopup;
import com.belsatra.qyg.tools.ImgDown;
import com.belsatra.qyg.tools.NoDoubleClickListener;

public class ImageFdPop extends BaseXPopup {

    private LinearLayout fd_back;
    private PhotoView fd_img;
    private String url;

    public ImageFdPop(Context context, Object... objects) {
        super(context, 2, objects);
    }

    @Override
    public void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // A non-String first argument throws ClassCastException, and an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        url = (String) objects[0];
    }

    @Override
    protected void initView() {
        super.initView();
        fd_back = findViewById(R.id.fd_back);
        fd_img = findViewById(R.id.fd_img);
        ImgDown.load(fd_img,url);

        fd_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hide();
            }
        });

        fd_img.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                hide();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_image_fd;
    }
}
