/*
 * Wraps EditText so that one internal EditorActionListener receives every text change, the
 * keyboard's done action, and a back press made while the keyboard is up. Three overloads of
 * setALEditorActionListener adapt the other listener shapes onto that single field, and each call
 * replaces the listener held before. When input groups are set, afterTextChanged first rewrites
 * the text into groups and only then reports it. The formatting flag keeps that rewrite from
 * re-entering itself.
 */
package com.caltenor.yuegan.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * EditText of the app's forms: password mode, grouped input (a phone number as 3-4-4) and one
 * listener for text changes, the editor's done action and its cancel (back while typing).
 */
public class ALEditText extends EditText {

    /** Register's and ChangeNick's shapes; each implements the methods it uses. */
    public interface EditorActionListener {
        /**
         * Every method defaults to doing nothing. Text changes call both onTextChanged and
         * onNickTextChanged, and done calls both onEditorDone and onEditDone, so an implementation
         * receives whichever of them it overrides.
         */
        default void onTextChanged(String text) {
        }

        default void onEditorDone() {
        }

        default void onEditorCancel() {
        }

        default void onEditDone() {
        }

        default void onNickTextChanged(String text) {
        }
    }

    /**
     * Adapted by the matching overload below, where onFieldCleared follows onTextChanged whenever
     * the text becomes empty. This shape receives no back-key cancel.
     */
    public interface ActionListener {
        void onTextChanged(String text);

        void onFieldCleared();

        void onEditorDone();
    }

    /**
     * Adapted so that onActionCancel receives the back key caught in onKeyPreIme, which the
     * ActionListener shape does not get.
     */
    public interface ALEditorActionListener {
        void onTextChanged(String text);

        void onActionDone();

        void onActionCancel();
    }

    private EditorActionListener listener;
    /**
     * Group lengths used by format; null means no grouping. Characters beyond the sum of the
     * lengths are dropped, e.g. {3, 4, 4} keeps 11 of 12 typed digits.
     */
    private int[] groups;
    private String separator;
    /**
     * True only while format replaces the text, so the afterTextChanged raised by that replace
     * returns at once, without reformatting or reporting.
     */
    private boolean formatting;

    public ALEditText(Context context) {
        this(context, null);
    }

    public ALEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ALEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                // Formatting runs before the listener, so the listener sees the grouped text with
                // its separators.
                if (groups != null) format(s);
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                    listener.onNickTextChanged(s.toString());
                }
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && listener != null) {
                    listener.onEditorDone();
                    listener.onEditDone();
                }
                // Returning false leaves the action's default handling to TextView.
                return false;
            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back counts, so one press reports one cancel. The event is still
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onEditorCancel();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void initPasswordMode() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /** The cursor shows once the field is tapped (its callers turn it on). */
    public void setup() {
        setCursorVisible(false);
    }

    /** Groups the text as it is typed, e.g. {3, 4, 4} and " " give "138 0000 0000". */
    public void setInputFormat(int[] groups, String separator) {
        this.groups = groups;
        this.separator = separator;
        // Applies the format at once to text already in the field. separator must not be null,
        // since format strips it with String.replace.
        format(getText());
    }

    private void format(Editable s) {
        // Old separators are stripped first, so the text is regrouped from scratch on each change.
        // E.g. "138 00000" becomes "13800000" and then "138 0000 0".
        String raw = s.toString().replace(separator, "");
        StringBuilder out = new StringBuilder();
        int pos = 0;
        // Stops after the last group or when raw runs out, so no trailing separator is added and
        // input past the total group length is cut off.
        for (int i = 0; i < groups.length && pos < raw.length(); i++) {
            int end = Math.min(raw.length(), pos + groups[i]);
            out.append(i > 0 ? separator : "").append(raw, pos, end);
            pos = end;
        }
        // The replace runs only when the text differs. It raises afterTextChanged again, which the
        // formatting flag turns away.
        if (!out.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
        }
    }

    /**
     * Replaces any listener set before, since only one is held.
     */
    public void setALEditorActionListener(EditorActionListener listener) {
        this.listener = listener;
    }

    public void setALEditorActionListener(final ActionListener l) {
        listener = new EditorActionListener() {
            @Override
            public void onTextChanged(String text) {
                l.onTextChanged(text);
                // text is the whole field after formatting, so this fires once the field is empty,
                // e.g. after the last character is deleted.
                if (text.isEmpty()) l.onFieldCleared();
            }

            @Override
            public void onEditorDone() {
                l.onEditorDone();
            }
        };
    }

    public void setALEditorActionListener(final ALEditorActionListener l) {
        listener = new EditorActionListener() {
            @Override
            public void onTextChanged(String text) {
                l.onTextChanged(text);
            }

            @Override
            public void onEditorDone() {
                l.onActionDone();
            }

            @Override
            public void onEditorCancel() {
                l.onActionCancel();
            }
        };
    }
}
