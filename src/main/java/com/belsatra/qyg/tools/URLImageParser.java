/*
 * Html.fromHtml asks getDrawable once per image tag and lays out the returned drawable at once, so
 * a holder with zero bounds goes back at once and is filled later from Glide's bitmap callback.
 */
package com.belsatra.qyg.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter for Html.fromHtml: each <img> starts empty, is loaded with Glide, scaled to the
 * TextView's width when wider, and the text is set again so the image shows.
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A level list lets the bitmap be added later as level 1 while the same object stays
        // inside the spanned text.
        final LevelListDrawable holder = new LevelListDrawable();
        // Zero bounds keep the image from taking any space until its bitmap arrives.
        holder.setBounds(0, 0, 0, 0);
        Glide.with(textView).asBitmap().load(ImgDown.getGlideUrl(source)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Usable width is the view width minus horizontal padding; before layout this is 0
                // or less and the bitmap keeps its own size.
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (max > 0 && width > max) {
                    // Height is scaled before width is replaced: a 1200x800 bitmap with 600 px
                    // usable gives 800*600/1200 = 400, so 600x400.
                    height = height * max / width;
                    width = max;
                }
                holder.addLevel(1, 1, drawable);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Setting the same text again rebuilds the layout, so the holder's new bounds are
                // measured.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
