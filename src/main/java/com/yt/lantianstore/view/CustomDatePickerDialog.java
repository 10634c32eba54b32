/*
 * Lets the user pick a birthday. A DatePicker from a separate layout is inflated into the
 * container of a shared title-and-buttons dialog layout. The year, month and day fields start from
 * the constructor, fall back to today when unset, and then follow the picker through its change
 * listener. Okay sends listener.click(2, "year-month-day") with a one-based month and leaves the
 * dialog open, while cancel only dismisses it. The window is 95% of the screen width.
 */
package com.yt.lantianstore.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yt.lantianstore.R;
import com.yt.lantianstore.listener.DialogListener;
import com.yt.lantianstore.util.DensityUtil;

import java.util.Calendar;

public class CustomDatePickerDialog extends Dialog implements View.OnClickListener{

    private DatePicker datePicker;
    private DatePickerDialog datePickerDialog;
    private LinearLayout layout;
    private Button btn_ok,btn_cancel;
    /**
     * The month is zero-based, as in Calendar and DatePicker, and is converted to one-based only
     * when the result is sent.
     */
    private int year,month,day;
    private Context context;
    private DialogListener listener;

    public CustomDatePickerDialog(@NonNull Context context, int year, int month, int day, DialogListener listener) {
        super(context, R.style.RoundProgressDialog_Theme);
        this.context = context;
        this.listener = listener;
        this.year = year;   // 年
        this.month = month; // 月
        this.day = day;     //日
    }

    /**
     * 日期为空，设置默认位当前日期
     * 反之为上次选择的日期
     */
    private void initDate(int year, int month, int day) {
        // A zero year or day means no earlier choice. The month is not tested because 0 is a valid
        // month, January. For example, (0, 5, 10) becomes today's date.
        if (year == 0 || day == 0) {
            Calendar mCalendar = Calendar.getInstance();
            this.year = mCalendar.get(Calendar.YEAR);
            this.month = mCalendar.get(Calendar.MONTH);
            this.day = mCalendar.get(Calendar.DAY_OF_MONTH);
        } else {

            this.year = year;   // 年
            this.month = month; // 月
            this.day = day;     //日
        }
    }

    public CustomDatePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userdialog);
        layout = findViewById(R.id.layout_condiary);
        btn_ok = findViewById(R.id.dialog_ok);
        btn_cancel = findViewById(R.id.dialog_cancel);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        TextView title = findViewById(R.id.dialog_title);
        title.setText("选择生日");
        View view = LayoutInflater.from(context).inflate(R.layout.custom_datepicker_dialog_ant, null, false);
        // This has to run before datePicker.init so the picker opens on the resolved date rather
        // than on zeros.
        initDate(year, month, day);
        datePicker = view.findViewById(R.id.datePicker_customDatePickerDialog);
        // The listener copies every change into the fields, so onClick reads the date currently
        // shown without querying the picker again.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                CustomDatePickerDialog.this.year = year;
                CustomDatePickerDialog.this.month = monthOfYear;
                CustomDatePickerDialog.this.day = dayOfMonth;
            }
        });
        // The view was inflated without a parent, so this is where it is attached to the dialog's
        // container.
        layout.addView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (DensityUtil.getScreenWidth(context) * 0.95); // 宽度设置为屏幕的0.95
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_ok:
                // No part is padded, so the fifth of March is sent as the year followed by "-3-5".
                listener.click(2,this.year+"-"+(this.month+1)+"-"+this.day);
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }
}
