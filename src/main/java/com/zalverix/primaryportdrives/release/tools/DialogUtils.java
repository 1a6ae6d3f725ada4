/*
 * Shows the app's confirm-or-cancel dialogs that send the user to identity, vehicle or
 * payment-password screens. Each method builds a new CommentDialog, inflates its layout with no
 * parent, sets the title or button text and wires click listeners. It then calls setContentView
 * before show. Confirm buttons start the target activity from the given context and then dismiss.
 * showIdentify instead dismisses first and posts a boolean on the "event_register" EventBus tag
 * for either choice.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.view.identify.AddCarActivity;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.view.my.activity.IDCardActivity;
import com.zalverix.primaryportdrives.release.view.my.activity.SetPayPwdActivity;
import com.zalverix.primaryportdrives.release.widget.CommentDialog;

import org.simple.eventbus.EventBus;

public class DialogUtils {
    /**
     * context must be an Activity, because the target is started without FLAG_ACTIVITY_NEW_TASK.
     * Confirm opens IDCardActivity and closes the dialog; cancel only closes it.
     */
    public static void showPersonIdentifyDialog(final Context context) {
        // The listeners below capture this dialog so that each click can dismiss this same
        // instance.
        final CommentDialog dialog = new CommentDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_identify, null);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.setText("实名认证");
        TextView confirm = contentView.findViewById(R.id.confirm);
        confirm.setText("实名认证");
        TextView cancel = contentView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,IDCardActivity.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Same layout and flow as showPersonIdentifyDialog, with the same Activity requirement on
     * context; confirm opens AddCarActivity instead.
     */
    public static void showDriverIdentifyDialog(final Context context) {
        final CommentDialog dialog = new CommentDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_identify, null);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.setText("车主认证");
        TextView confirm = contentView.findViewById(R.id.confirm);
        confirm.setText("车主认证");
        TextView cancel = contentView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddCarActivity.class);
                // The extra is an int, so AddCarActivity has to read it with getIntExtra under the
                // key "carAuthStatus".
                intent.putExtra("carAuthStatus", 5);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }
    /**
     * Uses the dialog_thay layout, whose header is tvIdentifyType rather than tvTitle. The confirm
     * and cancel texts come from that layout, since this method does not set them.
     */
    public static void showThayDialog(final Context context) {
        final CommentDialog dialog = new CommentDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_thay, null);
        TextView tvIdentifyType= contentView.findViewById(R.id.tvIdentifyType);
        tvIdentifyType.setText("冻结提醒");
        TextView confirm = contentView.findViewById(R.id.confirm);
        TextView cancel = contentView.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SetPayPwdActivity.class);
                // Key and value are the same string, so SetPayPwdActivity can check either the
                // presence of the key or its value.
                intent.putExtra("FORGET_PD","FORGET_PD");
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * context must be able to start activities without FLAG_ACTIVITY_NEW_TASK, as above. Both
     * choices dismiss the dialog before starting the next screen, and no cancel view is wired
     * here.
     */
    public static void showIdentify(Context context){
        CommentDialog dialog = new CommentDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_identify_choose, null);
        TextView tvIdentify = contentView.findViewById(R.id.tvIdentify);
        TextView tvGo = contentView.findViewById(R.id.tvGo);
        tvIdentify.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context,IDCardActivity.class);
            // Lets IDCardActivity tell this entry apart from showPersonIdentifyDialog, which
            // sends no extras.
            intent.putExtra("register_to_identify",true);
            context.startActivity(intent);
            // Posted after startActivity with the same payload as the other choice, so a
            // subscriber on "event_register" learns that a choice was made but not which one.
            EventBus.getDefault().post(true,"event_register");
        });
        tvGo.setOnClickListener(v -> {
            dialog.dismiss();
            // Opens NewMainActivty with a plain Intent and no flags, so activities already on the
            // back stack stay there.
            context.startActivity(new Intent(context,NewMainActivty.class));
            EventBus.getDefault().post(true,"event_register");
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

}
