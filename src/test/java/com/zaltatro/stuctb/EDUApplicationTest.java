/*
 * Checks, under Robolectric, that the running application is the one EDUApplication.getInstance
 * returns, that the first-enter invite-code flag is stored false, and that no student session is
 * logged in.
 */
package com.zaltatro.stuctb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.utils.PreferenceUtil;
import com.zaltatro.stuctb.utils.StudentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EDUApplicationTest {

    @Test
    public void firstStartClearsTheFlagAndLeavesNoStudentLoggedIn() {
        assertSame(RuntimeEnvironment.getApplication(), EDUApplication.getInstance());
        // The default true means this passes only if a false value was actually stored.
        assertFalse((Boolean) PreferenceUtil.get(Constants.KEY_IS_FIRST_ENTER_ICODE, true));
        assertFalse(StudentSession.getInstance().isLoggedIn());
    }
}
