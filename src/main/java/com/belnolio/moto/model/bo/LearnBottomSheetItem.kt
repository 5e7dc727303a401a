package com.belnolio.moto.model.bo

/**
 * One cell of the answer card: questionStatus 0 not answered, 1 right, 2 wrong.
 */
class LearnBottomSheetItem(
    var questionId: Long,
    var questionStatus: Int,
    var isSelected: Boolean = false,
)
