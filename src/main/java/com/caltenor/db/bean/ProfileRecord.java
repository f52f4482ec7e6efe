/*
 * Holds a student's profile fields, each boxed so that any of them can be null when unset; the
 * full constructor stores its studentId argument as id, and no accessor checks or converts a
 * value.
 */
package com.caltenor.db.bean;

public class ProfileRecord {
    private Long id;
    private Integer age;
    private Integer grade;
    /**
     * Boxed like the Integer fields, so it has three states: true, false and null.
     */
    private Boolean enrolled;
    private Integer classId;
    private Integer seatNo;
    private String nickname;

    public ProfileRecord() {
    }

    public ProfileRecord(Long studentId, Integer age, Integer grade, Boolean enrolled, Integer classId, Integer seatNo, String nickname) {
        this.id = studentId;
        this.age = age;
        this.grade = grade;
        this.enrolled = enrolled;
        this.classId = classId;
        this.seatNo = seatNo;
        this.nickname = nickname;
    }

    public Long getId() {
        return id;
    }

    public void setEnrolled(Boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getAge() {
        return age;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    /**
     * Returns a Boolean that may be null, so using it directly in a condition unboxes it and
     * throws a NullPointerException when enrolled was never set.
     */
    public Boolean isEnrolled() {
        return enrolled;
    }

    public void setSeatNo(Integer seatNo) {
        this.seatNo = seatNo;
    }

    public Integer getClassId() {
        return classId;
    }

    public Integer getSeatNo() {
        return seatNo;
    }

    public String getNickname() {
        return nickname;
    }
}
