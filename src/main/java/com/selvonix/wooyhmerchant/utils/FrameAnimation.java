package com.selvonix.wooyhmerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Frame-by-frame animation drawn on a SurfaceView by a background thread. The frames are drawable
 * resource ids, shown in array order, one every gap time, and the sequence loops until stop().
 * Each frame is decoded only when it is due, so one bitmap is held at a time. While the surface
 * does not exist yet a frame is skipped but its time still passes.
 */
public class FrameAnimation extends SurfaceView {

    /**
     * onStart is called by start() and onStop by stop(), on the caller's thread.
     */
    public interface OnFrameFinishedListener {
        void onStart();

        void onStop();
    }

    private int[] bitmapIds;
    private volatile int gapTime = 100;
    private OnFrameFinishedListener onFrameFinishedListener;
    private FrameThread frameThread;

    public FrameAnimation(Context context) {
        this(context, null);
    }

    public FrameAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The array is kept, not copied: entries changed later are used from then on.
     */
    public void setBitmapResoursID(int[] ids) {
        bitmapIds = ids;
    }

    /**
     * Milliseconds between two frames; negative values count as 0.
     */
    public void setGapTime(int ms) {
        gapTime = Math.max(0, ms);
    }

    public void setOnFrameFinisedListener(OnFrameFinishedListener listener) {
        onFrameFinishedListener = listener;
    }

    /**
     * Starts from the first frame. Does nothing while already running or when no frames are set.
     */
    public void start() {
        if (frameThread != null || bitmapIds == null || bitmapIds.length == 0) {
            return;
        }
        frameThread = new FrameThread(bitmapIds);
        if (onFrameFinishedListener != null) {
            onFrameFinishedListener.onStart();
        }
        frameThread.start();
    }

    /**
     * Ends the loop; the thread finishes after the frame it is drawing. Does nothing when not
     * running.
     */
    public void stop() {
        FrameThread thread = frameThread;
        if (thread == null) {
            return;
        }
        frameThread = null;
        thread.running = false;
        thread.interrupt();
        if (onFrameFinishedListener != null) {
            onFrameFinishedListener.onStop();
        }
    }

    /**
     * True between start() and stop().
     */
    public boolean isRunning() {
        return frameThread != null;
    }

    private void drawFrame(int resId, Paint paint) {
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                canvas.drawBitmap(bitmap, null, fitCenter(bitmap, canvas), paint);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * The largest rectangle with the bitmap's aspect ratio that fits the canvas, centred.
     */
    private static Rect fitCenter(Bitmap bitmap, Canvas canvas) {
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        float scale = Math.min((float) canvasWidth / bitmap.getWidth(), (float) canvasHeight / bitmap.getHeight());
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int left = (canvasWidth - width) / 2;
        int top = (canvasHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private class FrameThread extends Thread {
        private final int[] ids;
        private volatile boolean running = true;

        FrameThread(int[] ids) {
            super("FrameAnimation");
            this.ids = ids;
        }

        @Override
        public void run() {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            int index = 0;
            while (running) {
                long frameStart = System.nanoTime();
                try {
                    drawFrame(ids[index], paint);
                } catch (RuntimeException e) {
                    // A frame that cannot be decoded or drawn is skipped; its time still passes.
                }
                index = (index + 1) % ids.length;
                long waitMs = gapTime - (System.nanoTime() - frameStart) / 1000000L;
                if (waitMs > 0) {
                    try {
                        Thread.sleep(waitMs);
                    } catch (InterruptedException e) {
                        // stop() interrupts the wait; the loop condition decides whether to go on.
                    }
                }
            }
        }
    }
}
