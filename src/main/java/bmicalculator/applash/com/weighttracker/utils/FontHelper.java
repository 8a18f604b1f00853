/*
 * Replaces a static Typeface field, chosen by name through reflection, with a font loaded from the
 * app's assets at the given path; if the field is missing or cannot be written, a stack trace is
 * printed and nothing changes.
 */
package bmicalculator.applash.com.weighttracker.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontHelper {
    public static void setFont(Context context, String name, String path) {
        applyTypefaceField(name, Typeface.createFromAsset(context.getAssets(), path));
    }

    private static void applyTypefaceField(String name, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField(name);
            field.setAccessible(true);
            // The null target works because the field is static.
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
