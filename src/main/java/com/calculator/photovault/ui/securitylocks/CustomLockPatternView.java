package com.calculator.photovault.ui.securitylocks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 lock pattern drawn by touch. Cells are Points (x = column, y = row, 0..2); dragging across
 * a cell's centre adds it, and a cell lying between two joined cells is added too. When the finger
 * lifts, the drawing goes to onPatternDrawn.
 *
 * This class is the view of the "set new pattern" screen: it records the first drawing into
 * SecurityLocksCommonUtils.mSignInPattern and the confirming one into mSignInPatternConfirm, and
 * shows the screen's Save (Continue / Confirm) and Cancel (Retry) labels for each step.
 */
public class CustomLockPatternView extends View {

    public static boolean IspatternContinue = false;
    public static boolean IspatternDone = false;

    private static final int GRID = 3;
    private static final int MIN_DOTS = 4;
    private static final long CLEAR_DELAY_MS = 1000;

    private final List<Point> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int pathColor;
    private final Runnable clearRunnable = this::resetPractice;
    private boolean practiceMode = false;
    private boolean drawing = false;
    private boolean wrong = false;
    private float fingerX, fingerY;

    public CustomLockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathColor = ContextCompat.getColor(context, R.color.colorAccent);
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** In practice mode a recorded drawing stays on screen until resetPractice(). */
    public void setPracticeMode(boolean practiceMode) {
        this.practiceMode = practiceMode;
    }

    /** Clears the drawing for the next try. */
    public void resetPractice() {
        removeCallbacks(clearRunnable);
        pattern.clear();
        drawing = false;
        wrong = false;
        invalidate();
    }

    public List<Point> getPattern() {
        return pattern;
    }

    public void setPattern(List<Point> newPattern) {
        resetPractice();
        if (newPattern != null) {
            for (Point point : newPattern) {
                if (point != null) pattern.add(new Point(point));
            }
        }
    }

    /** Called with a copy of the finished drawing (at least one cell). */
    protected void onPatternDrawn(List<Point> drawn) {
        TextView title = findInScreen(R.id.txtdrawpattern);
        TextView save = findInScreen(R.id.lbl_save);
        TextView cancel = findInScreen(R.id.lbl_Cancel);
        if (drawn.size() < MIN_DOTS) {
            showWrong();
            setText(title, R.string.lblsetting_SecurityCredentials_Setpattern_Connectatleast4dots_Tryagain);
            return;
        }
        if (SecurityLocksCommonUtils.IsSignInPatternConfirm) {
            SecurityLocksCommonUtils.mSignInPatternConfirm.clear();
            SecurityLocksCommonUtils.mSignInPatternConfirm.addAll(drawn);
            if (drawn.equals(SecurityLocksCommonUtils.mSignInPattern)) {
                // Save tests IsSignInPattern first, so it is cleared here to let Save store the pattern.
                SecurityLocksCommonUtils.IsSignInPattern = false;
                IspatternDone = true;
                setText(title, R.string.lblsetting_SecurityCredentials_Setpattern_Newpatternrecorded);
                showLabel(save, R.string.lblsetting_SecurityCredentials_Setpattern_Confirm);
            } else {
                IspatternDone = false;
                showWrong();
                setText(title, R.string.lblsetting_SecurityCredentials_Setpattern_Tryagain);
                if (save != null) save.setVisibility(INVISIBLE);
            }
        } else {
            SecurityLocksCommonUtils.mSignInPattern.clear();
            SecurityLocksCommonUtils.mSignInPattern.addAll(drawn);
            SecurityLocksCommonUtils.IsSignInPattern = true;
            SecurityLocksCommonUtils.IsCancel = true;
            IspatternContinue = true;
            setText(title, R.string.lblsetting_SecurityCredentials_Setpattern_Patternrecorded);
            setText(cancel, R.string.lblsetting_SecurityCredentials_Setpattern_Retry);
            showLabel(save, R.string.lblsetting_SecurityCredentials_Setpattern_Continue);
        }
        if (!practiceMode) clearLater();
    }

    /** Shows the drawing in red and clears it after a moment. */
    protected void showWrong() {
        wrong = true;
        invalidate();
        clearLater();
    }

    protected void clearLater() {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, CLEAR_DELAY_MS);
    }

    protected <T extends View> T findInScreen(int id) {
        return getRootView().findViewById(id);
    }

    private static void setText(TextView view, int resId) {
        if (view != null) view.setText(resId);
    }

    private static void showLabel(TextView view, int resId) {
        if (view != null) {
            view.setText(resId);
            view.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height) > 0 ? Math.min(width, height) : Math.max(width, height);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float cellSize() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(w, h) / (float) GRID;
    }

    private float centerX(int column) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (w - cellSize() * GRID) / 2f + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (h - cellSize() * GRID) / 2f + cellSize() * (row + 0.5f);
    }

    private Point cellAt(float x, float y) {
        float hitRadius = cellSize() * 0.35f;
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= hitRadius) {
                    return new Point(column, row);
                }
            }
        }
        return null;
    }

    private void addCellAt(float x, float y) {
        Point cell = cellAt(x, y);
        if (cell == null || pattern.contains(cell)) return;
        if (!pattern.isEmpty()) {
            Point last = pattern.get(pattern.size() - 1);
            int dx = cell.x - last.x;
            int dy = cell.y - last.y;
            if (dx % 2 == 0 && dy % 2 == 0) {
                Point middle = new Point(last.x + dx / 2, last.y + dy / 2);
                if (!pattern.contains(middle)) pattern.add(middle);
            }
        }
        pattern.add(cell);
        performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPractice();
                drawing = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!drawing) return false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!drawing) return false;
                addCellAt(event.getX(), event.getY());
                drawing = false;
                if (!pattern.isEmpty()) onPatternDrawn(new ArrayList<>(pattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPractice();
                break;
            default:
                return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        if (cell <= 0) return;
        int color = wrong ? Color.RED : pathColor;
        if (!pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Point point = pattern.get(i);
                if (i == 0) path.moveTo(centerX(point.x), centerY(point.y));
                else path.lineTo(centerX(point.x), centerY(point.y));
            }
            if (drawing) path.lineTo(fingerX, fingerY);
            pathPaint.setColor(color);
            pathPaint.setStrokeWidth(cell * 0.06f);
            canvas.drawPath(path, pathPaint);
        }
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                boolean selected = pattern.contains(new Point(column, row));
                dotPaint.setColor(selected ? color : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), cell * (selected ? 0.12f : 0.07f), dotPaint);
            }
        }
    }
}
