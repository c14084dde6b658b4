/*
 * Holds one catalogue entry: a type string, a display name, an image resource id, a raw audio
 * resource id and an order number, plus two more image ids. The five-argument constructor fills
 * every field except smallpic, and the setters let callers change any field afterwards.
 */
package com.galbevex.lsq.util;

import com.galbevex.lsq.yyyx.R;

/**
 * No equals or hashCode is declared here, so sets and maps compare entries by object identity.
 */
public class MyObject {
	// 类型

	private String type;
	/**
	 * No constructor sets this, so it stays 0 until setSmallpic is called.
	 */
	private int smallpic;//小图片
	// 名称
	private String typeName;
	// 图片资源
	private int pic;
	// 音频文件
	private int music1;

	private int orderNo;

	private int jy_question;

	/**
	 * Leaves every field at its default: type and typeName are null, and the int ids are 0.
	 */
	public MyObject() {
	}

	public MyObject(String type, String typeName, int pic, int music1,
			int orderNo) {
		super();
		this.type = type;
		this.typeName = typeName;
		this.pic = pic;
		this.music1 = music1;
		this.orderNo = orderNo;
		// Every entry built through this constructor gets the same jy_question image, whatever
		// arguments are passed.
		this.jy_question = R.drawable.jy_question;
	}
	
	public int getSmallpic() {
		return smallpic;
	}

	public void setSmallpic(int smallpic) {
		this.smallpic = smallpic;
	}

	public int getJy_question() {
		return jy_question;
	}

	public void setJy_question(int jy_question) {
		this.jy_question = jy_question;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getPic() {
		return pic;
	}

	public void setPic(int pic) {
		this.pic = pic;
	}

	public int getMusic1() {
		return music1;
	}

	public void setMusic1(int music1) {
		this.music1 = music1;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

}
