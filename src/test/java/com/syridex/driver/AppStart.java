package com.syridex.driver;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (not a test, run by name: mvn -B test -Dtest=AppStart): the app under Robolectric against the
 * stand-in server, from the manifest's launcher intent, reporting the screen reached.
 */
public class AppStart extends AppTestCase {

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        grantAll();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity welcome = open(launcher);
        System.out.println("Started " + welcome.getClass().getSimpleName() + " against " + server.host);
        Activity screen = open(awaitStarted(welcome));
        TextView title = screen.findViewById(R.id.tvTitle);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName()
                + (title == null ? "" : " \"" + title.getText() + "\""));
    }
}
