// Stand-in for the maker's com.enjoy.xbase CmToast: shows a message in an android Toast.
package com.enjoy.xbase.ui.other;

import android.content.Context;
import android.widget.Toast;

public final class CmToast {
    private CmToast() {
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
