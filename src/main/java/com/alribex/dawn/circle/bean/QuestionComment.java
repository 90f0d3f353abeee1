/*
 * Pairs a count num with a list of CircleList entries.
 */
package com.alribex.dawn.circle.bean;

import java.util.List;

public class QuestionComment {

	public int num;
	public List<CircleList> list;

}
