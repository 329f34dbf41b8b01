package com.zaltatro.stuctb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.ctbserver.CtbServer;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's host here: the server stand-in on 127.0.0.1, then the app under Robolectric from the
 * manifest's launcher, going on from screen to screen as a phone would (AppLauncher, the tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected CtbServer server;
    protected ActivityController<? extends Activity> screen;

    @Before
    public void startServer() throws Exception {
        server = new CtbServer().start(0);
        System.setProperty(NetWorkLibConfig.SERVER_PROPERTY, server.url());
        NetWorkLibConfig.init(EDUApplication.getInstance().isDebugMode());
    }

    /**
     * Stops the stand-in and forgets the app's singletons (session, subjects, downloads, the event
     * bus and the screens registered on it), so the next test starts as a new process does.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(NetWorkLibConfig.SERVER_PROPERTY);
        forget(StudentSession.class, "instance");
        forget(SubjectCache.class, "instance");
        forget(DownloadUtil.class, "logicManager");
        forget(EventBus.class, "defaultInstance");
    }

    private static void forget(Class<?> type, String singleton) throws Exception {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Logs the seeded student in from the launcher and waits for the main screen. */
    protected Activity logIn() throws Exception {
        return logIn(launch(LoginActivity.class), "13800000001", "123456", MainActivity.class);
    }

    /** Types the phone and password on the login screen, taps login and follows to the screen. */
    protected Activity logIn(Activity login, String phone, String password, Class<? extends Activity> until) throws Exception {
        text(login, R.id.numInputText, phone);
        text(login, R.id.pwdInputEdit, password);
        login.findViewById(R.id.loginBtn).performClick();
        return follow(until);
    }

    /**
     * The finished screen goes away; the screen under it comes back, with the result when it
     * started the finished one for a result.
     */
    protected void back(ActivityController<? extends Activity> caller, boolean forResult) throws Exception {
        Activity done = screen.get();
        screen.pause().stop().destroy();
        if (forResult) {
            shadowOf(caller.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        screen = caller;
        caller.restart().resume();
        follow(caller.get().getClass());
    }

    protected static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the row of the list. */
    protected static void pick(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Answers the latest dialog's question with yes. */
    protected static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The shown views of the screen with the id, in view order. */
    protected static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Starts the manifest's launcher and follows the screens it opens until one of the given class
     * (or, with null, any screen after the launcher) has been shown and the app is idle.
     */
    protected Activity launch(Class<? extends Activity> until) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return open(main, until);
    }

    /**
     * Shows the screen of the intent, then follows the screens it opens.
     */
    protected Activity open(Intent intent, Class<? extends Activity> until) throws Exception {
        screen = Robolectric.buildActivity(screenClass(intent), intent).setup();
        return follow(until);
    }

    /**
     * Goes on to each screen that is started, until a screen of the given class (null: any other
     * than the current one) stays on top for a few idle seconds.
     */
    protected Activity follow(Class<? extends Activity> until) throws Exception {
        Class<?> first = screen.get().getClass();
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 30; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen.pause().stop();
                if (screen.get().isFinishing()) {
                    screen.destroy();
                }
                screen = Robolectric.buildActivity(screenClass(next), next).setup();
                quiet = 0;
            } else if (until == null ? screen.get().getClass() != first : until.isInstance(screen.get())) {
                quiet++;
            }
        }
        return screen.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The texts the screen shows, in view order. */
    protected static String shows(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                text.append('[').append(shown).append("] ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The text of the group's checked radio (null with none checked). */
    protected static String checked(Activity activity, int groupId) {
        RadioGroup group = activity.findViewById(groupId);
        RadioButton radio = group.findViewById(group.getCheckedRadioButtonId());
        return radio == null ? null : radio.getText().toString();
    }
}
