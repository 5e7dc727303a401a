/*
 * Each Knack carries its id, title, text with its keyword, an explanation and the number of its
 * questions.
 */
package com.belnolio.moto.model.vo

/**
 * A topic of the knack library and its knacks, each opened in the knack detail screen.
 */
class KnackVO(
    var title: String,
    var childrenList: List<Knack>,
) {
    class Knack(
        var knackId: Long,
        var title: String,
        var knackText: String,
        var knackTextKeyword: String,
        var knackExplain: String,
        var questionCount: Int,
    )
}
