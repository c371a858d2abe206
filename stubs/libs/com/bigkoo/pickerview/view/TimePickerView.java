// Stand-in for Android-PickerView's TimePickerView: a plain dialog with the framework's date and
// time pickers (the parts the builder's type asks for) that hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final boolean[] type = options.type;
        final Calendar start = options.date == null ? Calendar.getInstance() : options.date;
        LinearLayout layout = new LinearLayout(options.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(options.context);
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        if (type[0] || type[1] || type[2]) {
            layout.addView(datePicker);
        }
        if (type[3] || type[4]) {
            layout.addView(timePicker);
        }
        // This stub always shows an AlertDialog and ignores the builder's dialog flag, unlike the
        // library, which attaches the picker to the activity's bottom unless isDialog is set.
        new AlertDialog.Builder(options.context)
                .setTitle(options.title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Fields the type leaves out take their lowest value.
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        // This stub ignores type[5] and always gives 0 seconds, unlike the
                        // library, which shows a seconds wheel when type[5] is true.
                        chosen.set(type[0] ? datePicker.getYear() : start.get(Calendar.YEAR),
                                type[1] ? datePicker.getMonth() : 0,
                                type[2] ? datePicker.getDayOfMonth() : 1,
                                type[3] ? timePicker.getCurrentHour() : 0,
                                type[4] ? timePicker.getCurrentMinute() : 0,
                                0);
                        if (options.listener != null) {
                            options.listener.onTimeSelect(chosen.getTime(), null);
                        }
                    }
                })
                .show();
    }
}
