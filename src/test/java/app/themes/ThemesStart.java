/*
 * Renders the themes screen once to an image so it can be looked at; nothing is asserted. The
 * qualifiers give a 360 by 800 dp screen at xxhdpi, three pixels per dp, which is exactly the 1080
 * by 2400 pixels used to measure, lay out and draw. Native graphics mode makes the drawing produce
 * real pixels.
 */
package app.themes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.motivationquotes.activities.ThemesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part and no more: starts the themes screen at a phone's size, draws its window to
 * target/themes.png and prints the path. Run with `mvn -B test -Dtest=ThemesStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public final class ThemesStart {

    @Test
    public void start() throws IOException {
        // The decor view is the whole window, so the picture shows everything on screen, not only
        // the list.
        View window = Robolectric.buildActivity(ThemesActivity.class).setup().get().getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 2400);
        // ARGB_8888 keeps full colour with alpha for the PNG.
        Bitmap picture = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Resolved against the working directory, so the target directory must already exist, as
        // it does in a Maven build; the absolute form makes the printed path usable from anywhere.
        File file = new File("target/themes.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Themes screen: " + file);
    }
}
