package com.zalverix.primaryportdrives.release.api;

import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.module.UpdVersion;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 主页接口。
 * <p>
 * Posts a RequestJson to "/gapi/commonGateway/api/"; its method names the operation.
 */
public interface MainApi {

    /**
     * 检查更新 (checkClientUpdate)
     */
    @POST
    Observable<BaseResponse<BasePageData<UpdVersion>>> updVersion(@Url String uri, @Body RequestJson body);
}
