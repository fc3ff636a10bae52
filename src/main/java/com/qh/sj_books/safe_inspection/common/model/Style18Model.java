package com.qh.sj_books.safe_inspection.common.model;

import android.graphics.Bitmap;

/**
 * 选项18：签名图片 model, 点击图片签名
 */
public class Style18Model extends AdapterEditEntity 
{
	/**
	 * Null until a signature is set; the row then shows an empty signing area.
	 */
	private Bitmap image = null;

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
}
