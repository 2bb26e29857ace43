/*
 * Shows two date pickers and, on confirm, turns each into a zero-padded "yyyy-MM-dd" string,
 * rejects a start later than the end with a toast, dismisses, then hands both strings to the
 * registered listener; cancel only dismisses.
 */
package com.ixvera.healthymall.wallet.dialog;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixvera.healthymall.wallet.R;
import com.ixvera.ui.base.BaseDialog;

import java.util.Locale;

/**
 * 按日期筛选：选开始与结束日期（含两端），确定后回调 "yyyy-MM-dd"
 */
public class CalendarScreenDialog extends BaseDialog {

    private DatePicker dpStart, dpEnd;
    /**
     * Optional; when unset, confirming still validates and dismisses but reports nothing.
     */
    private setOnCalendarListener listener;

    public CalendarScreenDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_calendar_screen;
    }

    @Override
    protected void initView() {
        dpStart = view.findViewById(R.id.dp_start);
        dpEnd = view.findViewById(R.id.dp_end);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String start = date(dpStart);
            String end = date(dpEnd);
            // Plain string comparison orders dates correctly because both strings share one
            // fixed-width, zero-padded layout, so month 9 becomes "09" and sorts before "10";
            // equal dates pass.
            if (start.compareTo(end) > 0) {
                Toast.makeText(mActivity, "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (listener != null) {
                listener.OnCalendarListener(start, end);
            }
        });
    }

    private static String date(DatePicker picker) {
        // DatePicker months start at 0, hence the +1; Locale.US keeps the digits ASCII so the
        // comparison and the sent format hold.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.listener = listener;
    }

    public interface setOnCalendarListener {
        void OnCalendarListener(String start, String end);
    }
}
