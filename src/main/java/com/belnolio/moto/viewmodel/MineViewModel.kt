/*
 * Turns phone verification and binding, verify-code sending, account checks, user updates,
 * feedback, upload policy, refund and version requests into ApiService calls, passing each result
 * to the caller's callback through a BasePresent helper. Most methods forward their arguments
 * under fixed field names; only getExamRecords reads stored settings, the car type and course from
 * KeyValueStore. The class keeps no fields, so its calls are independent of each other.
 */
package com.belnolio.moto.viewmodel

import api.ApiService
import com.android.baselib.ui.base.BasePresent
import com.belnolio.moto.model.bo.UpdateUser
import com.belnolio.moto.model.dto.RefundApplyDTO
import com.belnolio.moto.model.dto.TempLoginDTO
import com.belnolio.moto.model.vo.ExamRecordVO
import com.belnolio.moto.model.vo.OssVO
import com.belnolio.moto.model.vo.RefundStateVO
import com.belnolio.moto.model.vo.VersionVO
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import storage.KeyValueStore

class MineViewModel<T> : BasePresent<T>() {

    /**
     * verifyPhone and bindPhone send identical phone and verifyCode fields and differ only in
     * endpoint.
     */
    fun verifyPhone(phone: String, verifyCode: String, notify: BiConsumer<T, String>) {
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["verifyCode"] = verifyCode
        requestWithView(createApi(ApiService::class.java).verifyPhone(params), notify)
    }

    /**
     * Posts to the oneKeyLogin endpoint, the same one HomeViewModel.oneKeyLogin uses, but the
     * reply goes through requestWithView with the T argument.
     */
    fun oneKeyBind(authToken: String, notify: BiConsumer<T, String>) {
        val params = HashMap<String, String>()
        params["oneKeyAuthToken"] = authToken
        requestWithView(createApi(ApiService::class.java).oneKeyLogin(params), notify)
    }
    fun bindPhone(phone: String, verifyCode: String, notify: BiConsumer<T, String>) {
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["verifyCode"] = verifyCode
        requestWithView(createApi(ApiService::class.java).bindPhone(params), notify)
    }

    fun sendVerifyCode(phone: String, sendType: Int, notify: BiConsumer<T, Boolean>) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        // sendType is sent under the key sendVerifyMsgType.
        params["sendVerifyMsgType"] = sendType
        requestWithView(createApi(ApiService::class.java).sendVerifyCode(params), notify)
    }

    fun checkAccountState(notify: BiConsumer<T, Boolean>) {
        requestWithView(createApi(ApiService::class.java).checkAccountState(), notify)
    }

    fun updateUser(updateUser: UpdateUser, notify: BiConsumer<T, String>) {
        requestWithView(createApi(ApiService::class.java).updateUser(updateUser), notify)
    }

    fun getOssPolicy(fileType: Int, notify: Consumer<OssVO>) {
        val params = HashMap<String, Any>()
        // fileType is sent under the key type, and the OssVO reply goes through request, so the
        // callback gets no T argument.
        params["type"] = fileType
        request(createApi(ApiService::class.java).getOssPolicy(params), notify)
    }

    fun submitFeedback(content: String, notify: BiConsumer<T, Boolean>) {
        val params = HashMap<String, String>()
        params["content"] = content
        requestWithView(createApi(ApiService::class.java).submitFeedback(params), notify)
    }

    fun tempLogin(
        dto: TempLoginDTO,
        notify: Consumer<String>,
        onBizException: Consumer<Throwable>
    ) {
        requestWithError(createApi(ApiService::class.java).tempLogin(dto), notify, onBizException)
    }

    fun refreshToken(notify: Consumer<String>, onBizException: Consumer<Throwable>) {
        requestWithError(createApi(ApiService::class.java).refreshToken(), notify, onBizException)
    }


    /**
     * Uses the same fields and defaults, car type 4 and course 1, as
     * HomeViewModel.fetchExamRecords.
     */
    fun getExamRecords(notify: Consumer<ExamRecordVO>) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        request(createApi(ApiService::class.java).getExamRecord(params), notify)
    }

    fun getRefundStatus(notify: Consumer<RefundStateVO>) {
        request(createApi(ApiService::class.java).getRefundState(), notify)
    }

    /**
     * The DTO is passed to applyRefund as is, with no fields added from the store.
     */
    fun applyRefund(dto: RefundApplyDTO, notify: BiConsumer<T, RefundStateVO>) {
        requestWithView(createApi(ApiService::class.java).applyRefund(dto), notify)
    }

    /**
     * Identical to MainViewModel.loadVersion: the source string goes under the key source, and the
     * VersionVO comes back through requestWithView.
     */
    fun loadVersion(source: String, notify: BiConsumer<T, VersionVO>) {
        val params = HashMap<String, String>()
        params["source"] = source
        requestWithView(createApi(ApiService::class.java).getVersion(params), notify)
    }

}
