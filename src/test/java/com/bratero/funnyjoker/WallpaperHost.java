/*
 * Plays the system's side for a live wallpaper engine under Robolectric and reads back what the
 * engine drew. show() takes an engine through creation, surface creation, sizing and becoming
 * visible. framesAfter() then advances the main looper's virtual clock. frames() recovers the
 * drawn frames by parsing the shadow canvas's text description of every draw.
 */
package com.bratero.funnyjoker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system's part for a live wallpaper under Robolectric: what Engine.attach() does on a device
 * (allowing the engine to draw), then the callbacks the system makes to show it.
 */
final class WallpaperHost {
    /**
     * Captures the drawable name, such as n0000, and the text inside the braces of the transform
     * it was drawn with, which the tests read as "scale=x y".
     */
    private static final Pattern FRAME = Pattern.compile("drawable/(n\\d{4}) transformed by [^{]*\\{([^}]*)");

    private WallpaperHost() {
    }

    /** Creates an engine of the service and shows it on a visible width x height surface. */
    static WallpaperService.Engine show(LWPService service, int width, int height) {
        WallpaperService.Engine engine = service.onCreateEngine();
        // The field is private to WallpaperService.Engine, so it is set by reflection.
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** The surface's canvas, which keeps the record of every draw on it. */
    static Canvas canvas(WallpaperService.Engine engine) {
        // Locking and posting once hands back the holder's canvas. The tests rely on this being
        // the same canvas every time, so its record spans all frames drawn so far.
        Canvas canvas = engine.getSurfaceHolder().lockCanvas();
        engine.getSurfaceHolder().unlockCanvasAndPost(canvas);
        return canvas;
    }

    /** Runs the main looper for the given time; returns how many frames were drawn in it. */
    static int framesAfter(WallpaperService.Engine engine, long millis) {
        // The count is the growth of the whole parsed list, so frames drawn before this call are
        // not counted.
        int before = frames(engine).size();
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        return frames(engine).size() - before;
    }

    /** The frames drawn so far, in order, each as its name and scale ("n0000 scale=2.0 2.4"). */
    static List<String> frames(WallpaperService.Engine engine) {
        List<String> frames = new ArrayList<>();
        Matcher m = FRAME.matcher(shadowOf(canvas(engine)).getDescription());
        while (m.find()) {
            frames.add(m.group(1) + " " + m.group(2));
        }
        return frames;
    }
}
