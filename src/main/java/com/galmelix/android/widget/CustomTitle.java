/*
 * Provides a title bar view that inflates its own layout with a back button, a centre title text
 * or image, an optional avatar, and a right-hand slot that holds either a text button or a
 * notification image. The setters switch which of these are visible. Clicks on the left and right
 * buttons are forwarded to a single CustomTitleClickListener, which the title-text setters can
 * also replace.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmelix.android.R;

public class CustomTitle extends RelativeLayout  implements View.OnClickListener {

	private LayoutInflater mInflater;
	private Context mContext;
	private ImageView mNotificationImg ;
	private ImageView title_img;
	private ImageView main_title_avater_up;
	private RelativeLayout rootView;
	private CustomTitleClickListener mListener;
	private TextView mTitleText;
	private ImageButton leftBtn;
	private Button rightBtn;

	public CustomTitleClickListener getmListener() {
		return mListener;
	}

	public void setmListener(CustomTitleClickListener mListener) {
		this.mListener = mListener;
	}

	public CustomTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only the two-argument constructor exists, so the view is built from XML attributes and
		// its children are ready as soon as the constructor returns.
		init(context);
	}
	private void init(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// Passing this as the root attaches the layout to the view itself, and the returned view
		// is this layout, which is why the RelativeLayout cast holds.
		rootView = (RelativeLayout) mInflater.inflate(R.layout.base_custom_title, this);
		leftBtn = (ImageButton)rootView.findViewById(R.id.leftBtn);
		mNotificationImg = (ImageView) rootView.findViewById(R.id.notificationImg);
		title_img  = (ImageView) rootView.findViewById(R.id.title_img);
		main_title_avater_up = (ImageView) rootView.findViewById(R.id.main_title_avater_up);
		rightBtn = (Button)rootView.findViewById(R.id.rightBtn);
		mTitleText = (TextView)rootView.findViewById(R.id.customTitle);
		// The right button starts hidden, and only setRightBtnTv makes it visible.
		rightBtn.setVisibility(View.GONE);
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
	}
	/**
	 * Shows the image in the right-hand slot and hides the text button that shares it.
	 */
	public void setImgRight(int resid) {
		if(mNotificationImg!=null){
			mNotificationImg.setVisibility(View.VISIBLE);
			rightBtn.setVisibility(View.GONE);
			mNotificationImg.setImageResource(resid);
		}
	}

	public ImageView getImgRight(){
		return mNotificationImg;
	}
	public void setLeftBack(int resid) {
		if (leftBtn!=null){
			leftBtn.setImageResource(resid);
		}
	}

	public void hideOrShowLeftBtn(boolean show){
		if(leftBtn!=null){
			// GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
			leftBtn.setVisibility(show?View.VISIBLE:View.GONE);
		}
	}

	public void showMainAvater(){
		if(main_title_avater_up!=null){
			main_title_avater_up.setVisibility(View.VISIBLE);
		}
	}

	public void hideMainAvater(){
		if(main_title_avater_up!=null){
			main_title_avater_up.setVisibility(View.GONE);
		}
	}
	public Button getRightBtn(){
		// Finds the button again by its id instead of returning the stored field; both refer to
		// the same inflated view.
		return (Button) findViewById(R.id.rightBtn);
	}
	public ImageButton getLeftBtn(){
	return leftBtn;
	}

	/**
	 * Swaps the text title for the image title; nothing here switches them back.
	 */
	public void showTitleImag()
	{
		mTitleText.setVisibility(View.GONE);
		title_img.setVisibility(View.VISIBLE);
	}
	public void setRightBtnTv(String rightBtnTv) {
		if (rightBtn!=null){
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(rightBtnTv);
		}
	}

	public void setRightBtnTv(int rightBtnTv) {
		if (rightBtn!=null){
			rightBtn.setVisibility(View.VISIBLE);
			rightBtn.setText(rightBtnTv);
		}
	}

	/**
	 * Sets the text and always replaces the listener; passing null turns off the click forwarding.
	 */
	public void setmTitleText(String source, CustomTitleClickListener listener) {
		if(mTitleText!=null){
			mTitleText.setText(source);
		}
		setmListener(listener);

	}
	public void setmTitleText(int source, CustomTitleClickListener listener) {
		if(mTitleText!=null){
			mTitleText.setText(source);
		}
		setmListener(listener);
	}
	public void setmTitleText(int source) {
		if(mTitleText!=null){
			mTitleText.setText(source);
		}
	}
	public void setmTitleText(String source) {
		if(mTitleText!=null){
			mTitleText.setText(source);
		}
	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks on both buttons are ignored.
		if (mListener != null) {
			switch (v.getId()) {
				case R.id.leftBtn:
					mListener.onLeftClick();
					break;
				case R.id.rightBtn:
					mListener.onRightClick();
					break;


			}

		}
	}


	public interface CustomTitleClickListener {
		public void onLeftClick();
		public void onRightClick();

	}
}
