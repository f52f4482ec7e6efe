/*
 * Holds one row of answer data as plain fields: an identifier, a question index, correct and total
 * counts, the answer text, a finished flag, the elapsed value and an attempt count. The full
 * constructor fills every field at once, while the empty constructor plus setters lets a row be
 * built field by field; no method checks or derives any value.
 */
package com.caltenor.db.bean;

public class AnswerRecord {
    /**
     * The only boxed field, so it alone can be null; after the empty constructor every other field
     * keeps its Java default of 0, false or, for answer, null.
     */
    private Long id;
    private int questionIndex;
    private int correctCount;
    private int totalCount;
    private String answer;
    private boolean finished;
    private int elapsed;
    private int attempts;

    public AnswerRecord() {
    }

    public AnswerRecord(Long id, int questionIndex, int correctCount, int totalCount, String answer, boolean finished, int elapsed, int attempts) {
        this.id = id;
        this.questionIndex = questionIndex;
        this.correctCount = correctCount;
        this.totalCount = totalCount;
        this.answer = answer;
        this.finished = finished;
        this.elapsed = elapsed;
        this.attempts = attempts;
    }

    public Long getId() {
        return id;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getElapsed() {
        return elapsed;
    }

    public int getAttempts() {
        return attempts;
    }
}
