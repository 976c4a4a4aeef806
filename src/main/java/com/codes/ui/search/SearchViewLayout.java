/*
 * Builds an edit field and a clear button in code and listens to its own field. After each edit it
 * shows the clear button only while there is text, then tells the listener either the new query or
 * that the field is now empty.
 */
package com.codes.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A search field with a clear button; reports each query change, and clearing. */
public class SearchViewLayout extends LinearLayout implements TextWatcher {

    public interface OnSearchListener {
        void onQueryChanged(String query);

        void onSearchCleared();
    }

    private final EditText editText;
    private final ImageView clearButton;
    private OnSearchListener listener;

    public SearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint(android.R.string.search_go);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(this);
        // Zero width with weight 1 lets the field take all the width the clear button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setContentDescription(context.getText(android.R.string.cancel));
        clearButton.setVisibility(GONE);
        // Clearing goes through setText, so afterTextChanged runs and the listener receives
        // onSearchCleared.
        clearButton.setOnClickListener(v -> editText.setText(""));
        addView(clearButton);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public void setEditText(String text) {
        // This also fires afterTextChanged, so setting text from code reports a query change too;
        // the cursor is then moved to the end.
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() == 0 ? GONE : VISIBLE);
        // Without a listener, only the button's visibility follows the text.
        if (listener == null) {
            return;
        }
        if (s.length() == 0) {
            listener.onSearchCleared();
        } else {
            listener.onQueryChanged(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
