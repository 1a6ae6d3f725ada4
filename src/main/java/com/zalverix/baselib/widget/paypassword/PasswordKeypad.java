/*
 * Shows a bottom dialog that collects a fixed-length password and hands it to a Callback for
 * checking. The field is capped at passwordCount characters; reaching that length shows a pending
 * message and calls onInputCompleted. The caller answers through setPasswordState, which either
 * reports success through onPasswordCorrectly or clears the field for another try. Close dismisses
 * the dialog and reports onCancel, while forget only reports onForgetPassword and leaves the
 * dialog open.
 */
package com.zalverix.baselib.widget.paypassword;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalverix.baselib.R;
import com.zalverix.baselib.widget.PayEditText;

/**
 * Payment-password entry shown from the bottom of the screen. Once passwordCount digits are typed
 * the password goes to {@link Callback#onInputCompleted}; the caller checks it and answers with
 * {@link #setPasswordState}: true reports {@link Callback#onPasswordCorrectly} and keeps the keypad
 * up while the caller works, false shows the message and clears the field for another try.
 */
public class PasswordKeypad extends DialogFragment {

    /**
     * This is read when the view is created, so setPasswordCount must be called before the dialog
     * is shown to affect the length filter and the completion check.
     */
    private int passwordCount = 6;
    private Callback callback;

    private PayEditText etPassword;
    private TextView tvState;

    public void setPasswordCount(int count) {
        this.passwordCount = count;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This has to run before the dialog's content is set, which DialogFragment does later, so
        // that no title bar appears.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_password_keypad, container, false);
        etPassword = view.findViewById(R.id.etPassword);
        tvState = view.findViewById(R.id.tvState);
        // setFilters replaces any filters set in the layout, and the length cap stops typing past
        // passwordCount.
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordCount)});
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checking for equality is enough because the filter rules out longer text; each
                // time the text reaches full length again, for instance after one digit is deleted
                // and retyped, the callback fires again.
                if (s.length() == passwordCount) {
                    tvState.setText("正在验证…");
                    tvState.setTextColor(Color.parseColor("#999999"));
                    if (callback != null) {
                        callback.onInputCompleted(s.toString());
                    }
                }
            }
        });
        view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onCancel runs, so the callback sees the keypad
                // already closing.
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        view.findViewById(R.id.tvForget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // This runs after super.onStart, by which point the dialog has been shown, so these
            // attributes make the window full width and anchor it to the bottom.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, correct ? "验证通过" : "支付密码错误");
    }

    public void setPasswordState(boolean correct, String message) {
        // Before onCreateView there is no view to update, so the call does nothing and the
        // callback is not called either.
        if (tvState == null) {
            return;
        }
        tvState.setText(message);
        tvState.setTextColor(correct ? Color.parseColor("#56D6B3") : Color.parseColor("#F74A46"));
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
        } else {
            // Clearing the field triggers afterTextChanged again with length 0, which does
            // nothing, so the user can type a fresh attempt.
            etPassword.setText("");
        }
    }
}
