/*
 * Runs the salary approval screen under Robolectric and checks what it shows once the server's
 * answer arrives. open logs in and starts ApprovaGongZiShenPiActivity for a batch number with a
 * fixed approval type. openShown also waits until rows appear, since the data comes in after
 * setup. The tests cover the title, left column, header and cells; the joint scrolling of rows,
 * header and left column; and the no-data toast for two batches.
 */
package com.example.android_oa;

import static com.example.android_oa.TestSupport.loginAsZhangsan;
import static com.example.android_oa.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.example.android_oa.HorizontalScrollView.ApprovaGongZiShenPiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApprovaGongZiShenPiActivityTest {

    /** The salary table of batchNo, once the server's answer is shown. */
    private static ApprovaGongZiShenPiActivity open(String batchNo) throws Exception {
        // The login must run before the activity is built, because setup runs onCreate at once.
        loginAsZhangsan();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovaGongZiShenPiActivity.class)
                .putExtra("batchNo", batchNo).putExtra("splxName", "薪资审批");
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out when it is returned. Its data may still be loading.
        return Robolectric.buildActivity(ApprovaGongZiShenPiActivity.class, intent).setup().get();
    }

    /**
     * Walks down child indexes from parent and reads the text at the end. For example, text(left,
     * 1, 0) takes child 1 of left, then that view's child 0. An empty path reads parent itself as
     * a TextView.
     */
    private static String text(View parent, int... path) {
        View view = parent;
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return ((TextView) view).getText().toString();
    }

    private static ApprovaGongZiShenPiActivity openShown() throws Exception {
        ApprovaGongZiShenPiActivity activity = open("XZ202612");
        RecyclerView rows = activity.findViewById(R.id.recycler_content);
        // Row views appear only once the answer is shown, so a first child is the sign that the
        // table is filled.
        waitFor(() -> rows.getChildCount() > 0);
        return activity;
    }

    @Test
    public void showsTheBatchAsATable() throws Exception {
        ApprovaGongZiShenPiActivity activity = openShown();
        assertEquals("薪资审批详情(鼓楼店)", text(activity.findViewById(R.id.tv_title)));

        View left = activity.findViewById(R.id.recycler_content_left);
        // Child 1 is the second row of the left column; its first two texts are the name and the
        // department.
        assertEquals("李四", text(left, 1, 0));
        assertEquals("人力部", text(left, 1, 1));
        RecyclerView header = activity.findViewById(R.id.rv_tab_right);
        assertEquals(7, header.getChildCount());
        assertEquals("基本工资", text(header, 0));
        assertEquals("实发", text(header, 6));
        View rows = activity.findViewById(R.id.recycler_content);
        // The path 1, 0, 0 goes to row 1, then its scroller's first child, then the first cell.
        // Index 6 is the seventh cell, matching the header's seven columns.
        assertEquals("4500", text(rows, 1, 0, 0));
        assertEquals("5780", text(rows, 1, 0, 6));
    }

    /**
     * A 320 by 240 dp screen is small enough that both horizontal and vertical scrolling have room
     * to move.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void rowsHeaderAndLeftColumnScrollTogether() throws Exception {
        ApprovaGongZiShenPiActivity activity = openShown();
        RecyclerView rows = activity.findViewById(R.id.recycler_content);
        HorizontalScrollView header = activity.findViewById(R.id.hor_scrollview);

        ((HorizontalScrollView) rows.getChildAt(0)).scrollTo(100, 0);
        assertEquals(100, header.getScrollX());
        assertEquals(100, rows.getChildAt(1).getScrollX());

        // The reverse direction: moving the header brings every row along.
        header.scrollTo(50, 0);
        assertEquals(50, rows.getChildAt(0).getScrollX());
        assertEquals(50, rows.getChildAt(1).getScrollX());

        RecyclerView left = activity.findViewById(R.id.recycler_content_left);
        rows.scrollBy(0, 20);
        // Idling the main looper lets posted scroll work run before the offsets are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, rows.computeVerticalScrollOffset());
        // The left column must follow the rows' vertical offset exactly.
        assertEquals(20, left.computeVerticalScrollOffset());
    }

    @Test
    public void aBatchTheServerLacksOrWithoutStaffShowsNoData() throws Exception {
        open("XZ000000");
        waitFor(() -> "查无数据".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset between the two opens, so the second wait can't pass on the first
        // toast.
        ShadowToast.reset();
        open("XZ202611");
        waitFor(() -> "查无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
