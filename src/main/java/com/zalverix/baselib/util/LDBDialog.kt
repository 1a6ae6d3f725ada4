/*
 * Builds a non-cancelable confirmation dialog from an inflated layout with an optional title,
 * message and text input, plus negative and positive buttons. Builder setters only store values
 * and return the builder for chaining. create reads them all once, so settings changed afterwards
 * do not affect a dialog already built. Empty title, message or input strings hide the matching
 * view. The positive button will not proceed while a visible input holds fewer than five
 * characters. The finished dialog keeps the inflated view in dialogView.
 */
package com.zalverix.baselib.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Selection
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.zalverix.baselib.R

class LDBDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    /**
     * Set by create to the inflated layout, so callers, such as a positiveListenerWithDialog
     * handler, can reach its child views.
     */
    var dialogView: View? = null

    class Builder(private var mContext: Context, private val isEnabled: Boolean = false) {

        private var title: String = ""
        private var message: String = ""
        private var hintText: String = ""
        private var editText: String = ""
        /**
         * -1 means no override; create then keeps whatever input type the layout declares.
         */
        private var inputType: Int = -1
        private var negativeButtonText: String = "取消"
        private var positiveButtonText: String = "确定"
        private var negativeTextColor: Int = R.color.black2
        /**
         * Defaults to grey when no positive setter runs, but setPositiveButton and
         * setPositiveButtonWithDialog default their color argument to black2.
         */
        private var positiveTextColor: Int = R.color.grey
        private var toast: String = ""
        private var positiveListener: ((String) -> Unit)? = null
        /**
         * Both positive listeners may be set; a valid click calls positiveListener first, then
         * this one.
         */
        private var positiveListenerWithDialog: ((LDBDialog, String) -> Unit)? = null
        private var editTextChangeListener: ((EditText) -> Unit)? = null
        private var negativeListener: (() -> Unit)? = null
        private var isGone: Boolean = false
        /**
         * When true, a valid positive click leaves the dialog open and the caller must dismiss it.
         */
        private var isManualDismiss: Boolean = false // 是否手动消失

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setHint(hint: String): Builder {
            this.hintText = hint
            return this
        }

        fun setToast(toast: String): Builder {
            this.toast = toast
            return this
        }

        fun setEditText(editText: String): Builder {
            this.editText = editText
            return this
        }

        fun setEditTextChangeListener(editTextChangeListener: (EditText) -> Unit): Builder {
            this.editTextChangeListener = editTextChangeListener
            return this
        }

        fun setInputType(inputType: Int): Builder {
            this.inputType = inputType
            return this
        }

        /**
         * The default argument true hides the negative button and its divider; pass false to show
         * them again.
         */
        fun setNegativeButtonStatus(isGone: Boolean = true): Builder {
            this.isGone = isGone
            return this
        }

        fun setNegativeButton(text: String = "取消", textColor: Int = R.color.black2, func: () -> Unit): Builder {
            this.negativeButtonText = text
            this.negativeListener = func
            this.negativeTextColor = textColor
            return this
        }

        /**
         * Variant whose callback also gets the dialog, so together with setManualDismiss the
         * caller can close it once the input is accepted.
         */
        fun setPositiveButtonWithDialog(text: String = "确定", textColor: Int = R.color.black2, func: (LDBDialog, String) -> Unit): Builder {
            this.positiveButtonText = text
            this.positiveListenerWithDialog = func
            this.positiveTextColor = textColor
            return this
        }

        fun setPositiveButton(text: String = "确定", textColor: Int = R.color.black2, func: (String) -> Unit): Builder {
            this.positiveButtonText = text
            this.positiveListener = func
            this.positiveTextColor = textColor
            return this
        }

        fun setManualDismiss(): Builder {
            this.isManualDismiss = true
            return this
        }

        @SuppressLint("ResourceAsColor")
        fun create(): LDBDialog {
            val dialog = LDBDialog(mContext)
            val dialogView = View.inflate(mContext, R.layout.ldbdialog, null)
            dialog.addContentView(dialogView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Back key and outside touches cannot dismiss it; only the buttons or the caller can.
            dialog.setCancelable(false)
            dialogView.findViewById<TextView>(R.id.tv_negative).text = negativeButtonText
            dialogView.findViewById<TextView>(R.id.tv_negative).setTextColor(mContext.resources.getColor(negativeTextColor))
            dialogView.findViewById<TextView>(R.id.tv_positive).text = positiveButtonText
            dialogView.findViewById<TextView>(R.id.tv_positive).setTextColor(mContext.resources.getColor(positiveTextColor))
            if (title.isEmpty()) {
                dialogView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            } else {
                dialogView.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.tv_title).text = title
            }
            if (message.isEmpty()) {
                dialogView.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
            } else {
                dialogView.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.tv_message).text = message
            }
            // Branches on the title view's visibility, which the code above sets from
            // title.isEmpty(). With a title, the message gets 32dp side margins, 4dp top and 13dp
            // bottom; without one, it is centered with 21dp side margins and no vertical margin.
            if (dialogView.findViewById<TextView>(R.id.tv_title).visibility != View.GONE) {
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(
                    AppUtils.dp2px(mContext, 32f),
                    AppUtils.dp2px(mContext, 4f),
                    AppUtils.dp2px(mContext, 32f),
                    AppUtils.dp2px(mContext, 13f)
                )
                dialogView.findViewById<TextView>(R.id.tv_message).layoutParams = lp
            } else {
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(
                    AppUtils.dp2px(mContext, 21f),
                    0,
                    AppUtils.dp2px(mContext, 21f),
                    0
                )
                dialogView.findViewById<TextView>(R.id.tv_message).layoutParams = lp
                dialogView.findViewById<TextView>(R.id.tv_message).setGravity(Gravity.CENTER_HORIZONTAL)
                dialogView.findViewById<TextView>(R.id.tv_message).gravity = Gravity.CENTER
            }
            // The input shows when either a hint or preset text exists, and the cursor then moves
            // to the end of the preset text; after "abc" it sits at index 3.
            if (hintText.isEmpty() && editText.isEmpty()) {
                dialogView.findViewById<EditText>(R.id.et_content).visibility = View.GONE
            } else {
                dialogView.findViewById<EditText>(R.id.et_content).visibility = View.VISIBLE
                dialogView.findViewById<EditText>(R.id.et_content).hint = hintText
                dialogView.findViewById<EditText>(R.id.et_content).setText(editText)
                Selection.setSelection(dialogView.findViewById<EditText>(R.id.et_content).text, dialogView.findViewById<EditText>(R.id.et_content).text.length)
            }
            if (inputType != (-1)) {
                dialogView.findViewById<EditText>(R.id.et_content).inputType = inputType
            }
            if (isGone) {
                dialogView.findViewById<TextView>(R.id.tv_negative).visibility = View.GONE
                dialogView.findViewById<View>(R.id.view_divider).visibility = View.GONE
            } else {
                dialogView.findViewById<TextView>(R.id.tv_negative).visibility = View.VISIBLE
                dialogView.findViewById<View>(R.id.view_divider).visibility = View.VISIBLE
            }
            // Negative clicks always dismiss first, then call the listener if one was set.
            if (negativeListener == null) {
                dialogView.findViewById<TextView>(R.id.tv_negative).setOnClickListener {
                    dialog.dismiss()

                }
            } else {
                dialogView.findViewById<TextView>(R.id.tv_negative).setOnClickListener {
                    dialog.dismiss()
                    this.negativeListener!!.invoke()
                }
            }
            // Without any positive listener the button just dismisses, skipping the length check
            // below.
            if (positiveListener == null && positiveListenerWithDialog == null) {
                dialogView.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
                    dialog.dismiss()

                }
            } else {
                dialogView.findViewById<TextView>(R.id.tv_positive).setOnClickListener {

                    // Length is measured before trimming: "  ab  " has 6 characters and passes,
                    // while "abcd" has 4, shows the toast, keeps the dialog open and calls no
                    // listener.
                    if (dialogView.findViewById<EditText>(R.id.et_content).visibility == View.VISIBLE && dialogView.findViewById<EditText>(R.id.et_content).length() < 5) {
                        // An empty toast falls back to a fixed default message.
                        if (toast.isEmpty()) {
                            ToastUtils.showShort("请输入密码")
                        } else {
                            ToastUtils.showShort(toast)
                        }


                    } else {
                        // Dismissing before the callbacks means listeners run after the dialog is
                        // closed, unless setManualDismiss was called.
                        if (!isManualDismiss) {
                            dialog.dismiss()
                        }
                        // 点击确定，记录其中输入框EditText的字符串并返回外部
                        positiveListener?.invoke(dialogView.findViewById<EditText>(R.id.et_content).text.toString().trim())
                        positiveListenerWithDialog?.invoke(dialog, dialogView.findViewById<EditText>(R.id.et_content).text.toString().trim())
                    }

                }
            }

            // The window attributes get a 270dp width and a 150dp height, converted to pixels by
            // AppUtils.dp2px.
            val win = dialog.window
            val lp = win?.attributes
            lp!!.width = AppUtils.dp2px(mContext, 270f)
            lp.height = AppUtils.dp2px(mContext, 150f)
            // Stores the view before setContentView so the returned dialog exposes it through
            // dialogView.
            dialog.dialogView = dialogView
            dialog.setContentView(dialogView)
            return dialog
        }
    }

}
