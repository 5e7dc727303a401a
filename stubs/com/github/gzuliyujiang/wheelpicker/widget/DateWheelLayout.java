// Stand-in for AndroidPicker's DateWheelLayout (WheelPicker, JitPack only, not served): three
// NumberPicker wheels (year, month, day) kept inside the range, reporting each date turned to.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.target(1970, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Each wheel is a platform NumberPicker showing plain numbers, while AndroidPicker draws its
     * own wheel views with date labels.
     */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setValue(defaultValue.getYear());
        updateMonthDay(defaultValue.getMonth(), defaultValue.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        listener = onDateSelectedListener;
    }

    private void onWheelChanged() {
        updateMonthDay(monthWheel.getValue(), dayWheel.getValue());
        if (listener != null) {
            listener.onDateSelected(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
        }
    }

    /** Months and days allowed in the chosen year and month, clipped to the range's ends. */
    private void updateMonthDay(int month, int day) {
        int year = yearWheel.getValue();
        int minMonth = year == start.getYear() ? start.getMonth() : 1;
        int maxMonth = year == end.getYear() ? end.getMonth() : 12;
        setWheel(monthWheel, minMonth, maxMonth, month);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthWheel.getValue() - 1, 1);
        boolean first = year == start.getYear() && monthWheel.getValue() == start.getMonth();
        boolean last = year == end.getYear() && monthWheel.getValue() == end.getMonth();
        setWheel(dayWheel, first ? start.getDay() : 1,
                last ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    private static void setWheel(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(Math.min(min, max));
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
