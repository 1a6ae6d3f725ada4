// Stand-in for the Android device that hosts the app: Robolectric runs the manifest's LAUNCHER activity against the
// stand-in backend (stubs/backend, started here on the port in app.baseUrl), starts each activity the app itself
// starts, as the system would, and saves a screenshot of every screen it reaches under target/screens/.
// It does nothing the app does not do itself: no taps, no typing. Run it with the README's start command.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private static final int MAX_SCREENS = 10;

    @Test
    public void run() throws Exception {
        int port = URI.create(System.getProperty("app.baseUrl", "http://localhost:18080/")).getPort();
        Backend backend = Backend.start(port, Paths.get("stubs/backend/seed"));
        System.out.println("[host] stand-in backend on " + backend.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            if (found.isEmpty()) throw new IllegalStateException("the manifest has no LAUNCHER activity");
            launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            Intent next = launch;
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                next = settle(a);
                save(a, screen);
            }
        } finally {
            backend.stop();
        }
    }

    /** Lets the screen run (its timers, animations and server calls) for up to 5 s; the activity it starts, if any. */
    private static Intent settle(Activity a) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent started = shadowOf(a).getNextStartedActivity();
            if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return started;
        }
        return null;
    }

    private static void save(Activity a, int screen) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(String.format("target/screens/%02d-%s.png", screen, a.getClass().getSimpleName()));
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screen " + screen + ": " + a.getClass().getName() + " -> " + f.getPath());
    }
}
