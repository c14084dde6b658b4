/*
 * Maps a horizontal position x within a given width to a value from 10 down to 2, larger near
 * either edge and 2 across the middle half.
 */
package com.galbevex.lsq.util;

public class Record {
	

	public int getDegrees(float x,float width) 
	{
		int degress = 2;
		float a=width/4; 
		float c=3*width/4;
		
		/**
		 * 1 左侧四分之一范围
		 */
		if(x <a/10){
			degress = 10;
		}else if(x <a/5){
			degress = 9;
		}else if(x <3*a/10){
			degress = 8;
		}else if(x <2*a/5){
			degress = 7;
		} else if(x <a*5/10){
			degress = 6;
		}else if(x <a*3/5){
			degress = 5;
		}else if(x <7*a/10){
			degress = 4;
		}else if(x <4*a/5){
			degress = 3;
		}else if(x <9*a/10){
			degress = 2;
		}else if(x <a){
			degress = 2;
		}
		/**
		 * 2 从四分之三处往右量的范围
		 */
		else if(x-c >9*a/10){
			degress = 10;
		}else if(x-c >a*4/5){
			degress = 9;
		}else if(x-c >7*a/10){
			degress = 8;
		}else if(x-c >a*3/5){
			degress = 7;
		} else if(x-c >a*5/10){
			degress = 6;
		}else if(x-c >2*a/5){
			degress = 5;
		}else if(x-c >a*3/10){
			degress = 4;
		}else if(x-c >a/5){
			degress = 3;
		}else if(x-c >a/10){
			degress = 2;
		}else{
			degress = 2;
		}
		
		return degress;
	}
	
}
