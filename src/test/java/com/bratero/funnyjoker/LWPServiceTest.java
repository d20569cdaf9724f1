/*
 * Checks the live wallpaper service through its engine, which WallpaperHost shows on a 1080x1920
 * surface before each test. Frames are counted from the shadow canvas's draw record while the main
 * looper is advanced by a chosen time. Frame rate, pausing, frame order, scaling and touch drawing
 * are all judged against the looper's virtual clock, not real time.
 */
package com.bratero.funnyjoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceTest {
    private LWPService service;
    private WallpaperService.Engine engine;

    @Before
    public void showWallpaper() {
        service = Robolectric.setupService(LWPService.class);
        engine = WallpaperHost.show(service, 1080, 1920);
    }

    private int framesAfter(long millis) {
        return WallpaperHost.framesAfter(engine, millis);
    }

    @Test
    public void systemFindsTheWallpaperAndItsSettingsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's wallpaper services the way the system's chooser does.
        // GET_META_DATA is needed so that WallpaperInfo can read the wallpaper's XML and find its
        // settings activity.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals("android.permission.BIND_WALLPAPER", found.get(0).serviceInfo.permission);
        WallpaperInfo info = new WallpaperInfo(context, found.get(0));
        assertEquals(LWPService.class.getName(), info.getServiceName());
        assertEquals(LWPServiceSettings.class.getName(), info.getSettingsActivity());
    }

    private Duration nextScheduledTask() {
        // Zero means nothing is waiting on the main looper, which here shows that the engine has
        // stopped scheduling frames.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
    }

    @Test
    public void drawsAtTheStoredRateWhileVisibleAndStopsWhenHiddenOrDestroyed() {
        // At the stored default rate of 8 frames per second, one virtual second yields 8 frames.
        assertEquals(8, framesAfter(1000));
        engine.onVisibilityChanged(false);
        assertEquals(0, framesAfter(1000));
        assertEquals(Duration.ZERO, nextScheduledTask());
        engine.onVisibilityChanged(true);
        assertEquals(8, framesAfter(1000));
        engine.onDestroy();
        assertEquals(Duration.ZERO, nextScheduledTask());
    }

    @Test
    public void rescalesWhenTheScreenTurnsJustAfterAFrameWasDrawn() {
        int drawn = WallpaperHost.frames(engine).size();
        // Swapping width and height must redraw at once: the frame drawn right after carries the
        // new scale, 3.5555556 by 1.35 for 1920x1080.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1920, 1080);
        List<String> frames = WallpaperHost.frames(engine);
        assertEquals(drawn + 1, frames.size());
        assertTrue(frames.get(drawn), frames.get(drawn).endsWith("scale=3.5555556 1.35"));
    }

    @Test
    public void showsEachFrameOncePerLoopInOrder() {
        framesAfter(12000);
        List<String> frames = WallpaperHost.frames(engine);
        // Twelve seconds at 8 frames per second gives about 96 frames. That is more than two loops
        // of the 39 frames n0000 to n0038, so wrapping back to the start is checked.
        assertTrue(frames.size() > 2 * 39);
        for (int i = 0; i < frames.size(); i++) {
            assertTrue(i + ": " + frames.get(i),
                    frames.get(i).startsWith(String.format("n%04d ", i % 39)));
        }
    }

    @Test
    public void scalesPerSizeModeAtOnceAndStepsOnEachOffsetChange() {
        // The settings screen covers the wallpaper while a value is changed there.
        engine.onVisibilityChanged(false);
        // Pairs of stored size mode and expected scale. Mode 5, which is not among 0 to 2, must
        // give the same scale as mode 1.
        String[][] modes = {{"0", "2.0 2.4"}, {"1", "2.0 2.0"}, {"2", "1.0 1.0"}, {"5", "2.0 2.0"}};
        for (String[] mode : modes) {
            framesAfter(100);
            service.getSharedPreferences("samasettings", 0).edit()
                    .putString("SamaSizeValue", mode[0]).commit();
            // The scale is checked straight after commit, with no looper step, so the change must
            // take effect without waiting for the looper.
            assertEquals(mode[1], service.scaleX + " " + service.scaleY);
            int drawn = WallpaperHost.frames(engine).size();
            // An offset change draws one frame at once even while hidden, and that frame carries
            // the new scale.
            engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -540, 0);
            List<String> frames = WallpaperHost.frames(engine);
            assertEquals(drawn + 1, frames.size());
            assertTrue(frames.get(drawn), frames.get(drawn).endsWith("scale=" + mode[1]));
        }
        assertEquals(1, service.sizeRefit);
    }

    @Test
    public void drawsATouchPointWhileAFingerMoves() {
        ShadowCanvas canvas = shadowOf(WallpaperHost.canvas(engine));
        long now = SystemClock.uptimeMillis();
        // A move event places a touch point. After one frame period of 125 ms (1000 / 8), one
        // circle of radius 80 is drawn at the finger.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 400, 0));
        framesAfter(125);
        assertEquals(1, canvas.getCirclePaintHistoryCount());
        ShadowCanvas.CirclePaintHistoryEvent circle = canvas.getDrawnCircle(0);
        assertEquals("300.0 400.0 80.0", circle.centerX + " " + circle.centerY + " " + circle.radius);
        // After the finger lifts, the next frame adds no circle, so the count stays at 1.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 400, 0));
        framesAfter(125);
        assertEquals(1, canvas.getCirclePaintHistoryCount());
    }
}
