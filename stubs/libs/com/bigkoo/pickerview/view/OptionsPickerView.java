/*
 * Offers only setTitleText and setPicker as public picker calls. The library's OptionsPickerView
 * also has setSelectOptions, setNPicker and returnData, which this stub lacks.
 */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's view.OptionsPickerView: up to three linked wheels (the second
 * lists the entries under the first's choice, the third those under the second's), each row showing
 * the item's toString(). Built in code: a top bar (id rv_topbar) with btnCancel, tvTitle and
 * btnSubmit, then the wheels. btnSubmit reports the three indexes to the OnOptionsSelectListener
 * and closes; btnCancel closes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView tvTitle;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setId(R.id.rv_topbar);
        TextView btnCancel = button(R.id.btnCancel, "取消", (int) (16 * density));
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        topBar.addView(btnCancel, cancelLp);
        tvTitle = new TextView(context);
        tvTitle.setId(R.id.tvTitle);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(tvTitle, titleLp);
        TextView btnSubmit = button(R.id.btnSubmit, "确定", (int) (16 * density));
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        topBar.addView(btnSubmit, submitLp);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = root;

        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillFrom(1);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillFrom(2);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Always reports all three wheel values. A wheel hidden by setPicker, or one with no
        // entries, still reports 0 here, because fill gives it a single blank row.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionsPickerView.this.builder.optionsSelectListener != null) {
                    OptionsPickerView.this.builder.optionsSelectListener.onOptionsSelect(
                            wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
                }
                dismiss();
            }
        });
    }

    private TextView button(int id, String text, int padding) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, 0, padding, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#057DFF"));
        return button;
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * The entries of the three wheels: options2.get(i) lists what lies under options1.get(i),
     * options3.get(i).get(j) what lies under options2.get(i).get(j). options2/options3 may be null.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? new ArrayList<T>() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillFrom(0);
    }

    /**
     * Refills the wheel at level and those below it, each starting at its first entry.
     */
    private void fillFrom(int level) {
        for (int i = level; i < 3; i++) {
            List<T> items = itemsAt(i);
            String[] names = new String[items.size()];
            for (int k = 0; k < names.length; k++) {
                names[k] = String.valueOf(items.get(k));
            }
            fill(wheels[i], names, 0);
        }
    }

    private List<T> itemsAt(int level) {
        int i1 = wheels[0].getValue();
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            return options2 != null && i1 < options2.size() ? options2.get(i1) : new ArrayList<T>();
        }
        int i2 = wheels[1].getValue();
        if (options3 != null && i1 < options3.size() && i2 < options3.get(i1).size()) {
            return options3.get(i1).get(i2);
        }
        return new ArrayList<>();
    }
}
