/*
 * Upload response whose data is one DataEntity, holding the uploaded image's URL in img_url.
 */
package com.galmelix.android.http;

/**
 * 上传图片的结果
 */
public class ResUpLoadImg extends ResEntity<ResUpLoadImg.DataEntity> {

	public static class DataEntity {
		private String img_url;

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}
	}
}
