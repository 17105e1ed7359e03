/*
 * Follows a course from the full course list to its detail, signs up there, and checks that the
 * list then marks it and the registered list contains it. The same MyCoursesActivity serves both
 * lists, and the intent extra type set to registered selects the second. The detail is started for
 * a result. Delivering RESULT_OK back to the list is what makes it reload, so the test hands that
 * result over by hand. Rows are bound straight through the adapter.
 */
package com.syridex.driver.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.driver.AppTestCase;
import com.syridex.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCoursesTest extends AppTestCase {

    /** The row at a position, as the list binds it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvCoursesName)).getText().toString();
    }

    @Test
    public void signingUpFromTheDetailMarksTheCourseInBothLists() {
        logIn("3331234567");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        click(personal.findViewById(R.id.relativeMyCourses));
        MyCoursesActivity courses = Robolectric.buildActivity(MyCoursesActivity.class, awaitStarted(personal)).setup().get();
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        // Three courses fit on one page, so the load-more below finds nothing and the count stays
        // at three.
        await("the courses", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Welcoming tourists", name(row(list, 1)));
        // A hidden ivStatus means the driver has not signed up for this course yet.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ivStatus).getVisibility());
        ((SmartRefreshLayout) courses.findViewById(R.id.swipe_refresh)).autoLoadmore();
        await("the end of the list", () -> "No more courses".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());

        // The registered list is empty at first.
        click(courses.findViewById(R.id.btRight));
        // btRight starts another MyCoursesActivity instead of changing this one. Its intent is
        // kept so the registered list can be built twice, before and after the sign-up.
        Intent registered = awaitStarted(courses);
        assertEquals("registered", registered.getStringExtra("type"));
        // Built only to see the empty-list toast; this instance is not kept.
        Robolectric.buildActivity(MyCoursesActivity.class, registered).setup();
        await("the empty registered list", () -> "You have not signed up for a course".equals(ShadowToast.getTextOfLatestToast()));

        // The click target comes from a freshly bound holder. Its listener starts the detail for a
        // result with the course's id, 2 for the second row.
        click(row(list, 1).findViewById(R.id.relativeMyCourses));
        ShadowActivity.IntentForResult opened = shadowOf(courses).getNextStartedActivityForResult();
        assertEquals(2, opened.intent.getIntExtra("course_id", 0));
        MyCoursesDetailsActivity detail = Robolectric.buildActivity(MyCoursesDetailsActivity.class, opened.intent).setup().get();
        TextView title = detail.findViewById(R.id.tvCoursesName);
        View signUp = detail.findViewById(R.id.btWantSignUp);
        await("the detail", () -> "Welcoming tourists".equals(title.getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.tvCoursesDetail)).getText().toString().endsWith("Via Tiburtina 100, Roma"));
        assertEquals(View.VISIBLE, signUp.getVisibility());

        click(signUp);
        await("the sign-up", () -> signUp.getVisibility() == View.GONE);
        assertEquals("You signed up for the course", ShadowToast.getTextOfLatestToast());
        // The detail sets RESULT_OK on a successful sign-up, which is what the list reacts to.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Passing the detail's own intent back lets Robolectric match the pending request. The
        // list then reloads and the second course shows its mark.
        shadowOf(courses).receiveResult(opened.intent, Activity.RESULT_OK, null);
        await("the list reloaded", () -> row(list, 1).findViewById(R.id.ivStatus).getVisibility() == View.VISIBLE);
        // A new registered list built from the saved intent now holds exactly the one course
        // signed up for.
        RecyclerView mine = Robolectric.buildActivity(MyCoursesActivity.class, registered).setup().get().findViewById(R.id.recyclerView);
        await("the registered list", () -> mine.getAdapter().getItemCount() == 1);
        assertEquals("Welcoming tourists", name(row(mine, 0)));
    }
}
