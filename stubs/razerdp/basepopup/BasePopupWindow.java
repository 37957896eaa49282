// Stand-in for BasePopup's BasePopupWindow (razerdp.basepopup): a small working replacement written from the app's callers.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup over the whole activity window (an Android {@link PopupWindow}): the content view is
 * placed by the popup gravity (in the middle of the screen, or next to an anchor view) over a
 * dimmed background, with the subclass's show and dismiss animations. A tap outside the content
 * and the back key dismiss it unless turned off.
 */
public class BasePopupWindow {

    /** How the content is placed against an anchor on one axis. */
    public enum GravityMode {
        /** Beside the anchor: BOTTOM puts the content below it, END right of it. */
        RELATIVE_TO_ANCHOR,
        /** Aligned with the anchor's side: BOTTOM aligns the bottoms, END the right edges. */
        ALIGN_TO_ANCHOR_SIDE
    }

    private static final String TAG = "BasePopupWindow";

    private final Context context;
    private final PopupRoot root;
    private final Host popup;
    private View contentView;
    private View anchor;
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable = false;
    private int popupGravity = Gravity.CENTER;
    private GravityMode horizontalMode = GravityMode.RELATIVE_TO_ANCHOR;
    private GravityMode verticalMode = GravityMode.RELATIVE_TO_ANCHOR;
    private boolean dismissing;
    private PopupWindow.OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        root = new PopupRoot(context);
        root.setBackgroundColor(0x99000000);
        popup = new Host(root);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setAnimationStyle(0);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setOnDismissListener(() -> {
            dismissing = false;
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        Activity activity = findActivity(context);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    forceDismiss();
                }
            });
        }
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(@LayoutRes int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, root, false));
    }

    public void setContentView(View view) {
        if (contentView != null) root.removeView(contentView);
        contentView = view;
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(view);
        onViewCreated(view);
    }

    /** Called once the content view is set. */
    public void onViewCreated(@NonNull View contentView) {
    }

    /** The animation the content shows with (null: none). */
    protected Animation onCreateShowAnimation(int width, int height) {
        return null;
    }

    /** The animation the content leaves with (null: none). */
    protected Animation onCreateDismissAnimation(int width, int height) {
        return null;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    /** Kept for callers; taps outside the content never reach the views underneath here. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        outSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        root.requestLayout();
        return this;
    }

    public BasePopupWindow setPopupGravityMode(GravityMode horizontal, GravityMode vertical) {
        horizontalMode = horizontal;
        verticalMode = vertical;
        root.requestLayout();
        return this;
    }

    /** The colour over the activity around the content (0: none). */
    public BasePopupWindow setBackgroundColor(int color) {
        root.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Shows the content placed by the popup gravity in the window. */
    public void showPopupWindow() {
        show(null);
    }

    /** Shows the content placed by the popup gravity and modes against {@code anchorView}. */
    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        if (contentView == null || popup.isShowing()) return;
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        View parent = anchorView != null ? anchorView.getRootView()
                : activity != null ? activity.getWindow().getDecorView() : null;
        if (parent == null) {
            Log.w(TAG, "no activity window to show " + getClass().getSimpleName() + " in");
            return;
        }
        if (parent.getWindowToken() == null) {
            // The activity window is not attached yet: show once it is.
            parent.post(() -> show(anchorView));
            return;
        }
        anchor = anchorView;
        dismissing = false;
        contentView.clearAnimation();
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation(contentView.getWidth(), contentView.getHeight());
        if (animation != null) contentView.startAnimation(animation);
    }

    /** Dismisses with the dismiss animation, if any. */
    public void dismiss() {
        if (!popup.isShowing() || dismissing) return;
        Animation animation = onCreateDismissAnimation(contentView.getWidth(), contentView.getHeight());
        if (animation == null) {
            forceDismiss();
            return;
        }
        dismissing = true;
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                contentView.post(BasePopupWindow.this::forceDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
    }

    private void forceDismiss() {
        if (!popup.isShowing()) return;
        popup.allowDismiss = true;
        try {
            popup.dismiss();
        } finally {
            popup.allowDismiss = false;
        }
        if (contentView != null) contentView.clearAnimation();
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** The PopupWindow: the back key dismisses it only through {@link #dismiss()} and only if enabled. */
    private class Host extends PopupWindow {
        boolean allowDismiss;

        Host(View view) {
            super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        @Override
        public void dismiss() {
            if (allowDismiss) {
                super.dismiss();
            } else if (backPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }
    }

    /** The full-window frame: dims, places the content, and turns taps outside it into dismissals. */
    private class PopupRoot extends FrameLayout {
        private final Rect frame = new Rect();
        private final Rect placed = new Rect();
        private boolean downOutside;

        PopupRoot(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            View content = contentView;
            if (content == null) return;
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            int width = right - left;
            int height = bottom - top;
            frame.set(lp.leftMargin, lp.topMargin, width - lp.rightMargin, height - lp.bottomMargin);
            int gravity = Gravity.getAbsoluteGravity(popupGravity, getLayoutDirection());
            int x;
            int y;
            if (anchor != null && anchor.isAttachedToWindow()) {
                int[] a = new int[2];
                int[] me = new int[2];
                anchor.getLocationOnScreen(a);
                getLocationOnScreen(me);
                int al = a[0] - me[0];
                int at = a[1] - me[1];
                int ar = al + anchor.getWidth();
                int ab = at + anchor.getHeight();
                boolean alignH = horizontalMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
                boolean alignV = verticalMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
                switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                        x = alignH ? al : al - w;
                        break;
                    case Gravity.RIGHT:
                        x = alignH ? ar - w : ar;
                        break;
                    default:
                        x = al + (anchor.getWidth() - w) / 2;
                }
                switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        y = alignV ? at : at - h;
                        break;
                    case Gravity.BOTTOM:
                        y = alignV ? ab - h : ab;
                        break;
                    default:
                        y = at + (anchor.getHeight() - h) / 2;
                }
                x = Math.max(frame.left, Math.min(x, frame.right - w));
                y = Math.max(frame.top, Math.min(y, frame.bottom - h));
            } else {
                Gravity.apply(gravity, w, h, frame, placed);
                x = placed.left;
                y = placed.top;
            }
            content.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            View content = contentView;
            boolean inside = content != null
                    && event.getX() >= content.getLeft() && event.getX() < content.getRight()
                    && event.getY() >= content.getTop() && event.getY() < content.getBottom();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downOutside = !inside;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downOutside && !inside && outSideDismiss) BasePopupWindow.this.dismiss();
                    downOutside = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downOutside = false;
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
