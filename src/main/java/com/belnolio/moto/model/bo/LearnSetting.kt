/*
 * Holds practice options; a new instance carries the default written on each field.
 */
package com.belnolio.moto.model.bo

/**
 * Practice settings, stored as JSON under "learn_setting": fontSizeType 1-4 (small to large),
 * themeType 1-3.
 */
class LearnSetting {
    var isRightAutoNext: Boolean = true
    var isAnswerPlayVoice: Boolean = true
    var isErrorShowKnack: Boolean = false
    var fontSizeType: Int = 2
    var themeType: Int = 1
}
