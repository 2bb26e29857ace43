package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's view.TimePickerView: a date/time picker over the wheels of the
 * builder's layout (NumberPickers with ids year, month, day, hour, min, second). The wheels keep the
 * date inside the builder's range (a month's days follow its year and month), start at the
 * builder's date (or the range's end, or now), and returnData() hands the picked date to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];
    /** the value each wheel's first row stands for */
    private final int[] lows = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        setOutSideCancelable(builder.outSideCancelable);
        contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
        Calendar startCal = builder.startDate;
        if (startCal == null) {
            startCal = Calendar.getInstance();
            startCal.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endCal = builder.endDate;
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = toValues(startCal);
        end = toValues(endCal);
        Calendar date = builder.date != null ? builder.date : (builder.endDate != null ? builder.endDate : Calendar.getInstance());
        System.arraycopy(toValues(date), 0, values, 0, 6);
        for (int i = 0; i < 6; i++) {
            View view = contentView.findViewById(WHEEL_IDS[i]);
            if (view instanceof NumberPicker) {
                wheels[i] = (NumberPicker) view;
                wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
                final int field = i;
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[field] = lows[field] + newVal;
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /**
     * Tells the OnTimeSelectListener the date now on the wheels.
     */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            builder.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }

    private static int[] toValues(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return v;
    }

    /**
     * Clamps each field, from the year down, to what the range allows given the fields above it,
     * and redraws the wheels.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 0) {
                min = start[0];
                max = end[0];
            } else {
                min = i == 1 || i == 2 ? 1 : 0;
                max = i == 1 ? 12 : i == 2 ? daysIn(values[0], values[1]) : i == 3 ? 23 : 59;
                if (atStart) {
                    min = Math.max(min, start[i]);
                }
                if (atEnd) {
                    max = Math.min(max, end[i]);
                }
            }
            values[i] = Math.max(min, Math.min(values[i], max));
            lows[i] = min;
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
            if (wheels[i] != null) {
                String[] shown = new String[max - min + 1];
                for (int k = 0; k < shown.length; k++) {
                    shown[k] = (min + k) + builder.labels[i];
                }
                fill(wheels[i], shown, values[i] - min);
            }
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
