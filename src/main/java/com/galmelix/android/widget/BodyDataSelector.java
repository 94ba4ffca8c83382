/*
 * Shows a bottom-sized popup holding one numeric wheel, and hands the picked number plus a label
 * to a callback when the user confirms. The constructor sizes the window from the screen, inflates
 * the layout, wires outside-touch dismissal, and then builds the wheel and buttons in that order,
 * because the views are looked up in the inflated layout. The wheel's scroll listener keeps the
 * shared result string current, and the confirm click passes it on.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.widget.wheelview.NumericWheelAdapter;
import com.galmelix.android.widget.wheelview.OnWheelScrollListener;
import com.galmelix.android.widget.wheelview.WheelView;

public class BodyDataSelector extends PopupWindow implements View.OnClickListener {
    private TextView cancelTv;
    private TextView confirmTv;
    private WheelView dataWheel;
    /**
     * Receives the result on confirm; may be null, in which case confirm only dismisses.
     */
    CallBack callBack;
    /**
     * The wheel's value with the label, set when the wheel is built and again when a scroll has
     * finished.
     */
    private String result;

    public interface CallBack{
        void back(String string);
    }

    Context mcontext;
    private LayoutInflater inflater = null;
    private int mHeight;
    private int mWidth;
    private Integer maxValue;
    private Integer minValue;
    private String labelString;

    /**
     * Creates a bare popup: no content is set and every field stays null, so the click and view
     * methods must not be used on it.
     */
    public BodyDataSelector(){

    }

    /**
     * The wheel runs from minValue to maxValue, and the label is appended to every result string.
     */
    public BodyDataSelector(Context context, Integer maxValue, Integer minValue, String labelString, CallBack callBack) {
        this.callBack = callBack;
        this.mcontext = context;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.labelString = labelString;
        // Must run before setWidth and setHeight, which read the sizes it stores.
        calWidthAndHeoght(context);
        inflater = LayoutInflater.from(mcontext);
        // Inflation needs the inflater set on the line above, and initViews below needs
        // convertView set here.
        convertView = getDataPick();
        setContentView(convertView);
        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // window are delivered and can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are consumed and close the window; every other touch returns false and
        // goes on to the content.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean result = false;

                int action = event.getAction();

                // 获取是在矩形窗口内，还是窗口外！若在外,则直接让窗口消失
                if (action == MotionEvent.ACTION_OUTSIDE) {
                    BodyDataSelector.this.dismiss();
                    result = true;
                }
                return result;
            }
        });
        initViews();
        initEvent();
    }

    private void initEvent() {
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    private void initViews() {
        cancelTv = (TextView) convertView.findViewById(R.id.cancelTv);
        confirmTv = (TextView) convertView.findViewById(R.id.confirmTv);
        dataWheel = (WheelView) convertView.findViewById(R.id.dataWheel);
        dataWheel.setAdapter(new NumericWheelAdapter(minValue,maxValue));
        dataWheel.setLabel(labelString);
        // The starting result is worked out the same way as after a scroll, so confirming without
        // scrolling still returns a value.
        result = (minValue + dataWheel.getCurrentItem()) + labelString;
        dataWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int num = minValue + wheel.getCurrentItem();
                // The value shown followed by the label, e.g. item 3 from minimum 30 with label "x"
                // gives "33x".
                result = num + labelString;
            }
        });
    }

    View convertView;
    private View getDataPick() {
        return inflater.inflate(R.layout.body_data_selector,null);
    }

    /**
     * 计算屏幕宽度和 屏幕高度
     *
     * @param context
     */
    private void calWidthAndHeoght(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);// 获取宽高
        mWidth = metrics.widthPixels;
        // Full screen width and 40% of the height, truncated: a 1920-pixel-high screen gives 768.
        mHeight = (int) (metrics.heightPixels * 0.4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.confirmTv:
                // The window closes before the callback runs, and the callback gets the value from
                // the last finished scroll, not from a scroll still in progress.
                dismiss();
                if(callBack!=null){
                    callBack.back(result);
                }
                break;
        }
    }

}
