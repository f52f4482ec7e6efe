/*
 * Holds four public integer counters, each starting at zero.
 */
package com.caltenor.yuegan.module.game.data;

public class ResourceCounts {
    public int first = 0;
    public int second = 0;
    public int third = 0;
    public int fourth = 0;
}
