/*
 * Builds six single-character numeric EditTexts of equal width and links them through the shared
 * mBoxes array. Each box's text watcher moves focus forward and re-checks the whole row. Each key
 * listener handles delete on an empty box by clearing and focusing the box before it.
 * checkComplete reads all boxes in order and joins their text into the code. Every box is created
 * in the constructor, so the array is full before any listener can run.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit password boxes. Typing moves to the next box, delete on an empty box goes
 * back; when every box holds a digit the whole code goes to the listener.
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int BOX_COUNT = 6;
    private final EditText[] mBoxes = new EditText[BOX_COUNT];
    private Listener mListener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Each box holds at most one character, so a box is either empty or complete.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The last box has no next box, so focus stays there once it is filled.
                    if (s.length() == 1 && index < BOX_COUNT - 1) {
                        mBoxes[index + 1].requestFocus();
                    }
                    // Also runs on deletions. It fires the listener whenever all six boxes are
                    // full, so changing a digit in a full row reports the code again.
                    checkComplete();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Acts only on key-down, so one press acts once; a box that still holds a digit
                // lets delete remove it normally.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBoxes[index].length() == 0 && index > 0) {
                    // Clears the previous digit as well as moving back, so one press on an empty
                    // box both steps back and erases.
                    mBoxes[index - 1].setText("");
                    mBoxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            mBoxes[i] = box;
            // Zero width with weight 1 gives the six boxes equal shares of the row.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            // Stops at the first empty box, so a partial code never reaches the listener.
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onComplete(code.toString());
        }
    }
}
