/*
 * Checks the driver's purse: the balance and income records built from finished rides, paging with
 * a failed load-more, and two withdrawals, one by bank card and one by PayPal. Each withdrawal
 * goes through the type dialog and WithdrawActivity. A bank withdrawal must pass the screen's
 * check for empty fields and the server's check against the balance. Once the withdraw screen
 * finishes, its result is relayed to the purse, which reloads its balance and lists the withdrawal
 * first. The saved payout details are then read back from the server with a driver call.
 */
package com.syridex.driver.activity.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.syridex.driver.activity.personal.MyOrdersTest.open;
import static com.syridex.driver.activity.personal.MyOrdersTest.row;
import static com.syridex.driver.activity.personal.MyOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPurseTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the withdrawal type dialog, taps the chosen button and expects the dialog closed. The
     * started intent is stored in started[0] so the caller can later deliver the withdraw result
     * with the intent that matches the request.
     */
    private static WithdrawActivity withdrawBy(MyPurseActivity purse, int choice, Intent[] started) {
        click(purse.findViewById(R.id.btWithdraw));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(choice));
        assertFalse(types.isShowing());
        return open(WithdrawActivity.class, started[0] = awaitStarted(purse));
    }

    @Test
    public void purseListsIncomeByPagesAndAWithdrawalWithinTheBalanceRefreshesIt() {
        logIn("3331234567");
        // Eleven finished rides at +4.80 each give 11 × 4.80 = 52.80. The eleven records fill page
        // one with ten and leave one for page two.
        for (int i = 0; i < 11; i++) MyOrdersTest.finishedRide();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativeMyPurse));
        MyPurseActivity purse = open(MyPurseActivity.class, awaitStarted(personal));
        View screen = purse.getWindow().getDecorView();
        RecyclerView records = purse.findViewById(R.id.recyclerView);
        await("the purse", () -> records.getAdapter().getItemCount() == 10);
        assertEquals("€52.80", text(screen, R.id.tvTotalAmount));
        assertEquals("Income", text(row(purse, 0), R.id.tvType));
        assertEquals("+4.80", text(row(purse, 0), R.id.tvAmount));
        // A load-more that fails on the network is asked for again by the next one.
        server.failNext("/driver/my_finance", 1);
        ((SmartRefreshLayout) purse.findViewById(R.id.swipe_refresh)).autoLoadmore();
        await("the failure", () -> purse.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        ((SmartRefreshLayout) purse.findViewById(R.id.swipe_refresh)).autoLoadmore();
        await("the second page", () -> records.getAdapter().getItemCount() == 11);

        Intent[] toWithdraw = new Intent[1];
        WithdrawActivity withdraw = withdrawBy(purse, R.id.btBankCard, toWithdraw);
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("Available: €52.80", ((EditText) withdraw.findViewById(R.id.editWithdrawAmount)).getHint().toString());
        type(withdraw, R.id.editCardNumber, "4000123412341234");
        // The card number field groups the typed digits in fours, and that grouped form is what
        // the server later stores.
        assertEquals("4000 1234 1234 1234", ((EditText) withdraw.findViewById(R.id.editCardNumber)).getText().toString());
        click(withdraw.findViewById(R.id.btOK));
        // With the cardholder empty, the toast is that field's own hint, so the check stops before
        // any request is sent.
        assertEquals(((EditText) withdraw.findViewById(R.id.editCardholder)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.editCardholder, "Marco Rossi");
        type(withdraw, R.id.editBankAddress, "Via Roma 1, Roma");
        type(withdraw, R.id.editWithdrawAmount, "60");
        click(withdraw.findViewById(R.id.btOK));
        // 60 is more than the 52.80 balance, so the server refuses and the screen stays open.
        await("the refusal", () -> "The amount is more than your balance".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        type(withdraw, R.id.editWithdrawAmount, "20");
        click(withdraw.findViewById(R.id.btOK));
        await("the withdrawal", withdraw::isFinishing);

        // The withdraw screen's result code and intent are relayed to the purse under the intent
        // that started it, which makes the purse reload.
        shadowOf(purse).receiveResult(toWithdraw[0], shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        // 52.80 − 20.00 = 32.80, and the new withdrawal is listed first.
        await("the purse refreshed", () -> "€32.80".equals(text(screen, R.id.tvTotalAmount)));
        assertEquals("Withdrawal", text(row(purse, 0), R.id.tvType));
        assertEquals("-20.00", text(row(purse, 0), R.id.tvAmount));
        // The account info read with payment_method=1 holds the card number as it was grouped.
        assertTrue(MyOrdersTest.driverCall("/driver/pay_account_info", "payment_method=1").contains("4000 1234 1234 1234"));

        WithdrawActivity paypal = withdrawBy(purse, R.id.btPaypal, toWithdraw);
        // PayPal hides the bank fields, so only the account and the amount are needed; the account
        // goes into the same editCardNumber field.
        assertEquals(View.GONE, paypal.findViewById(R.id.linearLayout).getVisibility());
        assertEquals(paypal.getString(R.string.PleaseEnterPaypalAccount), ((EditText) paypal.findViewById(R.id.editCardNumber)).getHint().toString());
        type(paypal, R.id.editCardNumber, "marco@example.com");
        // A fractional amount, 2.5, is accepted.
        type(paypal, R.id.editWithdrawAmount, "2.5");
        click(paypal.findViewById(R.id.btOK));
        await("the PayPal withdrawal", paypal::isFinishing);
        assertTrue(MyOrdersTest.driverCall("/driver/pay_account_info", "payment_method=3").contains("marco@example.com"));
    }
}
