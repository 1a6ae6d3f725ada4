package com.zalverix.baselib.widget.paypassword;

/**
 * Events of a {@link PasswordKeypad}: the full password was typed, the caller confirmed it as
 * correct, the user asked to reset it, or the keypad was closed without a password.
 */
public interface Callback {

    void onInputCompleted(CharSequence password);

    void onPasswordCorrectly();

    void onForgetPassword();

    void onCancel();
}
