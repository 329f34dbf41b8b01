/*
 * Checks how the manifest's launcher starts the app against the CtbServer from AppHost. With no
 * stored session it ends on the login screen. After a login, a new launch loads the subjects and
 * the poster pages and reaches the main screen. A response with ret 3006 or 3007 posted on the
 * event bus ends the session and starts the login screen.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start job, from the manifest's launcher against the server stand-in.
 */
public class AppStartTest extends AppHost {

    @Test
    public void withoutASessionTheLauncherReachesTheLoginScreen() throws Exception {
        assertEquals(LoginActivity.class, launch(null).getClass());
    }

    @Test
    public void withTheSeededStudentsSessionTheLauncherLoadsSubjectsAndPosterAndReachesHome() throws Exception {
        // logIn() leaves a session behind, so the launch that follows starts from the launcher
        // again but with that session.
        logIn();

        Activity main = launch(MainActivity.class);

        assertEquals(MainActivity.class, main.getClass());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.mainPageViewPager)).getCurrentItem());
        assertTrue(SubjectCache.getInstance().getSubjects().size() > 1);
        assertTrue(((ViewPager) main.findViewById(R.id.recommendViews)).getAdapter().getCount() > 0);
    }

    @Test
    public void ret3006Or3007EndsTheSessionAndOpensLogin() throws Exception {
        // Each code gets a fresh login, because the previous pass has already cleared the session.
        for (int ret : new int[]{3006, 3007}) {
            logIn();
            BaseCTBResponse response = new BaseCTBResponse();
            response.setRet(ret);
            EventBus.getDefault().post(response);
            // Idling the main looper delivers the posted response to the app's subscribers before
            // anything is checked.
            ShadowLooper.idleMainLooper();

            assertNull(StudentSession.getInstance().getStudent());
            // The login intent is read from the started-activity queue and not followed, so the
            // test only checks which screen was asked for.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
