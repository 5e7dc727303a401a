/*
 * Pairs one option's text with whether the user has picked it.
 */
package com.belnolio.moto.model.bo

class QuestionOption(var isSelected: Boolean, var content: String)
