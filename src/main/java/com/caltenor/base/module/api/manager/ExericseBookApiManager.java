/*
 * Singleton whose initApi builds its service from the factory's Retrofit. Each fetch method fills
 * a request message and wraps the service call in an ApiRequestHandler, which sends nothing until
 * go() is called. mService stays null until registration, so calling a fetch method earlier throws
 * NullPointerException.
 */
package com.caltenor.base.module.api.manager;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.service.ExericseBookApiService;
import com.caltenor.proto.Exercisebook;

public class ExericseBookApiManager extends BaseApiManager<ExericseBookApiService> {
    private static ExericseBookApiManager ourInstance = new ExericseBookApiManager();

    public static ExericseBookApiManager getInstance() {
        return ourInstance;
    }

    private ExericseBookApiManager() {
    }

    @Override
    protected void initApi() {
        mService = createApi(ExericseBookApiService.class);
    }

    public ApiRequestHandler<Exercisebook.fetchExerciseBookListResp> fetchExericseBookList(int page) {
        Exercisebook.fetchExerciseBookListReq req = new Exercisebook.fetchExerciseBookListReq();
        // page goes to the server as given, with no range check here.
        req.page = page;
        return new ApiRequestHandler<>(mService.fetchExericseBookList(req));
    }

    public ApiRequestHandler<Exercisebook.fetchExerciseBookResp> fetchExericseBook(int bookId) {
        Exercisebook.fetchExerciseBookReq req = new Exercisebook.fetchExerciseBookReq();
        req.eId = bookId;
        return new ApiRequestHandler<>(mService.fetchExericseBook(req));
    }
}
