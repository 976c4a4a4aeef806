package app.core.util;

/** Receives the text a dialog asked for, or its cancel. */
public interface InputListener {
    void onInput(String text);

    void onCancel();
}
