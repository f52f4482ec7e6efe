/*
 * Singleton for student calls: each method copies its arguments into one Student request and wraps
 * the StudentApiService call in an ApiRequestHandler. mService comes from createApi in initApi.
 * Two methods share the StudentFindTeacherReq request and the fetchTeacherInfo endpoint, differing
 * only in which lookup field they fill.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.StudentApiService;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class StudentApiManager extends BaseApiManager<StudentApiService> {
    private static StudentApiManager ourInstance = new StudentApiManager();

    public static StudentApiManager getInstance() {
        return ourInstance;
    }

    private StudentApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(StudentApiService.class);
    }

    /**
     * The request carries no fields; the result depends only on the session the service sends.
     */
    public ApiRequestHandler<Student.FetchProfileResp> fetchProfile() {
        Student.FetchProfileReq req = new Student.FetchProfileReq();
        return new ApiRequestHandler<>(mService.fetchProfile(req));
    }

    public ApiRequestHandler<Student.FetchExamRecordsResp> fetchRecords() {
        Student.FetchExamRecordsReq req = new Student.FetchExamRecordsReq();
        return new ApiRequestHandler<>(mService.fetchRecords(req));
    }

    /**
     * The region object is stored as given, not copied, so later changes to it before sending
     * would be sent too.
     */
    public ApiRequestHandler<Student.SetAddressResp> setAddress(Data.Region region, String address, int examId) {
        Student.SetAddressReq req = new Student.SetAddressReq();
        req.address = address;
        req.region = region;
        req.examId = examId;
        return new ApiRequestHandler<>(mService.setAddress(req));
    }

    /**
     * Fills only teacherNo; fetchTeacherInfoByTeacherId sends the same request type with teacherId
     * instead.
     */
    public ApiRequestHandler<Student.StudentFindTeacherResp> fetchTeacherInfo(String teacherNo) {
        Student.StudentFindTeacherReq req = new Student.StudentFindTeacherReq();
        req.teacherNo = teacherNo;
        return new ApiRequestHandler<>(mService.fetchTeacherInfo(req));
    }

    /**
     * Argument order differs from field order here; teacherId, userName and gender land in the
     * matching fields by name.
     */
    public ApiRequestHandler<Student.StudentBindTeacherResp> bindTeacher(int teacherId,
                                                                         String userName,
                                                                         int gender) {
        Student.StudentBindTeacherReq req = new Student.StudentBindTeacherReq();
        req.teacherId = teacherId;
        req.gender = gender;
        req.userName = userName;
        return new ApiRequestHandler<>(mService.bindTeacher(req));
    }

    /**
     * teacherId is a String here, while bindTeacher takes it as an int.
     */
    public ApiRequestHandler<Student.StudentFindTeacherResp> fetchTeacherInfoByTeacherId(String teacherId) {
        Student.StudentFindTeacherReq req = new Student.StudentFindTeacherReq();
        req.teacherId = teacherId;
        return new ApiRequestHandler<>(mService.fetchTeacherInfo(req));
    }

    /**
     * The authority object goes into the authinfo field alongside the name.
     */
    public ApiRequestHandler<Student.AuthorityResp> requestAuthority(String name,
                                                                     Data.Authority authority) {
        Student.AuthorityReq req = new Student.AuthorityReq();
        req.name = name;
        req.authinfo = authority;
        return new ApiRequestHandler<>(mService.requestAuthority(req));
    }
}
