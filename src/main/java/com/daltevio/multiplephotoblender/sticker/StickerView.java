package com.daltevio.multiplephotoblender.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The layer of stickers over the picture. Each added bitmap starts in the middle as the selected
 * sticker; one finger on a sticker selects and drags it, two fingers resize the selected one,
 * which shows a frame. Locked, the layer draws no frame and lets touches pass.
 */
public class StickerView extends View {
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker selected;
    private boolean locked;
    private float lastX, lastY, startDistance, startScale;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void addSticker(Bitmap bitmap) {
        selected = new Sticker(bitmap, getWidth() / 2f, getHeight() / 2f);
        stickers.add(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.bounds(), null);
        }
        if (selected != null && !locked) {
            canvas.drawRect(selected.bounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = null;
                // the last added sticker lies on top, so it is found first
                for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                    if (stickers.get(i).bounds().contains(event.getX(), event.getY())) {
                        selected = stickers.get(i);
                    }
                }
                invalidate();
                lastX = event.getX();
                lastY = event.getY();
                return selected != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startScale = selected.scale;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    selected.scale = startScale * distance(event) / startDistance;
                } else {
                    selected.x += event.getX() - lastX;
                    selected.y += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays down drags on from where it is
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
        }
        return true;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static class Sticker {
        final Bitmap bitmap;
        float x, y, scale = 1;

        Sticker(Bitmap bitmap, float x, float y) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
        }

        RectF bounds() {
            float halfWidth = bitmap.getWidth() * scale / 2, halfHeight = bitmap.getHeight() * scale / 2;
            return new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
        }
    }
}
