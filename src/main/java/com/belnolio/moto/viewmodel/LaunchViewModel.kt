/*
 * Wraps ApiService calls for start info, token refresh, temporary login, goods lists and app
 * config, handing each to a BasePresent helper with the caller's callbacks. The class holds no
 * state, so the caller decides the order of calls.
 */
package com.belnolio.moto.viewmodel

import api.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.ui.base.BasePresent
import com.belnolio.moto.model.dto.TempLoginDTO
import com.belnolio.moto.model.vo.AppConfigVO
import com.belnolio.moto.model.vo.GoodsVO
import io.reactivex.functions.Consumer

class LaunchViewModel<T> : BasePresent<T>() {

    fun loadStartInfo(notify: Consumer<String>, onError: Consumer<Throwable>) {
        requestWithError(createApi(ApiService::class.java).getStartInfo(), notify, onError)
    }

    fun loadToken(notify: Consumer<String>, onBizException: Consumer<Throwable>) {
        requestWithError(createApi(ApiService::class.java).refreshToken(), notify, onBizException)
    }

    fun tempLogin(
        dto: TempLoginDTO,
        notify: Consumer<String>,
        onBizException: Consumer<Throwable>
    ) {
        requestWithError(createApi(ApiService::class.java).tempLogin(dto), notify, onBizException)
    }

    /**
     * Both goods lists go through request without an error consumer, unlike the start, token,
     * login and config calls, which use requestWithError.
     */
    fun loadGoods(notify: Consumer<BaseListInfo<GoodsVO>>) {

        request(createApi(ApiService::class.java).getGoodsList(), notify)
    }

    fun loadRecommendGoods(notify: Consumer<BaseListInfo<GoodsVO>>) {

        request(createApi(ApiService::class.java).getRecommendGoodsList(), notify)
    }


    fun loadAppConfig(
        source: String,
        versionNo: String,
        notify: Consumer<BaseListInfo<AppConfigVO>>,
        onError: Consumer<Throwable>
    ) {
        // source and versionNo are sent as given under those same keys; no stored settings are
        // read.
        val params = HashMap<String, String>()
        params["source"] = source
        params["versionNo"] = versionNo
        requestWithError(createApi(ApiService::class.java).getAppConfig(params), notify, onError)
    }

}
