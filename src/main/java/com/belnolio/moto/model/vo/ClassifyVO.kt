/*
 * Each Classify carries its id, title and question count inside its tag's group.
 */
package com.belnolio.moto.model.vo

/**
 * A group of practice categories under one tag.
 */
class ClassifyVO(
    var tag: String,
    var childrenList: List<Classify>,
) {
    class Classify(
        var classifyId: Long,
        var classifyTitle: String,
        var questionCount: Int,
    )
}
