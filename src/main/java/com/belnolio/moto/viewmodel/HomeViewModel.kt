/*
 * Builds request parameters for question, video, live-room, exam-record, order and login calls and
 * hands each ApiService call to a BasePresent helper together with the caller's callback. Most
 * methods first read the car type, the course and, for city-scoped queries, the city code from
 * KeyValueStore, so what is stored at call time decides what the server returns. Results come back
 * through requestWithView with a BiConsumer whose first argument has the class's type parameter T,
 * through request with a plain Consumer, or through requestWithError with an extra Throwable
 * consumer. The class keeps no fields, so the methods can be called in any order.
 */
package com.belnolio.moto.viewmodel

import api.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.ui.base.BasePresent
import com.belnolio.moto.model.bo.PageInfo
import com.belnolio.moto.model.vo.ClassifyVO
import com.belnolio.moto.model.vo.CourseVideoVO
import com.belnolio.moto.model.vo.ExamRecordVO
import com.belnolio.moto.model.vo.KnackVO
import com.belnolio.moto.model.vo.KnackVideoVO
import com.belnolio.moto.model.vo.LiveRoomVO
import com.belnolio.moto.model.vo.LocateVO
import com.belnolio.moto.model.vo.NewRuleFlagVO
import com.belnolio.moto.model.vo.QuestionVO
import com.belnolio.moto.model.vo.WxPayReqVO
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import storage.KeyValueStore

class HomeViewModel<T> : BasePresent<T>() {

    /**
     * Calls the refreshToken endpoint with no parameters, with notify for the String result and
     * onBizException as the error consumer; LaunchViewModel.loadToken and
     * MineViewModel.refreshToken make the same call.
     */
    fun fetchText(notify: Consumer<String>, onBizException: Consumer<Throwable>) {
        requestWithError(createApi(ApiService::class.java).refreshToken(), notify, onBizException)
    }

    fun fetchLocate(notify: BiConsumer<T, LocateVO>) {
        requestWithView(createApi(ApiService::class.java).locate(), notify)
    }

    fun fetchClassifyList(classifyType: String, notify: BiConsumer<T, BaseListInfo<ClassifyVO>>) {
        val params = HashMap<String, Any>()
        // Car type defaults to 4 and course to 1 when nothing is stored, and every method in these
        // classes that reads them uses these defaults, so a change must be made in all of them.
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        // City code falls back to "0"; the !! throws a NullPointerException if the store still
        // returns null.
        val cityCode = KeyValueStore.instance().getString("city_code", "0")!!
        params["cityCode"] = cityCode
        // classifyType is sent unparsed here, unlike fetchClassifyRules and fetchQuestions, which
        // split a "kind|id" form.
        params["classifyType"] = classifyType
        requestWithView(createApi(ApiService::class.java).getClassifyList(params), notify)
    }

    fun fetchKnackVideos(notify: BiConsumer<T, BaseListInfo<KnackVideoVO>>) {
        val params = HashMap<String, Int>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        requestWithView(createApi(ApiService::class.java).getKnackVideoList(params), notify)
    }

    fun fetchKnacks(notify: BiConsumer<T, BaseListInfo<KnackVO>>) {
        val params = HashMap<String, Int>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        requestWithView(createApi(ApiService::class.java).getKnackList(params), notify)
    }

    fun fetchLiveRooms(notify: BiConsumer<T, BaseListInfo<LiveRoomVO>>) {
        val params = HashMap<String, Int>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        requestWithView(createApi(ApiService::class.java).getLiveRoomList(params), notify)
    }

    /**
     * Unlike the other video lists, this one sends no course, only carType and the caller's
     * queryType.
     */
    fun fetchCourseVideos(queryType: Int, notify: BiConsumer<T, BaseListInfo<CourseVideoVO>>) {
        val params = HashMap<String, Int>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["queryType"] = queryType
        requestWithView(createApi(ApiService::class.java).getCourseVideoList(params), notify)
    }

    /**
     * Maps the arguments to the server's field names: score becomes examScore, type becomes
     * regularType and count becomes answerCount. costTime is sent as the caller's string, and the
     * String reply goes through request rather than requestWithView.
     */
    fun submitExamResult(
        costTime: String,
        score: Int,
        type: Int,
        count: Int,
        source: Int,
        notify: Consumer<String>
    ) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        params["costTime"] = costTime
        params["examScore"] = score
        params["regularType"] = type
        params["answerCount"] = count
        params["source"] = source
        request(createApi(ApiService::class.java).submitExamResult(params), notify)
    }

    /**
     * Returns the list form of exam records; fetchExamRecords sends the same two fields to
     * getExamRecord and gets back a single ExamRecordVO.
     */
    fun fetchExamRecordList(notify: BiConsumer<T, BaseListInfo<ExamRecordVO>>) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        requestWithView(createApi(ApiService::class.java).getExamRecordList(params), notify)
    }

    fun fetchClassifyRules(
        classifyType: String,
        notify: Consumer<BaseListInfo<NewRuleFlagVO>>
    ) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        val cityCode = KeyValueStore.instance().getString("city_code", "0")!!
        params["cityCode"] = cityCode
        // A value of the form "kind|id" selects a classify or knack query
        if (classifyType.contains("|")) {
            // contains("|") guarantees that split yields at least two parts, so index 1 exists.
            // For "knack|12" kind is "knack" and knackId is "12"; for "knack|" knackId is empty;
            // anything after a second "|" is dropped.
            val kind = classifyType.split("|")[0]
            val knackId = classifyType.split("|")[1]
            // If kind is neither "classify_learn" nor "knack", neither branch runs, so no request
            // is sent and notify is never called.
            if ("classify_learn" == kind) {
                params["classifyId"] = knackId
                // Only the kind, "classify_learn", is sent as classifyType, not the whole input.
                params["classifyType"] = kind
                request(createApi(ApiService::class.java).getClassifyNewRuleFlags(params), notify)
            } else if ("knack" == kind) {
                // The knack branch sends no classifyType, and the id stays a String, whereas
                // fetchKnackQuestions sends a Long.
                params["knackId"] = knackId
                request(createApi(ApiService::class.java).getKnackNewRuleFlags(params), notify)
            }
        } else {
            // Without a "|", the whole value is sent as classifyType to the general rules
            // endpoint.
            params["classifyType"] = classifyType
            request(createApi(ApiService::class.java).getNewRuleFlags(params), notify)
        }
    }

    fun fetchQuestions(
        page: Int,
        classifyType: String,
        notify: Consumer<QuestionVO>
    ) {
        // The page is built before branching so that all three query shapes share it; each branch
        // nests the filter map under "condition" beside "pageInfo" in a second map.
        val pageInfo = PageInfo(page)
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        val cityCode = KeyValueStore.instance().getString("city_code", "0")!!
        params["cityCode"] = cityCode
        // A value of the form "kind|id" selects a classify or knack query
        if (classifyType.contains("|")) {
            val kind = classifyType.split("|")[0]
            // Routing matches fetchClassifyRules: the same split, the same two kinds, and no
            // request when the kind is unknown.
            val knackId = classifyType.split("|")[1]
            if ("classify_learn" == kind) {
                params["classifyId"] = knackId
                params["classifyType"] = kind
                val params2 = HashMap<String, Any>()
                params2["condition"] = params
                params2["pageInfo"] = pageInfo
                request(createApi(ApiService::class.java).getClassifyQuestions(params2), notify)
            } else if ("knack" == kind) {
                params["knackId"] = knackId
                val params2 = HashMap<String, Any>()
                params2["condition"] = params
                params2["pageInfo"] = pageInfo
                request(createApi(ApiService::class.java).getKnackQuestions(params2), notify)
            }
        } else {
            params["classifyType"] = classifyType
            val params2 = HashMap<String, Any>()
            params2["condition"] = params
            params2["pageInfo"] = pageInfo
            request(createApi(ApiService::class.java).getQuestions(params2), notify)
        }
    }

    fun fetchLearnTime(
        classifyType: String,
        notify: BiConsumer<T, Long>
    ) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        val cityCode = KeyValueStore.instance().getString("city_code", "0")!!
        params["cityCode"] = cityCode
        // classifyType is sent whole, even when it has the "kind|id" form.
        params["classifyType"] = classifyType
        requestWithView(createApi(ApiService::class.java).getLearnTime(params), notify)
    }

    fun fetchKnackQuestions(
        knackId: Long,
        notify: Consumer<BaseListInfo<QuestionVO.Question>>
    ) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        // knackId is sent as a Long, and no cityCode is included.
        params["knackId"] = knackId
        request(createApi(ApiService::class.java).getKnackQuestionList(params), notify)
    }

    fun fetchExamRecords(notify: Consumer<ExamRecordVO>) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        request(createApi(ApiService::class.java).getExamRecord(params), notify)
    }

    /**
     * createOrder and requestWxPay send the same single goodsId field; they differ only in
     * endpoint and in reply type, a String here and a WxPayReqVO there.
     */
    fun createOrder(goodsId: Long, notify: Consumer<String>) {
        val params = HashMap<String, Any>()
        params["goodsId"] = goodsId
        request(createApi(ApiService::class.java).createOrder(params), notify)
    }

    fun requestWxPay(goodsId: Long, notify: Consumer<WxPayReqVO>) {
        val params = HashMap<String, Any>()
        params["goodsId"] = goodsId
        request(createApi(ApiService::class.java).createWxPayOrder(params), notify)
    }

    /**
     * Sends the same carType, course and cityCode as the paged queries, but with no classifyType
     * and no page wrapper.
     */
    fun fetchQuestionList(notify: Consumer<BaseListInfo<QuestionVO.Question>>) {
        val params = HashMap<String, Any>()
        params["carType"] = KeyValueStore.instance().getInt("car_type", 4)
        params["course"] = KeyValueStore.instance().getInt("course", 1)
        val cityCode = KeyValueStore.instance().getString("city_code", "0")!!
        params["cityCode"] = cityCode
        request(createApi(ApiService::class.java).getQuestionList(params), notify)
    }

    /**
     * Uses the same endpoint and field name as MineViewModel.oneKeyBind, which delivers its result
     * through requestWithView instead of request.
     */
    fun oneKeyLogin(authToken: String, notify: Consumer<String>) {
        val params = HashMap<String, String>()
        params["oneKeyAuthToken"] = authToken
        request(createApi(ApiService::class.java).oneKeyLogin(params), notify)
    }
}
