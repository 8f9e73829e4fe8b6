/*
 * Declares the call that loads one article by its key; DialogUtil.showArticle shows its title and
 * content.
 */
package com.valvitor.kjg.shared.service.contract;

import com.valvitor.kjg.shared.bean.Article;
import com.valvitor.kjg.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IArticleService {
    @GET("article/get")
    Observable<RequestResult<Article>> getArticle(@Query("key") String key);
}
