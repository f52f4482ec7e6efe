package com.caltenor.base.module.api.service;

import a.a.a_2;
import a.a.o;
import a.b_2;

import com.caltenor.proto.Exercisebook;

/**
 * Exercise book calls: the book list and single book info, each with its own paired Exercisebook
 * messages.
 */
public interface ExericseBookApiService {

    @o(a = "exercise-book/get-exercise-book-list")
    b_2<Exercisebook.fetchExerciseBookListResp> fetchExericseBookList(@a_2 Exercisebook.fetchExerciseBookListReq body);

    @o(a = "exercise-book/exercise-book-info")
    b_2<Exercisebook.fetchExerciseBookResp> fetchExericseBook(@a_2 Exercisebook.fetchExerciseBookReq body);
}
