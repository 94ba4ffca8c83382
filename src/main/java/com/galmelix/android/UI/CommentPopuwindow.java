/*
 * Shows a comment box as a popup that spans the full screen width and 30% of its height. The
 * constructor measures the display, inflates the layout, and sets focus and outside-touch
 * dismissal. It then looks up the views and wires the buttons, in that order because the listeners
 * need the views found in initView. Send trims the text and passes it to the caller's
 * SendCommentCallBack unless it is empty. Cancel just dismisses the popup.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.util.D;
import com.galmelix.android.util.EasyToast;

public class CommentPopuwindow extends PopupWindow {
    TextView mCancelTv;
    TextView mSendTv;
    EditText mCommentEt;
    private View convertView;

    private LayoutInflater mLayoutInflator;
    private Context mContext;
    private int mWidth;
    private int mHeight;
    private String commentString;
    private SendCommentCallBack sendCommentCallBack;

    public CommentPopuwindow(Context context, SendCommentCallBack sendCommeng) {
        super(context);
        mLayoutInflator = LayoutInflater.from(context);
        this.mContext = context;
        // Must run before setWidth and setHeight below, which read the fields it fills.
        calWidthAndHeight(mContext);
        convertView = mLayoutInflator.inflate(R.layout.comment_popu_layout,
                null, false);
        this.sendCommentCallBack=sendCommeng;

        setWidth(mWidth);
        setHeight(mHeight);

        setContentView(convertView);
        // Focusable so the EditText inside the popup can take keyboard input.
        setFocusable(true);

        setTouchable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches reach the popup and can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result=false;
                // Touches outside the window close it and are consumed. All other touches return
                // false and go on to the content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    result=true;
                }

                return result;
            }
        });
        initView();
        initEvents();
    }

    private void initEvents() {
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "  hi  " is sent as "hi", while input of only spaces becomes empty and
                // shows the empty-message toast.
                commentString = mCommentEt.getText().toString().trim();
                if(TextUtils.isEmpty(commentString)){
                    EasyToast.showShort(mContext, R.string.empty_msg);
                }else if(sendCommentCallBack!=null){
                    sendCommentCallBack.sendCommentCallBack(commentString);
                }
            }
        });
    }

    private void initView() {
        mCancelTv = (TextView) convertView.findViewById(R.id.cancelTv);
        mSendTv = (TextView) convertView.findViewById(R.id.sendTv);
        mCommentEt = (EditText) convertView.findViewById(R.id.commentEt);
        D.d("mHeight--->" + mHeight + "----convertView.getHeight()----->"
                + convertView.getHeight());
    }

    private void calWidthAndHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mWidth = outMetrics.widthPixels;
        // Example: on a display 1920 pixels high, the popup is 576 pixels tall.
        mHeight = (int) (outMetrics.heightPixels * 0.3);
    }

    /**
     * Implemented by the caller to receive the trimmed, non-empty comment text.
     */
    public interface SendCommentCallBack{
        void sendCommentCallBack(String comment);
    }
}
