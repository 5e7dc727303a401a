package com.belnolio.moto.model.bo

/**
 * One cell of the exam-room answer grid: questionType -1..2, answer and youanswer option masks.
 */
class RealExamMockGrid(
    var isSelect: Boolean,
    var questionType: Int,
    var answer: Int,
    var youanswer: Int,
)
