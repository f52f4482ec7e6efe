/*
 * Carries one task event: its kind and an int value.
 */
package com.caltenor.yuegan.module.task;

public class TaskEvent {

	public TaskEventType type;
	public int value;
}
