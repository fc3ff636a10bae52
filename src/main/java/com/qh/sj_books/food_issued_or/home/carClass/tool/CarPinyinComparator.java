package com.qh.sj_books.food_issued_or.home.carClass.tool;

import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassSortModel;

import java.util.Comparator;

/**
 * 班组按拼音首字母排序，"#" 排在最后
 */
public class CarPinyinComparator implements Comparator<CarClassSortModel> {

	@Override
	public int compare(CarClassSortModel o1, CarClassSortModel o2) {
		if (o1.getSortLetters().equals("#") && !o2.getSortLetters().equals("#")) {
			return 1;
		} else if (!o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
			return -1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}
}
