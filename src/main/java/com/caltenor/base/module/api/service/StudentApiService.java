package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Student;

/**
 * Student calls for authority, teacher lookup and binding, address, profile and exam records, each
 * with its own Student request and response.
 */
public interface StudentApiService {

    @o(a = "student/authority")
    b_2<Student.AuthorityResp> requestAuthority(@a_2 Student.AuthorityReq body);

    @o(a = "student/find-teacher")
    b_2<Student.StudentFindTeacherResp> fetchTeacherInfo(@a_2 Student.StudentFindTeacherReq body);

    @o(a = "student/bind-teacher")
    b_2<Student.StudentBindTeacherResp> bindTeacher(@a_2 Student.StudentBindTeacherReq body);

    @o(a = "student/set-address")
    b_2<Student.SetAddressResp> setAddress(@a_2 Student.SetAddressReq body);

    @o(a = "student/get-profile")
    b_2<Student.FetchProfileResp> fetchProfile(@a_2 Student.FetchProfileReq body);

    @o(a = "student/all-exams")
    b_2<Student.FetchExamRecordsResp> fetchRecords(@a_2 Student.FetchExamRecordsReq body);
}
