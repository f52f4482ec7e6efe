/*
 * Holds one progress row: an id plus six int counters for level, exp, coins, stars, rank and
 * streak, read and written through plain getters and setters that perform no checks.
 */
package com.caltenor.db.bean;

public class ProgressRecord {
    /**
     * Only the id is boxed and can be null; after the empty constructor every counter is 0.
     */
    private Long id;
    private int level;
    private int exp;
    private int coins;
    private int stars;
    private int rank;
    private int streak;

    public ProgressRecord() {
    }

    /**
     * Arguments follow the field order; no range is checked, so negative values are stored as
     * given.
     */
    public ProgressRecord(Long id, int level, int exp, int coins, int stars, int rank, int streak) {
        this.id = id;
        this.level = level;
        this.exp = exp;
        this.coins = coins;
        this.stars = stars;
        this.rank = rank;
        this.streak = streak;
    }

    public Long getId() {
        return id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExp() {
        return exp;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCoins() {
        return coins;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public int getStreak() {
        return streak;
    }
}
