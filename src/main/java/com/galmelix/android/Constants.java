package com.galmelix.android;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.galmelix.android.bean.UserBean;

import java.io.File;
import java.util.List;

/**
 * Values shared by the whole app: screen size, the logged-in user and the searches of this run.
 */
public class Constants {

	/** 屏幕宽高 (px) */
	public static int screenWidth;
	public static int screenHeight;

	static {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/** 小图的宽高 (px) */
	public static final int SMALLIMGWIDTH = 200;

	/** 当前登录的用户 */
	public static UserBean resLogin;

	/** 最近搜索, kept in memory only */
	public static List<String> searchs;
	/** 热门搜索 */
	public static List<String> hotSearchs;

	public static class Directorys {
		/**
		 * The picture that is taken or chosen, then uploaded. On Android java.io.tmpdir is the
		 * app's cache directory.
		 */
		public static final String UPLOADFILENAME = new File(
				System.getProperty("java.io.tmpdir"), "upload.jpg").getPath();
	}
}
