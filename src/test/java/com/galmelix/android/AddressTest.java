/*
 * Drives the address book the way a user would, against a freshly signed-up account. The first
 * test adds two addresses, moves the default mark, edits one and deletes one by swiping. The
 * second test submits a customs identity and checks that the header shows its status and a masked
 * number. Each child screen is built from the intent its parent started. Its result is then handed
 * back to the address book by hand, which makes the book reload from the server. Waits idle the
 * main looper until the expected state appears.
 */
package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galmelix.android.UI.AddAddressActivity;
import com.galmelix.android.UI.AddressActivity;
import com.galmelix.android.UI.AddressEditActivity;
import com.galmelix.android.UI.PostCustomClearanceActivity;
import com.galmelix.android.widget.CustomTitle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressTest extends AppTest {

    @Test
    public void addEditSetDefaultAndDeleteAddresses() {
        Accounts.signUp();
        AddressActivity book = start(AddressActivity.class);
        ListView list = (ListView) book.findViewById(R.id.pullListview);
        // A new account has no addresses, so a visible empty view means the first load has
        // finished before anything is added.
        waitFor("address list", () -> book.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);

        addAddress(book, "张三", "南京路 1 号");
        addAddress(book, "李四", "淮海路 2 号");
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(row(list, 0)).startsWith("张三\n"));
        // The first address added carries the default mark, and the second does not.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.defaultImg).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.defaultImg).getVisibility());

        // Tapping setDefault on the second row should move the mark there and clear it from the
        // first row.
        row(list, 1).findViewById(R.id.setDefault).performClick();
        waitFor("default moved", () -> row(list, 1).findViewById(R.id.defaultImg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.defaultImg).getVisibility());

        // Tapping a row opens the edit screen for that address, prefilled from the server.
        list.performItemClick(row(list, 0), 0, 0);
        AddressEditActivity edit = next(book, AddressEditActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.nameEdt);
        waitFor("edit form", () -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        // The region comes from the picker turns in addAddress, so it is the same for both
        // addresses.
        assertEquals("湖南省长沙市岳麓区", ((TextView) edit.findViewById(R.id.pcaEdt)).getText().toString());
        name.setText("王五");
        right(edit);
        waitFor("address saved", edit::isFinishing);
        // The two activities were built separately, so the RESULT_OK is delivered to the book
        // manually; the intent lets the shadow match the request code the book used.
        shadowOf(book).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitFor("edited row", () -> texts(row(list, 0)).startsWith("王五\n"));
        assertTrue(texts(row(list, 0)).contains("南京路 1 号"));

        // The delete button (holder) only works after the row has been slid open; the last
        // assertion checks the remaining row is the second address.
        swipeOpen(list, 0);
        row(list, 0).findViewById(R.id.holder).performClick();
        waitFor("row deleted", () -> list.getAdapter().getCount() == 1);
        assertTrue(texts(row(list, 0)).startsWith("李四\n"));
    }

    @Test
    public void customsIdentityShowsInTheAddressBookHeader() {
        Accounts.signUp();
        AddressActivity book = start(AddressActivity.class);
        TextView status = (TextView) book.findViewById(R.id.postStatusTv);
        // A new account starts with the not-committed status.
        waitFor("identity status", () -> string(R.string.not_commit).equals(status.getText().toString()));

        click(book.findViewById(R.id.post_ll));
        PostCustomClearanceActivity post = next(book, PostCustomClearanceActivity.class);
        // Collected in layout order, so index 0 is taken as the name field and index 1 as the ID
        // number field.
        List<EditText> fields = editTexts(post.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("赵六");
        fields.get(1).setText("110101199001011234");
        right(post);
        waitFor("identity submitted", post::isFinishing);
        shadowOf(book).receiveResult(post.getIntent(), Activity.RESULT_OK, null);
        waitFor("identity status", () -> "(审核中)".equals(status.getText().toString()));
        // The 18-digit number keeps its first four and last four digits, and the ten in between
        // become asterisks.
        assertEquals("1101**********1234", ((TextView) book.findViewById(R.id.numId)).getText().toString());
    }

    /**
     * Adds an address through AddAddressActivity, its region picker (turned to 湖南省 / 长沙市 / 岳麓区)
     * and its missing-field check.
     */
    private static void addAddress(AddressActivity book, String name, String addr) {
        click(book.findViewById(R.id.addAddressBtn));
        AddAddressActivity add = next(book, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.nameEdt)).setText(name);
        ((EditText) add.findViewById(R.id.phoneEdt)).setText("13912345678");
        ((EditText) add.findViewById(R.id.addrEdt)).setText(addr);
        ((EditText) add.findViewById(R.id.postCodeEdt)).setText("200000");
        // Every field except the region is filled, so saving now must show the missing-field toast
        // and leave the screen open.
        right(add);
        assertEquals(string(R.string.not_full_msg), lastToast());
        assertTrue(!add.isFinishing());

        click(add.findViewById(R.id.pcaEdt));
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 of the popup holds the three pickers (province, city, district); child 0 is the
        // top row whose third child confirms.
        ViewGroup pickers = (ViewGroup) popup.getChildAt(1);
        String[] region = {"湖南省", "长沙市", "岳麓区"};
        // The pickers are turned in order because choose fires each listener, and the next
        // picker's displayed values are read only after the previous one has changed.
        for (int i = 0; i < region.length; i++) {
            NumberPicker picker = (NumberPicker) pickers.getChildAt(i);
            choose(picker, Arrays.asList(picker.getDisplayedValues()).indexOf(region[i]));
        }
        ((ViewGroup) popup.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("湖南省长沙市岳麓区", ((TextView) add.findViewById(R.id.pcaEdt)).getText().toString());
        right(add);
        waitFor("address added", add::isFinishing);
        // Taken after the add screen finishes but before the result is delivered, so the wait
        // below sees exactly one new row.
        int before = ((ListView) book.findViewById(R.id.pullListview)).getAdapter().getCount();
        shadowOf(book).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitFor("list reloaded", () -> ((ListView) book.findViewById(R.id.pullListview)).getAdapter().getCount() == before + 1);
    }

    /** Lets pending answers arrive before the tap, as between two taps of a user. */
    static void click(View view) {
        // Idling first runs any answers that are still queued, so the tap acts on an up-to-date
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void right(Activity activity) {
        ((CustomTitle) activity.findViewById(R.id.title)).getRightBtn().performClick();
    }

    /** The row view at the position, after laying the list out as the screen would. */
    private static View row(ListView list, int position) {
        // Lays the list out at 480×800 so its children exist; without a layout, getChildAt returns
        // null.
        layout(list, 480, 800);
        // Children are indexed from the first visible row, so a position that is scrolled off
        // screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Drags the row leftwards, as a finger opening its delete button. */
    private static void swipeOpen(ListView list, int position) {
        View row = row(list, position);
        // The drag runs along the row's vertical middle so that the touch events land on this row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A 300-pixel drag from x=400 to x=100 in even steps, all stamped at the same time.
        float[] xs = {400, 380, 340, 280, 220, 160, 100};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (float x : xs) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        // The row's content scrolls left when it slides open, so a positive scrollX shows the
        // delete button is exposed.
        assertTrue("row slid open", row.getScrollX() > 0);
    }

    /**
     * Depth-first walk that appends EditTexts in the order they appear in the view tree; it
     * returns the list it was given.
     */
    private static List<EditText> editTexts(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
