/*
 * Declares Retrofit POST endpoints under student/ for requesting authority, finding and binding a
 * teacher, setting an address, fetching the profile and fetching all exam records. Each sends a
 * Student request object as the body and returns a Call that runs only when executed or enqueued.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Student;

public interface StudentApiService {

    @POST("student/authority")
    Call<Student.AuthorityResp> requestAuthority(@Body Student.AuthorityReq body);

    @POST("student/find-teacher")
    Call<Student.StudentFindTeacherResp> fetchTeacherInfo(@Body Student.StudentFindTeacherReq body);

    @POST("student/bind-teacher")
    Call<Student.StudentBindTeacherResp> bindTeacher(@Body Student.StudentBindTeacherReq body);

    @POST("student/set-address")
    Call<Student.SetAddressResp> setAddress(@Body Student.SetAddressReq body);

    @POST("student/get-profile")
    Call<Student.FetchProfileResp> fetchProfile(@Body Student.FetchProfileReq body);

    @POST("student/all-exams")
    Call<Student.FetchExamRecordsResp> fetchRecords(@Body Student.FetchExamRecordsReq body);
}
