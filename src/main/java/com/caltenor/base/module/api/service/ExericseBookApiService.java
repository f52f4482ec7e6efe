/*
 * Declares Retrofit POST endpoints for exercise books: one returns the list of books, the other
 * returns a single book's info, and both send an Exercisebook request object as the body.
 */
package com.caltenor.base.module.api.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.caltenor.proto.Exercisebook;

public interface ExericseBookApiService {

    @POST("exercise-book/get-exercise-book-list")
    Call<Exercisebook.fetchExerciseBookListResp> fetchExericseBookList(@Body Exercisebook.fetchExerciseBookListReq body);

    @POST("exercise-book/exercise-book-info")
    Call<Exercisebook.fetchExerciseBookResp> fetchExericseBook(@Body Exercisebook.fetchExerciseBookReq body);
}
