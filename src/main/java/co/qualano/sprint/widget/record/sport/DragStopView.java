/*
 * A slide-to-stop control: a FrameLayout holding a centred label and a thumb image that the user
 * drags along a horizontal track. ViewDragHelper moves the thumb inside scrollRect. On release,
 * the thumb settles at the right end if it has passed about two thirds of the track, or half with
 * a fast fling. Otherwise it returns to the left. mState moves through the four STATE_ values, and
 * most changes go through setStateInternal, which notifies the StateChangedCallback. onLayout puts
 * the thumb back where mState and mDragx say it belongs, so a relayout does not snap it back to
 * the left.
 */
package co.qualano.sprint.widget.record.sport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.customview.widget.ViewDragHelper;

import co.qualano.sprint.utils.DensityUtil;

import co.qualano.sprint.R;

public class DragStopView extends FrameLayout {
    public static final int STATE_START = 0;//最左侧，初始状态
    public static final int STATE_DRAGGING = 1;//拖拽状态
    public static final int STATE_SETTLING = 2;//松手后自动滑动中
    public static final int STATE_END = 3;//最右侧，停止状态

    /**
     * Holds one of the STATE_ constants. setStateInternal changes it and notifies the callback.
     * setState writes it directly without notifying.
     */
    private int mState;
    private ViewDragHelper mViewDragHelper;
    private View thumbView;
    /**
     * Track bounds inside the padding, recomputed in onLayout only when the size changes. The
     * thumb's left edge stays within [left, right - thumb width]. Before the first layout the rect
     * is empty.
     */
    private Rect scrollRect = new Rect();
    private StateChangedCallback stateChangedCallback;
    /**
     * thumb当前的left位置
     */
    private int mDragx;
    private boolean canDrag = false;//当前触摸是否可以拖动thumb
    /**
     * Extra margin used by pointInView, so the thumb stays pressed while the finger drifts
     * slightly outside it.
     */
    private int mTouchSlop;

    public DragStopView(@NonNull Context context) {
        this(context, null);
    }

    public DragStopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragStopView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildChild(context, attrs);
        init(context);
    }

    /**
     * Reads the styled attributes, then adds the label first and the thumb second, so the thumb
     * draws above the text.
     */
    private void buildChild(Context context, AttributeSet attrs) {
        int defaultTextSize = DensityUtil.dpToPx(context, 18f);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DragStopView);
        // Attributes are read by index 0 to 4, so these lines depend on the order of the
        // attributes in R.styleable.DragStopView.
        String text = typedArray.getString(0);
        int textColor = typedArray.getColor(1, 0xffEF5555);
        int textSize = typedArray.getDimensionPixelSize(2, defaultTextSize);
        Drawable thumbBgDrawable = typedArray.getDrawable(3);
        Drawable thumbDrawable = typedArray.getDrawable(4);
        typedArray.recycle();
        //text
        final TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        //文字自动缩放
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        //thumb
        final ImageView thumbView = new ImageView(context);
        thumbView.setBackground(thumbBgDrawable);
        thumbView.setImageDrawable(thumbDrawable);
        thumbView.setScaleType(ImageView.ScaleType.CENTER);
        this.thumbView = thumbView;
        //layout
        FrameLayout.LayoutParams textLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.gravity = Gravity.CENTER_VERTICAL;
        textView.setGravity(Gravity.CENTER);
        addView(textView, textLp);
        FrameLayout.LayoutParams thumbLp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        thumbLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        addView(thumbView, thumbLp);
        //textView padding
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed after the first pass, so the padding is set once. A later change in the
                // thumb's width will not update it.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //텍스트가 thumb와 겹치지 않도록 설정
                textView.setPadding(thumbView.getWidth(), 0, 0, 0);
            }
        });
    }

    /**
     * Limits value to [min, max]. For example, clamp(520, 0, 480) returns 480 and clamp(-5, 0,
     * 480) returns 0.
     */
    private int clamp(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mViewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the thumb can be captured; the label never moves.
                return child == thumbView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With scrollRect from 0 to 600 and a thumb 120 wide, left is held between 0 and
                // 480.
                return clamp(left, scrollRect.left, scrollRect.right - child.getWidth());
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                // Returning the current top locks vertical movement.
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return super.getViewHorizontalDragRange(child);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // Only the dragging state is mirrored here. Settling and the final state are set
                // in onViewReleased and SettleRunnable.
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    setStateInternal(STATE_DRAGGING);
                }
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Remembers the live position so that onLayout can keep a mid-drag thumb where it
                // is.
                mDragx = left;
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                int left;
                int settleState;
                if (isCloseEnd(xvel)) {
                    left = scrollRect.right - releasedChild.getWidth();
                    settleState = STATE_END;
                } else {
                    left = scrollRect.left;
                    settleState = STATE_START;
                }
                // settleCapturedViewAt returns true while movement remains. SettleRunnable then
                // advances it each frame and applies settleState at the end. If the thumb is
                // already at the target, the state is set at once.
                if (mViewDragHelper.settleCapturedViewAt(left, releasedChild.getTop())) {
                    setStateInternal(STATE_SETTLING);
                    ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, settleState));
                } else {
                    setStateInternal(settleState);
                }
            }

        });
    }

    /**
     * final_thumb_xpos is the track width minus the thumb width. With a 600 track and a 120 thumb
     * it is 480, so release past 316.8 goes to the end. So does a release past 240 with a
     * rightward velocity above 3000 after DensityUtil.pxToDp converts it.
     */
    private boolean isCloseEnd(float xvel) {
        int final_thumb_xpos = scrollRect.width() - thumbView.getWidth();
        if (thumbView.getLeft() > final_thumb_xpos * 0.66F) {
            return true;
        }
        if (DensityUtil.pxToDp(getContext(), xvel) > 3000 && thumbView.getLeft() > final_thumb_xpos * 0.5F) {
            return true;
        }
        return false;
    }

    /**
     * Moves the ripple hotspot to the touch point before pressing, so the feedback starts under
     * the finger.
     */
    private void setPressed(View view, boolean pressed, float x, float y) {
        if (pressed) {
            view.drawableHotspotChanged(x, y);
        }
        view.setPressed(pressed);
    }

    /**
     * Accepts only STATE_START or STATE_END; any other value throws. smoothSlideViewTo moves the
     * thumb without the user holding it, and SettleRunnable finishes the slide.
     */
    private void startSettlingAnimation(View child, int state) {
        int left;
        if (state == STATE_START) {
            left = scrollRect.left;
        } else if (state == STATE_END) {
            left = scrollRect.right - child.getWidth();
        } else {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        setStateInternal(STATE_SETTLING);
        if (mViewDragHelper.smoothSlideViewTo(child, left, child.getTop())) {
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
        } else {
            setStateInternal(state);
        }
    }

    /**
     * On ACTION_DOWN, canDrag records whether the touch hit the thumb, and that choice holds for
     * the rest of the gesture. While it is true, every event goes straight to the helper and is
     * intercepted, and the parent is told not to intercept. Otherwise the helper's own
     * interception test decides.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            View view = findTopChildUnder(x, y);
            canDrag = view != null && view == thumbView;
        }
        if (canDrag) {
            if (this.getParent() != null) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
            mViewDragHelper.processTouchEvent(ev);
            return true;
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    public boolean canDrag() {
        return canDrag;
    }

    /**
     * Hit test in this view's coordinates that only knows the thumb, returning null anywhere else.
     */
    public View findTopChildUnder(int x, int y) {
        if (x >= thumbView.getLeft() && x < thumbView.getRight()
                && y >= thumbView.getTop() && y < thumbView.getBottom()) {
            return thumbView;
        }
        return null;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        setState(state, true);
    }

    /**
     * Ignores values other than STATE_START and STATE_END, and the current state. mState is
     * written first. With animation, startSettlingAnimation then reports STATE_SETTLING and later
     * the target through the callback. Without animation, no callback fires.
     */
    public void setState(int state, boolean isAnim) {
        if (mState == state) {
            return;
        }
        if (state == STATE_START || state == STATE_END) {
            mState = state;
        } else {
            return;
        }
        if (isAnim) {
            ViewParent parent = thumbView.getParent();
            // When a layout is pending, the slide is posted so that it runs after scrollRect and
            // the thumb width have been updated.
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(thumbView)) {
                thumbView.post(new Runnable() {
                    @Override
                    public void run() {
                        startSettlingAnimation(thumbView, state);
                    }
                });
            } else {
                startSettlingAnimation(thumbView, state);
            }
        } else {
            // Jumps without animation by offsetting the thumb and recording mDragx, so the next
            // onLayout keeps it there.
            int left;
            if (state == DragStopView.STATE_START) {
                ViewCompat.offsetLeftAndRight(thumbView,
                        scrollRect.left - thumbView.getLeft());
                left = scrollRect.left;
            } else {
                left = scrollRect.right - thumbView.getWidth();
                // Offsets by the distance from the current left to the target left.
                ViewCompat.offsetLeftAndRight(thumbView, left - thumbView.getLeft());
            }
            mDragx = left;
        }

    }

    /**
     * Runs once per animation frame. It reposts itself while continueSettling reports more
     * movement, then applies the target state.
     */
    private class SettleRunnable implements Runnable {
        private final View mView;
        private final int mTargetState;

        SettleRunnable(View view, int targetState) {
            mView = view;
            mTargetState = targetState;
        }

        public void run() {
            if (mViewDragHelper != null && mViewDragHelper.
                    continueSettling(true)) {
                ViewCompat.postOnAnimation(mView, this);
            } else {
                setStateInternal(mTargetState);
            }
        }
    }

    public StateChangedCallback getStateChangedCallback() {
        return stateChangedCallback;
    }

    public void setStateChangedCallback(StateChangedCallback stateChangedCallback) {
        this.stateChangedCallback = stateChangedCallback;
    }

    public interface StateChangedCallback {
        void onStateChanged(int st);
    }

    /**
     * No-op when the state is unchanged, so the callback fires only on a real change.
     */
    public void setStateInternal(int st) {
        if (mState == st) return;
        mState = st;
        if (stateChangedCallback != null) {
            stateChangedCallback.onStateChanged(st);
        }
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /**
     * Tests local coordinates against the view's size widened by slop. For a thumb 120 wide with
     * slop 16, x from -16 up to but not including 136 counts as inside.
     */
    public boolean pointInView(View v, float localX, float localY, float slop) {
        return localX >= -slop && localY >= -slop && localX < ((v.getRight() - v.getLeft()) + slop) &&
                localY < ((v.getBottom() - v.getTop()) + slop);
    }

    /**
     * Always returns true, so this view keeps receiving the rest of the gesture. The helper gets
     * every event except a new ACTION_DOWN that arrives during a drag. The rest of the method only
     * updates the thumb's pressed look.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        if (mState == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }

        mViewDragHelper.processTouchEvent(ev);
        //转换为相对thumb的坐标
        float x = ev.getX() - thumbView.getLeft();
        float y = ev.getY() - thumbView.getTop();
        boolean isInThumb = x >= 0 && x < thumbView.getRight()
                && y > 0 && y < thumbView.getBottom();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isInThumb) {
                    setPressed(thumbView, true, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isInThumb) {
                    thumbView.drawableHotspotChanged(x, y);
                }
                // Inside the slop margin the pressed state is kept.
                if (pointInView(thumbView, x, y, mTouchSlop)) {
                    break;
                }
                //移出thumb范围时取消按下状态
                thumbView.setPressed(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (isInThumb || thumbView.isPressed()) {
                    thumbView.setPressed(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger lets the parent intercept touches again.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isInThumb) {
                    // Shows the press on release, then clears it after the system's pressed-state
                    // duration, so a quick tap still gives visible feedback.
                    setPressed(thumbView, true, x, y);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            thumbView.setPressed(false);
                        }
                    }, ViewConfiguration.getPressedStateDuration());
                }
                break;
        }
        return true;
    }

    /**
     * 重新布局时让thumb保持在当前状态对应的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The top is 0 and the bottom subtracts the bottom padding, but the top padding is not
        // subtracted.
        if (changed) {
            scrollRect.set(getPaddingLeft(), 0, r - l - getPaddingRight(), b - t - getPaddingBottom());
        }

        // super.onLayout places the thumb at the start through its gravity, and the offset moves
        // it back. For STATE_END with a track from 0 to 600 and a 120 thumb, the target is 480, so
        // dx is 480. Dragging and settling use mDragx.
        if (thumbView != null) {
            int latestDragx = thumbView.getLeft();
            int targetDragx = mDragx;
            if (mState == STATE_START) {
                targetDragx = scrollRect.left;
            } else if (mState == STATE_END) {
                targetDragx = scrollRect.right - thumbView.getWidth();
            }
            int dx = targetDragx - latestDragx;
            if (dx != 0) {
                ViewCompat.offsetLeftAndRight(thumbView, dx);
            }
        }
    }

    /**
     * Holds the state and drag distance after the superclass state. The parcel constructor must
     * read them in the same order writeToParcel writes them: state first, then dragDist.
     */
    private static class SavedState extends BaseSavedState {
        final int state;
        final int dragDist;

        private SavedState(Parcel in) {
            super(in);

            state = in.readInt();
            dragDist = in.readInt();
        }

        private SavedState(Parcelable superState, int state, int dragDist) {
            super(superState);
            this.state = state;
            this.dragDist = dragDist;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(state);
            dest.writeInt(dragDist);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
