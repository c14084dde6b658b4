/*
 * Keeps one shared catalogue of 114 entries, built lazily on demand. getInstance hands out the
 * single holder. setMyList builds a new list into the public myList field. Each lookup method
 * first rebuilds that list if it is null or empty, then filters it by type, by type and order
 * number, by index, or by drawing random distinct entries. No call order is required, because
 * every reader performs the rebuild check itself.
 */
package com.galbevex.lsq.util;

import com.galbevex.lsq.yyyx.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class MyObjectList {

	/**
	 * Created on the first getInstance call and then reused for the rest of the process; no
	 * locking guards the null check.
	 */
	private static MyObjectList instance = null;
	
	/**
	 * Public, so outside code can replace or edit it. Setting it to null or clearing it makes the
	 * next lookup rebuild the full default list, and any changes made through it are lost.
	 */
	public  List<MyObject> myList;
	
	private MyObjectList() {
	}
	/**
	 * 返回单例类类型
	 */
	public static MyObjectList getInstance() {
		if (instance == null)
			instance = new MyObjectList();
		return instance;
	}
	/**
	 * Each call replaces myList with a fresh list and returns that same stored list. The Nth entry
	 * pairs drawable aN with raw aN and has orderNo N, so index i holds orderNo i+1. For example,
	 * index 0 holds a1 and orderNo 1.
	 */
	public List<MyObject> setMyList() {
		myList = new ArrayList<MyObject>();
		// "xx" is the only type used, so type filters match either all 114 entries or none.
		String type="xx";
		String typeName="我要学习";
		myList.add(new MyObject(type, typeName, R.drawable.a1, R.raw.a1, 1));
		myList.add(new MyObject(type, typeName, R.drawable.a2, R.raw.a2, 2));
		myList.add(new MyObject(type, typeName, R.drawable.a3, R.raw.a3, 3));
		myList.add(new MyObject(type, typeName, R.drawable.a4, R.raw.a4, 4));
		myList.add(new MyObject(type, typeName, R.drawable.a5, R.raw.a5, 5));
		myList.add(new MyObject(type, typeName, R.drawable.a6, R.raw.a6, 6));
		myList.add(new MyObject(type, typeName, R.drawable.a7, R.raw.a7, 7));
		myList.add(new MyObject(type, typeName, R.drawable.a8, R.raw.a8, 8));
		myList.add(new MyObject(type, typeName, R.drawable.a9, R.raw.a9, 9));
		myList.add(new MyObject(type, typeName, R.drawable.a10, R.raw.a10, 10));
		myList.add(new MyObject(type, typeName, R.drawable.a11, R.raw.a11, 11));
		myList.add(new MyObject(type, typeName, R.drawable.a12, R.raw.a12, 12));
		myList.add(new MyObject(type, typeName, R.drawable.a13, R.raw.a13, 13));
		myList.add(new MyObject(type, typeName, R.drawable.a14, R.raw.a14, 14));
		myList.add(new MyObject(type, typeName, R.drawable.a15, R.raw.a15, 15));
		myList.add(new MyObject(type, typeName, R.drawable.a16, R.raw.a16, 16));
		myList.add(new MyObject(type, typeName, R.drawable.a17, R.raw.a17, 17));
		myList.add(new MyObject(type, typeName, R.drawable.a18, R.raw.a18, 18));
		myList.add(new MyObject(type, typeName, R.drawable.a19, R.raw.a19, 19));
		myList.add(new MyObject(type, typeName, R.drawable.a20, R.raw.a20, 20));
		myList.add(new MyObject(type, typeName, R.drawable.a21, R.raw.a21, 21));
		myList.add(new MyObject(type, typeName, R.drawable.a22, R.raw.a22, 22));
		myList.add(new MyObject(type, typeName, R.drawable.a23, R.raw.a23, 23));
		myList.add(new MyObject(type, typeName, R.drawable.a24, R.raw.a24, 24));
		myList.add(new MyObject(type, typeName, R.drawable.a25, R.raw.a25, 25));
		myList.add(new MyObject(type, typeName, R.drawable.a26, R.raw.a26, 26));
		myList.add(new MyObject(type, typeName, R.drawable.a27, R.raw.a27, 27));
		myList.add(new MyObject(type, typeName, R.drawable.a28, R.raw.a28, 28));
		myList.add(new MyObject(type, typeName, R.drawable.a29, R.raw.a29, 29));
		myList.add(new MyObject(type, typeName, R.drawable.a30, R.raw.a30, 30));
		myList.add(new MyObject(type, typeName, R.drawable.a31, R.raw.a31, 31));
		myList.add(new MyObject(type, typeName, R.drawable.a32, R.raw.a32, 32));
		myList.add(new MyObject(type, typeName, R.drawable.a33, R.raw.a33, 33));
		myList.add(new MyObject(type, typeName, R.drawable.a34, R.raw.a34, 34));
		myList.add(new MyObject(type, typeName, R.drawable.a35, R.raw.a35, 35));
		myList.add(new MyObject(type, typeName, R.drawable.a36, R.raw.a36, 36));
		myList.add(new MyObject(type, typeName, R.drawable.a37, R.raw.a37, 37));
		myList.add(new MyObject(type, typeName, R.drawable.a38, R.raw.a38, 38));
		myList.add(new MyObject(type, typeName, R.drawable.a39, R.raw.a39, 39));
		myList.add(new MyObject(type, typeName, R.drawable.a40, R.raw.a40, 40));
		myList.add(new MyObject(type, typeName, R.drawable.a41, R.raw.a41, 41));
		myList.add(new MyObject(type, typeName, R.drawable.a42, R.raw.a42, 42));
		myList.add(new MyObject(type, typeName, R.drawable.a43, R.raw.a43, 43));
		myList.add(new MyObject(type, typeName, R.drawable.a44, R.raw.a44, 44));
		myList.add(new MyObject(type, typeName, R.drawable.a45, R.raw.a45, 45));
		myList.add(new MyObject(type, typeName, R.drawable.a46, R.raw.a46, 46));
		myList.add(new MyObject(type, typeName, R.drawable.a47, R.raw.a47, 47));
		myList.add(new MyObject(type, typeName, R.drawable.a48, R.raw.a48, 48));
		myList.add(new MyObject(type, typeName, R.drawable.a49, R.raw.a49, 49));
		myList.add(new MyObject(type, typeName, R.drawable.a50, R.raw.a50, 50));
		myList.add(new MyObject(type, typeName, R.drawable.a51, R.raw.a51, 51));
		myList.add(new MyObject(type, typeName, R.drawable.a52, R.raw.a52, 52));
		myList.add(new MyObject(type, typeName, R.drawable.a53, R.raw.a53, 53));
		myList.add(new MyObject(type, typeName, R.drawable.a54, R.raw.a54, 54));
		myList.add(new MyObject(type, typeName, R.drawable.a55, R.raw.a55, 55));
		myList.add(new MyObject(type, typeName, R.drawable.a56, R.raw.a56, 56));
		myList.add(new MyObject(type, typeName, R.drawable.a57, R.raw.a57, 57));
		myList.add(new MyObject(type, typeName, R.drawable.a58, R.raw.a58, 58));
		myList.add(new MyObject(type, typeName, R.drawable.a59, R.raw.a59, 59));
		myList.add(new MyObject(type, typeName, R.drawable.a60, R.raw.a60, 60));
		myList.add(new MyObject(type, typeName, R.drawable.a61, R.raw.a61, 61));
		myList.add(new MyObject(type, typeName, R.drawable.a62, R.raw.a62, 62));
		myList.add(new MyObject(type, typeName, R.drawable.a63, R.raw.a63, 63));
		myList.add(new MyObject(type, typeName, R.drawable.a64, R.raw.a64, 64));
		myList.add(new MyObject(type, typeName, R.drawable.a65, R.raw.a65, 65));
		myList.add(new MyObject(type, typeName, R.drawable.a66, R.raw.a66, 66));
		myList.add(new MyObject(type, typeName, R.drawable.a67, R.raw.a67, 67));
		myList.add(new MyObject(type, typeName, R.drawable.a68, R.raw.a68, 68));
		myList.add(new MyObject(type, typeName, R.drawable.a69, R.raw.a69, 69));
		myList.add(new MyObject(type, typeName, R.drawable.a70, R.raw.a70, 70));
		myList.add(new MyObject(type, typeName, R.drawable.a71, R.raw.a71, 71));
		myList.add(new MyObject(type, typeName, R.drawable.a72, R.raw.a72, 72));
		myList.add(new MyObject(type, typeName, R.drawable.a73, R.raw.a73, 73));
		myList.add(new MyObject(type, typeName, R.drawable.a74, R.raw.a74, 74));
		myList.add(new MyObject(type, typeName, R.drawable.a75, R.raw.a75, 75));
		myList.add(new MyObject(type, typeName, R.drawable.a76, R.raw.a76, 76));
		myList.add(new MyObject(type, typeName, R.drawable.a77, R.raw.a77, 77));
		myList.add(new MyObject(type, typeName, R.drawable.a78, R.raw.a78, 78));
		myList.add(new MyObject(type, typeName, R.drawable.a79, R.raw.a79, 79));
		myList.add(new MyObject(type, typeName, R.drawable.a80, R.raw.a80, 80));
		myList.add(new MyObject(type, typeName, R.drawable.a81, R.raw.a81, 81));
		myList.add(new MyObject(type, typeName, R.drawable.a82, R.raw.a82, 82));
		myList.add(new MyObject(type, typeName, R.drawable.a83, R.raw.a83, 83));
		myList.add(new MyObject(type, typeName, R.drawable.a84, R.raw.a84, 84));
		myList.add(new MyObject(type, typeName, R.drawable.a85, R.raw.a85, 85));
		myList.add(new MyObject(type, typeName, R.drawable.a86, R.raw.a86, 86));
		myList.add(new MyObject(type, typeName, R.drawable.a87, R.raw.a87, 87));
		myList.add(new MyObject(type, typeName, R.drawable.a88, R.raw.a88, 88));
		myList.add(new MyObject(type, typeName, R.drawable.a89, R.raw.a89, 89));
		myList.add(new MyObject(type, typeName, R.drawable.a90, R.raw.a90, 90));
		myList.add(new MyObject(type, typeName, R.drawable.a91, R.raw.a91, 91));
		myList.add(new MyObject(type, typeName, R.drawable.a92, R.raw.a92, 92));
		myList.add(new MyObject(type, typeName, R.drawable.a93, R.raw.a93, 93));
		myList.add(new MyObject(type, typeName, R.drawable.a94, R.raw.a94, 94));
		myList.add(new MyObject(type, typeName, R.drawable.a95, R.raw.a95, 95));
		myList.add(new MyObject(type, typeName, R.drawable.a96, R.raw.a96, 96));
		myList.add(new MyObject(type, typeName, R.drawable.a97, R.raw.a97, 97));
		myList.add(new MyObject(type, typeName, R.drawable.a98, R.raw.a98, 98));
		myList.add(new MyObject(type, typeName, R.drawable.a99, R.raw.a99, 99));
		myList.add(new MyObject(type, typeName, R.drawable.a100, R.raw.a100, 100));
		myList.add(new MyObject(type, typeName, R.drawable.a101, R.raw.a101, 101));
		myList.add(new MyObject(type, typeName, R.drawable.a102, R.raw.a102, 102));
		myList.add(new MyObject(type, typeName, R.drawable.a103, R.raw.a103, 103));
		myList.add(new MyObject(type, typeName, R.drawable.a104, R.raw.a104, 104));
		myList.add(new MyObject(type, typeName, R.drawable.a105, R.raw.a105, 105));
		myList.add(new MyObject(type, typeName, R.drawable.a106, R.raw.a106, 106));
		myList.add(new MyObject(type, typeName, R.drawable.a107, R.raw.a107, 107));
		myList.add(new MyObject(type, typeName, R.drawable.a108, R.raw.a108, 108));
		myList.add(new MyObject(type, typeName, R.drawable.a109, R.raw.a109, 109));
		myList.add(new MyObject(type, typeName, R.drawable.a110, R.raw.a110, 110));
		myList.add(new MyObject(type, typeName, R.drawable.a111, R.raw.a111, 111));
		myList.add(new MyObject(type, typeName, R.drawable.a112, R.raw.a112, 112));
		myList.add(new MyObject(type, typeName, R.drawable.a113, R.raw.a113, 113));
		myList.add(new MyObject(type, typeName, R.drawable.a114, R.raw.a114, 114));
		return myList;
	}
	/**
	 * Returns the stored list itself rather than a copy, so edits through the result are seen by
	 * every other method here.
	 */
	public List<MyObject> getMyObjectList() {
		if (myList==null||myList.size()==0) {
			myList=this.setMyList();
		}
		return myList;
	}
	/**
	 * Builds a new list of matches in catalogue order. The comparison calls equals on the entry's
	 * own type, so a null argument finds no match rather than failing. For example, "xx" yields
	 * all 114 entries, and any other string yields an empty list.
	 */
	public List<MyObject> getMyObjectsByType(String type){
		List<MyObject> l=new ArrayList<MyObject>();
		if (myList==null||myList.size()==0) {
			myList=this.setMyList();
		}
		for (MyObject a : myList) {
			if (a.getType().equals(type)) {
				l.add(a);
			}
		}
		return l;
	}
	/**
	 * Stops at the first entry whose type and orderNo both match, and returns null if none does.
	 * For example, ("xx", 5) returns the entry at index 4, which holds a5. Order numbers 0 and 115
	 * return null.
	 */
	public MyObject getMyObjectByType_OrderNo(String type,int orderNo){
		MyObject m=null;
		if (myList==null||myList.size()==0) {
			myList=this.setMyList();
		}
			for (MyObject a : myList) {
				if (a.getType().equals(type)&&a.getOrderNo()==orderNo) {
					m=a;
					break;
				}
			}
		return m;
	}
	/**
	 * The index is zero-based and passed straight to List.get. Values outside 0 to 113 throw
	 * IndexOutOfBoundsException, and getOneMyObject(113) returns the orderNo 114 entry.
	 */
	public MyObject getOneMyObject(int i){
		if (myList==null||myList.size()==0) {
			myList=this.setMyList();
		}
		return myList.get(i);
	}
	
	/**
	 * Picks four different entries at random. Repeated draws of the same entry leave the set
	 * unchanged, so the loop keeps drawing until four distinct objects are collected. The result
	 * follows the set's iteration order, not the order of the draws.
	 */
	public List<MyObject>  getFourMyObjects(){
		List<MyObject> l=new ArrayList<MyObject>();
		
		HashSet<MyObject> h=new HashSet<MyObject>();
		if (myList==null||myList.size()==0) {
			myList=this.setMyList();
		}
		int count=myList.size();
		do {
			// A new Random is made on every pass of the loop.
			Random rand=new Random();
		     int num=rand.nextInt(count);
		     h.add(myList.get(num));
		} while (h.size()!=4);
		for (MyObject a : h) {
			l.add(a);
		}
		return l;
	}

	/**
	 * Same method as getFourMyObjects, with the target size given by i. The loop ends only when
	 * the set size equals i, so i must lie between 1 and the list size (114).
	 */
	public List<MyObject>  getNoMyObjects(int i){
		List<MyObject> l=new ArrayList<MyObject>();
		
		HashSet<MyObject> h=new HashSet<MyObject>();
		if (myList==null||myList.size()==0) {
			myList=this.setMyList();
		}
		int count=myList.size();
		do {
			Random rand=new Random();
		     int num=rand.nextInt(count);
		     h.add(myList.get(num));
		} while (h.size()!=i);
		// Copies the set into a list, which fixes one order for the caller's use.
		for (MyObject a : h) {
			l.add(a);
		}
		return l;
	}
}
