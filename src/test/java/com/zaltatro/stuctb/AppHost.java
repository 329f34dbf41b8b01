package com.zaltatro.stuctb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.ctb.networks.utils.DownloadUtil;
import com.zaltatro.ctbserver.CtbServer;
import com.zaltatro.stuctb.activity.CTBJobListActivity;
import com.zaltatro.stuctb.activity.CTBTestActivity;
import com.zaltatro.stuctb.activity.CTListActivity;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.PicChooserActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.fragment.CTBListFragment;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.SubjectCache;

import de.greenrobot.event.EventBus;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's host here: the server stand-in on 127.0.0.1, then the app under Robolectric from the
 * manifest's launcher, going on from screen to screen as a phone would (AppLauncher, the tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected CtbServer server;
    protected ActivityController<? extends Activity> screen;
    /** The last intent the app sent out of itself (to another app: QQ, a browser). */
    protected Intent outside;

    /**
     * What a phone has and Robolectric lacks: mounted storage, and the media provider that Android
     * asks when the app opens the camera (MediaProviderStandIn).
     */
    @Before
    public void startPhone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
    }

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
     * The finished screen goes away as on a phone: it pauses, the screen under it comes back (with
     * the result when it started the finished one for a result), then the finished one is destroyed.
     */
    protected void back(ActivityController<? extends Activity> caller, boolean forResult) throws Exception {
        ActivityController<? extends Activity> done = screen.pause();
        if (forResult) {
            shadowOf(caller.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        }
        screen = caller;
        caller.restart().resume();
        follow(caller.get().getClass());
        done.stop().destroy();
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
        collect(activity.getWindow().getDecorView(), view -> view.getId() == id, found);
        return found;
    }

    /** Taps the first shown view of the screen whose text is the given one. */
    protected static void tap(Activity activity, String shown) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(),
                view -> view instanceof TextView && shown.contentEquals(((TextView) view).getText()), found);
        found.get(0).performClick();
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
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
            if (next != null && next.getComponent() == null) {
                outside = next;
            }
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
        return shows(activity.getWindow().getDecorView());
    }

    /** The texts a part of a screen (a fragment's view, a list row) shows, in view order. */
    protected static String shows(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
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

    /**
     * The network library's next answer on the event bus, as its callers get it; it must be of the
     * type (a failed call answers a bare BaseCTBResponse, ret 900001).
     */
    protected static <T> T answer(Class<T> type) throws Exception {
        Answer answer = new Answer();
        EventBus.getDefault().register(answer);
        for (int i = 0; i < 500 && answer.got == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        EventBus.getDefault().unregister(answer);
        assertTrue("answered " + (answer.got == null ? "nothing" : answer.got.getClass().getSimpleName()
                + " ret " + answer.got.getRet()), type.isInstance(answer.got));
        return type.cast(answer.got);
    }

    public static class Answer {
        volatile BaseCTBResponse got;

        public void onEvent(BaseCTBResponse response) {
            got = response;
        }
    }

    /**
     * Takes a picture through the chooser that the button opens, as on a phone: the chooser's
     * camera writes a JPEG where it is told (or, with camera false, the gallery answers with a
     * picture of the phone), the crop app writes its middle square where it is told, and the
     * chooser compresses it and answers the caller. Returns the picture at the caller's save path.
     */
    protected File photo(View button, boolean camera) throws Exception {
        ActivityController<? extends Activity> caller = screen;
        button.performClick();
        Activity chooser = follow(PicChooserActivity.class);
        chooser.findViewById(camera ? R.id.ctbLeftBtn : R.id.ctbRightBtn).performClick();
        follow(PicChooserActivity.class);
        Intent asked = outside;
        Intent picked = new Intent();
        if (camera) {
            ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "jpg", output(asked));
        } else {
            File picture = new File(chooser.getCacheDir(), "gallery.jpg");
            ImageIO.write(new BufferedImage(2000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            picked.setData(Uri.fromFile(picture));
        }
        shadowOf(chooser).receiveResult(asked, Activity.RESULT_OK, picked);
        follow(PicChooserActivity.class);
        Intent crop = outside;
        BufferedImage taken = ImageIO.read(new File(crop.getData().getPath()));
        int side = Math.min(taken.getWidth(), taken.getHeight());
        ImageIO.write(taken.getSubimage((taken.getWidth() - side) / 2, (taken.getHeight() - side) / 2, side, side), "jpg", output(crop));
        shadowOf(chooser).receiveResult(crop, Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 500 && !chooser.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        back(caller, true);
        return new File(chooser.getIntent().getStringExtra(PicChooserActivity.EXTRA_SAVE_PATH),
                chooser.getIntent().getStringExtra(PicChooserActivity.EXTRA_SAVE_NAME));
    }

    /** Whether the image view shows a picture that photo() took (black in its middle). */
    protected static boolean showsPhoto(View view) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.BLACK;
    }

    /** The file where the camera or crop intent asks for its picture. */
    private static File output(Intent intent) {
        return new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** What the stand-in serves at the link (a PDF, a kept upload), byte for byte. */
    protected static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** The page the screen's web view loaded from the stand-in, as text. */
    protected static String webPage(Activity activity) throws Exception {
        String url = shadowOf((WebView) activity.findViewById(R.id.ctbPageContentContainer)).getLastLoadedUrl();
        return new String(read(url).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Follows to the print preview and reads the PDF the stand-in printed for it. */
    protected String printed() throws Exception {
        return read(follow(PrintReviewActivity.class).getIntent().getStringExtra("pdfURL"));
    }

    /**
     * From the main screen, opens the first test of the produced tab of the subject at the row of
     * the wrong-question book (a subject with a new test opens on its not-produced tab).
     */
    protected Activity openTest(Activity main, int subject) throws Exception {
        main.findViewById(R.id.btnTest).performClick();
        ((ListView) follow(CTBTestActivity.class).findViewById(R.id.ctbPageContentContainer)).getChildAt(subject).performClick();
        Activity books = follow(CTBJobListActivity.class);
        ((TabLayout) books.findViewById(R.id.tabs)).getTabAt(0).select();
        follow(CTBJobListActivity.class);
        ListView jobs = page(books, CTBListFragment.class).findViewById(R.id.ctbPageContentContainer);
        jobs.performItemClick(jobs.getChildAt(1), 1, 0);
        return follow(CTListActivity.class);
    }

    /** The view of the screen's page (fragment) of the class. */
    protected static View page(Activity activity, Class<? extends Fragment> type) {
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    /** The text of the group's checked radio (null with none checked). */
    protected static String checked(Activity activity, int groupId) {
        RadioGroup group = activity.findViewById(groupId);
        RadioButton radio = group.findViewById(group.getCheckedRadioButtonId());
        return radio == null ? null : radio.getText().toString();
    }
}
