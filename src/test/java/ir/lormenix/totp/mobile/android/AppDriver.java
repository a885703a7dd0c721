package ir.lormenix.totp.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bank.BankServer;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a person would under Robolectric: starts the bank server stand-in, gives the
 * emulated device an id, launches the manifest's LAUNCHER activity, follows the activities it
 * starts (and back to the one beneath when one finishes), and reads what the screen shows. Used by
 * AppStart and the tests.
 */
public class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    public final BankServer bank;
    public Activity activity;
    private ActivityController<? extends Activity> controller;
    /** The task's back stack beneath the current activity, nearest first. */
    private final Deque<ActivityController<? extends Activity>> beneath = new ArrayDeque<>();
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    public AppDriver() throws Exception {
        this("device-0001");
    }

    public AppDriver(String deviceId) throws Exception {
        this(deviceId, null);
    }

    /** deviceId null leaves the emulated device without an id; dataFile null: the bundled bank data. */
    public AppDriver(String deviceId, String dataFile) throws Exception {
        bank = BankServer.start(0, dataFile);
        System.setProperty("totp.bank.url", bank.url());
        if (deviceId != null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        }
    }

    /** Launches what the manifest marks LAUNCHER, with the given extras (may be null). */
    public AppDriver launch(Intent extras) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) intent.putExtras(extras);
        controller = null;
        beneath.clear();
        return start(intent);
    }

    /** New install without a sensor: registers with password, then logs in with it (main screen). */
    public AppDriver registerAndLogin(String password) throws Exception {
        launch(null).type("etPassword", password).type("etRePassword", password).click("btnConfirm");
        return type("etPassword", password).click("btnConfirm");
    }

    @SuppressWarnings("unchecked")
    public AppDriver start(Intent intent) throws Exception {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // It goes on top of the current one, unless that finished itself or the task is cleared.
        boolean onTop = controller != null && !activity.isFinishing()
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0;
        if (onTop) beneath.push(controller.pause());
        else beneath.clear();
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        if (onTop) beneath.peek().stop();
        return settle();
    }

    /**
     * Lets background work and the main looper run, then follows a newly started activity, or when
     * the current one finished, goes back to the one beneath it.
     */
    public AppDriver settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            answerPermissions();
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = activity == null ? null : shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        } else if (activity != null && activity.isFinishing() && !beneath.isEmpty()) {
            ActivityController<? extends Activity> finished = controller.pause();
            controller = beneath.pop().restart().resume();
            activity = controller.get();
            finished.stop().destroy();
            settle();
        }
        return this;
    }

    /** The system answers the activity's last permission request with what is granted (else the user declines). */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest asked = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (asked == null || answered.contains(asked)) return;
        answered.add(asked);
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(asked.requestedPermissions[i]);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** Moves the clocks on, as if the user left the device alone. */
    public AppDriver waitFor(Duration duration) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        return settle();
    }

    /** Roots: the activity's window, then each dialog that shows, last on top. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (activity == null) return roots;
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            addDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), roots);
        }
        return roots;
    }

    private void addDialogs(List<Fragment> fragments, List<View> roots) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
            }
            if (fragment.isAdded()) addDialogs(fragment.getChildFragmentManager().getFragments(), roots);
        }
    }

    /** The view with that id name (e.g. "etPassword"), top-most window first. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = id == 0 ? null : roots.get(i).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no view " + idName + " on screen:\n" + screen());
    }

    public AppDriver type(String idName, String text) throws Exception {
        ((TextView) input(view(idName))).setText(text);
        return settle();
    }

    public AppDriver click(String idName) throws Exception {
        input(view(idName)).performClick();
        return settle();
    }

    /** Input in the activity's own window reaches Activity.onUserInteraction first, as on a device. */
    private View input(View view) {
        if (view.getRootView() == activity.getWindow().getDecorView()) activity.onUserInteraction();
        return view;
    }

    public AppDriver back() throws Exception {
        activity.onBackPressed();
        return settle();
    }

    /** The visible texts of the activity and its dialogs, then the last toast's text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        out.append("[").append(activity == null ? "none" : activity.getClass().getSimpleName())
                .append(activity != null && activity.isFinishing() ? ", finished" : "").append("]\n");
        for (View root : roots()) texts(root, out);
        return out.append("toast: ").append(toast()).append('\n').toString();
    }

    private void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text of the last toast (the app's toasts are layouts with tvMessage), or "". */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(R.id.tvMessage);
            if (message != null) return message.getText().toString();
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public String string(int resId) {
        return app.getString(resId);
    }

    /** The app's own System.exit becomes a SecurityException("exit N"); undo with setSecurityManager(null). */
    public static void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    public void close() {
        bank.stop();
    }
}
