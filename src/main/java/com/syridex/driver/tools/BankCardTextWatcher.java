/*
 * Rewrites the text after each edit: it strips spaces, puts one back after every four characters,
 * and returns the cursor to its place among the same characters.
 */
package com.syridex.driver.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a card number in fours with spaces while it is typed, e.g. "6222 0212 3456 7890".
 */
public class BankCardTextWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Set around s.replace, which fires afterTextChanged again; the early return stops that nested
     * call.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        // Characters before the cursor, not counting spaces, place the cursor again afterwards.
        int cursor = editText.getSelectionEnd();
        int before = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            if (i < cursor) {
                before++;
            }
            // Characters in sb minus one space per five: for "1234 5678" (length 9) n is 8, so a
            // space goes before the ninth character.
            int n = sb.length() - sb.length() / 5;
            if (n > 0 && n % 4 == 0) {
                sb.append(' ');
            }
            sb.append(c);
        }
        // Text already in groups is left alone, which also ends the cycle after a replace.
        if (!sb.toString().equals(text)) {
            formatting = true;
            s.replace(0, s.length(), sb);
            formatting = false;
            // Characters plus the spaces before them: before 5 gives 5 + 1 = 6, just after "1234
            // 5".
            int position = before == 0 ? 0 : before + (before - 1) / 4;
            editText.setSelection(Math.min(position, s.length()));
        }
    }
}
