package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.BackendStandIn;

/**
 * Runs the app as its host would here: the backend stand-in on this machine, the app pointed at it,
 * activities started from the intents the app itself fires.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the backend stand-in on a free port of 127.0.0.1 and points the app's URLs at it. */
    public static BackendStandIn startBackend() {
        return pointAppAt(BackendStandIn.start(0, Paths.get("stubs/backend/seed.json")));
    }

    /** Points the app's base URL, the UPI gateway's and the photo upload's at the stand-in. */
    private static BackendStandIn pointAppAt(BackendStandIn backend) {
        System.setProperty("api.base.url", "http://127.0.0.1:" + backend.port() + "/apiservicesv1/");
        System.setProperty("upi.base.url", "http://127.0.0.1:" + backend.port() + "/upigateway/");
        System.setProperty("upload.base.url", "http://127.0.0.1:" + backend.port() + "/apiservicesv1/");
        return backend;
    }

    /** As startBackend(), from a copy of the seed whose JSON text the edit changed (e.g. a poorer user). */
    public static BackendStandIn startBackend(UnaryOperator<String> seedEdit) {
        try {
            String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
            String edited = seedEdit.apply(seed);
            if (edited.equals(seed)) {
                throw new AssertionError("the edit left the seed unchanged");
            }
            Path copy = Files.createTempFile("seed", ".json");
            copy.toFile().deleteOnExit();
            Files.write(copy, edited.getBytes(StandardCharsets.UTF_8));
            return pointAppAt(BackendStandIn.start(0, copy));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The MAIN/LAUNCHER intent of the manifest, as a launcher asks for it. */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Makes the sandbox look like a device with the app installed and only this machine reachable:
     * the package carries a signing certificate (the app reads it at start), and every connection to
     * another host goes to a closed port of 127.0.0.1 (Firebase's own calls fail at once, as offline).
     */
    public static void installAsOnADevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122300d06092a864886f70d01010105000382010f00")};
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean local = "127.0.0.1".equals(host) || "localhost".equals(host);
                return Collections.singletonList(local ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        installAsOnADevice();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (running the main looper) until the app has started another activity, then starts it. */
    public static Activity followNext(Activity from) {
        return start(nextIntent(from));
    }

    /** Waits (running the main looper) until the app has started another activity; its intent. */
    public static Intent nextIntent(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from, app)) != null);
        return next[0];
    }

    /** Waits until the started activity finishes, then hands its result to the one that started it. */
    public static void returnResult(Activity started, Intent startIntent, Activity starter) {
        waitFor(started::isFinishing);
        shadowOf(starter).receiveResult(startIntent, shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
    }

    /**
     * Signs in as a user of the stand-in the way a user does: the launcher, the login screen with the
     * mobile number, the OTP that the stand-in issued; returns the main screen it lands on.
     */
    public static Activity signIn(BackendStandIn backend, String mobile) {
        Activity login = followNext(start(launchIntent()));
        ((TextView) login.findViewById(com.vijayibhawa.R.id.login_ed_username)).setText(mobile);
        login.findViewById(com.vijayibhawa.R.id.login_btn_login).performClick();
        Intent otpIntent = nextIntent(login);
        Activity otp = start(otpIntent);
        String code = backend.lastOtp(mobile);
        int[] boxes = {com.vijayibhawa.R.id.edit1, com.vijayibhawa.R.id.edit2, com.vijayibhawa.R.id.edit3,
            com.vijayibhawa.R.id.edit4, com.vijayibhawa.R.id.edit5, com.vijayibhawa.R.id.edit6};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // the sixth digit submits the code, as it does for a user
        returnResult(otp, otpIntent, login);
        return followNext(login);
    }

    /** Types the code into the six boxes of the OTP screen and taps Verify. */
    public static void enterOtp(Activity otp, String code) {
        int[] boxes = {com.vijayibhawa.R.id.edit1, com.vijayibhawa.R.id.edit2, com.vijayibhawa.R.id.edit3,
            com.vijayibhawa.R.id.edit4, com.vijayibhawa.R.id.edit5, com.vijayibhawa.R.id.edit6};
        for (int i = 0; i < boxes.length; i++) {
            ((TextView) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // the sixth digit submits the code, as it does for a user
    }

    /** The next screen the app started; the system's own intents (a permission request) are passed over. */
    private static Intent nextStarted(Activity from, Application app) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        } while (intent != null && intent.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Runs the main looper until the condition holds (network replies come back through it); 20 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lays the activity's window out at a phone's size, as drawing a frame does (the test clock does not
     * run frames by itself), so that lists and pagers create their rows and pages; twice, for the pages' own views.
     */
    public static void layOut(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 4000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The page a pager has on show: its child at the pager's scroll position. */
    public static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on show");
    }

    /**
     * Waits (running the main looper) until a visible TextView under root shows exactly the text; the list row
     * holding it (the child of a RecyclerView or an AdapterView), e.g. to tap a button of that row.
     */
    public static View rowWith(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(root, text)) != null);
        View row = found[0];
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits until a visible TextView under root shows exactly the text, then taps the nearest clickable view holding it (a tab, a button). */
    public static void tapText(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWithText(root, text)) != null);
        View view = found[0];
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews (buttons and fields included) under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the activity's name and visible texts, and draws its window to the PNG file. */
    public static void show(String label, Activity activity, File png) throws Exception {
        System.out.println("== " + label + ": " + activity.getClass().getSimpleName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        screenshot(activity, png);
        System.out.println("   screenshot: " + png.getPath());
    }

    /** Draws the activity's window to a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
