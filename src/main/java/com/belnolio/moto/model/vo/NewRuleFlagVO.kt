package com.belnolio.moto.model.vo

/**
 * One question id of a practice set, in the set's order; newRuleFlag marks a question of the new rules.
 */
class NewRuleFlagVO(
    var questionId: Long,
    var newRuleFlag: Boolean,
)
