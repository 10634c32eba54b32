/*
 * Asks the user to verify a phone number by a code. onCreate builds the shared dialog frame with a
 * body that shows the last four characters of the phone, so setPhone must be called with at least
 * four characters before the first show. Tapping the request text starts a 60-second countdown on
 * a Timer and reports code 1 with the phone. Ok reports code 2 with the phone and the typed code
 * joined by a comma, or shows a toast if the code is empty. onStop stops the timer and restores
 * the request text.
 */
package com.yt.lantianstore.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneChangeDialog extends Dialog implements View.OnClickListener {
    private String phone;
   private Activity context;
    private DialogListener mClickListenerInterface;
    private Button bt_ok, bt_cancel;
    private LinearLayout layout;
    private TextView text_count,changephone;
    private EditText edit_content;
    private Timer timerPhone;
    private TimerTask taskPhone;
    /**
     * Seconds left, read and decremented only inside the runnable that runs on the UI thread.
     */
    private int timePhone = 60;


    public PhoneChangeDialog(@NonNull Activity context, DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.mClickListenerInterface = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        bt_ok = findViewById(R.id.dialog_ok);
        bt_cancel = findViewById(R.id.dialog_cancel);
        layout = findViewById(R.id.layout_condiary);
        TextView title = findViewById(R.id.dialog_title);
        title.setText("验证号码");
        View view = LayoutInflater.from(context).inflate(R.layout.phonechangedialog, null, false);
        changephone = view.findViewById(R.id.changephone);
        edit_content = view.findViewById(R.id.edit_change);
        text_count = view.findViewById(R.id.getmessages);
        layout.addView(view);
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        text_count.setOnClickListener(this);
        // Keeps the last four characters, so a phone ending 5678 shows 5678; a shorter string
        // throws here.
        String phoner = phone.substring(phone.length()-4,phone.length());
        changephone.setText("输入手机尾号"+phoner+"接收的验证码");
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        double width = DensityUtil.getScreenWidth(context);
        wl.width = (int) (width * 0.95);
        window.setAttributes(wl);


    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * Disables the request text at once, then schedules a task that runs immediately and every
     * 1000 ms after. Each tick posts to the UI thread through the Activity, so view updates and
     * the counter stay on one thread.
     */
    private void countDown() {
        text_count.setEnabled(false);
        taskPhone = new TimerTask() {
            @Override
            public void run() {
                context.runOnUiThread(() -> {
                    // Example: the ticks show 60 down to 1, one per second. The tick that sees 0
                    // re-enables the text and cancels the task, about a minute after the tap.
                    if (timePhone <= 0) {
                        text_count.setEnabled(true);
                        text_count.setText(context.getResources().getString(R.string.huoquyanzhengma));
                        // stop only this task so the timer can be reused for the next countdown
                        taskPhone.cancel();
                    } else {
                        text_count.setEnabled(false);
                        text_count.setText(context.getResources().getString(R.string.chongxinhuoqu) + timePhone + "(s)");

                    }
                    // This also runs after the cancel, leaving the counter below 0 until countDown
                    // sets it back to 60.
                    timePhone--;
                });
            }
        };
        // Set after the task is built but before it is scheduled, so the first tick shows 60.
        timePhone = 60;
        // The same Timer serves every countdown until onStop clears it.
        if (timerPhone == null) {
            timerPhone = new Timer();
        }
        timerPhone.schedule(taskPhone, 0, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // end the timer thread once the dialog goes away; the next countdown makes a new one
        if (timerPhone != null) {
            timerPhone.cancel();
            timerPhone = null;
        }
        // With the counter at 0, any tick already posted to the UI thread takes the finishing
        // branch.
        timePhone = 0;
        text_count.setEnabled(true);
        text_count.setText(context.getResources().getString(R.string.huoquyanzhengma));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
               break;
            case R.id.dialog_ok:
                String code = edit_content.getText().toString();
                if (!TextUtils.isEmpty(code)){
                    // The phone and code are joined by a comma, so a code of 4821 arrives as the
                    // phone followed by ,4821.
                    mClickListenerInterface.click(2,phone+","+code);//调用确定调用此方法
                }else {
                    Toast.makeText(context,"请输入验证码!",Toast.LENGTH_LONG).show();
                }


                break;

            case R.id.getmessages:
                // The countdown starts before the listener is asked for a code, so the request
                // text is disabled whatever the listener does.
                countDown();
                mClickListenerInterface.click(1,phone);//调用确定调用此方法
                break;

        }
    }
}
