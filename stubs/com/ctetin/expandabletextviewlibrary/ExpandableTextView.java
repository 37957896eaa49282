// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): a small working replacement written from the app's callers.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

/**
 * A text view that cuts a long text to its first lines (the layout's maxLines, else 4) with a
 * "全文" link, and shows it whole with a "收起" link. The state can live in a bound model.
 */
public class ExpandableTextView extends AppCompatTextView {

    /** Told the new state after the link was clicked. */
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final String EXPAND_TEXT = "全文";
    private static final String CONTRACT_TEXT = "收起";
    private static final String ELLIPSIS = "\u2026 ";

    private String content = "";
    private int collapsedLines = 4;
    private StatusType status = StatusType.STATUS_CONTRACT;
    private ExpandableStatusFix model;
    private OnExpandOrContractClickListener listener;
    private int linkColor = Color.parseColor("#FF4A7AD6");
    private int renderedWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int lines = getMaxLines();
        if (lines > 0 && lines < Integer.MAX_VALUE) collapsedLines = lines;
        setMaxLines(Integer.MAX_VALUE);
        CharSequence initial = getText();
        if (initial != null && initial.length() > 0) content = initial.toString();
    }

    /** Takes the state from {@code model} and writes clicks back to it. */
    public void bind(ExpandableStatusFix model) {
        this.model = model;
        StatusType s = model == null ? null : model.getStatus();
        status = s == null ? StatusType.STATUS_CONTRACT : s;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    public void setLinkColor(int color) {
        linkColor = color;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && textWidth() != renderedWidth) post(this::render);
    }

    private int textWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private void render() {
        int width = textWidth();
        if (width <= 0) {
            // Not measured yet: show the whole text; onSizeChanged renders again.
            renderedWidth = -1;
            setText(content);
            return;
        }
        renderedWidth = width;
        if (lineCount(content, width) <= collapsedLines) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (status == StatusType.STATUS_EXPAND) {
            text.append(content).append(" ");
            appendLink(text, CONTRACT_TEXT);
        } else {
            Layout full = layout(content, width);
            int end = full.getLineEnd(collapsedLines - 1);
            while (end > 0) {
                String cut = content.substring(0, end).replaceAll("\\s+$", "");
                if (lineCount(cut + ELLIPSIS + EXPAND_TEXT, width) <= collapsedLines) {
                    text.append(cut).append(ELLIPSIS);
                    break;
                }
                end--;
            }
            appendLink(text, EXPAND_TEXT);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void toggle() {
        status = status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (model != null) model.setStatus(status);
        if (listener != null) listener.onClick(status);
        render();
    }

    private int lineCount(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }

    private Layout layout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /** A touch on the link clicks it; any other touch goes on to the parent (e.g. the list item). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (text instanceof Spanned && layout != null) {
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
                if (spans.length > 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) spans[0].onClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
