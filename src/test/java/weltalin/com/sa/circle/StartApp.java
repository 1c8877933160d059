/*
 * Starts the activity the package manager names as launcher, with the launch intent, and lets
 * posted work run. It then walks the screen's views and any showing dialog, printing each visible
 * non-empty text. When native graphics is active, it draws both onto one bitmap, the dialog over a
 * dimmed screen, and saves that bitmap as a PNG.
 */
package weltalin.com.sa.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does (README: "Start the app"): the manifest's launcher activity
 * under the manifest's application, then prints the texts on the screen and, where the pom's
 * start-picture profile turns on native graphics, writes a picture of it to target/app-screen.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Resolves the launcher activity the manifest declares, and its class is loaded by name
        // from that intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start and resume; visible attaches the window, so the decor view has
        // content to print and draw.
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        // One pass of the main looper, so work posted during start, such as a dialog, has run.
        AppRun.idleUntil(() -> true);

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed and drawn; a dismissed one is left out.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("Screen of " + type.getSimpleName() + ":");
        printTexts(screen);
        if (dialogView != null) printTexts(dialogView);
        // Without native graphics the bitmap calls cannot draw, so only the texts are printed.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No picture: Robolectric's native graphics does not run on this machine.");
            return;
        }

        // A fixed 1080 by 1920 pixel canvas, independent of the configured display.
        int width = 1080, height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(screen, canvas, width, height);
        if (dialogView != null) {
            // Half-transparent black over the drawn screen, dimming it behind the dialog.
            canvas.drawColor(0x80000000);
            draw(dialogView, canvas, width, height);
        }
        File out = new File("target/app-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so texts inside a hidden
        // group never print.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Lays the window out at the screen's size (a dialog at its own height, centred) and draws it. */
    private static void draw(View root, Canvas canvas, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        // Centres the window vertically. A dialog measured 600 pixels tall is shifted down by
        // (1920 - 600) / 2 = 660; a window filling all 1920 pixels gets no shift.
        canvas.translate(0, (height - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        canvas.restore();
    }
}
