// Stand-in for NewbieGuide's GuidePage: one screen of the guide, its highlights and its layout; draws itself over the window.
package com.app.hubert.guide.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<Item> items = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        return addHighLight(view, shape, padding, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding, RelativeGuide relativeGuide) {
        HighlightOptions options = new HighlightOptions();
        options.relativeGuide = relativeGuide;
        items.add(new Item(view, shape, 0, padding, options));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        items.add(new Item(view, shape, round, padding, options == null ? new HighlightOptions() : options));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** The page drawn over the given window root: dimmed, with the highlights cut out. */
    public View createView(Context context, ViewGroup root) {
        return new PageView(context, root);
    }

    private static class Item {
        final View view;
        final HighLight.Shape shape;
        final int round;
        final int padding;
        final HighlightOptions options;

        Item(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
            this.options = options;
        }

        RectF rect(View root) {
            int[] v = new int[2];
            int[] r = new int[2];
            view.getLocationInWindow(v);
            root.getLocationInWindow(r);
            float left = v[0] - r[0] - padding;
            float top = v[1] - r[1] - padding;
            return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
        }
    }

    @SuppressLint("ViewConstructor")
    private class PageView extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ViewGroup root;

        PageView(Context context, ViewGroup root) {
            super(context);
            this.root = root;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater inflater = LayoutInflater.from(context);
            if (layoutRes != 0) {
                inflater.inflate(layoutRes, this, true);
            }
            for (Item item : items) {
                RelativeGuide guide = item.options.relativeGuide;
                if (guide == null || guide.layout == 0) {
                    continue;
                }
                View view = inflater.inflate(guide.layout, this, false);
                guide.inflated(view);
                RectF r = item.rect(root);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                switch (guide.gravity) {
                    case Gravity.TOP:
                        lp.gravity = Gravity.BOTTOM;
                        lp.bottomMargin = (int) (root.getHeight() - r.top + guide.padding);
                        lp.leftMargin = (int) r.left;
                        break;
                    case Gravity.LEFT:
                        lp.gravity = Gravity.END;
                        lp.rightMargin = (int) (root.getWidth() - r.left + guide.padding);
                        lp.topMargin = (int) r.top;
                        break;
                    case Gravity.RIGHT:
                        lp.leftMargin = (int) (r.right + guide.padding);
                        lp.topMargin = (int) r.top;
                        break;
                    default:
                        lp.topMargin = (int) (r.bottom + guide.padding);
                        lp.leftMargin = (int) r.left;
                        break;
                }
                addView(view, lp);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB0000000);
            for (Item item : items) {
                RectF r = item.rect(root);
                switch (item.shape) {
                    case CIRCLE:
                        canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                        break;
                    case OVAL:
                        canvas.drawOval(r, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(r, item.round, item.round, clear);
                        break;
                    default:
                        canvas.drawRect(r, clear);
                        break;
                }
                if (item.options.onHighlightDrewListener != null) {
                    item.options.onHighlightDrewListener.onHighlightDrew(canvas, r);
                }
            }
        }
    }
}
