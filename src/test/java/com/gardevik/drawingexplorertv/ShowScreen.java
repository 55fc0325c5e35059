/*
 * Drives one activity start under Robolectric from system properties and records what that
 * activity shows. show builds the intent, takes the activity to visible and pumps the main looper
 * for a while. It then walks the window's view tree twice: printTexts lists the visible texts, and
 * drawScenes paints each GView's scene over the rendered window through canvasGL. canvasGL returns
 * a GL10 proxy that keeps the projection, vertex buffer, colour and line width from earlier calls
 * and turns each glDrawArrays into a Canvas path, so the scene must set its projection and vertex
 * pointer before it draws.
 */
package com.gardevik.drawingexplorertv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.nio.file.Paths;
import java.util.Map;
import com.gardevik.drawingexplorertv.viewer.engine.GScene;
import com.gardevik.drawingexplorertv.viewer.engine.GView;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric (not a test: its name matches none of surefire's includes).
 * Starts the manifest's launcher activity, or -Dactivity=FQCN with -Dextra.NAME=VALUE string extras,
 * prints the texts visible in its window and writes the window to target/screenshots/NAME.png (with the
 * viewer's scene drawn where GL would show it).
 *
 *   mvn -q test -Dtest=ShowScreen [-Dactivity=FQCN] [-Dextra.filepath=/sdcard/x.dwg] [-Dstorage=DIR] [-Dqualifiers=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", application = ShowScreen.Device.class)
public class ShowScreen {
    /**
     * The app on a device with its storage mounted: the folder -Dstorage=DIR when given (kept from one start to
     * the next), set before the app reads its paths.
     */
    public static class Device extends GApplication {
        @Override
        public void onCreate() {
            // The storage state and folder must be in place before super.onCreate, where the app
            // reads its paths.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            String storage = System.getProperty("storage");
            if (storage != null && !storage.isEmpty()) ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage));
            super.onCreate();
        }
    }

    @Test
    public void show() throws Exception {
        com.gardevik.drawingexplorertv.stubs.StubServer.start();
        String qualifiers = System.getProperty("qualifiers");
        // Qualifiers given on the command line replace those in @Config, and they must be set
        // before the activity is built.
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        String name = System.getProperty("activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            // With no -Dactivity, the package's launch intent is used, and its component supplies
            // the class name.
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            // An explicit activity starts from a blank intent; its target class is set just below.
            intent = new Intent();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The intent targets the named class in both cases, so a launch intent is simply re-aimed
        // at the same class.
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            // The six characters of "extra." are cut off, so -Dextra.filepath=/sdcard/x.dwg
            // becomes the string extra "filepath".
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), e.getValue().toString());
        }
        // setup() takes the activity through creation and resume until it is visible, so the view
        // tree is laid out before it is drawn.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // Work started on other threads (a drawing loading, say) posts its results back to the main looper.
        for (int i = 0; i < 40; i++) {
            // Each round runs whatever has been queued on the main looper; 40 rounds with 50 ms
            // sleeps give background work about two seconds to post its results.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        View root = a.getWindow().getDecorView();
        System.out.println("SCREEN " + name);
        printTexts(root);
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        // The bitmap takes the decor view's laid-out size, so it spans the whole window.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        // Scenes are painted after the window so that they cover the black GL surfaces.
        drawScenes(root, canvas);
        // The output folder can be changed with -Dscreenshot.dir, and the file is named after the
        // activity's simple class name.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("SCREENSHOT " + out.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    /**
     * Robolectric has no GL, so a viewer's GL surface stays black: its scene (the comments and markers) is
     * drawn here instead, through a GL10 that paints the scene's lines and filled shapes on the screenshot.
     */
    private static void drawScenes(View v, Canvas canvas) throws Exception {
        if (v instanceof GView) {
            int[] at = new int[2];
            // The canvas covers the whole window, so the scene is shifted to the view's position
            // and clipped to the view's bounds.
            v.getLocationInWindow(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            canvas.clipRect(0, 0, v.getWidth(), v.getHeight());
            // getDeclaredMethod looks only at GScene itself, and setAccessible lets a non-public
            // draw be called.
            Method draw = GScene.class.getDeclaredMethod("draw", GL10.class);
            draw.setAccessible(true);
            draw.invoke(((GView) v).getScene(), canvasGL(canvas, v.getWidth(), v.getHeight()));
            canvas.restore();
        } else if (v instanceof ViewGroup) {
            // Recursion stops at a GView, so views nested inside one are not searched.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawScenes(((ViewGroup) v).getChildAt(i), canvas);
        }
    }

    private static GL10 canvasGL(Canvas canvas, int width, int height) {
        // Single-element arrays hold state that the lambda below must change, because captured
        // locals cannot be reassigned.
        float[] ortho = new float[4]; // left, right, bottom, top of the world shown
        FloatBuffer[] vertices = new FloatBuffer[1];
        int[] vertexSize = {2};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White at width 1 is used until the scene sets its own colour or line width.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "glOrthof":
                    // Only left, right, bottom and top are kept; near and far are not needed for a
                    // flat canvas.
                    for (int i = 0; i < 4; i++) ortho[i] = (Float) args[i];
                    break;
                case "glVertexPointer":
                    vertexSize[0] = (Integer) args[0];
                    // The arguments are size, type, stride and buffer; vertices are read as packed
                    // floats, size floats apart, so a z value is skipped.
                    vertices[0] = (FloatBuffer) args[3];
                    break;
                case "glColor4f":
                    // glColor4f takes r, g, b, a in the range 0 to 1, while setARGB takes alpha
                    // first in 0 to 255; 0.5 truncates to 127.
                    paint.setARGB((int) ((Float) args[3] * 255), (int) ((Float) args[0] * 255),
                            (int) ((Float) args[1] * 255), (int) ((Float) args[2] * 255));
                    break;
                case "glLineWidth":
                    paint.setStrokeWidth((Float) args[0]);
                    break;
                case "glDrawArrays": {
                    int mode = (Integer) args[0], first = (Integer) args[1], count = (Integer) args[2];
                    float[] pts = new float[count * 2];
                    for (int i = 0; i < count; i++) {
                        // k is the index of this vertex's x in the buffer, and y follows at k + 1.
                        int k = (first + i) * vertexSize[0];
                        pts[2 * i] = (vertices[0].get(k) - ortho[0]) / (ortho[1] - ortho[0]) * width;
                        // World maps linearly to pixels with y flipped; with ortho −400, 400,
                        // −300, 300 on 800 by 600, world (100, 100) becomes x = 500/800·800 = 500
                        // and y = 200/600·600 = 200.
                        pts[2 * i + 1] = (ortho[3] - vertices[0].get(k + 1)) / (ortho[3] - ortho[2]) * height;
                    }
                    Path path = new Path();
                    for (int i = 0; i < count; i++) {
                        // A new subpath starts at the first vertex, at every pair for GL_LINES and
                        // at every triple for GL_TRIANGLES; strips, loops and fans keep connecting
                        // to the previous vertex.
                        boolean newPart = i == 0 || (mode == GL10.GL_LINES && i % 2 == 0)
                                || (mode == GL10.GL_TRIANGLES && i % 3 == 0);
                        // In a strip, each vertex from the third on closes a triangle with the two
                        // before it: vertices 0, 1, 2, then 1, 2, 3, and so on.
                        if (mode == GL10.GL_TRIANGLE_STRIP && i >= 2) {
                            path.moveTo(pts[2 * i - 4], pts[2 * i - 3]);
                            path.lineTo(pts[2 * i - 2], pts[2 * i - 1]);
                            path.lineTo(pts[2 * i], pts[2 * i + 1]);
                            path.close();
                        } else if (newPart) path.moveTo(pts[2 * i], pts[2 * i + 1]);
                        else path.lineTo(pts[2 * i], pts[2 * i + 1]);
                    }
                    boolean filled = mode == GL10.GL_TRIANGLES || mode == GL10.GL_TRIANGLE_STRIP || mode == GL10.GL_TRIANGLE_FAN;
                    // A line loop joins its last vertex back to its first, and filled shapes are
                    // closed before filling.
                    if (mode == GL10.GL_LINE_LOOP || filled) path.close();
                    paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawPath(path, paint);
                    break;
                }
                case "glGenTextures":
                    ((int[]) args[1])[(Integer) args[2]] = 1;
                    break;
                // Matrix, state and texture calls are ignored because they have no effect on the
                // canvas.
                default:
            }
            Class<?> r = m.getReturnType();
            // A proxy whose handler returns null for a primitive return type throws, so int calls
            // return 0 and boolean calls return false.
            return r == int.class ? Integer.valueOf(0) : r == boolean.class ? Boolean.FALSE : null;
        });
    }

    private static void printTexts(View v) {
        // A view that is not visible is skipped along with its whole subtree, so only texts that
        // can be seen are printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("TEXT " + ((TextView) v).getText());
        // Children are visited depth-first in their drawing order, which fixes the order of the
        // TEXT lines.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
    }
}
