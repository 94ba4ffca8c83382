/*
 * Puts a full-screen loading overlay on an Activity and shows or hides it. The constructor either
 * inflates the overlay and adds it over the content, hidden, or reuses a view with id
 * loading_layout already in the Activity. Each public show method resolves a message, falling back
 * to the please_wait string, and ends in showLoadingView; hideLoading sets the overlay GONE.
 */
package com.galmelix.android.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmelix.android.R;

public class LoadingHelper {
	private Activity activity;
	/** 将整个组装的View或者layout载入Activity */
	private View loadingView;
	/** 进度条内容 */
	private TextView loadingTextView;

	public LoadingHelper(Activity activity) {
		super();
		this.activity = activity;
		initLoadingLayout();
	}

	private void initLoadingLayout() {
		if (activity.findViewById(R.id.loading_layout) == null) {
			loadingView = LayoutInflater.from(activity).inflate(
					R.layout.framework_loading_layout, null, false);

			loadingTextView = (TextView) loadingView
					.findViewById(R.id.framework_loading_message);
			View loadingLayout = loadingView
					.findViewById(R.id.framework_loding_layout);
			if (activity.findViewById(R.id.title_layout) == null) {
				// With no title bar view in the Activity, the inner panel's top margin is cleared
				// so the overlay starts at the top; the cast requires the panel's parent to be a
				// RelativeLayout.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loadingLayout.getLayoutParams();
				lp.topMargin = 0;
				loadingLayout.setLayoutParams(lp);
			}

			// 拦截触摸事件，加载时下层界面不可操作
			loadingLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
			// Hidden before it is attached, so nothing shows until a show method is called.
			hideLoadingView();
			activity.addContentView(loadingView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		} else {
			// An overlay with this id already in the Activity is reused rather than adding a
			// second one; its message view is found the same way.
			loadingView = activity.findViewById(R.id.loading_layout);
			loadingTextView = (TextView) loadingView
					.findViewById(R.id.framework_loading_message);
		}
	}

	/**
	 * 显示进度条
	 */
	private void showLoadingView(String title, String msg) {
		loadingTextView.setText(msg);
		loadingTextView.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏进度条
	 */
	private void hideLoadingView() {
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏进度条
	 */
	public void hideLoading() {
		hideLoadingView();
	}

	/**
	 * 显示进度条
	 */
	public void showLoading() {
		showLoadingView(null, activity.getString(R.string.please_wait));
	}

	/**
	 * 显示带字的进度条
	 */
	public void showLoading(String title, String msg) {
		// A null message becomes please_wait, so showLoading((String) null) shows the default
		// text.
		if (msg == null) {
			msg = activity.getString(R.string.please_wait);
		}
		showLoadingView(title, msg);

	}

	/**
	 * 显示带字的进度条
	 */
	public void showLoading(String msg) {
		showLoading(null, msg);
	}

	/**
	 * 显示带字的进度条
	 */
	public void showLoading(int msgId) {
		// msgId must be a valid string resource, since getString throws for an unknown id.
		showLoading(null, activity.getString(msgId));
	}

	/**
	 * 显示带字的进度条
	 */
	public void showLoading(int titleId, int msgId) {
		showLoading(activity.getString(titleId), activity.getString(msgId));
	}
}
