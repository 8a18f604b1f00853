/*
 * Builds one Activity, chosen at run time, in Robolectric and dumps it. The class name defaults to
 * BMIActivity and gets this package prefixed unless it already holds a dot. After setup and an
 * idle looper, the texts of the shown views are printed depth first, and the decor view is drawn
 * into an ARGB bitmap written out as PNG.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches the Activity named by -Dscreen as the launcher would, prints
 * the visible texts in screen order and saves the window as target/screen-NAME.png. The normal
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenRunner {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen", "BMIActivity");
        // An unknown name fails with ClassNotFoundException, and a class that is not an Activity
        // fails at asSubclass with ClassCastException.
        Class<? extends Activity> type = Class.forName(name.contains(".") ? name
                : "bmicalculator.applash.com.bmicalculator." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Idling runs posted layout and callback work, so the printed texts and the drawing show
        // the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        // Bitmap size comes from the laid-out decor view under the fixed w411dp-h891dp qualifier;
        // a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        File file = new File("target/screen-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole, children included.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in parentheses so that blank inputs still show;
            // other empty texts print nothing.
            String shown = text.getText().length() == 0 && text instanceof EditText && text.getHint() != null
                    ? "(" + text.getHint() + ")" : text.getText().toString();
            if (!shown.isEmpty()) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Visiting children in index order gives drawing order, which stands in for screen
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
