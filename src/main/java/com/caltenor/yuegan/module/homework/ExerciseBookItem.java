/*
 * Holds one slot of a three-book row: the exercise book (null for a padding slot) plus the month
 * key and the month and year labels the row shows.
 */
package com.caltenor.yuegan.module.homework;

import com.caltenor.proto.Exercisebook;

public class ExerciseBookItem {
    public int sortKey = 0;
    public Exercisebook.ExerciseBook book;
    public int updatedTime;
    public String dateKey;
    public String monthText;
    public String yearText;

    public ExerciseBookItem(Exercisebook.ExerciseBook book) {
        this.book = book;
    }
}
