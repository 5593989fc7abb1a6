/*
 * Lets the user erase parts of a shown bitmap with finger strokes, and undo or redo those strokes.
 * setImageBitmap keeps an untouched copy of the picture and shows a second bitmap whose canvas
 * receives every erase. Touch events build the live path, which onDraw clears from that canvas
 * with a transparent blurred stroke; when the finger lifts, the path and its width are stored in
 * two parallel lists at one shared index. Undo and redo rebuild the picture from the kept copy and
 * replay the stored strokes up to the new index. Strokes take effect only after a bitmap is set,
 * because onDraw skips drawing while the canvas is null.
 */
package com.daltevio.multiplephotoblender.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class ErasableView extends ImageView implements View.OnTouchListener {
    /**
     * Access context passed
     */
    Context context;
    /**
     * A bitmap image which will be erasable
     */
    private Bitmap mBitmap;
    /**
     * Canvas on which image will be drawn
     */
    Canvas drawCanvas;
    /**
     * x coordinates of touch
     */
    float touchX = 0;
    /**
     * y coordinates of touch
     */
    float touchY = 0;
    /**
     * paint class to set stroke width
     */
    Paint erasePaint = new Paint();
    /**
     * path class with help of who strokes will be draw
     */
    Path currentPath = new Path();
    /**
     * accumulated path of all touch strokes
     */
    Path strokePath = new Path();
    /**
     * stroke sizes for undo and redo
     */
    private ArrayList eraseValues = new ArrayList();
    /**
     * size of current stroke
     */
    private int curDist = 18;
    /**
     * stroke paths for undo and redo
     */
    private ArrayList erasePath = new ArrayList();

    /**
     * Index of the newest applied stroke in erasePath and eraseValues, which are added to and
     * removed from together; -1 means no stroke is applied, and entries after it are the ones redo
     * can bring back.
     */
    private int curIndx = -1;

    /**
     * Mirrors whether this view is its own touch listener; it is set only by setTouchListener.
     */
    private boolean isTouchEnable = false;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so onDraw draws only the live stroke
     * instead of replaying the stored ones.
     */
    private boolean isEnable = false;

    private int defaultDist = 18;

    public ErasableView(Context context) {
        super(context);
        init(context);
    }

    public ErasableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErasableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ErasableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Drops every stroke after curIndx, discarding the redo history once a new stroke is added.
     * Removing at one index shifts the rest down, so the loop re-reads the size each pass: with
     * curIndx 1 and four entries, index 2 is removed twice, leaving two.
     */
    private void clearEraseData() {
        int mCurIndx = curIndx + 1;
        int lastIndx = erasePath.size();
        Log.i("testings", " Curindx " + curIndx + " Size " + lastIndx);
        for (int i = mCurIndx; i < lastIndx; lastIndx = erasePath.size()) {
            Log.i("testings", " indx " + i);
            erasePath.remove(i);
            eraseValues.remove(i);
        }
    }

    /**
     * Converts dp to whole pixels with the system display density, truncating; 18 dp at density
     * 2.0 gives 36 px.
     */
    private int dpToPx(int dist) {
        float pixels = dist *
                Resources.getSystem().getDisplayMetrics().density;
        return (int) pixels;
    }

    /**
     * init the paint class and stroke
     */
    private void init(Context context) {
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Alpha 0 and CLEAR mode make each stroke turn the pixels under it fully transparent,
        // whatever its color.
        erasePaint.setAlpha(0);
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        erasePaint.setStrokeWidth(dpToPx(curDist));
        // The blur radius is a quarter of the width in dp, by integer division with a floor of 1
        // dp: 18 gives 4 dp, and any width under 4 gives 1 dp.
        erasePaint.setMaskFilter(new BlurMaskFilter(dpToPx(curDist / 4 > 0 ? curDist / 4 : 1), BlurMaskFilter.Blur.NORMAL));
    }

    public boolean isTouchEnabled() {
        return isTouchEnable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawCanvas != null) {
            if (isEnable) {
                // The live stroke is drawn straight into the shown bitmap on every invalidate, so
                // erased pixels stay erased as the path grows.
                drawCanvas.drawPath(currentPath, erasePaint);
            } else {
                // Otherwise every applied stroke is replayed with its own saved width and blur;
                // clearing pixels that are already clear changes nothing.
                if (curIndx >= 0) {
                    for (int i = 0; i <= curIndx; i++) {
                        currentPath = new Path((Path) erasePath.get(i));
                        erasePaint.setStrokeWidth(dpToPx((int) eraseValues.get(i)));
                        erasePaint.setMaskFilter(new BlurMaskFilter(dpToPx((int) eraseValues.get(i) / 4 > 0 ? (int) eraseValues.get(i) / 4 : 1), BlurMaskFilter.Blur.NORMAL));
                        drawCanvas.drawPath(currentPath, erasePaint);
                        currentPath.reset();
                    }
                }
            }

        }


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isEnable = true;
                // Width and blur are read from curDist here, so a setCurDist call affects only
                // strokes begun after it.
                erasePaint.setStrokeWidth(dpToPx(curDist));
                erasePaint.setMaskFilter(new BlurMaskFilter(dpToPx(curDist / 4 > 0 ? curDist / 4 : 1), BlurMaskFilter.Blur.NORMAL));
                currentPath = new Path();
                currentPath.moveTo(touchX, touchY);
                strokePath.moveTo(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                strokePath.lineTo(touchX, touchY);
                currentPath.lineTo(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                strokePath.lineTo(touchX, touchY);
                currentPath.lineTo(touchX, touchY);
                invalidate();
                // The finished stroke is copied in right after curIndx, with its width at the same
                // index in eraseValues, before clearEraseData removes whatever followed.
                erasePath.add(curIndx + 1, new Path(currentPath));
                eraseValues.add(curIndx + 1, curDist);
                currentPath.reset();
                curIndx += 1;
                isEnable = false;
                clearEraseData();
                break;
            default:
                return false;
        }

        // Returning true keeps the following move and up events of this gesture coming to this
        // listener.
        return true;
    }

    public void redo() {
        Log.i("testings", (curIndx + 1 >= erasePath.size()) + " Curindx " + curIndx + " " + erasePath.size());
        // Runs only when a stroke exists past curIndx. It restores the kept copy, replays strokes
        // 0 through curIndx + 1, then advances; with curIndx 0 and three strokes it replays two
        // and leaves curIndx at 1.
        if (curIndx + 1 < erasePath.size()) {
            setImageBitmap(mBitmap);
            Log.i("testings", " Empty " + ((Path) erasePath.get(curIndx + 1)).isEmpty());
            for (int i = 0; i <= curIndx + 1; i++) {
                currentPath = new Path((Path) erasePath.get(i));
                erasePaint.setStrokeWidth(dpToPx((int) eraseValues.get(i)));
                erasePaint.setMaskFilter(new BlurMaskFilter(dpToPx((int) eraseValues.get(i) / 4 > 0 ? (int) eraseValues.get(i) / 4 : 1), BlurMaskFilter.Blur.NORMAL));
                drawCanvas.drawPath(currentPath, erasePaint);
                currentPath.reset();
            }
            curIndx += 1;
        }
    }

    public void setCurDist(int curDist) {
        this.curDist = curDist;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null) {
            try {
                // mBitmap keeps a mutable copy of the given picture, which undo and redo pass back
                // here to start over from.
                mBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
                // The shown bitmap is a separate one of the same size with the picture drawn onto
                // it, so erasing through drawCanvas never touches mBitmap.
                Bitmap mutableBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas();
                drawCanvas.setBitmap(mutableBitmap);
                drawCanvas.drawBitmap(bm, 0, 0, null);
                super.setImageBitmap(mutableBitmap);
            } catch (Exception e) {
                // The failure is only printed, not rethrown.
                e.printStackTrace();
            }
        }
    }

    /**
     * it will set touch enable disable.
     *
     * @param value means if value parameter is true it will touchEnable otherwise touch will be disable.
     */
    public void setTouchListener(boolean value) {
        isTouchEnable = value;
        // Registering this view as its own listener is what routes touches to onTouch; passing
        // null stops erasing.
        if (value)
            setOnTouchListener(this);
        else
            setOnTouchListener(null);
    }

    public void undo() {
        int i = 0;


        // Starts again from the kept copy, then replays the first curIndx strokes, one fewer than
        // are applied: with curIndx 2, strokes 0 and 1 are drawn and curIndx becomes 1.
        setImageBitmap(mBitmap);
        Log.i("testings", " Curindx " + curIndx);
        for (int j = curIndx; j > 0; j--) {
            currentPath = new Path((Path) erasePath.get(i));
            erasePaint.setStrokeWidth(dpToPx((int) eraseValues.get(i)));
            erasePaint.setMaskFilter(new BlurMaskFilter(dpToPx((int) eraseValues.get(i) / 4 > 0 ? (int) eraseValues.get(i) / 4 : 1), BlurMaskFilter.Blur.NORMAL));
            drawCanvas.drawPath(currentPath, erasePaint);
            currentPath.reset();
            Log.i("testings", j + "  " + i + " " + eraseValues.get(i));
            i++;
        }

        // At -1 there is nothing to undo, so the index stays put and the picture is only restored.
        if (curIndx >= 0) {
            curIndx -= 1;
            Log.i("testings", " Curindx " + curIndx);
        }
    }
}
