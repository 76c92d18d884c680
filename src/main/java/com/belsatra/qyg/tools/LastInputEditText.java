/*
 * Pushes every selection change back to the end of the text, so the user cannot place the caret or
 * select a range inside it.
 */
package com.belsatra.qyg.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box whose caret always stays after the last character.
 */
public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // setSelection calls onSelectionChanged again; this check sees the end position then and
        // stops the recursion.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }
}
