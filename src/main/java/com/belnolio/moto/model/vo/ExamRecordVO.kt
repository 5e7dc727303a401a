/*
 * Mutable holder for one exam record plus summary statistics. It is not a data class, so instances
 * compare by identity.
 */
package com.belnolio.moto.model.vo

class ExamRecordVO(
    var id: Long,
    var costTime: String,
    var examScore: Int,
    var createTime: String,
    var answerCount: Int,
    var source: Int,
    var tip: String,
    //几次考试
    var examCount: Int,
    //近五次平均分
    var recentFiveScoreAvg: Int,
    //预测考试通过率
    var predictPassRate: Int,
    //考试通过次数
    var examPassCount: Int,
    //预测考试分数
    var predictExamScore: Int,
)
