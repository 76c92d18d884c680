/*
 * Checks SwithListView on its own, with no server: two AccountItems set through setData appear as
 * two rows with their name and username, the empty view stays hidden, and a row click reaches the
 * listener registered on the view's adapter with a position that maps back to the right item.
 */
package com.belsatra.qyg.main.page_min.switch_user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.qyg.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwithListViewTest {

    @Test
    public void setDataShowsTheRowsAndARowClickReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwithListView view = new SwithListView(activity);
        // The view needs a content parent so that it can be laid out below.
        activity.setContentView(view);
        final List<Integer> clicked = new ArrayList<>();
        // The listener is set on the adapter before any data is given; clicks are recorded as
        // positions.
        view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                clicked.add(position);
            }
        });

        List<AccountItem> items = new ArrayList<>();
        items.add(account("康平大药房", "kp001"));
        items.add(account("仁和药店", "rh002"));
        view.setData(items);
        // Without measure and layout the RecyclerView creates no rows, and the child count would
        // be 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);

        RecyclerView list = view.findViewById(R.id.base_list_re);
        assertEquals(2, list.getChildCount());
        assertEquals("仁和药店", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("rh002", ((TextView) list.getChildAt(1).findViewById(R.id.tv_company)).getText().toString());
        // With data present, the empty placeholder stays GONE.
        assertEquals(View.GONE, view.findViewById(R.id.base_list_empty).getVisibility());

        list.getChildAt(1).performClick();
        assertEquals(1, clicked.size());
        // The clicked position, 1, indexes the adapter data and gives back the second AccountItem,
        // "rh002".
        assertEquals(AccountItem.class, view.getAdapter().getData().get(clicked.get(0)).getClass());
        assertEquals("rh002", ((AccountItem) view.getAdapter().getData().get(clicked.get(0))).username);
    }

    /**
     * Fills only the two fields that a row displays.
     */
    private static AccountItem account(String name, String username) {
        AccountItem item = new AccountItem();
        item.business_name = name;
        item.username = username;
        return item;
    }
}
