/*
 * Binds one cell of a question grid. The base adapter's binding runs first. Then the background
 * shows whether the item is selected, and the answer area compares youanswer with answer. The kind
 * of marker depends on questionType: 0 shows an image, 1 shows colored option letters, 2 shows a
 * one-character mark, and -1 shows nothing.
 */
package com.belnolio.moto.ui.activity.home

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import app.core.QuestionStore
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.ItemRealExamMockGridBinding
import com.belnolio.moto.model.bo.RealExamMockGrid

class LayoutSelectAdapter(list: MutableList<RealExamMockGrid>) :
    Adapter<RealExamMockGrid>(1, R.layout.F0, list) {
    override fun bindItem(binding: ViewDataBinding, item: RealExamMockGrid, position: Int) {
        // Runs the base Adapter's binding first, so everything set below is applied after it.
        super.bindItem(binding, item, position)
        // The cast assumes the layout inflates an ItemRealExamMockGridBinding; any other binding
        // type throws ClassCastException here.
        val binding = binding as ItemRealExamMockGridBinding
        // Selected items get a tinted background and all others white; both branches set it, so no
        // earlier color is left over.
        if (item.isSelect) {
            binding.itemBackground.setBackgroundColor(Color.parseColor("#DCEBFF"))
        } else {
            binding.itemBackground.setBackgroundColor(Color.WHITE)
        }
        // A cell changes only what its branch sets, so each branch clears the image or text of an
        // earlier item when the answers are still zero.
        when (item.questionType) {
            0 -> {
                binding.answerText.setVisibility(View.GONE)
                binding.answerImage.setVisibility(View.VISIBLE)
                // A zero in either answer means there is nothing to compare, so the image is
                // cleared. Otherwise four images cover whether the answers match and whether
                // youanswer is 16. For example, answer 4 with youanswer 4 shows i2, and answer 4
                // with youanswer 16 shows l2.
                if (item.answer != 0 && item.youanswer != 0) {
                    if (item.answer == item.youanswer) {
                        if (item.youanswer == 16) {
                            binding.answerImage.setImageResource(R.mipmap.j2)
                        } else {
                            binding.answerImage.setImageResource(R.mipmap.i2)
                        }
                    } else {
                        if (item.youanswer == 16) {
                            binding.answerImage.setImageResource(R.mipmap.l2)
                        } else {
                            binding.answerImage.setImageResource(R.mipmap.k2)
                        }
                    }
                } else {
                    binding.answerImage.setImageDrawable(null)
                }
            }

            1 -> {
                binding.answerText.setVisibility(View.VISIBLE)
                binding.answerImage.setVisibility(View.GONE)
                if (item.answer != 0 && item.youanswer != 0) {
                    if (item.answer == item.youanswer) {
                        binding.answerText.setTextColor(Color.parseColor("#0FC601"))
                    } else {
                        binding.answerText.setTextColor(Color.parseColor("#FF4845"))
                    }
                    // The text is the user's own answer as option letters; only the color tells
                    // whether it matches answer.
                    binding.answerText.setText(QuestionStore.formatOptionLetters(item.youanswer))
                } else {
                    binding.answerText.setText("")
                }
            }

            2 -> {
                binding.answerText.setVisibility(View.VISIBLE)
                binding.answerImage.setVisibility(View.GONE)
                // For type 2 the mark character itself gives the result: one character when answer
                // equals youanswer and another when they differ, each with its own color.
                if (item.answer != 0 && item.youanswer != 0) {
                    if (item.answer == item.youanswer) {
                        binding.answerText.setText("对")
                        binding.answerText.setTextColor(Color.parseColor("#0FC601"))
                    } else {
                        binding.answerText.setText("错")
                        binding.answerText.setTextColor(Color.parseColor("#FF4845"))
                    }
                } else {
                    binding.answerText.setText("")
                }
            }

            -1 -> {
                // Type -1 hides both views, so only the background shows. Any unlisted type leaves
                // both views as the earlier bind left them.
                binding.answerText.setVisibility(View.GONE)
                binding.answerImage.setVisibility(View.GONE)
            }

            else -> {}
        }
    }
}
