/*
 * Sends the caller's source string to getVersion and passes the VersionVO to a BiConsumer through
 * requestWithView, the same request MineViewModel.loadVersion makes.
 */
package com.belnolio.moto.viewmodel

import api.ApiService
import com.android.baselib.ui.base.BasePresent
import com.belnolio.moto.model.vo.VersionVO
import io.reactivex.functions.BiConsumer

class MainViewModel<T> : BasePresent<T>() {


    fun loadVersion(source: String, notify: BiConsumer<T, VersionVO>) {
        val params = HashMap<String, String>()
        params["source"] = source
        requestWithView(createApi(ApiService::class.java).getVersion(params), notify)
    }


}
