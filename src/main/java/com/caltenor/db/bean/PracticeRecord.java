/*
 * Plain entity for one PRACTICE_RECORD row; PracticeRecordDao fills it with the setters when
 * reading and reads it with the getters when saving. The getters and setters do nothing but store
 * and return fields, so any range or consistency between values, such as rewards staying under the
 * max fields, is left to callers.
 */
package com.caltenor.db.bean;

/**
 * Practice done on a task and not yet sent: rewards earned so far (coins are the gold), the
 * recorded seconds and the task's limits and texts. timeStamp is when it was last saved, in seconds.
 */
public class PracticeRecord {
    /**
     * Null until the record is first inserted. PracticeRecordDao then sets it to the row's rowid,
     * and a non-null id is bound as the key on later saves.
     */
    private Long id;
    /**
     * May be null; the DAO then stores NULL in the DATE column.
     */
    private String date;
    /**
     * An int, so a value saved here is stored as a 32-bit number.
     */
    private int timeStamp;
    private int taskId;
    private int taskType;
    /**
     * The int fields default to 0, so any that were never set are saved as 0 rather than NULL.
     */
    private int energy;
    private int coins;
    private int stars;
    private int completed;
    private int expirationTime;
    private int recordedTime;
    private int createTime;
    /**
     * Limits for the task, saved beside the earned values; nothing here compares the two.
     */
    private int maxGold;
    private int maxEnergy;
    private int maxStars;
    /**
     * The three texts may each be null; they are stored as NULL and come back as null.
     */
    private String title;
    private String description;
    private String reminder;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getRecordedTime() {
        return recordedTime;
    }

    public void setRecordedTime(int recordedTime) {
        this.recordedTime = recordedTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getMaxGold() {
        return maxGold;
    }

    public void setMaxGold(int maxGold) {
        this.maxGold = maxGold;
    }

    public int getMaxEnergy() {
        return maxEnergy;
    }

    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public int getMaxStars() {
        return maxStars;
    }

    public void setMaxStars(int maxStars) {
        this.maxStars = maxStars;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }
}
