/*
 * Opens the area code list from the login screen and waits until the list and side bar are shown.
 * It then uses the bar to jump to a letter group and picks a country. touch sends a down and an up
 * at the vertical centre of a letter's band, matching SideBar's equal-band mapping. row reads a
 * text view from the row bound at an adapter position.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;
import com.syridex.driver.view.sortlistview.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginCodeActivityTest extends AppTestCase {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    /** Touches the side bar on the letter, as a finger would, then lets the list lay itself out. */
    private static void touch(SideBar bar, char letter) {
        // Worked: with a bar height of 540, 'I' has index 8, so y=8.5*540/27=170, the middle of
        // its band from 160 to 180.
        float y = (LETTERS.indexOf(letter) + 0.5f) * bar.getHeight() / LETTERS.length();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        // Advancing the clock by 100 ms lets the scroll and layout after the touch run before any
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String row(LoginCodeActivity codes, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // positions on screen can be read.
        View row = codes.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aLetterScrollsToItsGroupAndACountryReturnsItsAreaCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_login_code));
        Intent toCodes = awaitStarted(login);
        LoginCodeActivity codes = Robolectric.buildActivity(LoginCodeActivity.class, toCodes).setup().get();
        await("the area codes", () -> codes.sidrbar.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("A", row(codes, 0, R.id.tv_code_head));
        assertEquals("Albania", row(codes, 1, R.id.tv_code_title));
        assertEquals("+355", row(codes, 1, R.id.tv_code_content));

        LinearLayoutManager manager = (LinearLayoutManager) codes.recyclerView.getLayoutManager();
        touch(codes.sidrbar, 'I');
        int groupI = manager.findFirstVisibleItemPosition();
        assertEquals("I", row(codes, groupI, R.id.tv_code_head));
        assertEquals("I", codes.tvCodeHead.getText().toString());
        touch(codes.sidrbar, 'Z');
        assertEquals(groupI, manager.findFirstVisibleItemPosition());

        // Tapping a group header leaves the screen open. Tapping the country row two below it
        // finishes the screen with that row's code, which is passed to the login screen by hand.
        click(codes.recyclerView.findViewHolderForAdapterPosition(groupI).itemView);
        assertFalse(codes.isFinishing());
        assertEquals("Ireland", row(codes, groupI + 2, R.id.tv_code_title));
        click(codes.recyclerView.findViewHolderForAdapterPosition(groupI + 2).itemView);
        assertTrue(codes.isFinishing());
        shadowOf(login).receiveResult(toCodes, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("+353", ((TextView) login.findViewById(R.id.et_login_code)).getText().toString());
    }
}
